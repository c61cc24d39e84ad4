// Stand-in replacement server for the app's backend: which seeded jobs match a user's saved searches and location.
package stubs.server;

import stubs.server.Store.Job;
import stubs.server.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Jobs {
    /** Cards handed out per call of the swipe stacks, which take no page parameter. */
    static final int STACK_SIZE = 20;
    static final int DEFAULT_DISTANCE_KM = 40;
    static final int SIMILAR_LIMIT = 10;

    private static final Comparator<Job> NEWEST_FIRST = Comparator.comparingLong((Job j) -> j.createdOn).reversed();

    private final Store store;

    Jobs(Store store) {
        this.store = store;
    }

    /** Saved occupation search (search1): the occupation or any keyword phrase, no negative phrase, the chosen job types. */
    List<Job> occupationMatches(User u) {
        Integer occupationId = u.integer("occupationId");
        List<String> positive = u.strings("keywordPhrases");
        List<String> negative = u.strings("negativeKeywordPhrases");
        return fresh(u, j -> ((occupationId != null && j.occupationId() == occupationId) || anyPhrase(positive, j.searchableText()))
                && !anyPhrase(negative, j.searchableText())
                && jobTypesMatch(u, "", j));
    }

    /** Saved keyword search (search2): any positive phrase, no negative phrase, the chosen job types. */
    List<Job> keywordMatches(User u) {
        List<String> positive = u.strings("search2KeywordPhrases");
        List<String> negative = u.strings("search2NegativeKeywordPhrases");
        return fresh(u, j -> anyPhrase(positive, j.searchableText())
                && !anyPhrase(negative, j.searchableText())
                && jobTypesMatch(u, "search2", j));
    }

    /** Saved company search (search3). */
    List<Job> companyMatches(User u) {
        List<String> companies = u.strings("search3Companies");
        return fresh(u, j -> companies.stream().anyMatch(c -> c.equalsIgnoreCase(j.str("companyName"))));
    }

    /** Saved gig search: jobs of any of the chosen gig job types (none chosen: all types, as the app shows it). */
    List<Job> gigMatches(User u) {
        Set<Integer> types = u.ints("gigJobTypes");
        return fresh(u, j -> j.gigJobTypes.stream().anyMatch(t -> types.isEmpty() || types.contains(t)));
    }

    /** Remote jobs of the occupation or category (0 = any) in the given country (null = any); not limited by distance. */
    List<Job> remoteMatches(User u, int categoryId, int occupationId, String country) {
        String code = country == null ? null : (store.countryCode(country) != null ? store.countryCode(country) : country);
        List<Job> list = store.jobs.stream()
                .filter(j -> j.flag("active") && j.flag("remote") && unseen(u, j))
                .filter(j -> code == null || code.equalsIgnoreCase(j.countryCode))
                .filter(j -> (occupationId <= 0 && categoryId <= 0)
                        || (occupationId > 0 && j.occupationId() == occupationId)
                        || (categoryId > 0 && j.jobCategoryId() == categoryId))
                .sorted(NEWEST_FIRST)
                .collect(Collectors.toList());
        list.sort(Comparator.comparing((Job j) -> j.occupationId() != occupationId));
        return list;
    }

    /** Jobs like the ones the user shortlisted and the work experience in their CV (else their occupation). */
    List<Job> relatedMatches(User u) {
        Set<Integer> occupations = u.shortlist.keySet().stream()
                .map(id -> store.jobsById.get(id).occupationId())
                .collect(Collectors.toSet());
        if (u.cv != null && u.cv.has("workExperience")) {
            u.cv.getAsJsonArray("workExperience").forEach(w -> {
                if (w.getAsJsonObject().has("occupationId") && !w.getAsJsonObject().get("occupationId").isJsonNull()) {
                    occupations.add(w.getAsJsonObject().get("occupationId").getAsInt());
                }
            });
        }
        if (occupations.isEmpty() && u.integer("occupationId") != null) occupations.add(u.integer("occupationId"));
        return fresh(u, j -> occupations.contains(j.occupationId()));
    }

    /** Jobs of the same occupation (first) or category as the given one, within reach, optionally only those applied to in the app. */
    List<Job> similar(User u, Job job, boolean onSiteOnly) {
        List<Job> list = fresh(u, j -> j != job
                && (j.occupationId() == job.occupationId() || j.jobCategoryId() == job.jobCategoryId())
                && (!onSiteOnly || j.appliesOnSite()));
        list.sort(Comparator.comparing((Job j) -> j.occupationId() != job.occupationId()));
        return list.size() > SIMILAR_LIMIT ? new ArrayList<>(list.subList(0, SIMILAR_LIMIT)) : list;
    }

    /** Companies with live jobs within reach of the user, most jobs first. */
    List<String> nearbyCompanies(User u) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        store.jobs.stream().filter(j -> j.flag("active") && withinReach(u, j))
                .forEach(j -> counts.merge(j.str("companyName"), 1, Integer::sum));
        return counts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    /** Live jobs within reach that the user has neither shortlisted nor rejected, newest first. */
    private List<Job> fresh(User u, Predicate<Job> rule) {
        return store.jobs.stream()
                .filter(j -> j.flag("active") && unseen(u, j) && withinReach(u, j) && rule.test(j))
                .sorted(NEWEST_FIRST)
                .collect(Collectors.toList());
    }

    static boolean unseen(User u, Job j) {
        return !u.shortlist.containsKey(j.id) && !u.rejected.contains(j.id);
    }

    /**
     * Within the user's distance when both have coordinates; else in the user's town; else in the
     * user's country. Remote jobs only need the same country; a user with no location reaches all.
     */
    boolean withinReach(User u, Job j) {
        String country = store.userCountryCode(u);
        boolean sameCountry = country == null || country.equals(j.countryCode);
        if (j.flag("remote")) return sameCountry;
        Double lat = u.dbl("latitude");
        Double lon = u.dbl("longitude");
        if (lat != null && lon != null && j.latitude != null) {
            Integer max = u.integer("maxDistanceKM");
            return km(lat, lon, j.latitude, j.longitude) <= (max == null || max <= 0 ? DEFAULT_DISTANCE_KM : max);
        }
        String town = u.str("locationName");
        if (town != null && !town.isBlank()) {
            for (String part : town.split(",")) {
                if (part.trim().equalsIgnoreCase(j.str("location"))) return sameCountry;
            }
            return false;
        }
        return sameCountry;
    }

    /**
     * Job types of a saved search (prefix "" for search1, "search2" for search2): when hours are
     * chosen (full/part time) the job has one of them; when kinds are chosen (permanent, temporary,
     * contract, apprenticeship) the job is one of them.
     */
    static boolean jobTypesMatch(User u, String prefix, Job j) {
        return oneOf(u, prefix, j, "fullTime", "partTime") && oneOf(u, prefix, j, "permanent", "temporary", "contract", "apprenticeship");
    }

    private static boolean oneOf(User u, String prefix, Job j, String... types) {
        boolean chosen = false;
        for (String type : types) {
            String key = prefix.isEmpty() ? type : prefix + Character.toUpperCase(type.charAt(0)) + type.substring(1);
            if (u.flag(key)) {
                chosen = true;
                if (j.flag(type)) return true;
            }
        }
        return !chosen;
    }

    /** Whole-word, case-insensitive phrase match. */
    static boolean anyPhrase(List<String> phrases, String text) {
        for (String phrase : phrases) {
            Pattern p = Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(phrase) + "(?![\\p{L}\\p{N}])",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            if (p.matcher(text).find()) return true;
        }
        return false;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Page pageNumber (from 1) of pageSize items; past the end gives an empty page. */
    static <T> List<T> page(List<T> list, int pageNumber, int pageSize) {
        int size = Math.max(1, pageSize);
        long from = (long) (Math.max(1, pageNumber) - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }
}
