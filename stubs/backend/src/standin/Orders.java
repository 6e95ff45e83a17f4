/*
 * Stand-in backend for the app: buying. Coupons (list and check), payment parameters for the
 * billing SDK, saving course / e-book / mock-test / audio orders (coins used, coupon, reward
 * coupons won) and the user's order lists.
 */
package standin;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static standin.Accounts.result;
import static standin.Store.*;

final class Orders {

    static final String[] COUPON_FIELDS = {"id", "coupon_code", "category", "coupon_expiry_date", "image", "title",
            "short_description", "description"};

    public static Object saveQuizCatOrder(Call c) { return saveCategoryOrder(c, "mock", "mock_categories", "quiz_cats", "quiz_cat_id"); }
    public static Object saveAudioCatOrder(Call c) { return saveCategoryOrder(c, "audio", "audio_categories", "audio_cats", "audio_cat_id"); }
    public static Object getQuizCatOrders(Call c) { return categoryOrders(c, "mock_categories", "quiz_list"); }
    public static Object getAudioCatOrders(Call c) { return categoryOrders(c, "audio_categories", "audio_list"); }
    public static Object getQuizCatOrdersChilds(Call c) { return categoryOrderChilds(c, "mock_categories"); }
    public static Object getAudioCatOrdersChilds(Call c) { return categoryOrderChilds(c, "audio_categories"); }

    public static Object getCouponList(Call c) {
        return obj("result", "1", "coupon", map(c.db.all("coupons"), k -> s(k, "coupon_expiry_date").compareTo(today()) < 0 ? null
                : with(pick(k, COUPON_FIELDS), "category_title", s(k, "category_title"))));
    }

    static boolean used(Call c, String code) {
        for (JsonObject u : c.db.where("coupon_uses", "user_id", c.userId())) if (s(u, "coupon_code").equalsIgnoreCase(code)) return true;
        return false;
    }

    /**
     * The discount (a Double) that a code gives this user on a purchase of this type and total,
     * or the refusal the app shows: "0" unknown, expired or not for this purchase (coupon
     * category 0 all, 1 mock, 2 e-book, 3 course, 4 audio), "-1" already used by this user (a
     * reward coupon, or a coupon marked once_per_user), "-2" total under min_amount (cart_amount).
     */
    static Object discount(Call c, String code, String type, double total) {
        JsonObject k = c.db.find("coupons", "coupon_code", code), reward = c.db.find("rewards", "coupon_code", code);
        if (k == null && reward != null && s(reward, "user_id").equals(c.userId())) k = reward;
        if (k == null) return result("0", "unknown coupon code");
        if (s(k, "coupon_expiry_date").compareTo(today()) < 0) return result("0", "coupon expired");
        String cat = s(k, "category"), mine = "mock".equals(type) ? "1" : "ebook".equals(type) ? "2" : "audio".equals(type) ? "4" : "3";
        if (!cat.equals("0") && !cat.equals(mine)) return result("0", "coupon not for this purchase");
        if ((k == reward || s(k, "once_per_user").equals("1")) && used(c, code)) return result("-1", "coupon already used");
        double min = num(s(k, "min_amount")), d = num(s(k, "discount")), max = num(s(k, "max_discount"));
        if (total < min) return obj("result", "-2", "cart_amount", min, "message", "total under the minimum");
        double amount = s(k, "discount_type").equals("percentage") ? total * d / 100 : d;
        return Math.min(Math.round((max > 0 ? Math.min(amount, max) : amount) * 100) / 100.0, total);
    }

    public static Object checkCouponCode(Call c) {
        if (c.user() == null) return result("0", "login required");
        Object d = discount(c, c.p("coupon_code"), c.p("type"), num(c.p("total_amount")));
        return d instanceof JsonObject ? d : obj("result", "1", "coupon_code", c.p("coupon_code").toUpperCase(Locale.ROOT), "coupon_amount", d);
    }

    /** Order parameters for the billing SDK; its ORDER_ID is kept for the order that will cite it. */
    public static Object getParams(Call c) throws Exception {
        JsonObject u = c.user(), pay = c.db.settings().getAsJsonObject("payment");
        double amount = num(c.p("totalPayAmount"));
        if (u == null || amount <= 0) return result("0", u == null ? "login required" : "nothing to pay");
        String orderId = "BP" + (100001 + c.db.list("payments").size());
        Map<String, String> p = new TreeMap<>();
        for (String k : new String[]{"MID", "INDUSTRY_TYPE_ID", "CHANNEL_ID", "WEBSITE"}) p.put(k, s(pay, k));
        p.put("ORDER_ID", orderId);
        p.put("CUST_ID", "CUST" + s(u, "id"));
        p.put("MOBILE_NO", or(c.p("usermobile"), s(u, "mobile_no")));
        p.put("EMAIL", or(c.p("useremail"), s(u, "email")));
        p.put("TXN_AMOUNT", String.format(Locale.ROOT, "%.2f", amount));
        p.put("CALLBACK_URL", s(pay, "CALLBACK_URL") + orderId);
        StringBuilder hex = new StringBuilder(); // CHECKSUM: SHA-256 of the values and the merchant key
        for (byte b : MessageDigest.getInstance("SHA-256").digest((String.join("|", p.values()) + "|" + s(pay, "merchant_key"))
                .getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        JsonObject list = new JsonObject();
        p.forEach(list::addProperty);
        c.db.insert("payments", "order_id", orderId, "user_id", s(u, "id"), "amount", amount, "status", "created", "date", now());
        return obj("result", "1", "paramList", with(list, "CHECKSUM", hex));
    }

    // ------------------------------------------------------------ saving orders

    /**
     * Checks the amounts (coins held and their value within one coin's worth, the coupon, nothing under-paid, a paid
     * amount backed by a getParams ORDER_ID and a txnid), stores the order, takes the coins,
     * marks the coupon used and hands out the reward coupons the order wins (purchase_coupon).
     */
    private static JsonObject save(Call c, String type, List<String> items, String categoryId, String expiry) {
        JsonObject u = c.user();
        if (u == null || items.isEmpty()) return result("-1", u == null ? "login required" : "nothing to order");
        String uid = s(u, "id"), code = c.p("coupon_code");
        double total = num(c.p("total_amount")), pay = num(c.p("total_pay_amount"));
        double couponAmount = num(c.p("coupon_amount")), coinsAmount = num(c.p("use_coins_amount"));
        int coins = (int) num(c.p("use_coins"));
        if (total < 0 || pay < 0 || coins < 0 || couponAmount < 0) return result("-1", "negative amount");
        if (coins > c.db.coins(uid)) return result("-1", "not enough coins");
        double rate = num(c.db.setting("coins_1inr"));
        if (coins > 0 && Math.abs(coinsAmount - coins / rate) >= 1 / rate) return result("-1", "coins value mismatch");
        Object d = code.isEmpty() ? (Double) 0.0 : discount(c, code, type, total);
        if (!(d instanceof Double) || couponAmount > (Double) d + 0.01) return result("-1", "coupon not valid");
        if (pay + 0.05 < total - couponAmount - coinsAmount) return result("-1", "amount under-paid");
        if (pay > 0) {
            JsonObject payment = c.db.find("payments", "order_id", c.p("orderid"));
            if (payment == null || !s(payment, "user_id").equals(uid) || !s(payment, "status").equals("created")
                    || Math.abs(num(s(payment, "amount")) - pay) > 0.01 || c.p("txnid").isEmpty()) {
                return result("-1", "payment not found");
            }
            with(payment, "status", "paid", "txnid", c.p("txnid"));
        }
        String orderNo = s(c.db.insert("orders", "user_id", uid, "type", type, "category_id", categoryId, "items", map(items, JsonPrimitive::new),
                "total_amount", total, "total_pay_amount", pay, "coupon_code", code, "coupon_amount", couponAmount, "use_coins", coins,
                "use_coins_amount", coinsAmount, "orderid", c.p("orderid"), "txnid", c.p("txnid"), "paid_for", c.p("paid_for"),
                "date", now(), "expiry", expiry), "id");
        if (coins > 0) c.db.addCoins(uid, coins, "Used in order #" + orderNo, false);
        if (!code.isEmpty()) c.db.insert("coupon_uses", "user_id", uid, "coupon_code", code, "order_id", orderNo);
        JsonArray won = map(c.db.all("reward_offers"), offer -> total < num(s(offer, "min_amount"))
                || !s(offer, "types").matches(".*\\b(all|" + type + ")\\b.*") ? null
                : pick(c.db.insert("rewards", with(pick(offer, "category", "image", "title", "short_description", "description",
                "discount_type", "discount", "max_discount", "min_amount"), "user_id", uid, "order_id", orderNo,
                "coupon_code", s(offer, "code_prefix") + orderNo, "coupon_expiry_date", plusDays(s(offer, "valid_days")))), COUPON_FIELDS));
        return obj("result", "1", "order_id", orderNo, "purchase_coupon", won);
    }

    private static String defaultExpiry(Call c) {
        return plusDays(or(c.db.setting("validity_days"), "365"));
    }

    /** The course's sale price must be the total; expiry from its validity1 (days) or validity (a date). */
    public static Object saveCourseOrder(Call c) {
        JsonObject course = c.db.find("courses", "id", c.p("course_id"));
        if (course == null) return result("-1", "unknown course");
        if (Math.abs(num(c.p("total_amount")) - num(s(course, "sale_price"))) > 0.01) return result("-1", "price changed");
        String days = or(s(course, "validity1"), "0"), date = s(course, "validity");
        String expiry = !days.equals("0") ? plusDays(days) : date.matches("\\d{4}-\\d{2}-\\d{2}") ? date : defaultExpiry(c);
        return save(c, "course", List.of(s(course, "id")), s(course, "category_id"), expiry);
    }

    /** ebooks = [{"ebook_id":…}]; paid_for 1 without a list: every e-book of category_id. */
    public static Object saveEbookOrder(Call c) {
        List<String> ids = jsonIds(c.p("ebooks"), "ebook_id", "id");
        if (ids.isEmpty() && c.p("paid_for").equals("1")) c.db.where("ebooks", "category_id", c.p("category_id")).forEach(e -> ids.add(s(e, "id")));
        for (String id : ids) if (c.db.find("ebooks", "id", id) == null) return result("-1", "unknown e-book " + id);
        return save(c, "ebook", ids, c.p("category_id"), defaultExpiry(c));
    }

    /**
     * Mock (quiz_cats) or audio (audio_cats; also read: audio_list, jsonArrayAudioCat) category
     * orders, rows [{"quiz_cat_id"|"audio_cat_id":…}]; paid_for 1 without rows: the
     * subcategories of category_id (or the category itself).
     */
    private static Object saveCategoryOrder(Call c, String type, String tree, String param, String key) {
        List<String> ids = jsonIds(c.first(param, "audio_list", "jsonArrayAudioCat"), key, "id", "c_id");
        JsonObject cat = c.db.cat(tree, c.p("category_id"));
        if (ids.isEmpty() && c.p("paid_for").equals("1") && cat != null) {
            childs(cat).forEach(k -> ids.add(s(k, "c_id")));
            if (ids.isEmpty()) ids.add(s(cat, "c_id"));
        }
        for (String id : ids) if (c.db.cat(tree, id) == null) return result("-1", "unknown category " + id);
        return save(c, type, ids, c.p("category_id"), defaultExpiry(c));
    }

    /** Ids from JSON text: an array of objects (the first key present) or of plain values. */
    static List<String> jsonIds(String json, String... keys) {
        Set<String> ids = new LinkedHashSet<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                String v = e.isJsonPrimitive() ? e.getAsString() : "";
                for (int i = 0; v.isEmpty() && i < keys.length; i++) v = s(e.getAsJsonObject(), keys[i]);
                if (!v.isEmpty()) ids.add(v);
            }
        } catch (RuntimeException notAList) {
            // empty or not JSON: no ids
        }
        return new ArrayList<>(ids);
    }

    // ------------------------------------------------------------ order lists

    /** The items of the user's unexpired orders of a type, in the order bought. */
    static List<String> bought(Call c, String type) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : c.db.where("orders", "user_id", c.userId())) {
            if (!s(o, "type").equals(type)) continue;
            for (JsonElement e : o.getAsJsonArray("items")) if (!c.db.paid(c.user(), type, e.getAsString()).equals("null")) ids.add(e.getAsString());
        }
        return new ArrayList<>(ids);
    }

    public static Object getCourseOrders(Call c) {
        return obj("result", "1", "course", map(bought(c, "course"), id -> {
            JsonObject course = c.db.find("courses", "id", id);
            return course == null ? null : Catalogue.course(c, course);
        }));
    }

    public static Object getEbookOrders(Call c) {
        return obj("result", "1", "ebook_list", map(bought(c, "ebook"), id -> {
            JsonObject e = c.db.find("ebooks", "id", id);
            return e == null ? null : pick(e, "id", "title", "description", "image", "link");
        }));
    }

    /** The category as the catalogue shows it, cut down to what the user bought (null: nothing). */
    private static JsonObject boughtPart(Call c, String tree, JsonObject cat) {
        if (!c.db.catPaid(c.user(), Catalogue.orderType(tree), tree, cat).equals("null")) return Catalogue.render(c, tree, cat);
        JsonArray kids = map(childs(cat), k -> boughtPart(c, tree, k));
        return kids.size() == 0 ? null : with(Catalogue.render(c, tree, cat), "childs", kids);
    }

    private static Object categoryOrders(Call c, String tree, String key) {
        return obj("result", "1", key, map(c.db.all(tree), cat -> boughtPart(c, tree, cat)));
    }

    /** The bought subcategories of one category: category{c_id,category,image,menu,price,is_paid,childs}, as getSingleCategory. */
    private static Object categoryOrderChilds(Call c, String tree) {
        JsonObject cat = c.db.cat(tree, c.p("category_id")), part = cat == null ? null : boughtPart(c, tree, cat);
        if (part == null) return result("0", "no orders in this category");
        return obj("result", "1", "category", part.has("childs") ? part : with(part, "childs", new JsonArray()));
    }
}
