/*
 * Keeps the signed-in user's profile and a login flag in the private preferences file "Shared".
 * setUserDetails writes everything at login and sets the flag that isLoggedIn reads. The update
 * methods change subsets of the fields. logoutUser wipes the file and restarts at HomeActivity.
 * Other classes read the user id and device through getUserDetails.
 */
package com.cydanix.mishrajitechnical.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cydanix.mishrajitechnical.activity.HomeActivity;

import java.util.HashMap;

public class SessionManager {

    public final SharedPreferences prefs;
    /**
     * One editor per SessionManager is reused by every write method; each write ends in commit,
     * which saves synchronously on the calling thread.
     */
    public final SharedPreferences.Editor editor;

    public static final String LOGIN_FROM = "login_from";
    public static final String USER_ID = "userid";
    public static final String USER_NAME = "name";
    public static final String USER_IMAGE = "image";
    public static final String USER_MOBILE = "mobile";
    public static final String USER_EMAIL = "email";
    public static final String USER_REFERAL = "referal";
    public static final String USER_DEVICE = "deviceid";
    public static final String USER_GOAL = "goal";
    public static final String USER_GOAL_NAME = "goal_name";
    public static final String USER_STATE = "state";
    public static final String USER_STATE_NAME = "state_name";

    public final Context context;

    public SessionManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("Shared", Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    /**
     * Writes IsLoggedIn=true together with all twelve fields in one commit. A null string argument
     * removes its key, so getUserDetails later returns that key's default.
     */
    public void setUserDetails(String login_from, String id, String name, String img, String mob, String email, String referal, String deviceid, String goal, String goal_name, String state, String state_name) {
        editor.putBoolean("IsLoggedIn", true);
        editor.putString(LOGIN_FROM, login_from);
        editor.putString(USER_ID, id);
        editor.putString(USER_NAME, name);
        editor.putString(USER_IMAGE, img);
        editor.putString(USER_MOBILE, mob);
        editor.putString(USER_EMAIL, email);
        editor.putString(USER_REFERAL, referal);
        editor.putString(USER_DEVICE, deviceid);
        editor.putString(USER_GOAL, goal);
        editor.putString(USER_GOAL_NAME, goal_name);
        editor.putString(USER_STATE, state);
        editor.putString(USER_STATE_NAME, state_name);
        editor.commit();
    }

    /**
     * Leaves IsLoggedIn untouched, so calling this while logged out stores values without logging
     * in.
     */
    public void updateUserProfile(String goal, String goal_name, String state, String state_name) {
        editor.putString(USER_GOAL, goal);
        editor.putString(USER_GOAL_NAME, goal_name);
        editor.putString(USER_STATE, state);
        editor.putString(USER_STATE_NAME, state_name);
        editor.commit();
    }

    public void updateUserMobile(String mob) {
        editor.putString(USER_MOBILE, mob);
        editor.commit();
    }

    public void updateUserImage(String new_image) {
        editor.putString(USER_IMAGE, new_image);
        editor.commit();
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("IsLoggedIn", false);
    }

    /**
     * clear removes every key in "Shared", including the login flag. NEW_TASK lets a non-Activity
     * context start the activity, and CLEAR_TASK replaces the whole back stack with HomeActivity.
     */
    public void logoutUser() {
        editor.clear();
        editor.commit();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds a new map on each call. A missing key yields "-1" for the user id, "0" for goal and
     * state, and "" for everything else, so a fresh install reports user id "-1".
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(LOGIN_FROM, prefs.getString(LOGIN_FROM, ""));
        user.put(USER_ID, prefs.getString(USER_ID, "-1"));
        user.put(USER_NAME, prefs.getString(USER_NAME, ""));
        user.put(USER_IMAGE, prefs.getString(USER_IMAGE, ""));
        user.put(USER_MOBILE, prefs.getString(USER_MOBILE, ""));
        user.put(USER_EMAIL, prefs.getString(USER_EMAIL, ""));
        user.put(USER_REFERAL, prefs.getString(USER_REFERAL, ""));
        user.put(USER_DEVICE, prefs.getString(USER_DEVICE, ""));
        user.put(USER_GOAL, prefs.getString(USER_GOAL, "0"));
        user.put(USER_GOAL_NAME, prefs.getString(USER_GOAL_NAME, ""));
        user.put(USER_STATE, prefs.getString(USER_STATE, "0"));
        user.put(USER_STATE_NAME, prefs.getString(USER_STATE_NAME, ""));
        return user;
    }
}
