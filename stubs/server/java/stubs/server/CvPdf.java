// Stand-in replacement server for the app's backend: writes the CV built in the app as a small one-page PDF (no PDF library).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Store.User;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class CvPdf {
    private static final int MAX_CHARS = 95;
    private static final int TOP = 800;
    private static final int BOTTOM = 50;

    private CvPdf() {
    }

    static byte[] render(User u, JsonObject cv) {
        List<String[]> lines = new ArrayList<>(); // {font, size, text}
        lines.add(new String[]{"F2", "20", u.str("name")});
        lines.add(new String[]{"F1", "10", join(" | ", u.str("email"), u.str("telephone"))});
        lines.add(new String[]{"F1", "10", join(", ", s(cv, "addressLine1"), s(cv, "addressLine2"), s(cv, "addressLine3"),
                s(cv, "addressPostcode"), s(cv, "addressCountry"))});
        section(lines, "About me");
        wrap(lines, s(cv, "aboutMe"));
        section(lines, "Work experience");
        for (JsonObject w : items(cv, "workExperience")) {
            lines.add(new String[]{"F2", "11", join(", ", s(w, "jobTitle"), s(w, "companyName"))
                    + "  (" + day(s(w, "startDate")) + " - " + (s(w, "endDate") == null ? "present" : day(s(w, "endDate"))) + ")"});
            wrap(lines, s(w, "description"));
        }
        section(lines, "Education");
        for (JsonObject e : items(cv, "education")) {
            String year = e.has("yearCompleted") && !e.get("yearCompleted").isJsonNull() ? " (" + e.get("yearCompleted").getAsString() + ")" : "";
            wrap(lines, join(", ", s(e, "educationLevel"), s(e, "subject"), s(e, "grade"), s(e, "establishment")) + year);
        }
        List<String> skills = new ArrayList<>();
        items(cv, "skills").forEach(x -> skills.add(s(x, "title")));
        if (!skills.isEmpty()) {
            section(lines, "Skills");
            wrap(lines, String.join(", ", skills));
        }
        List<String> languages = new ArrayList<>();
        items(cv, "languages").forEach(x -> languages.add(join(" - ", s(x, "title"), s(x, "level"))));
        if (!languages.isEmpty()) {
            section(lines, "Languages");
            wrap(lines, String.join(", ", languages));
        }

        StringBuilder content = new StringBuilder("BT\n");
        int y = TOP;
        for (String[] line : lines) {
            int size = Integer.parseInt(line[1]);
            y -= size + 6;
            if (y < BOTTOM) break;
            content.append('/').append(line[0]).append(' ').append(size).append(" Tf\n")
                    .append("1 0 0 1 50 ").append(y).append(" Tm\n")
                    .append('(').append(escape(line[2])).append(") Tj\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>",
                null
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] offsets = new int[objects.length];
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] != null) {
                write(out, objects[i] + "\n");
            } else {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.writeBytes(stream);
                write(out, "endstream\n");
            }
            write(out, "endobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void section(List<String[]> lines, String title) {
        lines.add(new String[]{"F1", "6", ""});
        lines.add(new String[]{"F2", "13", title});
    }

    private static void wrap(List<String[]> lines, String text) {
        if (text == null || text.isBlank()) return;
        StringBuilder line = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > MAX_CHARS) {
                lines.add(new String[]{"F1", "10", line.toString()});
                line.setLength(0);
            }
            if (line.length() > 0) line.append(' ');
            line.append(word);
        }
        lines.add(new String[]{"F1", "10", line.toString()});
    }

    private static List<JsonObject> items(JsonObject cv, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (cv.has(key) && cv.get(key).isJsonArray()) {
            for (JsonElement e : cv.getAsJsonArray(key)) {
                if (e.isJsonObject()) list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isBlank() ? o.get(key).getAsString() : null;
    }

    private static String day(String isoDate) {
        return isoDate == null ? "" : isoDate.split("T")[0];
    }

    private static String join(String separator, String... parts) {
        List<String> present = new ArrayList<>();
        for (String p : parts) {
            if (p != null && !p.isBlank()) present.add(p.trim());
        }
        return String.join(separator, present);
    }

    /** PDF string escaping; characters outside Latin-1 become '?'. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') out.append('\\').append(c);
            else out.append(c < 256 && c >= 32 ? c : '?');
        }
        return out.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
