/*
 * Shows the leaderboard for the quiz whose id and name arrive in the launching intent. onCreate
 * sets up the toolbar, the list view and the text and photo views for the user's own row. It then
 * posts quiz_id to the leaderboard endpoint, and QuizLeaderboardListener receives the reply along
 * with this activity. formatTime turns a count of seconds into a clock-style string.
 */
package com.cydanix.mishrajitechnical.activity;

import helpers.CoinsRequestParams;

import helpers.RequestParams;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.QuizLeaderboardListener;

import java.util.ArrayList;
import java.util.HashMap;

public class QuizLeaderboardActivity extends BaseActivity {

    public QuizLeaderboardActivity context;

    /****
     * List of leaderboard entries
     */
    public ArrayList leaderboardList;

    /***
     * creating all the variables
     */


    public AppCompatTextView quizNameText, rankText, userNameText, pointText, timeText;
    public SimpleDraweeView userPhoto;


    public RelativeLayout rootLayout;


    public RecyclerView leaderboardRecyclerView;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;
    public SessionManager sessionManager;


    /*****
     * OnCreate Function
     * Gets quiz leaderboard list from server using Volley Api
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_leaderboard);


        /****
         *set toolbar
         * set title and back button on toolbar
         *
         */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because a toolbar was set on the line before; the
        // built-in title is hidden so the custom text view below shows the title instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AppCompatTextView pref_category_title = (AppCompatTextView) findViewById(R.id.tx_toolbar);
        pref_category_title.setText("Leaderboard");


        /****
         * set context and initialize variables
         */
        context = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        displayMessage = new DisplayMessage();
        sessionManager = new SessionManager(context);

        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
        leaderboardList = new ArrayList();
        leaderboardRecyclerView = (RecyclerView) findViewById(R.id.rvLeaderboard);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // The list needs a layout manager before it can show rows; items are stacked vertically.
        leaderboardRecyclerView.setLayoutManager(linearLayoutManager);
        quizNameText = (AppCompatTextView) findViewById(R.id.txtQuizName);
        rankText = (AppCompatTextView) findViewById(R.id.txtRankUser);
        userNameText = (AppCompatTextView) findViewById(R.id.txtNameUser);
        userPhoto = (SimpleDraweeView) findViewById(R.id.imgPhotoUser);
        timeText = (AppCompatTextView) findViewById(R.id.txtTimeUser);
        pointText = (AppCompatTextView) findViewById(R.id.txtPointUser);


        /*******
         * Set the current quiz name
         */
        quizNameText.setText(getIntent().getStringExtra("quiz_name"));

        HashMap params = RequestParams.buildParams(progressDialog);
        // A missing "quiz_id" extra puts null into the request parameters.
        params.put("quiz_id", getIntent().getStringExtra("quiz_id"));

        // QuizLeaderboardListener receives this activity, so it can fill leaderboardList and the
        // user-row views from the reply.
        VolleyApi api = new VolleyApi(context, "http://quizapp.example/crm/mobileapp11/getQuizLeaderboard", params, new QuizLeaderboardListener(this));
        api.getResponse();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            // finish is called after onBackPressed so the screen closes even if back handling is
            // overridden elsewhere.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /*****
     * Formats seconds as m:ss, or h:mm:ss from one hour on
     */
    public final String formatTime(int time) {
        // For time = 125: secs = 5 and tempTime = 2 whole minutes, giving the m:ss branch with
        // secs routed through concat with "0".
        int secs = time % 60;
        int tempTime = time / 60;
        // Hours are split out only from 3600 seconds on; below that, minutes are not wrapped. For
        // 3725: tempTime = 62, so hours = 1 and mins = 2, with secs = 5.
        if (tempTime >= 60) {
            int hours = tempTime / 60;
            int mins = tempTime % 60;
            return new StringBuilder().append(hours).append(":")
                    .append(mins < 10 ? (Object) CoinsRequestParams.concat("0", mins) : (Object) Integer.valueOf(mins)).append(":")
                    .append(secs < 10 ? (Object) CoinsRequestParams.concat("0", secs) : (Object) Integer.valueOf(secs)).toString();
        }
        // Minutes are appended as they are, without padding, so only the seconds field is kept to
        // two digits.
        return new StringBuilder().append(tempTime).append(":")
                .append(secs < 10 ? (Object) CoinsRequestParams.concat("0", secs) : (Object) Integer.valueOf(secs)).toString();
    }



}
