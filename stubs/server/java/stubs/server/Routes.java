// Stand-in replacement server for the app's backend: the endpoints of JobSwipeApi and RecruiterApi and what each one does.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.ReplacementServer.ApiError;
import stubs.server.ReplacementServer.Part;
import stubs.server.ReplacementServer.Req;
import stubs.server.ReplacementServer.Res;
import stubs.server.Store.Course;
import stubs.server.Store.Job;
import stubs.server.Store.Shortlisted;
import stubs.server.Store.StoredFile;
import stubs.server.Store.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Routes {
    private static final int DEFAULT_PAGE_SIZE = 50;

    interface Handler {
        Res handle(Req req);
    }

    private record Route(String method, String[] pattern, Handler handler) {
    }

    private final Store store;
    private final Jobs jobs;
    private final List<Route> routes = new ArrayList<>();

    Routes(Store store) {
        this.store = store;
        this.jobs = new Jobs(store);

        // Without a token. Literal paths come before the {token} paths of the same shape.
        on("POST", "v1/users/gettoken", this::login);
        on("POST", "v1/users", this::register);
        on("GET", "v1/configuration", r -> ok(store.configuration));
        on("GET", "v1/configuration/minimumappversion", r -> ok(store.minimumAppVersion));
        on("GET", "v1/locations/ipcountry", this::ipCountry);
        on("GET", "v1/jobcategories/occupations/{occupationId}", this::occupation);
        on("GET", "v1/jobcategories", this::jobCategories);
        on("GET", "v1/jobcategories/{id}/occupations", this::categoryOccupations);
        on("POST", "v1/users/forgotpassword", this::forgotPassword);
        on("GET", "recruiter/v1/utiliity/occupation-classify/{language}/{searchString}", this::classifyOccupation);
        on("GET", "files/cv/{userId}/{name}", this::cvFile);
        on("GET", "files/generatedcv/{userId}/{name}", this::generatedCvFile);
        on("GET", "files/profilepicture/{userId}/{version}", this::pictureFile);

        // User and profile
        on("GET", "v1/users/{token}", r -> ok(store.userJson(r.user)));
        on("POST", "v1/users/{token}", this::updateProfile);
        on("DELETE", "v1/users/{token}", r -> { store.deleteUser(r.user); return ok("Account deleted"); });
        on("POST", "v1/users/{token}/notificationtoken", this::notificationToken);
        on("POST", "v1/users/{token}/work", this::updateWork);
        on("POST", "v1/users/{token}/preferences", this::updatePreferences);
        on("POST", "v1/users/{token}/location", this::updateLocation);
        on("GET", "v1/users/{token}/previouslocations", this::previousLocations);
        on("POST", "v1/users/{token}/feedback", this::feedback);
        on("POST", "v1/users/{token}/profilepicture", this::uploadPicture);
        on("DELETE", "v1/users/{token}/profilepicture", r -> { r.user.picture = null; return ok("Profile picture removed"); });

        // Saved searches and the jobs matching them
        on("POST", "v1/users/{token}/search1", this::updateOccupationSearch);
        on("POST", "v1/users/{token}/search2", this::updateKeywordSearch);
        on("POST", "v1/users/{token}/search3", this::updateCompanies);
        on("POST", "v1/users/{token}/gigsearch", this::updateGigSearch);
        on("GET", "v1/personalisedjobs/{token}", r -> stack(r.user, jobs.occupationMatches(r.user)));
        on("GET", "v1/personalisedjobs/{token}/search2", r -> stack(r.user, jobs.keywordMatches(r.user)));
        on("GET", "v1/shortlists/{token}/related", r -> stack(r.user, jobs.relatedMatches(r.user)));
        on("GET", "v1/personalisedjobs/{token}/search3", r -> paged(r, jobs.companyMatches(r.user), "jobs"));
        on("GET", "v2/personalisedjobs/{token}/gigsearch", r -> paged(r, jobs.gigMatches(r.user), "items"));
        on("GET", "v1/remote-jobs/{token}/jobs", this::remoteJobs);
        on("GET", "v1/personalisedjobs/{token}/nearbycompanies", this::nearbyCompanies);
        on("GET", "v1/personalisedjobs/{token}/job", this::job);
        on("GET", "v1/personalisedjobs/{token}/similar", this::similarJobs);

        // Shortlist and applications
        on("GET", "v1/shortlists/{token}", this::shortlist);
        on("POST", "v1/shortlists/{token}", this::shortlistJob);
        on("POST", "v1/shortlists/{token}/reject", this::rejectJob);
        on("POST", "v1/shortlists/{token}/delete", this::deleteShortlisted);
        on("POST", "v1/shortlists/{token}/clearexpired", this::clearExpired);
        on("POST", "v1/shortlists/{token}/apply", this::apply);
        on("POST", "v1/shortlists/{token}/emailjob", this::emailJob);

        // CV and co-registration
        on("POST", "v1/users/{token}/cv", this::uploadCv);
        on("GET", "v1/users/{token}/generatedcv", this::generatedCv);
        on("POST", "v1/users/{token}/generatedcv", this::saveGeneratedCv);
        on("GET", "v1/users/{token}/pendingcoregistrations", this::pendingCoregistrations);
        on("POST", "v1/users/{token}/coregister", this::coregister);

        // Courses, events and offers
        on("GET", "v1/courses/{token}/recommended", this::recommendedCourses);
        on("GET", "v1/courses/{token}/search", this::searchCourses);
        on("GET", "v1/courses/{token}/course", r -> ok(store.courseJson(course(r.queryInt("courseId", -1)), r.user)));
        on("GET", "v1/courseshortlists/{token}", this::savedCourses);
        on("POST", "v1/courseshortlists/{token}", r -> { r.user.savedCourses.add(courseFromBody(r).id); return ok("Course saved"); });
        on("POST", "v1/courseshortlists/{token}/delete", r -> { r.user.savedCourses.remove(courseFromBody(r).id); return ok("Course removed"); });
        on("POST", "v1/courseshortlists/{token}/apply", this::applyToCourse);
        on("GET", "v1/offers/{token}", this::offers);
        on("GET", "v1/offers/{token}/offer", this::offer);

        // Calls only the older screens make
        on("GET", "v1/users/{token}/isloggedin", r -> ok(true));
        on("POST", "v1/users/{token}/logout", this::logout);
        on("POST", "v1/users/{token}/currentjob", this::currentJob);
        on("POST", "v1/users/{token}/promptforcv", this::promptForCv);
        on("POST", "v1/users/{token}/notificationtoken/deleteforos", this::deleteNotificationTokens);
        on("GET", "v1/shortlists/{token}/recentrejections", this::recentRejections);

        // Messages and cities
        on("GET", "v1/users/{token}/messages", this::messages);
        on("GET", "v1/users/{token}/messages/{messageId}", r -> ok(message(r)));
        on("POST", "v1/users/{token}/messages/{messageId}/actionclicked", this::markRead);
        on("GET", "v1/locations/{token}/mostpopular", this::popularCities);
        on("GET", "v1/locations/{token}/find", this::findCities);
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    Res dispatch(Req req) {
        for (Route route : routes) {
            if (!route.method.equals(req.method) || route.pattern.length != req.segments.size()) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < route.pattern.length && match; i++) {
                String p = route.pattern[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), req.segments.get(i));
                else match = p.equals(req.segments.get(i));
            }
            if (!match) continue;
            req.params.putAll(params);
            synchronized (store) {
                if (params.containsKey("token")) {
                    req.user = store.usersByToken.get(params.get("token"));
                    if (req.user == null) throw new ApiError(401, "Your session has expired. Please log in again.");
                }
                return route.handler.handle(req);
            }
        }
        throw new ApiError(404, "No such endpoint: " + req.method + " /" + String.join("/", req.segments));
    }

    // ---- responses --------------------------------------------------------------------------

    /** ServerResponse: {"success":true,"result":...}. */
    static Res ok(Object result) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("result", result instanceof JsonElement ? (JsonElement) result : Store.GSON.toJsonTree(result));
        return Res.json(200, body);
    }

    /** PersonalisedJobsResponse / RemoteJobsResponse ("jobs") or GigJobsResponse ("items"). */
    private JsonObject jobList(User u, List<Job> page, int totalCount, String listName) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        page.forEach(j -> list.add(store.jobJson(j, u)));
        result.add(listName, list);
        result.addProperty("totalCount", totalCount);
        if (totalCount == 0) result.add("noResultsFallback", store.noResultsFallback);
        return result;
    }

    /** The swipe stacks: the next cards, without the ones already shortlisted or rejected. */
    private Res stack(User u, List<Job> matches) {
        return ok(jobList(u, Jobs.page(matches, 1, Jobs.STACK_SIZE), matches.size(), "jobs"));
    }

    private Res paged(Req r, List<Job> matches, String listName) {
        List<Job> page = Jobs.page(matches, r.queryInt("pageNumber", 1), r.queryInt("pageSize", DEFAULT_PAGE_SIZE));
        return ok(jobList(r.user, page, matches.size(), listName));
    }

    // ---- request fields ---------------------------------------------------------------------

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject body, String key) {
        String value = text(body, key);
        if (value == null || value.isBlank()) throw new ApiError(400, key + " is required");
        return value.trim();
    }

    /** Copies the keys present (and not null) in the body onto the user's profile, under the same names. */
    private static void copy(JsonObject body, User u, String... keys) {
        for (String key : keys) {
            if (body.has(key) && !body.get(key).isJsonNull()) u.profile.add(key, body.get(key));
        }
    }

    private static boolean validEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    // ---- users ------------------------------------------------------------------------------

    private Res login(Req r) {
        JsonObject body = r.fields();
        String email = text(body, "email");
        String password = text(body, "password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw new ApiError(400, "Please enter your email address and password.");
        }
        User user = store.userByEmail(email);
        if (user == null) throw new ApiError(400, "We could not find an account with that email address.");
        if (!user.password.equals(password)) throw new ApiError(400, "The password you entered is incorrect.");
        user.profile.addProperty("lastLoggedIn", Store.iso(System.currentTimeMillis()));
        JsonObject result = new JsonObject();
        result.addProperty("token", user.token);
        return ok(result);
    }

    private Res register(Req r) {
        JsonObject body = r.fields();
        String name = text(body, "name");
        String email = text(body, "email");
        String password = text(body, "password");
        if (name == null || name.isBlank()) throw new ApiError(400, "Please enter your name.");
        if (!validEmail(email == null ? null : email.trim())) throw new ApiError(400, "Please enter a valid email address.");
        if (password == null || password.length() < 6) throw new ApiError(400, "Your password must be at least 6 characters long.");
        if (store.userByEmail(email) != null) throw new ApiError(400, "An account with this email address already exists. Please sign in.");
        String source = text(body, "source") != null ? text(body, "source") : r.queryValue("source");
        User user = store.addUser(name.trim(), email.trim(), password, text(body, "uiLanguage"), source);
        copy(body, user, "telephone", "sendDailyEmails", "careerDevelopmentOpportunitiesConsent", "applyGatewayConsent",
                "utmSource", "utmCampaign", "utmMedium");
        String country = ipCountryOf(r.remoteAddress);
        if (country != null) user.profile.addProperty("countryCode", country);
        user.profile.addProperty("ipAddress", r.remoteAddress);
        JsonObject result = new JsonObject();
        result.addProperty("token", user.token);
        return ok(result);
    }

    private Res updateProfile(Req r) {
        JsonObject body = r.fields();
        User u = r.user;
        String email = text(body, "email");
        if (email != null && !email.equalsIgnoreCase(u.str("email"))) {
            if (!validEmail(email.trim())) throw new ApiError(400, "Please enter a valid email address.");
            User other = store.userByEmail(email);
            if (other != null && other != u) throw new ApiError(400, "This email address is already used by another account.");
            u.profile.addProperty("email", email.trim());
        }
        String name = text(body, "name");
        if (name != null && name.isBlank()) throw new ApiError(400, "Please enter your name.");
        String password = text(body, "password");
        if (password != null && !password.isEmpty()) {
            if (password.length() < 6) throw new ApiError(400, "Your password must be at least 6 characters long.");
            u.password = password;
        }
        copy(body, u, "name", "telephone", "linkedInUrl", "salaryRange", "freelancer", "diversityCandidate");
        String postcode = text(body, "AddressPostcode");
        if (postcode != null) u.profile.addProperty("addressPostcode", postcode);
        String countryCode = text(body, "AddressCountryCode");
        if (countryCode != null && !countryCode.isBlank()) {
            String code = store.countryCode(countryCode);
            if (code == null) throw new ApiError(400, "Unknown country: " + countryCode);
            u.profile.addProperty("addressCountryCode", code);
            u.profile.addProperty("addressCountry", store.countryName(code));
            u.profile.addProperty("countryCode", code);
        }
        return ok("Profile updated");
    }

    private Res notificationToken(Req r) {
        String token = required(r.fields(), "deviceToken");
        if (!r.user.profile.has("deviceTokens")) r.user.profile.add("deviceTokens", new JsonArray());
        JsonArray tokens = r.user.profile.getAsJsonArray("deviceTokens");
        if (!tokens.contains(new JsonPrimitive(token))) tokens.add(token);
        return ok("Notification token saved");
    }

    /** Sets the occupation (and its category) after checking it exists. */
    private void setOccupation(User u, JsonObject body) {
        if (!body.has("occupationId") || body.get("occupationId").isJsonNull()) return;
        int occupationId = body.get("occupationId").getAsInt();
        JsonObject occupation = store.occupations.get(occupationId);
        if (occupation == null) throw new ApiError(400, "Unknown occupation: " + occupationId);
        u.profile.addProperty("occupationId", occupationId);
        u.profile.addProperty("jobCategoryId", occupation.get("jobCategoryId").getAsInt());
    }

    private Res updateWork(Req r) {
        JsonObject body = r.fields();
        setOccupation(r.user, body);
        copy(body, r.user, "keywordPhrases", "negativeKeywordPhrases", "allowAgentContacts", "salaryRange",
                "diversityCandidate", "freelancer", "hasDrivingLicence", "interestedInCareWork");
        return ok("Work profile updated");
    }

    private Res updatePreferences(Req r) {
        JsonObject body = r.fields();
        String language = text(body, "uiLanguage");
        if (language != null && !store.configuration.getAsJsonObject("uiLanguages").has(language)) {
            throw new ApiError(400, "Unsupported language: " + language);
        }
        copy(body, r.user, "lookingForNewJob", "emailOnShortlist", "groupShortlistEmailsDaily", "sendDailyEmails", "allowAgentContacts",
                "careerDevelopmentOpportunitiesConsent", "deleteExpiredShortlistings", "uiLanguage", "appNotificationConsent");
        return ok("Preferences updated");
    }

    private Res updateLocation(Req r) {
        JsonObject body = r.fields();
        User u = r.user;
        int distance = body.has("maxDistanceKM") ? body.get("maxDistanceKM").getAsInt() : Jobs.DEFAULT_DISTANCE_KM;
        if (distance <= 0) throw new ApiError(400, "The distance must be more than 0 km.");
        String name = text(body, "locationName");
        if (name == null || name.isBlank()) throw new ApiError(400, "Please choose a location.");
        u.profile.addProperty("maxDistanceKM", distance);
        for (String key : new String[]{"locationName", "country", "latitude", "longitude", "locationType"}) {
            u.profile.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
        }
        String code = store.countryCode(text(body, "country"));
        if (code != null) u.profile.addProperty("countryCode", code);
        JsonObject previous = new JsonObject();
        for (String key : new String[]{"locationName", "latitude", "longitude", "country"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) previous.add(key, body.get(key));
        }
        u.previousLocations.add(previous);
        return ok("Location saved");
    }

    /** Saved locations, most recent first, each name once. */
    private Res previousLocations(Req r) {
        JsonArray result = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (int i = r.user.previousLocations.size() - 1; i >= 0; i--) {
            JsonObject location = r.user.previousLocations.get(i);
            String key = location.get("locationName").getAsString().toLowerCase(Locale.ROOT);
            if (seen.contains(key)) continue;
            seen.add(key);
            result.add(location);
        }
        return ok(result);
    }

    private Res feedback(Req r) {
        JsonObject body = r.fields();
        String text = text(body, "feedback");
        int rating = body.has("rating") && !body.get("rating").isJsonNull() ? body.get("rating").getAsInt() : 0;
        if ((text == null || text.isBlank()) && rating == 0) throw new ApiError(400, "Please enter your feedback or a rating.");
        if (rating < 0 || rating > 5) throw new ApiError(400, "The rating must be between 1 and 5.");
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", r.user.id());
        stored.addProperty("feedback", text);
        stored.addProperty("rating", rating);
        stored.addProperty("createdOn", Store.iso(System.currentTimeMillis()));
        store.feedback.add(stored);
        return ok("Thank you for your feedback");
    }

    private Res uploadPicture(Req r) {
        Part file = filePart(r.parts());
        if (!file.contentType.startsWith("image/")) throw new ApiError(400, "The profile picture must be an image.");
        r.user.picture = new StoredFile(file.filename, file.contentType, file.data);
        r.user.pictureVersion++;
        return ok("Profile picture uploaded");
    }

    /** The part that carries a file (has a file name), which must not be empty. */
    private static Part filePart(Map<String, Part> parts) {
        for (Part part : parts.values()) {
            if (part.filename != null) {
                if (part.data.length == 0) throw new ApiError(400, "The file is empty.");
                return part;
            }
        }
        throw new ApiError(400, "No file was sent.");
    }

    // ---- saved searches ---------------------------------------------------------------------

    private Res updateOccupationSearch(Req r) {
        JsonObject body = r.fields();
        if (!body.has("occupationId") || body.get("occupationId").isJsonNull()) throw new ApiError(400, "Please choose an occupation.");
        setOccupation(r.user, body);
        copy(body, r.user, "keywordPhrases", "negativeKeywordPhrases", "temporary", "contract", "apprenticeship", "fullTime", "partTime");
        return ok("Search updated");
    }

    private Res updateKeywordSearch(Req r) {
        JsonObject body = r.fields();
        copy(body, r.user, "search2KeywordPhrases", "search2NegativeKeywordPhrases", "search2Temporary", "search2Contract",
                "search2Apprenticeship", "search2FullTime", "search2PartTime");
        r.user.profile.addProperty("search2SetUp", !r.user.strings("search2KeywordPhrases").isEmpty());
        return ok("Search updated");
    }

    private Res updateCompanies(Req r) {
        copy(r.fields(), r.user, "search3Companies");
        r.user.profile.addProperty("search3SetUp", !r.user.strings("search3Companies").isEmpty());
        return ok("Companies updated");
    }

    private Res updateGigSearch(Req r) {
        JsonObject body = r.fields();
        JsonArray types = body.has("gigJobTypes") && body.get("gigJobTypes").isJsonArray() ? body.getAsJsonArray("gigJobTypes") : new JsonArray();
        for (JsonElement type : types) {
            boolean known = false;
            for (JsonElement g : store.configuration.getAsJsonArray("gigJobTypes")) {
                known |= g.getAsJsonObject().get("gigJobTypeId").getAsInt() == type.getAsInt();
            }
            if (!known) throw new ApiError(400, "Unknown gig job type: " + type);
        }
        r.user.profile.add("gigJobTypes", types);
        return ok("Gig search updated");
    }

    // ---- jobs -------------------------------------------------------------------------------

    private Res remoteJobs(Req r) {
        List<Job> matches = jobs.remoteMatches(r.user, r.queryInt("categoryId", 0), r.queryInt("occupationId", 0), r.queryValue("countryCode"));
        return paged(r, matches, "jobs");
    }

    private Res nearbyCompanies(Req r) {
        List<String> names = Jobs.page(jobs.nearbyCompanies(r.user), r.queryInt("pageNumber", 1), r.queryInt("pageSize", DEFAULT_PAGE_SIZE));
        JsonArray companies = new JsonArray();
        for (String name : names) {
            JsonObject company = new JsonObject();
            company.addProperty("name", name);
            companies.add(company);
        }
        JsonObject result = new JsonObject();
        result.add("companies", companies);
        return ok(result);
    }

    /** A job by its hash (or id). */
    private Job jobByHash(String hash) {
        Job job = hash == null ? null : store.jobsByHash.getOrDefault(hash, store.jobsById.get(hash));
        if (job == null) throw new ApiError(404, "This job is no longer available.");
        return job;
    }

    private Job jobById(String id) {
        Job job = id == null ? null : store.jobsById.get(id);
        if (job == null) throw new ApiError(404, "This job is no longer available.");
        return job;
    }

    private Res job(Req r) {
        return ok(store.jobJson(jobByHash(r.queryValue("jobHash")), r.user));
    }

    private Res similarJobs(Req r) {
        Job job = jobById(r.queryValue("jobId"));
        List<Job> similar = jobs.similar(r.user, job, Boolean.parseBoolean(r.queryValue("limitToApplyOnSiteJobs")));
        return ok(jobList(r.user, similar, similar.size(), "jobs"));
    }

    // ---- shortlist --------------------------------------------------------------------------

    private Res shortlist(Req r) {
        User u = r.user;
        if (u.flag("deleteExpiredShortlistings")) removeExpired(u);
        String appliedFor = r.queryValue("appliedFor");
        List<Shortlisted> entries = u.shortlist.values().stream()
                .filter(s -> appliedFor == null || s.applied == Boolean.parseBoolean(appliedFor))
                .sorted(Comparator.comparingLong((Shortlisted s) -> s.shortlistedOn).reversed())
                .collect(Collectors.toList());
        JsonArray result = new JsonArray();
        Jobs.page(entries, r.queryInt("pageNumber", 1), r.queryInt("pageSize", 100)).forEach(s -> result.add(store.shortlistedJson(s)));
        return ok(result);
    }

    private Res shortlistJob(Req r) {
        Job job = jobById(required(r.fields(), "jobId"));
        if (!job.flag("active")) throw new ApiError(400, "Sorry, this job has expired.");
        r.user.rejected.remove(job.id);
        r.user.shortlist.computeIfAbsent(job.id, id -> new Shortlisted(id, System.currentTimeMillis()));
        // the older screens' form call is answered with the fresh job stack
        return r.isForm() ? stack(r.user, jobs.occupationMatches(r.user)) : ok("Job shortlisted");
    }

    private Res rejectJob(Req r) {
        Job job = jobById(required(r.fields(), "jobId"));
        Shortlisted entry = r.user.shortlist.get(job.id);
        if (entry != null && entry.applied) throw new ApiError(400, "You have already applied for this job.");
        r.user.shortlist.remove(job.id);
        r.user.rejected.add(job.id);
        return ok("Job rejected");
    }

    /** Removes a job from the shortlist; it does not come back in the matches. */
    private Res deleteShortlisted(Req r) {
        String jobId = required(r.fields(), "jobId");
        if (r.user.shortlist.remove(jobId) == null) throw new ApiError(404, "This job is not in your shortlist.");
        r.user.rejected.add(jobId);
        return ok("Job removed from your shortlist");
    }

    private Res clearExpired(Req r) {
        int removed = removeExpired(r.user);
        return ok(removed == 1 ? "1 expired job removed" : removed + " expired jobs removed");
    }

    private int removeExpired(User u) {
        List<String> expired = u.shortlist.keySet().stream().filter(id -> !store.jobsById.get(id).flag("active")).collect(Collectors.toList());
        expired.forEach(u.shortlist::remove);
        return expired.size();
    }

    /**
     * Applies with the uploaded CV (cvType 0) or the CV built in the app (cvType 1). Without an
     * uploaded CV the application waits for one (applicationDeferredPendingCV) and is sent on upload.
     * The answers to the job's screening questions (question1Response..question3Response) are kept with it.
     */
    private Res apply(Req r) {
        JsonObject body = r.fields();
        User u = r.user;
        Job job = jobById(required(body, "jobId"));
        if (!job.flag("active")) throw new ApiError(400, "Sorry, this job has expired.");
        Shortlisted entry = u.shortlist.get(job.id);
        if (entry != null && entry.applied) throw new ApiError(400, "You have already applied for this job.");
        int cvType = body.has("cvType") ? body.get("cvType").getAsInt() : 0;
        if (cvType == 1 && (u.cv == null || !Store.cvComplete(u.cv))) {
            throw new ApiError(400, "Please complete your CV before applying with it.");
        }
        if (entry == null) {
            entry = new Shortlisted(job.id, System.currentTimeMillis());
            u.shortlist.put(job.id, entry);
        }
        u.rejected.remove(job.id);
        String buyer = job.str("buyerName");
        if (buyer != null) {
            boolean alerts = body.has("agreeBuyerEmailAlerts") && !body.get("agreeBuyerEmailAlerts").isJsonNull() && body.get("agreeBuyerEmailAlerts").getAsBoolean();
            boolean cvSearch = body.has("agreeBuyerCVSearch") && !body.get("agreeBuyerCVSearch").isJsonNull() && body.get("agreeBuyerCVSearch").getAsBoolean();
            for (JsonElement b : store.buyers) {
                if (buyer.equals(b.getAsJsonObject().get("buyerName").getAsString()) && (alerts || cvSearch)) {
                    recordCoregistration(u, b.getAsJsonObject().get("applyGatewayBuyerId").getAsInt(), alerts, cvSearch, "apply");
                }
            }
        }
        for (int i = 1; i <= 3; i++) {
            String question = job.str("question" + i);
            String answer = text(body, "question" + i + "Response");
            if (question != null && answer != null && !answer.isBlank()) entry.answers.put(question, answer);
        }
        JsonObject result = new JsonObject();
        if (cvType == 0 && u.cvFile == null && job.appliesOnSite()) {
            entry.applied = true;
            entry.deferredPendingCv = true;
            entry.status = 0;
            entry.statusDescription = "Waiting for your CV";
            result.addProperty("status", "Deferred");
            result.addProperty("message", "Upload your CV and we will send your application to " + job.str("companyName") + ".");
        } else if (job.appliesOnSite()) {
            entry.markSent(job);
            result.addProperty("status", "Success");
            result.addProperty("message", buyer != null
                    ? "Your application has been sent to " + buyer + " for processing."
                    : "Your application has been sent to " + job.str("companyName") + ".");
        } else {
            entry.markSent(job);
            result.addProperty("status", "Success");
            result.addProperty("message", "Good luck with your application on the " + job.str("companyName") + " website.");
        }
        // the older screens' form call names the statuses as their ApplyJobResponse does
        if (r.isForm()) {
            result.addProperty("status", result.get("status").getAsString().equals("Deferred") ? "DeferredPendingCV" : "Accepted");
        }
        return ok(result);
    }

    private Res emailJob(Req r) {
        Job job = jobById(required(r.fields(), "jobId"));
        JsonObject email = new JsonObject();
        email.addProperty("to", r.user.str("email"));
        email.addProperty("jobId", job.id);
        email.addProperty("sentOn", Store.iso(System.currentTimeMillis()));
        // Nothing is mailed here: the stub only appends a record of the address, job id and time
        // to emailedJobs. The reply still says the job was emailed.
        r.user.emailedJobs.add(email);
        return ok("We have emailed this job to " + r.user.str("email"));
    }

    // ---- CV ---------------------------------------------------------------------------------

    private Res uploadCv(Req r) {
        Map<String, Part> parts = r.parts();
        Part file = filePart(parts);
        Part nameParam = parts.get("fileName");
        String name = nameParam != null && !nameParam.text().isBlank() ? nameParam.text() : file.filename;
        User u = r.user;
        u.cvFile = new StoredFile(name, file.contentType, file.data);
        Part consent = parts.get("talentIncCvReviewConsent");
        if (consent != null) u.profile.addProperty("reviewCvByTalentInc", Boolean.parseBoolean(consent.text()));
        for (Shortlisted s : u.shortlist.values()) {
            if (s.deferredPendingCv) s.markSent(store.jobsById.get(s.jobId));
        }
        return ok("CV uploaded");
    }

    private static final String[] CV_FIELDS = {"aboutMe", "addressLine1", "addressLine2", "addressLine3", "addressPostcode",
            "addressCountry", "workExperience", "education", "languages", "skills"};

    /** CVModel: {"result": CVResult}, with hasRequiredDataToGenerateCV worked out from the saved sections. */
    private Res generatedCv(Req r) {
        JsonObject cv = r.user.cv != null ? r.user.cv.deepCopy() : new JsonObject();
        for (String list : new String[]{"workExperience", "education", "languages", "skills"}) {
            if (!cv.has(list)) cv.add(list, new JsonArray());
        }
        cv.addProperty("hasRequiredDataToGenerateCV", Store.cvComplete(cv));
        JsonObject model = new JsonObject();
        model.add("result", cv);
        return Res.json(200, model);
    }

    private Res saveGeneratedCv(Req r) {
        JsonObject body = r.fields();
        JsonObject cv = new JsonObject();
        for (String key : CV_FIELDS) {
            if (body.has(key) && !body.get(key).isJsonNull()) cv.add(key, body.get(key));
        }
        if (cv.has("workExperience")) {
            for (JsonElement w : cv.getAsJsonArray("workExperience")) {
                JsonObject work = w.getAsJsonObject();
                for (String date : new String[]{"startDate", "endDate"}) {
                    if (work.has(date) && !work.get(date).isJsonNull()) work.addProperty(date, isoDate(work.get(date).getAsString()));
                }
            }
        }
        r.user.cv = cv;
        return ok(Store.cvComplete(cv) ? "CV saved" : "CV saved; add the missing sections to create your CV");
    }

    /** Dates come as the app's Gson writes them; they are kept in the server's format (Store.iso). */
    static String isoDate(String value) {
        String v = value.replace('\u202f', ' ');
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return Store.iso(format.parse(v).getTime());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return value;
    }

    /** Buyers the user has not co-registered with; for a job, only that job's buyer. */
    private Res pendingCoregistrations(Req r) {
        // the older screens ask by "jobHash"
        boolean older = r.queryValue("jobHash") != null;
        String jobId = older ? r.queryValue("jobHash") : r.queryValue("jobId");
        String buyerName = null;
        if (jobId != null) {
            Job job = store.jobsById.containsKey(jobId) ? store.jobsById.get(jobId) : jobByHash(jobId);
            buyerName = job.str("buyerName");
            if (buyerName == null) return coregistrationList(new JsonArray(), older);
        }
        JsonArray result = new JsonArray();
        for (JsonElement b : store.buyers) {
            JsonObject buyer = b.getAsJsonObject();
            if (r.user.coregistrations.containsKey(buyer.get("applyGatewayBuyerId").getAsInt())) continue;
            if (buyerName != null && !buyerName.equals(buyer.get("buyerName").getAsString())) continue;
            result.add(buyer);
        }
        return coregistrationList(result, older);
    }

    /** The older screens read the list as {"coRegistrations": [...]}. */
    private static Res coregistrationList(JsonArray list, boolean older) {
        if (!older) return ok(list);
        JsonObject wrapped = new JsonObject();
        wrapped.add("coRegistrations", list);
        return ok(wrapped);
    }

    private Res coregister(Req r) {
        JsonObject body = r.fields();
        if (!body.has("buyerId") || body.get("buyerId").isJsonNull()) throw new ApiError(400, "buyerId is required");
        int buyerId = body.get("buyerId").getAsInt();
        boolean known = false;
        for (JsonElement b : store.buyers) known |= b.getAsJsonObject().get("applyGatewayBuyerId").getAsInt() == buyerId;
        if (!known) throw new ApiError(404, "Unknown buyer: " + buyerId);
        recordCoregistration(r.user, buyerId, body.has("emailAlerts") && body.get("emailAlerts").getAsBoolean(),
                body.has("cvSearch") && body.get("cvSearch").getAsBoolean(), text(body, "agreementSource"));
        return ok(true);
    }

    private void recordCoregistration(User u, int buyerId, boolean emailAlerts, boolean cvSearch, String source) {
        JsonObject record = new JsonObject();
        record.addProperty("buyerId", buyerId);
        record.addProperty("emailAlerts", emailAlerts);
        record.addProperty("cvSearch", cvSearch);
        record.addProperty("agreementSource", source);
        u.coregistrations.put(buyerId, record);
        u.profile.addProperty("applyGatewayConsent", true);
    }

    // ---- courses and offers -----------------------------------------------------------------

    private Course course(int id) {
        Course course = store.courses.get(id);
        if (course == null) throw new ApiError(404, "This course is no longer available.");
        return course;
    }

    private Course courseFromBody(Req r) {
        JsonObject body = r.fields();
        if (!body.has("courseId") || body.get("courseId").isJsonNull()) throw new ApiError(400, "courseId is required");
        return course(body.get("courseId").getAsInt());
    }

    /** CoursesResponse: {"items": [...], "totalCount": n}. */
    private Res courseList(User u, List<Course> list, int pageSize) {
        JsonArray items = new JsonArray();
        Jobs.page(list, 1, pageSize).forEach(c -> items.add(store.courseJson(c, u)));
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("totalCount", list.size());
        return ok(result);
    }

    /** Courses for the user's occupation first, then for their job category, then the ones for everybody. */
    private Res recommendedCourses(Req r) {
        Integer occupationId = r.user.integer("occupationId");
        Integer categoryId = r.user.integer("jobCategoryId");
        List<Course> list = new ArrayList<>();
        for (Course c : store.courses.values()) {
            if (c.data.get("active").getAsBoolean() && rank(c, occupationId, categoryId) < 3) list.add(c);
        }
        list.sort(Comparator.comparingInt(c -> rank(c, occupationId, categoryId)));
        return courseList(r.user, list, r.queryInt("pageSize", DEFAULT_PAGE_SIZE));
    }

    private int rank(Course c, Integer occupationId, Integer categoryId) {
        if (occupationId != null && c.occupationIds.contains(occupationId)) return 0;
        if (categoryId != null && c.occupationIds.stream().anyMatch(o -> store.occupations.containsKey(o)
                && store.occupations.get(o).get("jobCategoryId").getAsInt() == categoryId)) return 1;
        return c.occupationIds.isEmpty() ? 2 : 3;
    }

    private Res searchCourses(Req r) {
        String term = r.queryValue("searchTerm");
        String type = r.queryValue("type");
        int categoryId = r.queryInt("categoryId", 0);
        int subCategoryId = r.queryInt("subCategoryId", 0);
        List<Course> list = store.courses.values().stream()
                .filter(c -> c.data.get("active").getAsBoolean())
                .filter(c -> type == null || type.equalsIgnoreCase(c.str("type")))
                .filter(c -> categoryId <= 0 || c.data.get("courseCategoryId").getAsInt() == categoryId)
                .filter(c -> subCategoryId <= 0 || c.data.get("courseSubCategoryId").getAsInt() == subCategoryId)
                .filter(c -> term == null || (c.str("title") + " " + c.str("tagLine") + " " + c.str("shortDescription") + " "
                        + c.str("description") + " " + c.str("provider")).toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT)))
                .collect(Collectors.toList());
        return courseList(r.user, list, r.queryInt("pageSize", DEFAULT_PAGE_SIZE));
    }

    private Res savedCourses(Req r) {
        List<Course> list = r.user.savedCourses.stream().map(store.courses::get).collect(Collectors.toList());
        return courseList(r.user, list, r.queryInt("pageSize", DEFAULT_PAGE_SIZE));
    }

    private Res applyToCourse(Req r) {
        Course course = courseFromBody(r);
        if (!course.data.get("active").getAsBoolean()) throw new ApiError(400, "This course is no longer available.");
        if (!r.user.appliedCourses.add(course.id)) throw new ApiError(400, "You have already applied for this course.");
        return ok("Your details have been sent to " + course.str("provider") + ".");
    }

    private Res offers(Req r) {
        String country = store.userCountryCode(r.user);
        JsonArray result = new JsonArray();
        for (Store.Offer offer : store.offers) {
            if (offer.data.get("active").getAsBoolean() && (offer.countries.isEmpty() || offer.countries.contains(country))) {
                result.add(offer.data);
            }
        }
        return ok(result);
    }

    private Res offer(Req r) {
        String offerId = r.queryValue("offerId");
        for (Store.Offer offer : store.offers) {
            if (offer.data.has("offerId") && offer.data.get("offerId").getAsString().equals(offerId)) return ok(offer.data);
        }
        throw new ApiError(404, "This offer is no longer available.");
    }

    // ---- calls of the older screens ---------------------------------------------------------

    private Res jobCategories(Req r) {
        JsonArray result = new JsonArray();
        for (JsonElement c : store.configuration.getAsJsonArray("jobCategories")) {
            JsonObject category = new JsonObject();
            category.add("jobCategoryId", c.getAsJsonObject().get("jobCategoryId"));
            category.add("title", c.getAsJsonObject().get("title"));
            result.add(category);
        }
        return ok(result);
    }

    private Res categoryOccupations(Req r) {
        for (JsonElement c : store.configuration.getAsJsonArray("jobCategories")) {
            JsonObject category = c.getAsJsonObject();
            if (!category.get("jobCategoryId").getAsString().equals(r.param("id"))) continue;
            JsonArray result = new JsonArray();
            for (JsonElement o : category.getAsJsonArray("occupations")) {
                JsonObject occupation = new JsonObject();
                occupation.add("occupationId", o.getAsJsonObject().get("occupationId"));
                occupation.add("jobCategoryId", category.get("jobCategoryId"));
                occupation.add("keywords", o.getAsJsonObject().get("keywords"));
                occupation.add("title", o.getAsJsonObject().get("title"));
                result.add(occupation);
            }
            return ok(result);
        }
        throw new ApiError(404, "No such job category.");
    }

    /** The account exists: a reset link goes to its address (recorded on the account). */
    private Res forgotPassword(Req r) {
        String email = text(r.fields(), "email");
        User user = email == null ? null : store.userByEmail(email.trim());
        if (user == null) throw new ApiError(400, "We could not find an account with that email address.");
        // No email leaves this stub: it only stamps passwordResetRequestedOn on the account. The
        // reply still tells the app that a reset email was sent.
        user.profile.addProperty("passwordResetRequestedOn", Store.iso(System.currentTimeMillis()));
        return ok("We have sent you an email with a link to reset your password.");
    }

    /** Signing out of this device: it gets no more push notifications. */
    private Res logout(Req r) {
        r.user.profile.remove("deviceTokens");
        r.user.profile.addProperty("lastLoggedOut", Store.iso(System.currentTimeMillis()));
        return ok("Logged out");
    }

    private Res deleteNotificationTokens(Req r) {
        required(r.fields(), "operatingSystem");
        r.user.profile.remove("deviceTokens");
        return ok("Notification tokens removed");
    }

    /** "I found a job": kept on the profile; someone who found a job is no longer looking. */
    private Res currentJob(Req r) {
        JsonObject body = r.fields();
        String title = text(body, "jobTitle");
        String employer = text(body, "employerName");
        if (title == null || title.isBlank() || employer == null || employer.isBlank()) {
            throw new ApiError(400, "Please enter the job title and the employer.");
        }
        JsonObject job = new JsonObject();
        job.addProperty("jobTitle", title.trim());
        job.addProperty("employerName", employer.trim());
        job.addProperty("foundViaJobSwipe", body.has("foundViaJobSwipe") && body.get("foundViaJobSwipe").getAsBoolean());
        job.addProperty("reportedOn", Store.iso(System.currentTimeMillis()));
        r.user.profile.add("currentJob", job);
        r.user.profile.addProperty("lookingForNewJob", false);
        return ok("Thanks for letting us know");
    }

    /** A link to upload the CV from a computer is sent to the given address (recorded on the account). */
    private Res promptForCv(Req r) {
        String email = text(r.fields(), "email");
        if (!validEmail(email == null ? null : email.trim())) throw new ApiError(400, "Please enter a valid email address.");
        // The stub sends no email: it only stores the address in cvUploadPromptSentTo. The reply
        // still tells the app that an upload link was sent.
        r.user.profile.addProperty("cvUploadPromptSentTo", email.trim());
        return ok("We have sent you an email with a link to upload your CV.");
    }

    /** Jobs the user rejected, most recent first; activeState Active or Inactive filters them. */
    private Res recentRejections(Req r) {
        String state = r.queryValue("activeState");
        List<String> ids = new ArrayList<>(r.user.rejected);
        java.util.Collections.reverse(ids);
        JsonArray result = new JsonArray();
        for (String id : ids) {
            Job job = store.jobsById.get(id);
            if (job == null) continue;
            if ("Active".equalsIgnoreCase(state) && !job.flag("active")) continue;
            if ("Inactive".equalsIgnoreCase(state) && job.flag("active")) continue;
            result.add(store.jobJson(job, r.user));
        }
        return ok(result);
    }

    // ---- messages ---------------------------------------------------------------------------

    private Res messages(Req r) {
        JsonArray summaries = new JsonArray();
        int unread = 0;
        List<JsonObject> list = new ArrayList<>(r.user.messages);
        list.sort(Comparator.comparing((JsonObject m) -> m.get("createdOn").getAsString()).reversed());
        for (JsonObject m : list) {
            JsonObject summary = new JsonObject();
            for (String key : new String[]{"userMessageId", "createdOn", "messageRead", "title"}) summary.add(key, m.get(key));
            summaries.add(summary);
            if (!m.get("messageRead").getAsBoolean()) unread++;
        }
        JsonObject result = new JsonObject();
        result.add("messageSummaries", summaries);
        result.addProperty("unreadCount", unread);
        result.addProperty("totalCount", list.size());
        return ok(result);
    }

    private JsonObject message(Req r) {
        for (JsonObject m : r.user.messages) {
            if (m.get("userMessageId").getAsString().equals(r.param("messageId"))) return m;
        }
        throw new ApiError(404, "Message not found.");
    }

    private Res markRead(Req r) {
        JsonObject m = message(r);
        m.addProperty("messageRead", true);
        return ok(m);
    }

    // ---- cities and countries ---------------------------------------------------------------

    private List<JsonObject> citiesOf(Req r) {
        String code = store.countryCode(r.queryValue("country"));
        return code == null ? List.of() : store.cities.getOrDefault(code, List.of());
    }

    private Res popularCities(Req r) {
        List<JsonObject> list = new ArrayList<>(citiesOf(r));
        list.sort(Comparator.comparingInt((JsonObject c) -> c.get("population").getAsInt()).reversed());
        JsonArray result = new JsonArray();
        Jobs.page(list, 1, 10).forEach(result::add);
        return ok(result);
    }

    /** Cities whose name starts with the typed text, then those that contain it. */
    private Res findCities(Req r) {
        String typed = r.queryValue("partialName");
        String partial = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> starts = new ArrayList<>();
        List<JsonObject> contains = new ArrayList<>();
        for (JsonObject city : citiesOf(r)) {
            String name = city.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (name.startsWith(partial)) starts.add(city);
            else if (name.contains(partial)) contains.add(city);
        }
        starts.addAll(contains);
        JsonArray result = new JsonArray();
        Jobs.page(starts, 1, 20).forEach(result::add);
        return ok(result);
    }

    private Res ipCountry(Req r) {
        JsonObject result = new JsonObject();
        String country = ipCountryOf(r.remoteAddress);
        if (country != null) result.addProperty("country", country);
        return ok(result);
    }

    private String ipCountryOf(String address) {
        for (JsonElement e : store.ipCountries) {
            if (address.startsWith(e.getAsJsonObject().get("prefix").getAsString())) return e.getAsJsonObject().get("country").getAsString();
        }
        return null;
    }

    // ---- occupations ------------------------------------------------------------------------

    private Res occupation(Req r) {
        JsonObject occupation;
        try {
            occupation = store.occupations.get(Integer.parseInt(r.param("occupationId")));
        } catch (NumberFormatException e) {
            occupation = null;
        }
        if (occupation == null) throw new ApiError(404, "Unknown occupation: " + r.param("occupationId"));
        JsonObject result = occupation.deepCopy();
        if (!result.has("descriptions")) result.add("descriptions", new JsonArray());
        return ok(result);
    }

    /**
     * RecruiterApi: occupations of the language ranked against the search text: same title, title
     * starting with it, title containing it, then a keyword containing it. Bare list of {"Id","Text"}.
     */
    private Res classifyOccupation(Req r) {
        String key = r.header("X-API-Key");
        if (key == null || key.isBlank()) throw new ApiError(401, "Missing X-API-Key header");
        String language = r.param("language");
        String search = r.param("searchString").trim().toLowerCase(Locale.ROOT);
        String prefix = language.split("-")[0].toLowerCase(Locale.ROOT);
        List<JsonObject> candidates = store.occupations.values().stream()
                .filter(o -> o.get("languageCode").getAsString().equalsIgnoreCase(language)).collect(Collectors.toList());
        if (candidates.isEmpty()) {
            candidates = store.occupations.values().stream()
                    .filter(o -> o.get("languageCode").getAsString().toLowerCase(Locale.ROOT).startsWith(prefix)).collect(Collectors.toList());
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject o : candidates) {
            if (classifyRank(o, search) < 4) ranked.add(o);
        }
        ranked.sort(Comparator.comparingInt(o -> classifyRank(o, search)));
        JsonArray result = new JsonArray();
        for (JsonObject o : ranked) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", o.get("occupationId").getAsInt());
            item.addProperty("Text", o.get("title").getAsString());
            result.add(item);
        }
        return Res.json(200, result);
    }

    private static int classifyRank(JsonObject occupation, String search) {
        String title = occupation.get("title").getAsString().toLowerCase(Locale.ROOT);
        if (search.isEmpty()) return 4;
        if (title.equals(search)) return 0;
        if (title.startsWith(search)) return 1;
        if (title.contains(search) || search.contains(title)) return 2;
        for (String keyword : occupation.get("keywords").getAsString().toLowerCase(Locale.ROOT).split(",")) {
            String k = keyword.trim();
            if (!k.isEmpty() && (k.contains(search) || search.contains(k))) return 3;
        }
        return 4;
    }

    // ---- files ------------------------------------------------------------------------------

    private User fileOwner(Req r) {
        User u = store.usersById.get(r.param("userId"));
        if (u == null) throw new ApiError(404, "File not found.");
        return u;
    }

    private Res cvFile(Req r) {
        User u = fileOwner(r);
        if (u.cvFile == null || !u.cvFile.name.equals(r.param("name"))) throw new ApiError(404, "File not found.");
        return new Res(200, u.cvFile.contentType, u.cvFile.data);
    }

    /** The CV built in the app, as a PDF (downloadJobSwipeCVPDF with User.generatedCvFileUrl). */
    private Res generatedCvFile(Req r) {
        User u = fileOwner(r);
        if (u.cv == null || !Store.cvComplete(u.cv)) throw new ApiError(404, "The CV is not complete yet.");
        return new Res(200, "application/pdf", CvPdf.render(u, u.cv));
    }

    private Res pictureFile(Req r) {
        User u = fileOwner(r);
        if (u.picture == null) throw new ApiError(404, "File not found.");
        return new Res(200, u.picture.contentType, u.picture.data);
    }
}
