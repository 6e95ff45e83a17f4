/*
 * Stand-in backend for the app: the catalogue. Home slider and popup, the category tree of each
 * section (courses, e-books, mock tests, free quizzes, videos, PDFs, posts, audio), the lists
 * filtered by category / course / subject, and the single-item look-ups, with the paid flags.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.*;

import static standin.Store.*;

final class Catalogue {

    /** The fields of each tree's category objects ("childs" is added when there are children). */
    private static final Map<String, String[]> FIELDS = Map.of(
            "course_categories", new String[]{"c_id", "category", "image", "description", "price", "label"},
            "ebook_categories", new String[]{"image", "category", "c_id", "price", "parent", "description"},
            "mock_categories", new String[]{"c_id", "category", "image", "menu", "price", "description", "is_paid"},
            "audio_categories", new String[]{"c_id", "category", "image", "menu", "price", "description", "is_paid"});

    // The section trees, the e-book, mock and audio ones with coins_1inr.
    public static Object getCourseCategory(Call c) { return tree(c, "course_categories", "category"); }
    public static Object getEbookData(Call c) { return tree(c, "ebook_categories", "ebook"); }
    public static Object getMockData(Call c) { return tree(c, "mock_categories", "quiz"); }
    public static Object getQuizData(Call c) { return tree(c, "quiz_categories", "quiz"); }
    public static Object getVideoData(Call c) { return tree(c, "video_categories", "video"); }
    public static Object getPdfData(Call c) { return tree(c, "pdf_categories", "pdf"); }
    public static Object getPostData(Call c) { return tree(c, "post_categories", "post"); }
    public static Object getAudioData(Call c) { return tree(c, "audio_categories", "audio"); }

    private static Object tree(Call c, String tree, String key) {
        JsonObject out = obj("result", "1", key, map(c.db.all(tree), cat -> render(c, tree, cat)));
        return tree.matches("(ebook|mock|audio)_categories") ? with(out, "coins_1inr", c.db.setting("coins_1inr")) : out;
    }

    /** The order type whose purchases unlock a tree's categories. */
    static String orderType(String tree) {
        return tree.equals("audio_categories") ? "audio" : "mock";
    }

    static JsonObject render(Call c, String tree, JsonObject cat) {
        JsonObject r = new JsonObject();
        for (String f : FIELDS.getOrDefault(tree, new String[]{"c_id", "category", "image", "menu"})) {
            JsonObject p = f.equals("parent") ? c.db.parent(tree, s(cat, "c_id")) : null;
            r.addProperty(f, f.equals("menu") ? menuOf(tree) : f.equals("parent") ? or(s(p, "c_id"), "0")
                    : f.equals("is_paid") ? c.db.catPaid(c.user(), orderType(tree), tree, cat) : s(cat, f));
        }
        if (!childs(cat).isEmpty()) r.add("childs", map(childs(cat), k -> render(c, tree, k)));
        return r;
    }

    public static Object getHomeData(Call c) {
        JsonObject home = c.db.data().getAsJsonObject("home"), out = obj("result", "1");
        for (String key : new String[]{"slider", "popup_image"}) {
            out.add(key, map(home.getAsJsonArray(key), e -> pick(e.getAsJsonObject(), "id", "image", "category_id", "menu", "menu_id", "link")));
        }
        return out;
    }

    // ------------------------------------------------------------ courses

    /** The course object the app reads everywhere; the totals are counted from its subjects. */
    static JsonObject course(Call c, JsonObject course) {
        int[] totals = new int[3];
        for (JsonObject sub : c.db.where("subjects", "course_id", s(course, "id"))) {
            int[] t = subjectTotals(c, sub);
            for (int i = 0; i < 3; i++) totals[i] += t[i];
        }
        return with(pick(course, "id", "title", "description", "image", "video_url"), "total_pdf", totals[0], "total_video", totals[1],
                "total_mock", totals[2], "validity", s(course, "validity"), "validity1", s(course, "validity1"), "price", s(course, "price"),
                "sale_price", s(course, "sale_price"), "is_paid", c.db.paid(c.user(), "course", s(course, "id")), "label", s(course, "label"));
    }

    private static int[] subjectTotals(Call c, JsonObject sub) {
        String id = s(sub, "id");
        return new int[]{c.db.where("course_pdfs", "subject_id", id).size(), c.db.where("course_videos", "subject_id", id).size(),
                c.db.where("quizzes", "subject_id", id).size()};
    }

    public static Object getCourseList(Call c) {
        return obj("result", "1", "category", c.db.catName("course_categories", c.p("category_id")), "course",
                map(inCategory(c, "courses", "course_categories", c.p("category_id")), course -> course(c, course)));
    }

    public static Object getCourseSubjectList(Call c) {
        return obj("result", "1", "subject", map(c.db.where("subjects", "course_id", c.p("course_id")), sub -> {
            int[] t = subjectTotals(c, sub);
            return with(pick(sub, "id", "title", "image"), "total_pdf", t[0], "total_video", t[1], "total_mock", t[2],
                    "live_tik", or(s(sub, "live_tik"), "0"), "status", s(sub, "status"));
        }));
    }

    public static Object getSingleCourse(Call c) {
        JsonObject course = c.db.find("courses", "id", c.first("course_id", "id", "menu_id"));
        return course == null ? obj("result", "0") : obj("result", "1", "course", course(c, course));
    }

    // ------------------------------------------------------------ lists

    /** The records of coll whose category_id is the category or one below it. */
    private static List<JsonObject> inCategory(Call c, String coll, String tree, String catId) {
        List<String> cats = c.db.subtree(tree, catId);
        List<JsonObject> out = c.db.all(coll);
        out.removeIf(o -> !cats.contains(s(o, "category_id")));
        return out;
    }

    /** Course videos (isCourse=1, c_id = subject), or free ones by c_id, type, video_id (ids) or none (special). */
    public static Object getVideoList(Call c) {
        if (c.p("isCourse").equals("1")) {
            return obj("result", "1", "videos", map(c.db.where("course_videos", "subject_id", c.p("c_id")),
                    v -> with(pick(v, "id", "title", "link", "status"), "live_tik", or(s(v, "live_tik"), "0"))));
        }
        JsonObject out = obj("result", "1");
        List<JsonObject> videos = new ArrayList<>();
        if (!c.p("c_id").isEmpty()) {
            videos = inCategory(c, "videos", "video_categories", c.p("c_id"));
            out.addProperty("category", c.db.catName("video_categories", c.p("c_id")));
        } else if (!c.p("type").isEmpty()) {
            videos = c.db.where("videos", "type", c.p("type"));
        } else if (c.params.containsKey("video_id")) {
            for (String id : ids(c.p("video_id"))) if (c.db.find("videos", "id", id) != null) videos.add(c.db.find("videos", "id", id));
        } else {
            videos = c.db.where("videos", "special", "1");
        }
        return with(out, "videos", map(videos, v -> pick(v, "id", "title", "link", "publish_date")));
    }

    static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String id : commaList.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    /** Course PDFs (isCourse=1, c_id = subject) or the free PDFs of category c_id. */
    public static Object getPdfList(Call c) {
        if (c.p("isCourse").equals("1")) {
            return obj("result", "1", "pdf", map(c.db.where("course_pdfs", "subject_id", c.p("c_id")), p -> pick(p, "id", "pdf_title", "pdf_link", "status")));
        }
        return obj("result", "1", "category", c.db.catName("pdf_categories", c.p("c_id")), "pdf",
                map(inCategory(c, "pdfs", "pdf_categories", c.p("c_id")), p -> with(pick(p, "id", "pdf_title", "pdf_link"),
                        "pdf_category", c.db.catName("pdf_categories", s(p, "category_id")))));
    }

    public static Object getPostList(Call c) {
        return obj("result", "1", "category", c.db.catName("post_categories", c.p("c_id")), "post",
                map(inCategory(c, "posts", "post_categories", c.p("c_id")), p -> with(pick(p, "id", "post_title", "post_description",
                        "post_description_2", "post_description_3", "publish_date", "image"), "post_category", c.db.catName("post_categories", s(p, "category_id")))));
    }

    /** A category's e-books with paid flags, its name, its whole-category price (amount), coins_1inr. */
    public static Object getEbookList(Call c) {
        JsonObject cat = c.db.cat("ebook_categories", c.p("category_id"));
        return obj("result", cat == null ? "0" : "1", "category", s(cat, "category"), "amount", or(s(cat, "price"), "0"),
                "coins_1inr", c.db.setting("coins_1inr"), "ebook_list", map(c.db.where("ebooks", "category_id", c.p("category_id")),
                        e -> with(pick(e, "id", "title", "description", "image", "link", "price"), "is_paid", c.db.paid(c.user(), "ebook", s(e, "id")))));
    }

    public static Object getAudioList(Call c) {
        return obj("result", "1", "category", c.db.catName("audio_categories", c.p("category_id")), "audio_list",
                map(c.db.where("audios", "category_id", c.p("category_id")), a -> pick(a, "id", "audio_title", "audio_link", "status")));
    }

    // ------------------------------------------------------------ single items

    /**
     * category_id and menu. E-book, mock and audio (menu 1, 5, 6): "1" with the category object
     * and coins_1inr. Other menus: "1" with its children [{c_id,category,image,menu}], or "-1"
     * with category_name when it has none (the app opens its list). "0": not found.
     */
    public static Object getSingleCategory(Call c) {
        String menu = c.p("menu"), tree = treeOf(menu);
        JsonObject cat = tree == null ? null : c.db.cat(tree, c.p("category_id"));
        if (cat == null) return obj("result", "0", "message", "Data is not available.");
        if (menu.matches("[156]")) return obj("result", "1", "coins_1inr", c.db.setting("coins_1inr"), "category", render(c, tree, cat));
        if (childs(cat).isEmpty()) return obj("result", "-1", "category_id", s(cat, "c_id"), "category_name", s(cat, "category"));
        return obj("result", "1", "category", map(childs(cat), k -> with(pick(k, "c_id", "category", "image"), "menu", menu)));
    }

    public static Object getSingleEbookCat(Call c) {
        JsonObject cat = c.db.cat("ebook_categories", c.first("category_id", "id", "menu_id"));
        if (cat == null) return obj("result", "0");
        return obj("result", "1", "category_id", s(cat, "c_id"), "category_name", s(cat, "category"), "category_amount",
                or(s(cat, "price"), "0"), "description", s(cat, "description"), "coins_1inr", c.db.setting("coins_1inr"));
    }

    /** One item by id (the app's callers are missing: param <kind>_id, id or menu_id), as its handlers read it. */
    private static JsonObject single(Call c, String coll, String tree, String param, String title, String link) {
        JsonObject o = c.db.find(coll, "id", c.first(param, "id", "menu_id"));
        if (o == null) return obj("result", "0");
        return obj("result", "1", "id", s(o, "id"), "category_id", s(o, "category_id"), "category_name",
                c.db.catName(tree, s(o, "category_id")), "title", s(o, title), "link", s(o, link));
    }

    public static Object getSingleVideo(Call c) { return single(c, "videos", "video_categories", "video_id", "title", "link"); }
    public static Object getSinglePdf(Call c) { return single(c, "pdfs", "pdf_categories", "pdf_id", "pdf_title", "pdf_link"); }

    /** "1" with the link when free or bought, "-1" not bought (no link), "0" unknown. */
    public static Object getSingleEbook(Call c) {
        JsonObject r = single(c, "ebooks", "ebook_categories", "ebook_id", "title", "link"), e = c.db.find("ebooks", "id", s(r, "id"));
        boolean locked = e != null && num(s(e, "price")) > 0 && c.db.paid(c.user(), "ebook", s(e, "id")).equals("null");
        return locked ? with(r, "result", "-1", "link", "") : r;
    }

    public static Object getSinglePost(Call c) {
        JsonObject r = single(c, "posts", "post_categories", "post_id", "post_title", "image"), p = c.db.find("posts", "id", s(r, "id"));
        return p == null ? r : with(r, pick(p, "image", "post_title", "post_description", "post_description_2", "post_description_3"));
    }

    /** No caller and no handler in the app: shaped like getSingleEbook ("-1": locked, no link). */
    public static Object getSingleAudio(Call c) {
        JsonObject r = single(c, "audios", "audio_categories", "audio_id", "audio_title", "audio_link"), a = c.db.find("audios", "id", s(r, "id"));
        if (a == null) return r;
        JsonObject cat = c.db.cat("audio_categories", s(a, "category_id"));
        if (!s(a, "status").equals("0") && c.db.catPaid(c.user(), "audio", "audio_categories", cat).equals("null")) with(r, "result", "-1", "link", "");
        return with(r, "audio_title", s(r, "title"), "audio_link", s(r, "link"), "status", s(a, "status"));
    }
}
