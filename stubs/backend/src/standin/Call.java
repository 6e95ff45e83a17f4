/*
 * Stand-in backend for the app: one API call as the endpoints see it (the form or multipart
 * params, the uploaded files, the calling user) and the body parsers that fill it.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public final class Call {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[ ;]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public final Store db;
    public final Map<String, String> params = new HashMap<>();
    /** Multipart file parts: field name to {file name, bytes}. */
    public final Map<String, Object[]> files = new HashMap<>();
    private final Path uploadsDir;

    Call(Store db, Path uploadsDir) {
        this.db = db;
        this.uploadsDir = uploadsDir;
    }

    /** The param, trimmed, or "" when absent. */
    public String p(String name) {
        return params.getOrDefault(name, "").trim();
    }

    /** The first of these params that has a value, or "". */
    public String first(String... names) {
        for (String n : names) if (!p(n).isEmpty()) return p(n);
        return "";
    }

    /** The calling user (param userid), or null when logged out ("-1") or unknown. */
    public JsonObject user() {
        return p("userid").equals("-1") ? null : db.find("users", "id", p("userid"));
    }

    public String userId() {
        return Store.s(user(), "id");
    }

    /** Keeps an uploaded file in the uploads folder; returns its path under /crm/, or null. */
    public String saveUpload(String field, String subDir, String baseName) throws IOException {
        Object[] f = files.get(field);
        if (f == null || ((byte[]) f[1]).length == 0) return null;
        String name = (String) f[0], ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpeg";
        Files.createDirectories(uploadsDir.resolve(subDir));
        Files.write(uploadsDir.resolve(subDir).resolve(baseName + ext), (byte[]) f[1]);
        return "uploads/" + subDir + "/" + baseName + ext;
    }

    static void parseForm(String body, Map<String, String> into) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to params, parts with a filename to files. */
    void parseMultipart(byte[] body, String contentType) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0), next; pos >= 0; pos = next) {
            int start = pos + delim.length + 2; // the CRLF after the delimiter ("--" after the last one)
            next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // CRLF before next
            Matcher nm = NAME.matcher(head), fm = FILENAME.matcher(head);
            if (!nm.find()) continue;
            if (fm.find()) files.put(nm.group(1), new Object[]{fm.group(1), data});
            else params.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
