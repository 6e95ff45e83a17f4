/*
 * Stand-in backend for the app: the test engine's data. Free quizzes, mock tests and course
 * mocks (one "quizzes" table, by kind), their questions, scoring and keeping attempts, results,
 * leaderboards and bookmarked (saved) questions.
 */
package standin;

import com.google.gson.*;

import java.util.*;

import static standin.Accounts.result;
import static standin.Store.*;

final class Quizzes {

    private static final String[] QUESTION_FIELDS = {"id", "question", "image", "option1", "option2", "option3",
            "option4", "answer", "instruction", "explanation", "is_equation_inst", "is_equation_ques", "is_equation_expl"};

    public static Object getQuizList(Call c) { return list(c, "quiz", c.db.subtree("quiz_categories", c.p("category_id")), false); }
    public static Object getMockList(Call c) { return list(c, "mock", c.db.subtree("mock_categories", c.p("category_id")), true); }
    public static Object getQuizListCourse(Call c) { return list(c, "course", List.of(c.p("category_id")), true); }
    public static Object getSingleQuiz(Call c) { return single(c, "quiz"); }
    public static Object getSingleMock(Call c) { return single(c, "mock"); }
    /** A list row; is_result is the user's latest attempt at the quiz, or "null". */
    private static JsonObject row(Call c, JsonObject q, boolean withStatus) {
        String last = "null";
        for (JsonObject rep : c.db.where("quiz_reports", "quiz_id", s(q, "id"))) if (s(rep, "user_id").equals(c.userId())) last = s(rep, "id");
        JsonObject r = with(pick(q, "id", "title", "description", "image", "quiz_time", "negative_mark", "positive_mark"), "is_result", last);
        return withStatus ? with(r, "status", s(q, "status")) : r;
    }

    /** Quizzes of a kind under the given categories (or, kind "course", that subject). */
    private static Object list(Call c, String kind, List<String> parents, boolean withStatus) {
        return obj("result", "1", "quiz_list", map(c.db.where("quizzes", "kind", kind),
                q -> parents.contains(s(q, kind.equals("course") ? "subject_id" : "category_id")) ? row(c, q, withStatus) : null));
    }

    /** Paid mocks (status not "0") need their mock category bought; course mocks their course. */
    private static boolean locked(Call c, JsonObject q) {
        if (s(q, "status").equals("0") || s(q, "kind").equals("quiz")) return false;
        if (s(q, "kind").equals("course")) {
            return c.db.paid(c.user(), "course", s(c.db.find("subjects", "id", s(q, "subject_id")), "course_id")).equals("null");
        }
        return !bought(c, q);
    }

    /** Whether the user bought the mock test's category (or one above it). */
    private static boolean bought(Call c, JsonObject q) {
        JsonObject cat = c.db.cat("mock_categories", s(q, "category_id"));
        return cat != null && !c.db.catPaid(c.user(), "mock", "mock_categories", cat).equals("null");
    }

    /** The mock tests of the mock categories the user bought. */
    public static Object getQuizOrders(Call c) {
        return obj("result", "1", "quiz_list", map(c.db.where("quizzes", "kind", "mock"), q -> bought(c, q) ? row(c, q, false) : null));
    }

    private static JsonObject question(JsonObject q) {
        return with(pick(q, QUESTION_FIELDS), "is_equation_inst", or(s(q, "is_equation_inst"), "0"),
                "is_equation_ques", or(s(q, "is_equation_ques"), "0"), "is_equation_expl", or(s(q, "is_equation_expl"), "0"));
    }

    private static List<JsonObject> questions(JsonObject quiz) {
        List<JsonObject> out = new ArrayList<>();
        if (quiz != null && quiz.has("questions")) quiz.getAsJsonArray("questions").forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** id: the quiz's questions and ques_time (seconds a question); none while locked ("-1"). */
    public static Object getQuizQuestion(Call c) {
        JsonObject quiz = c.db.find("quizzes", "id", c.first("id", "quiz_id"));
        String code = quiz == null ? "0" : locked(c, quiz) ? "-1" : "1";
        return obj("result", code, "ques_time", or(s(quiz, "ques_time"), "0"), "quiz_time", or(s(quiz, "quiz_time"), "0"),
                "quiz_question", map(code.equals("1") ? questions(quiz) : List.<JsonObject>of(), Quizzes::question));
    }

    /**
     * Scores questionList ([{question_id,user_answer 0-4,answer_status}]) against the answers:
     * a chosen option is right (1) or wrong (2); no option is skipped (0) or unseen (-1) as the
     * app marked it. Type "0" gives 1 mark a right answer, "1" positive_mark and negative_mark.
     * Keeps the attempt; returns its rank and how many users took the quiz.
     */
    public static Object saveReportQuiz(Call c) {
        JsonObject quiz = c.db.find("quizzes", "id", c.p("quiz_id"));
        if (quiz == null || c.user() == null) return result("0", quiz == null ? "no such quiz" : "login required");
        Map<String, JsonObject> sent = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(c.p("questionList")).getAsJsonArray()) sent.put(s(e.getAsJsonObject(), "question_id"), e.getAsJsonObject());
        } catch (RuntimeException bad) {
            return result("0", "questionList is not a JSON list");
        }
        int[] counts = new int[4]; // right, wrong, skipped, unseen
        JsonArray answers = new JsonArray();
        for (JsonObject q : questions(quiz)) {
            JsonObject a = sent.get(s(q, "id"));
            int chosen = a == null ? 0 : (int) num(s(a, "user_answer"));
            int status = chosen >= 1 && chosen <= 4 ? (String.valueOf(chosen).equals(s(q, "answer")) ? 1 : 2) : s(a, "answer_status").equals("0") ? 0 : -1;
            counts[status == 1 ? 0 : status == 2 ? 1 : status == 0 ? 2 : 3]++;
            answers.add(obj("question_id", s(q, "id"), "user_answer", Math.max(chosen, 0), "answer_status", status));
        }
        int n = questions(quiz).size(), totalTime = Math.max(0, (int) num(c.p("total_time")));
        String type = or(c.p("type"), s(quiz, "kind").equals("quiz") ? "0" : "1");
        double pos = num(s(quiz, "positive_mark")), neg = num(s(quiz, "negative_mark"));
        double total = type.equals("0") ? n : n * pos, gain = type.equals("0") ? counts[0] : counts[0] * pos - counts[1] * neg;
        JsonObject report = c.db.insert("quiz_reports", obj("user_id", c.userId(), "quiz_id", s(quiz, "id"),
                "quiz_name", or(c.p("quiz_name"), s(quiz, "title")), "type", type, "total_ques", n,
                "correct_ques", counts[0], "wrong_ques", counts[1], "skip_ques", counts[2], "unseen_ques", counts[3],
                "total_marks", total, "gain_marks", gain, "total_time", totalTime,
                "remain_time", Math.min(totalTime, Math.max(0, (int) num(c.p("remain_time")))), "date", now(), "answers", answers));
        List<JsonObject> board = board(c, s(quiz, "id"), report);
        return obj("result", "1", "report_id", s(report, "id"), "rank", board.indexOf(report) + 1, "total_user", board.size(),
                "correct_ques", counts[0], "wrong_ques", counts[1], "skip_ques", counts[2], "unseen_ques", counts[3],
                "total_marks", total, "gain_marks", gain);
    }

    /** One attempt a user, best first (marks, then less time, then earlier): each user's best, or `mine` for its user. */
    private static List<JsonObject> board(Call c, String quizId, JsonObject mine) {
        Comparator<JsonObject> order = Comparator.<JsonObject>comparingDouble(r -> -num(s(r, "gain_marks")))
                .thenComparingDouble(r -> num(s(r, "total_time")) - num(s(r, "remain_time")))
                .thenComparingDouble(r -> num(s(r, "id")));
        List<JsonObject> all = c.db.where("quiz_reports", "quiz_id", quizId);
        all.sort(order);
        Map<String, JsonObject> best = new HashMap<>();
        for (JsonObject r : all) best.putIfAbsent(s(r, "user_id"), r);
        if (mine != null) best.put(s(mine, "user_id"), mine);
        List<JsonObject> out = new ArrayList<>(best.values());
        out.sort(order);
        return out;
    }

    /** quiz_id: each user's best attempt, ranked; user_data[0]: the calling user's row (rank "-" before any attempt). */
    public static Object getQuizLeaderboard(Call c) {
        List<JsonObject> board = board(c, c.p("quiz_id"), null);
        JsonObject u = c.user(), me = obj("rank", "-", "name", u == null ? "Guest" : s(u, "name"), "user_photo", s(u, "user_photo"),
                "total_time", "0", "remain_time", "0", "correct_ques", "0");
        JsonArray rows = new JsonArray(), userData = new JsonArray();
        for (int i = 0; i < board.size(); i++) {
            JsonObject r = board.get(i), who = c.db.find("users", "id", s(r, "user_id"));
            JsonObject row = with(pick(who, "name", "user_photo"), "rank", i + 1, "total_time", s(r, "total_time"), "remain_time", s(r, "remain_time"));
            rows.add(with(row.deepCopy(), "gain_marks", s(r, "gain_marks")));
            if (s(r, "user_id").equals(c.userId())) me = with(row, "correct_ques", s(r, "correct_ques"));
        }
        userData.add(me);
        return obj("result", "1", "quiz_leaderboard", rows, "user_data", userData);
    }

    /** One of the user's attempts (report_id): its detail, and each question with what was answered. */
    public static Object getQuizResult(Call c) {
        JsonObject report = c.db.find("quiz_reports", "id", c.p("report_id"));
        if (report == null || !s(report, "user_id").equals(c.userId()) || (!c.p("quiz_id").isEmpty() && !c.p("quiz_id").equals(s(report, "quiz_id")))) {
            return result("0", "no such result");
        }
        JsonObject quiz = c.db.find("quizzes", "id", s(report, "quiz_id")), detail = pick(quiz, "negative_mark", "positive_mark");
        List<JsonObject> board = board(c, s(quiz, "id"), report);
        with(detail, pick(report, "total_ques", "skip_ques", "correct_ques", "wrong_ques", "unseen_ques", "total_time", "remain_time",
                "total_marks", "gain_marks", "date"));
        with(detail, "ques_time", (int) num(s(quiz, "ques_time")), "quiz_time", (int) num(s(quiz, "quiz_time")),
                "total_user", board.size(), "rank", board.indexOf(report) + 1);
        Map<String, JsonObject> answers = new HashMap<>();
        report.getAsJsonArray("answers").forEach(e -> answers.put(s(e.getAsJsonObject(), "question_id"), e.getAsJsonObject()));
        return obj("result", "1", "detail", detail, "questions", map(questions(quiz), q -> with(question(q),
                "answer_status", or(s(answers.get(s(q, "id")), "answer_status"), "-1"), "user_answer", or(s(answers.get(s(q, "id")), "user_answer"), "0"))));
    }

    /** ques_id: bookmarked question ids, comma-joined; the questions in that order. */
    public static Object getSavedQuestions(Call c) {
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonObject quiz : c.db.all("quizzes")) for (JsonObject q : questions(quiz)) byId.put(s(q, "id"), q);
        return obj("result", "1", "quiz_question", map(Catalogue.ids(c.p("ques_id")), id -> byId.containsKey(id) ? question(byId.get(id)) : null));
    }

    /** Declared only in the app: a free quiz or a mock test by id ("-1": a mock not paid for). */
    private static Object single(Call c, String kind) {
        JsonObject q = c.db.find("quizzes", "id", c.first(kind + "_id", "quiz_id", "id", "menu_id"));
        if (q == null || !s(q, "kind").equals(kind)) return obj("result", "0");
        return with(pick(q, "id", "category_id", "title", "description", "quiz_time", "ques_time", "positive_mark", "negative_mark"),
                "category_name", c.db.catName(kind.equals("quiz") ? "quiz_categories" : "mock_categories", s(q, "category_id")),
                "result", locked(c, q) ? "-1" : "1");
    }
}
