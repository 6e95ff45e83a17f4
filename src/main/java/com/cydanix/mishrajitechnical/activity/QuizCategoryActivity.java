/*
 * Shows the quiz category screen: onCreate inflates the layout, looks up the views into public
 * fields, loads an AdMob banner and a Facebook banner, attaches a swipe-to-refresh listener and
 * then starts the first load. loadQuizData shows the progress dialog and sends a request to
 * Constant.GET_QUIZ_DATA with no parameters, leaving the reply to a QuizCategoryResponseListener
 * built on this activity. That listener, the refresh listener and stopRefreshing all receive the
 * activity itself, and the public fields are the state they share with it. Every field
 * loadQuizData touches is assigned in onCreate before the first call, which is the order the code
 * needs. onDestroy releases the Facebook banner.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.QuizCategoryModel;
import com.cydanix.mishrajitechnical.utils.Constant;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DeferredUiRunnable;
import app.listeners.DispatchClickListener;
import app.listeners.InitializationCompleteListener;
import app.listeners.NoOpAdListener;
import app.listeners.QuizCategoryRefreshListener;
import app.listeners.QuizCategoryResponseListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Free quiz categories in a grid, filled by QuizCategoryResponseListener. Swiping down reloads
 * them.
 */
public class QuizCategoryActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set to this in onCreate and used as the Context for the request, the ad SDK and the progress
     * dialog.
     */
    public QuizCategoryActivity activity;
    /**
     * Built in onCreate; loadQuizData calls show on it, so calling loadQuizData before onCreate
     * would throw a NullPointerException.
     */
    public ProgressDialog progressDialog;
    //recycler view
    public RecyclerView quizRecyclerView;
    //data getting and showing
    public ArrayList<QuizCategoryModel> list;
    public AppCompatTextView noDataTextView;
    //refresh
    public SwipeRefreshLayout swipeRefreshLayout;
    //facebook ad
    public com.facebook.ads.AdView facebookAdView;
    //default error handle
    public AppCompatTextView errorTextView;

    /**
     * Each call opens the progress dialog and sends a fresh request; the reply goes to
     * QuizCategoryResponseListener, which holds this activity.
     */
    public final void loadQuizData() {

        //show dialog
        progressDialog.show();

        //params
        HashMap<String, String> params = new HashMap<>();

        //api execute
        new VolleyApi(activity, Constant.GET_QUIZ_DATA, params, new QuizCategoryResponseListener(this)).getResponse();
    }

    /**
     * Stops the refresh indicator once the categories are loaded or the load failed.
     */
    public static void stopRefreshing(QuizCategoryActivity activity) {
        // post queues the runnable on the UI thread's message queue through the swipe layout, so
        // it runs after the current work instead of inside the caller.
        activity.swipeRefreshLayout.post(new DeferredUiRunnable(activity, 15));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would return null without it.
        setContentView(R.layout.activity_quiz_category);

        //activity
        activity = QuizCategoryActivity.this;
        //back button
        ImageView backBtn = findViewById(R.id.back_btn_iv);
        backBtn.setOnClickListener(new DispatchClickListener(this, 8));
        //banner admob ad
        MobileAds.initialize(activity, new InitializationCompleteListener(this, 19));
        com.google.android.gms.ads.AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested with a default request; MobileAds.initialize above starts the
        // SDK with a completion listener.
        adView.loadAd(adRequest);
        //fb ad initialization
        //view
        LinearLayout adViewFb = findViewById(R.id.adViewFb1);
        // Created in code and added to the adViewFb container; the banner is 50 dp high.
        facebookAdView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewFb.addView(facebookAdView);
        //listener
        NoOpAdListener adListener = new NoOpAdListener();
        // loadAd takes a config built from this view with the listener attached.
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());
        //progressDialog
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        //no data
        noDataTextView = findViewById(R.id.no_data);
        errorTextView = findViewById(R.id.errorTextView);
        //refresh layout
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        //recycler view
        quizRecyclerView = findViewById(R.id.rv_quiz);
        // Keeps the list from passing its scroll gestures to a nested-scrolling parent.
        quizRecyclerView.setNestedScrollingEnabled(false);
        //arraylist
        list = new ArrayList<>();
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(new QuizCategoryRefreshListener(this));
        //quiz category data
        loadQuizData();
    }

    //on destroy for ads
    @Override
    public void onDestroy() {
        //fb ad
        if (facebookAdView != null) {
            // Releases the Facebook banner before the activity goes away; the null check covers an
            // onCreate that stopped before the banner was built.
            facebookAdView.destroy();
        }
        // Called last, after the ad cleanup above.
        super.onDestroy();
    }

}
