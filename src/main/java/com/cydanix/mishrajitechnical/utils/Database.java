/*
 * Keeps the app's local carts for four kinds of item, plus a bookmark list, in one SQLite
 * database, and answers the screens' add, remove, lookup, listing and total queries.
 * SQLiteOpenHelper creates the five tables from the schema strings on first open and adds any
 * missing ones on upgrade. Each public method opens a connection, runs one statement or query, and
 * closes any cursor and then the connection before returning, so no handle outlives a call. Cart
 * contents come back as JSONArray objects, totals as row counts or summed prices, and bookmarks as
 * one comma-joined string of ids.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Database extends SQLiteOpenHelper {

    /**
     * Every cart table has the same shape: an autoincrement row id plus text id, title, price,
     * category and category name. Prices are stored as TEXT, so the total methods parse them in
     * Java. Each schema string must start with exactly "CREATE TABLE ", because onUpgrade rewrites
     * that prefix.
     */
    public final String quizCartSchema = "CREATE TABLE quiz_cart(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "quiz_id TEXT," +
            "quiz_title TEXT," +
            "quiz_price TEXT," +
            "quiz_category TEXT," +
            "quiz_category_name TEXT)";

    public final String ebookCartSchema = "CREATE TABLE ebook_cart(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "ebook_id TEXT," +
            "ebook_title TEXT," +
            "ebook_price TEXT," +
            "ebook_category TEXT," +
            "ebook_category_name TEXT)";

    public final String quizCatCartSchema = "CREATE TABLE quiz_cat_cart(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "quiz_cat_id TEXT," +
            "quiz_cat_title TEXT," +
            "quiz_cat_price TEXT," +
            "quiz_cat_category TEXT," +
            "quiz_cat_category_name TEXT)";

    public final String audioCatCartSchema = "CREATE TABLE audio_cat_cart(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "audio_cat_id TEXT," +
            "audio_cat_title TEXT," +
            "audio_cat_price TEXT," +
            "audio_cat_category TEXT," +
            "audio_cat_category_name TEXT)";

    /**
     * A bookmark is keyed by the pair of item id and menu, so the same id can be bookmarked
     * separately under different menus.
     */
    public final String bookmarkSchema = "CREATE TABLE bookmark(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "item_id TEXT," +
            "item_menu TEXT)";

    /**
     * Uses the database file named here at schema version 6. On the first getReadableDatabase or
     * getWritableDatabase call, the helper runs onCreate when no database exists and onUpgrade
     * when the stored version is lower.
     */
    public Database(Context context) {
        super(context, "Mishra_ji", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only for a fresh database. The five tables don't reference each other, so the order
        // of these statements has no effect.
        db.execSQL(ebookCartSchema);
        db.execSQL(quizCartSchema);
        db.execSQL(bookmarkSchema);
        db.execSQL(quizCatCartSchema);
        db.execSQL(audioCatCartSchema);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs for any older version and only creates the tables that are missing, leaving
        // existing tables and their rows as they are. A schema change to an existing table has to
        // be added here as well as in onCreate, or upgraded installs keep the old layout.
        for (String schema : new String[]{ebookCartSchema, quizCartSchema, bookmarkSchema,
                quizCatCartSchema, audioCatCartSchema}) {
            // Adding "IF NOT EXISTS" makes each statement do nothing for a table that is already
            // there. replaceFirst treats its first argument as a regex, which works here because
            // the prefix holds no special characters.
            db.execSQL(schema.replaceFirst("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS "));
        }
    }

    /**
     * Appends one audio category row without checking for an existing one. The table has no unique
     * constraint on the id, so a second call stores a duplicate that the count, total and listing
     * methods all include.
     */
    public void addAudioCat(String id, String title, String price, String category, String category_name) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("audio_cat_id", id);
        values.put("audio_cat_title", title);
        values.put("audio_cat_price", price);
        values.put("audio_cat_category", category);
        values.put("audio_cat_category_name", category_name);
        // nullColumnHack can stay null because values always carries five columns, so the insert
        // is never an empty row.
        database.insert("audio_cat_cart", null, values);
        database.close();
    }

    /**
     * Returns true when at least one ebook row has this id. The limit "1" stops at the first
     * match, so getCount is 0 or 1. The id is bound as a selection argument rather than joined
     * into the SQL, and a null id makes the query throw IllegalArgumentException.
     */
    public boolean existsEbook(String id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"ebook_id"},
                "ebook_id =?",
                new String[]{id},
                null,
                null,
                null,
                "1");
        // Only the count is needed, so the cursor is closed right away and before the connection
        // that produced it.
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * Same one-row lookup as existsEbook, against quiz_cart.quiz_id.
     */
    public boolean existsQuiz(String id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"quiz_id"},
                "quiz_id =?",
                new String[]{id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * Stores the five strings as one ebook row. The price must be text that Double.parseDouble
     * accepts, or getTotalEbookAmount throws when it reaches this row.
     */
    public void addEbook(String id, String title, String price, String category, String category_name) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("ebook_id", id);
        values.put("ebook_title", title);
        values.put("ebook_price", price);
        values.put("ebook_category", category);
        values.put("ebook_category_name", category_name);
        database.insert("ebook_cart", null, values);
        database.close();
    }

    /**
     * Stores one id/menu pair. A repeated pair becomes a second row, and getItemBookmark then
     * lists that id twice; existsItemBookmark tells whether the pair is already present.
     */
    public void addItemBookmark(String id, String menu) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("item_id", id);
        values.put("item_menu", menu);
        database.insert("bookmark", null, values);
        database.close();
    }

    /**
     * Quiz counterpart of addEbook, writing into quiz_cart with the same rules on duplicates and
     * price text.
     */
    public void addQuiz(String id, String title, String price, String category, String category_name) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quiz_id", id);
        values.put("quiz_title", title);
        values.put("quiz_price", price);
        values.put("quiz_category", category);
        values.put("quiz_category_name", category_name);
        database.insert("quiz_cart", null, values);
        database.close();
    }

    /**
     * Quiz category counterpart of addEbook, writing into quiz_cat_cart.
     */
    public void addQuizCat(String id, String title, String price, String category, String category_name) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("quiz_cat_id", id);
        values.put("quiz_cat_title", title);
        values.put("quiz_cat_price", price);
        values.put("quiz_cat_category", category);
        values.put("quiz_cat_category_name", category_name);
        database.insert("quiz_cat_cart", null, values);
        database.close();
    }

    /**
     * Removes every audio category row with this id, so duplicates left by repeated adds all go at
     * once. An unknown id deletes nothing and raises no error.
     */
    public void deleteAudioCat(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("audio_cat_cart", "audio_cat_id =?", new String[]{id});
        database.close();
    }

    /**
     * Deletes all ebook rows with this id; the other tables are untouched.
     */
    public void deleteEbook(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("ebook_cart", "ebook_id =?", new String[]{id});
        database.close();
    }

    /**
     * Both id and menu must match, so removing a bookmark under one menu leaves the same id
     * bookmarked under other menus.
     */
    public void deleteItemBookmark(String id, String menu) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("bookmark", "item_id =? AND item_menu =?", new String[]{id, menu});
        database.close();
    }

    /**
     * Deletes all quiz rows with this id.
     */
    public void deleteQuiz(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("quiz_cart", "quiz_id =?", new String[]{id});
        database.close();
    }

    /**
     * Deletes all quiz category rows with this id.
     */
    public void deleteQuizCat(String id) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("quiz_cat_cart", "quiz_cat_id =?", new String[]{id});
        database.close();
    }

    /**
     * A null where clause deletes all rows of quiz_cart. AUTOINCREMENT keeps its counter in
     * sqlite_sequence, so rows added afterwards get ids above the removed ones.
     */
    public void deleteCartQuiz() {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("quiz_cart", null, null);
        database.close();
    }

    /**
     * Empties audio_cat_cart. Afterwards the count and amount report 0 and the listing returns an
     * empty array.
     */
    public void deleteCartAudioCat() {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("audio_cat_cart", null, null);
        database.close();
    }

    /**
     * Empties ebook_cart in the same way.
     */
    public void deleteCartEbook() {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("ebook_cart", null, null);
        database.close();
    }

    /**
     * Empties quiz_cat_cart in the same way.
     */
    public void deleteCartQuizCat() {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("quiz_cat_cart", null, null);
        database.close();
    }

    /**
     * One-row presence check on audio_cat_cart.audio_cat_id; it gives 0 or 1 matches, like
     * existsEbook.
     */
    public boolean existsAudioCat(String id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"audio_cat_id"},
                "audio_cat_id =?",
                new String[]{id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * One-row presence check on quiz_cat_cart.quiz_cat_id.
     */
    public boolean existsQuizCat(String id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"quiz_cat_id"},
                "quiz_cat_id =?",
                new String[]{id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * Builds one JSON object per audio category row, in the order SQLite returns them (there is no
     * ORDER BY). The stored category column is output under the key "audio_cat_category_id", while
     * the other keys match the column names. A null column leaves its key out, because org.json's
     * put removes a name whose value is null.
     */
    public JSONArray getCartAudioCat() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"audio_cat_id", "audio_cat_title", "audio_cat_price", "audio_cat_category", "audio_cat_category_name"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_title"));
            String price = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_price"));
            String category = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_category"));
            String category_name = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_category_name"));
            JSONObject object = new JSONObject();
            try {
                object.put("audio_cat_id", id);
                object.put("audio_cat_title", title);
                object.put("audio_cat_price", price);
                object.put("audio_cat_category_id", category);
                object.put("audio_cat_category_name", category_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is added even if a put failed, so the array length always equals the row
            // count.
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Returns only each row's id, e.g. rows with ids "3" and "8" give
     * [{"audio_cat_id":"3"},{"audio_cat_id":"8"}]. A duplicate row yields a repeated entry.
     */
    public JSONArray getCartAudioCatPay() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"audio_cat_id"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_id"));
            JSONObject object = new JSONObject();
            try {
                object.put("audio_cat_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Ebook listing built like getCartAudioCat. The ebook_category column appears under
     * "ebook_category_id", and a null column drops its key.
     */
    public JSONArray getCartEbook() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"ebook_id", "ebook_title", "ebook_price", "ebook_category", "ebook_category_name"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("ebook_id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("ebook_title"));
            String price = cursor.getString(cursor.getColumnIndexOrThrow("ebook_price"));
            String category = cursor.getString(cursor.getColumnIndexOrThrow("ebook_category"));
            String category_name = cursor.getString(cursor.getColumnIndexOrThrow("ebook_category_name"));
            JSONObject object = new JSONObject();
            try {
                object.put("ebook_id", id);
                object.put("ebook_title", title);
                object.put("ebook_price", price);
                object.put("ebook_category_id", category);
                object.put("ebook_category_name", category_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Ebook ids only, one object per row under the key "ebook_id".
     */
    public JSONArray getCartEbookPay() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"ebook_id"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("ebook_id"));
            JSONObject object = new JSONObject();
            try {
                object.put("ebook_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Quiz listing built like getCartAudioCat, with quiz_category output as "quiz_category_id".
     */
    public JSONArray getCartQuiz() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"quiz_id", "quiz_title", "quiz_price", "quiz_category", "quiz_category_name"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("quiz_id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("quiz_title"));
            String price = cursor.getString(cursor.getColumnIndexOrThrow("quiz_price"));
            String category = cursor.getString(cursor.getColumnIndexOrThrow("quiz_category"));
            String category_name = cursor.getString(cursor.getColumnIndexOrThrow("quiz_category_name"));
            JSONObject object = new JSONObject();
            try {
                object.put("quiz_id", id);
                object.put("quiz_title", title);
                object.put("quiz_price", price);
                object.put("quiz_category_id", category);
                object.put("quiz_category_name", category_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Quiz category listing built like getCartAudioCat, with quiz_cat_category output as
     * "quiz_cat_category_id".
     */
    public JSONArray getCartQuizCat() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"quiz_cat_id", "quiz_cat_title", "quiz_cat_price", "quiz_cat_category", "quiz_cat_category_name"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_title"));
            String price = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_price"));
            String category = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_category"));
            String category_name = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_category_name"));
            JSONObject object = new JSONObject();
            try {
                object.put("quiz_cat_id", id);
                object.put("quiz_cat_title", title);
                object.put("quiz_cat_price", price);
                object.put("quiz_cat_category_id", category);
                object.put("quiz_cat_category_name", category_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Quiz category ids only, one object per row under "quiz_cat_id".
     */
    public JSONArray getCartQuizCatPay() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"quiz_cat_id"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_id"));
            JSONObject object = new JSONObject();
            try {
                object.put("quiz_cat_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Quiz ids only, one object per row under "quiz_id".
     */
    public JSONArray getCartQuizPay() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"quiz_id"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("quiz_id"));
            JSONObject object = new JSONObject();
            try {
                object.put("quiz_id", id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        cursor.close();
        database.close();
        return jsonArray;
    }

    /**
     * Unlike the boolean exists methods, this returns an int: 1 when the id/menu pair is
     * bookmarked and 0 otherwise. It selects only the row id, since presence is all that is read.
     */
    public int existsItemBookmark(String id, String menu) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("bookmark",
                new String[]{"id"},
                "item_id =? AND item_menu =?",
                new String[]{id, menu},
                null,
                null,
                null,
                "1");
        int exists = (cursor.getCount() > 0) ? 1 : 0;
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * Matches on the category column rather than the item id. It returns true if any quiz category
     * row in the cart has that category.
     */
    public boolean existsQuizCatCategory(String category_id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"quiz_cat_category"},
                "quiz_cat_category =?",
                new String[]{category_id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * True if any audio category row in the cart has this category value.
     */
    public boolean existsAudioCatCategory(String category_id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"audio_cat_category"},
                "audio_cat_category =?",
                new String[]{category_id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * True if any ebook row in the cart has this category value.
     */
    public boolean existsEbookCategory(String category_id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"ebook_category"},
                "ebook_category =?",
                new String[]{category_id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * True if any quiz row in the cart has this category value.
     */
    public boolean existsQuizCategory(String category_id) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"quiz_category"},
                "quiz_category =?",
                new String[]{category_id},
                null,
                null,
                null,
                "1");
        boolean exists = (cursor.getCount() > 0);
        cursor.close();
        database.close();
        return exists;
    }

    /**
     * Joins the item ids of every bookmark under this menu with commas, in the order SQLite
     * returns them. If there are none, the result is the empty string. For example, rows "5", "9",
     * "12" build "5", then "5,9", then "5,9,12".
     */
    public String getItemBookmark(String menu) {
        String ids = "";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("bookmark",
                new String[]{"item_id"},
                "item_menu =?",
                new String[]{menu},
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
            // The first id starts the string and each later one is preceded by a comma, so there
            // is no leading or trailing separator.
            if (ids.equals("")) {
                ids = id;
            } else {
                ids = ids + "," + id;
            }
        }
        cursor.close();
        database.close();
        return ids;
    }

    /**
     * Counts rows by fetching every row id and reading getCount, so duplicate entries count
     * separately. An empty cart gives 0.
     */
    public int getTotalAudioCat() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"id"},
                null,
                null,
                null,
                null,
                null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Sums audio_cat_price over all rows as doubles, starting from 0. For example, "49" and "99.5"
     * give 148.5, and an empty cart gives 0.0. A null price makes parseDouble throw
     * NullPointerException, and non-numeric text throws NumberFormatException. Binary doubles can
     * show tiny errors: "0.1" plus "0.2" gives 0.30000000000000004.
     */
    public double getTotalAudioCatAmount() {
        double count = 0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("audio_cat_cart",
                new String[]{"audio_cat_price"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndexOrThrow("audio_cat_price"));
            count = count + Double.parseDouble(value);
        }
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Row count of ebook_cart, duplicates included.
     */
    public int getTotalEbook() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"id"},
                null,
                null,
                null,
                null,
                null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Sums ebook_price the same way as getTotalAudioCatAmount, with the same exceptions for null
     * or non-numeric text.
     */
    public double getTotalEbookAmount() {
        double count = 0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("ebook_cart",
                new String[]{"ebook_price"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndexOrThrow("ebook_price"));
            count = count + Double.parseDouble(value);
        }
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Row count of quiz_cart, duplicates included.
     */
    public int getTotalQuiz() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"id"},
                null,
                null,
                null,
                null,
                null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Sums quiz_price as doubles. An empty cart gives 0.0.
     */
    public double getTotalQuizAmount() {
        double count = 0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cart",
                new String[]{"quiz_price"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndexOrThrow("quiz_price"));
            count = count + Double.parseDouble(value);
        }
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Row count of quiz_cat_cart, duplicates included.
     */
    public int getTotalQuizCat() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"id"},
                null,
                null,
                null,
                null,
                null);
        int count = cursor.getCount();
        cursor.close();
        database.close();
        return count;
    }

    /**
     * Sums quiz_cat_price as doubles; null or non-numeric text throws during parsing.
     */
    public double getTotalQuizCatAmount() {
        double count = 0;
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("quiz_cat_cart",
                new String[]{"quiz_cat_price"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndexOrThrow("quiz_cat_price"));
            count = count + Double.parseDouble(value);
        }
        cursor.close();
        database.close();
        return count;
    }
}
