/*
 * Stand-in backend for the app: accounts and the user's own data. Access check, sign-up with
 * OTP, log-in (password or social), password reset, profile, coins, feedback, notifications,
 * company pages and reward coupons.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.Store.*;

final class Accounts {

    static boolean blocked(JsonObject u) {
        return s(u, "blocked").equals("1");
    }

    static JsonObject result(String code, String message) {
        return obj("result", code, "message", message);
    }

    private static JsonObject withData(Call c, JsonObject u) {
        return obj("result", "1", "data", c.db.userData(u));
    }

    /** "-1" when the calling user, or the device, is blocked; else "1". */
    public static Object checkUser(Call c) {
        String device = c.p("device");
        boolean blocked = blocked(c.user());
        for (JsonElement d : c.db.settings().getAsJsonArray("blocked_devices")) blocked |= d.getAsString().equals(device);
        for (JsonObject u : c.db.where("users", "device", device)) blocked |= !device.isEmpty() && blocked(u);
        return blocked ? result("-1", "blocked user") : result("1", "ok");
    }

    /** -3 mobile and e-mail taken, -1 mobile, -2 e-mail, -4 wrong referral; 1: pending until otpVerify. */
    public static Object signupUser(Call c) {
        String name = c.p("name"), email = c.p("email"), mobile = c.p("mobile_no"), password = c.p("password");
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty() || password.isEmpty()) {
            return result("0", "name, email, mobile_no and password are required");
        }
        boolean mobileTaken = c.db.find("users", "mobile_no", mobile) != null;
        boolean emailTaken = c.db.find("users", "email", email) != null;
        if (mobileTaken && emailTaken) return result("-3", "mobile and email already registered");
        if (mobileTaken) return result("-1", "mobile already registered");
        if (emailTaken) return result("-2", "email already registered");
        String referral = c.p("use_referal");
        if (!referral.isEmpty() && c.db.find("users", "own_referal", referral) == null) return result("-4", "wrong referral code");
        c.db.list("pending_signups").remove(c.db.find("pending_signups", "mobile_no", mobile));
        c.db.insert("pending_signups", obj("name", name, "email", email, "mobile_no", mobile, "password", password,
                "tokenid", c.p("tokenid"), "device", c.first("deviceid", "device"), "use_referal", referral, "date", now()));
        return result("1", "verify the OTP sent to " + mobile);
    }

    /** Creates the user signed up with this mobile (referral coins to both), or logs in by OTP. */
    public static Object otpVerify(Call c) {
        String mobile = c.p("mobile_no");
        JsonObject pending = c.db.find("pending_signups", "mobile_no", mobile);
        if (pending == null) {
            JsonObject u = c.db.find("users", "mobile_no", mobile);
            if (u == null) return result("0", "no sign-up pending for this mobile");
            return blocked(u) ? result("-2", "blocked user") : withData(c, u);
        }
        c.db.list("pending_signups").remove(pending);
        if (c.db.find("users", "mobile_no", mobile) != null || c.db.find("users", "email", s(pending, "email")) != null) {
            return result("0", "already registered");
        }
        JsonObject u = newUser(c, s(pending, "name"), s(pending, "email"), mobile, s(pending, "password"), "1");
        u.addProperty("device", s(pending, "device"));
        u.addProperty("tokenid", s(pending, "tokenid"));
        JsonObject referrer = c.db.find("users", "own_referal", s(pending, "use_referal"));
        int bonus = (int) num(c.db.setting("referral_coins"));
        if (referrer != null && bonus > 0) {
            c.db.addCoins(s(referrer, "id"), bonus, "Referral bonus: " + s(u, "name") + " joined with your code", true);
            c.db.addCoins(s(u, "id"), bonus, "Joined with referral code " + s(referrer, "own_referal"), true);
        }
        return withData(c, u);
    }

    /** A new user: no goal or state yet (the app then asks for them), own referral code NAME007. */
    private static JsonObject newUser(Call c, String name, String email, String mobile, String password, String loginFrom) {
        JsonObject u = c.db.insert("users", obj("name", name, "email", email, "mobile_no", mobile, "password", password,
                "user_photo", "", "goal_id", "0", "state_id", "0", "login_from", loginFrom, "blocked", "0", "created", today()));
        String letters = (name.toUpperCase().replaceAll("[^A-Z]", "") + "XXXX").substring(0, 4);
        u.addProperty("own_referal", letters + String.format("%03d", Integer.parseInt(s(u, "id"))));
        return u;
    }

    private static void remember(Call c, JsonObject u) {
        if (!c.p("tokenid").isEmpty()) u.addProperty("tokenid", c.p("tokenid"));
        if (!c.first("deviceid", "device").isEmpty()) u.addProperty("device", c.first("deviceid", "device"));
    }

    /** mobile_no or email, and password: "-1" wrong, "-2" blocked, "1" with data{}. */
    public static Object loginUser(Call c) {
        String mobile = c.p("mobile_no");
        JsonObject u = c.db.find("users", mobile.isEmpty() ? "email" : "mobile_no", mobile.isEmpty() ? c.p("email") : mobile);
        if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(c.params.get("password"))) {
            return result("-1", "wrong credentials");
        }
        if (blocked(u)) return result("-2", "blocked user");
        remember(c, u);
        return withData(c, u);
    }

    /** Google or Facebook: the user with this e-mail, made on first use (no password). */
    public static Object socialUser(Call c) {
        String email = c.p("email");
        if (email.isEmpty()) return result("0", "email is required");
        JsonObject u = c.db.find("users", "email", email);
        if (u != null && blocked(u)) return result("-2", "blocked user");
        if (u == null) u = newUser(c, or(c.p("name"), email), email, "", "", "0");
        remember(c, u);
        return withData(c, u);
    }

    public static Object forgotPassword(Call c) {
        JsonObject u = c.db.find("users", "email", c.p("email"));
        if (u == null) return result("-1", "not registered");
        if (s(u, "password").isEmpty()) return result("-2", "social account");
        c.db.insert("password_resets", obj("user_id", s(u, "id"), "email", s(u, "email"), "date", now()));
        return result("1", "reset link sent");
    }

    public static Object getStatesGoals(Call c) {
        return obj("result", "1", "states", map(c.db.all("states"), o -> pick(o, "id", "state")),
                "goals", map(c.db.all("goals"), o -> pick(o, "id", "goal")));
    }

    /** mobile_no ("" unless the app asked for it), state_id and goal_id, saved on the user. */
    public static Object completeProfile(Call c) {
        JsonObject u = c.user();
        String state = c.p("state_id"), goal = c.p("goal_id"), mobile = c.p("mobile_no");
        if (u == null) return result("0", "login required");
        if (c.db.find("states", "id", state) == null || c.db.find("goals", "id", goal) == null) return result("0", "unknown state or goal");
        JsonObject other = c.db.find("users", "mobile_no", mobile);
        if (other != null && other != u) return result("-1", "mobile already registered");
        if (!mobile.isEmpty()) u.addProperty("mobile_no", mobile);
        u.addProperty("state_id", state);
        u.addProperty("goal_id", goal);
        return withData(c, u);
    }

    /**
     * status=image (multipart, file part "filename"): keeps the photo and returns its url;
     * status=token: saves tokenid; otherwise updates name, email and mobile_no. An unknown user
     * gets the bare body "100", a blocked one "200" (the app logs out on both).
     */
    public static Object editProfile(Call c) throws Exception {
        JsonObject u = c.user();
        if (u == null || blocked(u)) return u == null ? "100" : "200";
        if (c.p("status").equals("image")) {
            String field = c.files.containsKey("filename") ? "filename" : c.files.keySet().stream().findFirst().orElse("");
            String url = c.saveUpload(field, "profile", "user-" + s(u, "id") + "-" + System.currentTimeMillis());
            if (url == null) return result("0", "no image");
            u.addProperty("user_photo", url);
            return obj("result", "1", "url", url);
        }
        if (c.p("status").equals("token")) {
            u.addProperty("tokenid", c.p("tokenid"));
            return result("1", "token saved");
        }
        JsonObject byMobile = c.db.find("users", "mobile_no", c.p("mobile_no")), byEmail = c.db.find("users", "email", c.p("email"));
        if (byMobile != null && byMobile != u) return result("-1", "mobile already registered");
        if (byEmail != null && byEmail != u) return result("-2", "email already registered");
        for (String k : new String[]{"name", "email", "mobile_no"}) if (!c.p(k).isEmpty()) u.addProperty(k, c.p(k));
        return withData(c, u);
    }

    /** Coins and their value for checkout and profile; coins_detail and data: the coin rules HTML. */
    public static Object getUserData(Call c) {
        JsonObject u = c.user();
        if (u == null) return result("0", "login required");
        String rules = c.db.setting("coins_detail");
        return obj("result", "1", "coins_1inr", c.db.setting("coins_1inr"), "total_coins", c.db.coins(s(u, "id")),
                "coins_detail", rules, "data", rules, "name", s(u, "name"), "email", s(u, "email"),
                "mobile_no", s(u, "mobile_no"), "user_photo", s(u, "user_photo"));
    }

    public static Object getCoinsHistory(Call c) {
        List<JsonObject> history = c.db.where("coins_history", "user_id", c.userId());
        Collections.reverse(history);
        return obj("result", "1", "total_coins", c.db.coins(c.userId()), "coins_history", map(history, h -> pick(h, "id", "points", "reason", "status", "date")));
    }

    public static Object saveFeedback(Call c) {
        String name = c.p("name"), email = c.p("email"), mobile = c.p("mobile_no"), text = c.p("feedback");
        if (name.isEmpty() || text.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !mobile.matches("(\\d{10})?")) {
            return result("-1", "invalid feedback");
        }
        c.db.insert("feedback", obj("user_id", c.userId(), "name", name, "email", email, "mobile_no", mobile,
                "feedback", text, "date", now()));
        return result("1", "feedback saved");
    }

    /** For everyone (send_for "0") or this user, newest first; the item fills its menu's two keys. */
    public static Object getNotifications(Call c) {
        String[] kinds = {"video", "ebook", "post", "quiz", "pdf", "mock", "audio", "", "course"};
        List<JsonObject> all = c.db.all("notifications");
        all.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
        return obj("result", "1", "notifications", map(all, n -> {
            if (!s(n, "send_for").equals("0") && !s(n, "send_for").equals(c.userId())) return null;
            JsonObject r = pick(n, "id", "title", "message", "image", "url", "menu", "send_for", "date");
            for (int i = 0; i < kinds.length; i++) {
                boolean mine = s(n, "menu").equals(String.valueOf(i));
                if (!kinds[i].isEmpty()) with(r, kinds[i], mine ? s(n, "item_id") : "", kinds[i] + "_category", mine ? s(n, "category_id") : "");
            }
            return r;
        }));
    }

    /** type = about_us | terms_condition | privacy_policy: that page's HTML as data. */
    public static Object getFiles(Call c) {
        JsonObject pages = c.db.settings().getAsJsonObject("pages");
        return pages.has(c.p("type")) ? obj("result", "1", "data", s(pages, c.p("type"))) : obj("result", "0", "data", "");
    }

    /** The user's reward coupons (seeded or won with orders) not yet used nor expired. */
    public static Object getMyRewards(Call c) {
        List<JsonObject> rewards = c.db.where("rewards", "user_id", c.userId());
        Collections.reverse(rewards);
        return obj("result", "1", "rewards", map(rewards, r -> Orders.used(c, s(r, "coupon_code")) || s(r, "coupon_expiry_date").compareTo(today()) < 0
                ? null : pick(r, Orders.COUPON_FIELDS)), "rewards_detail", c.db.setting("rewards_detail"));
    }
}
