/*
 * Shows the instructions for one quiz, starts loading an interstitial ad, and requests that quiz's
 * questions using the "id" extra of the launching intent. The request's result goes to a
 * CallbackDispatcher built with this activity. The start button's listener leads to startQuiz,
 * which hands questionList, questionTime, quizTime and the launching intent's extras to
 * QuizQuestionActivity. startQuiz reads these fields as they stand, so tapping start before they
 * are filled sends an empty list and zero times.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import helpers.RequestParams;

import com.facebook.ads.InterstitialAd;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.dispatch.CallbackDispatcher;

import app.listeners.InterstitialAdCallback;
import app.listeners.QuizInstructionClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Class Name-QuizInstructionActivity
 * Purpose-Quiz Instruction Screen
 */
public class QuizInstructionActivity extends BaseActivity {

    /*****
     * *initialize context
     */
    public QuizInstructionActivity context;

    /******
     * List of quiz questions
     */
    public ArrayList questionList;
    /*****
     * Creating variables
     */
    public WebView webView;
    public AppCompatTextView messageText, emptyLayout;
    public RelativeLayout contentLayout;
    public AppCompatButton startQuizButton;
    /**
     * Stays 0 unless something sets it; DEFAULT_VALUE is a compile-time constant, so using it
     * before its declaration compiles.
     */
    public int questionTime = DEFAULT_VALUE;
    public int quizTime = DEFAULT_VALUE;
    private static final int DEFAULT_VALUE = 0;
    public ProgressDialog progressDialog;
    public Database dbHelper;
    public ImageView backButton;

    public InterstitialAd interstitialAd;


    /*****
     * Sets up the views, loads the interstitial ad
     * and requests the quiz questions from the server
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz_instruction);
        /****
         * Set context
         */
        context = this;


        // The ad begins loading as soon as the screen is created, and its events go to
        // InterstitialAdCallback built with this activity.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

// Load the interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdCallback(this, 0))
                        .build());

        /****
         * Change ToolBar Title
         */
        AppCompatTextView pref_category_title = (AppCompatTextView) findViewById(R.id.txtCategoryName);
        pref_category_title.setText("Quiz Instruction");
        backButton = (ImageView) findViewById(R.id.back_btn_iv);


        progressDialog = CustomProgressDialog.getProgressDialog(context);
        dbHelper = new Database(context);

        /****
         * Initialize all the variables
         */
        messageText = (AppCompatTextView) findViewById(R.id.errorTextView);
        emptyLayout = (AppCompatTextView) findViewById(R.id.txtNoQuestion);
        contentLayout = (RelativeLayout) findViewById(R.id.rlContent);
        webView = (WebView) findViewById(R.id.WebView_instruction);
        startQuizButton = (AppCompatButton) findViewById(R.id.btnStartQuiz);
        questionList = new ArrayList<>();
        /****
         * Click listeners for the start and back buttons
         */
        startQuizButton.setOnClickListener(new QuizInstructionClickListener(this, 0));

        // The same listener class handles both buttons; the integer tells the back button (1)
        // apart from the start button (0).
        backButton.setOnClickListener(new QuizInstructionClickListener(this, 1));

        HashMap params = RequestParams.buildParams(progressDialog);
        // If the intent carries no "id" extra, the value put here is null.
        params.put("id", getIntent().getStringExtra("id"));

        // The server's reply is not handled here; it goes to the CallbackDispatcher built with
        // this activity and code 24.
        VolleyApi api = new VolleyApi(context, "http://quizapp.example/crm/mobileapp11/getQuizQuestion", params, new CallbackDispatcher(this, 24));
        api.getResponse();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity torn down before the ad field was assigned in
        // onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public static void startQuiz(QuizInstructionActivity activity) {
        /**
         * Start quiz screen using intent
         */
        Intent intent = new Intent(activity.context, QuizQuestionActivity.class);
        intent.putExtra("from", "list");
        // Sent as a Serializable extra, so every element of the list must be serializable.
        intent.putExtra("questions", activity.questionList);
        intent.putExtra("quiz_id", activity.getIntent().getStringExtra("id"));
        intent.putExtra("quiz_name", activity.getIntent().getStringExtra("title"));
        intent.putExtra("negative_mark", activity.getIntent().getStringExtra("negative_mark"));
        intent.putExtra("positive_mark", activity.getIntent().getStringExtra("positive_mark"));
        // Plain ints, so the next screen gets 0 when they were never set.
        intent.putExtra("ques_time", activity.questionTime);
        intent.putExtra("quiz_time", activity.quizTime);
        intent.putExtra("type", activity.getIntent().getStringExtra("type"));

        // Finishing first keeps this screen out of the back stack, so going back from the quiz
        // skips the instructions; startActivity still works because the activity is not yet
        // destroyed.
        activity.finish();
        activity.startActivity(intent);
    }


    /*****
     * @return boolean
     * Function when toolbar back icon pressed
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Super is still called after handling home, so the base class also sees the item.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
