/*
 * Stand-in backend for the app: its data. Loads the seed file (seed.json) into a Gson tree that
 * the endpoints read and change (users, orders, quiz reports, coins...), with the look-ups they
 * share: records by id, category trees, the coin balance and what a user has paid for.
 */
package standin;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Function;

public final class Store {

    /** Content codes ("menu") of the app and the category tree of each. */
    private static final String[][] TREES = {{"0", "video_categories"}, {"1", "ebook_categories"},
            {"2", "post_categories"}, {"3", "quiz_categories"}, {"4", "pdf_categories"},
            {"5", "mock_categories"}, {"6", "audio_categories"}, {"8", "course_categories"}};

    private final JsonObject db;

    Store(Path seedFile) throws IOException {
        db = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The whole tree: the seed plus every change since the last start or reset. */
    public JsonObject data() {
        return db;
    }

    public JsonObject settings() {
        return db.getAsJsonObject("settings");
    }

    public String setting(String key) {
        return s(settings(), key);
    }

    /** A top-level array, created empty when the seed has none (orders, payments...). */
    public JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public List<JsonObject> all(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) out.add(e.getAsJsonObject());
        return out;
    }

    public List<JsonObject> where(String coll, String key, String value) {
        List<JsonObject> out = all(coll);
        out.removeIf(o -> !s(o, key).equals(value));
        return out;
    }

    /** The first record whose key equals value, ignoring case (e-mails, codes); null for "". */
    public JsonObject find(String coll, String key, String value) {
        for (JsonObject o : all(coll)) {
            if (!value.isEmpty() && s(o, key).equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    /** Adds a record (key, value pairs as obj() takes them) with the next numeric id of its collection. */
    public JsonObject insert(String coll, Object... kv) {
        long max = 0;
        for (JsonObject o : all(coll)) max = Math.max(max, (long) num(s(o, "id")));
        JsonObject r = with(obj("id", max + 1), kv);
        list(coll).add(r);
        return r;
    }

    // ------------------------------------------------------------ category trees

    public static String treeOf(String menu) {
        for (String[] t : TREES) if (t[0].equals(menu)) return t[1];
        return null;
    }

    public static String menuOf(String tree) {
        for (String[] t : TREES) if (t[1].equals(tree)) return t[0];
        return "";
    }

    public static List<JsonObject> childs(JsonObject cat) {
        List<JsonObject> out = new ArrayList<>();
        if (cat != null && cat.has("childs")) cat.getAsJsonArray("childs").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Every category of a tree, each before its children. */
    public List<JsonObject> cats(String tree) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all(tree)) flatten(c, out);
        return out;
    }

    private static void flatten(JsonObject c, List<JsonObject> out) {
        out.add(c);
        for (JsonObject k : childs(c)) flatten(k, out);
    }

    public JsonObject cat(String tree, String id) {
        for (JsonObject c : cats(tree)) if (s(c, "c_id").equals(id)) return c;
        return null;
    }

    public JsonObject parent(String tree, String id) {
        for (JsonObject c : cats(tree)) {
            for (JsonObject k : childs(c)) if (s(k, "c_id").equals(id)) return c;
        }
        return null;
    }

    /** The ids of a category and of every category below it. */
    public List<String> subtree(String tree, String id) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject c = cat(tree, id);
        if (c != null) flatten(c, l);
        List<String> ids = new ArrayList<>();
        l.forEach(o -> ids.add(s(o, "c_id")));
        return ids;
    }

    public String catName(String tree, String id) {
        return s(cat(tree, id), "category");
    }

    // ------------------------------------------------------------ users, coins, purchases

    /** data{} of loginUser, socialUser, otpVerify and completeProfile. */
    public JsonObject userData(JsonObject u) {
        return obj("id", s(u, "id"), "name", s(u, "name"), "user_photo", s(u, "user_photo"),
                "mobile_no", s(u, "mobile_no"), "email", s(u, "email"), "own_referal", s(u, "own_referal"),
                "goal_id", or(s(u, "goal_id"), "0"), "goal_name", s(find("goals", "id", s(u, "goal_id")), "goal"),
                "state_id", or(s(u, "state_id"), "0"), "state_name", s(find("states", "id", s(u, "state_id")), "state"));
    }

    /** The balance is the user's coin history: credits minus debits (status "0"). */
    public int coins(String userId) {
        int total = 0;
        for (JsonObject h : where("coins_history", "user_id", userId)) {
            total += (s(h, "status").equals("0") ? -1 : 1) * (int) num(s(h, "points"));
        }
        return total;
    }

    public void addCoins(String userId, int points, String reason, boolean credit) {
        insert("coins_history", "user_id", userId, "points", points, "reason", reason, "status", credit ? "1" : "0", "date", today());
    }

    /**
     * The app's paid flag of one item: the latest expiry date of the user's unexpired orders of
     * this type that hold it, or the literal "null" (not bought).
     */
    public String paid(JsonObject user, String type, String itemId) {
        String best = "null";
        for (JsonObject o : where("orders", "user_id", user == null ? "-" : s(user, "id"))) {
            String exp = s(o, "expiry");
            if (!s(o, "type").equals(type) || exp.compareTo(today()) < 0) continue;
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (e.getAsString().equals(itemId) && (best.equals("null") || exp.compareTo(best) > 0)) best = exp;
            }
        }
        return best;
    }

    /**
     * Paid flag of a mock-test or audio category: bought itself or under a bought category, or
     * every subcategory bought (then the earliest of their expiry dates).
     */
    public String catPaid(JsonObject user, String type, String tree, JsonObject cat) {
        for (JsonObject c = cat; c != null; c = parent(tree, s(c, "c_id"))) {
            String p = paid(user, type, s(c, "c_id"));
            if (!p.equals("null")) return p;
        }
        String min = "null";
        for (JsonObject k : childs(cat)) {
            String p = catPaid(user, type, tree, k);
            if (p.equals("null")) return "null";
            if (min.equals("null") || p.compareTo(min) < 0) min = p;
        }
        return min;
    }

    // ------------------------------------------------------------ small helpers

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String plusDays(String days) {
        return LocalDate.now().plusDays((long) num(days)).toString();
    }

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH));
    }

    /** An object of key, value pairs: numbers become text, JsonElements stay as they are. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else o.addProperty((String) kv[i], v instanceof Double ? fmt((Double) v) : v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    /** o with these key, value pairs added or replaced (as obj() makes them); o itself when kv is one JsonObject. */
    public static JsonObject with(JsonObject o, Object... kv) {
        JsonObject add = kv.length == 1 ? (JsonObject) kv[0] : obj(kv);
        add.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** Each item made into a JSON value, nulls left out. */
    public static <T> JsonArray map(Iterable<T> items, Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (T t : items) {
            JsonElement e = f.apply(t);
            if (e != null) a.add(e);
        }
        return a;
    }

    /** A copy of the named fields of o, each as text ("" when missing). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.addProperty(k, s(o, k));
        return r;
    }

    /** A field as text: "" when missing or null. */
    public static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        return o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
    }

    public static String or(String v, String dflt) {
        return v == null || v.isEmpty() ? dflt : v;
    }

    public static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** At most 2 decimals, no trailing zeros: 150.0 is "150", 12.50 is "12.5". */
    public static String fmt(double d) {
        double r = Math.round(d * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }
}
