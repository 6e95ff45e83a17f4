/*
 * Collects help and feedback. onCreate loads a Google banner ad and pre-fills name, mobile and
 * email from SessionManager when the user is logged in. It wires the back image, the send button
 * and the Play Store image to FeedbackClickListener instances that differ only by index. The three
 * pattern fields hold the input rules for names, mobile numbers and email addresses.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import app.listeners.FeedbackClickListener;
import app.listeners.InitializationCompleteListener;

public class FeedbackActivity extends BaseActivity {

    public FeedbackActivity activity;

    public DisplayMessage displayMessage;

    public ProgressDialog progressDialog;

    public SessionManager sessionManager;

    public RelativeLayout mainLayout;

    public ImageView backButton;

    public AppCompatEditText nameInput, mobileInput, emailInput, feedbackInput;

    public String pendingName, pendingMobile, pendingEmail, pendingFeedback;

    /**
     * Allows an optional +91 with an optional hyphen or space, an optional leading 0, then a digit
     * from 6 to 9 and nine more digits. For example, "+91-9876543210" and "09876543210" match, but
     * "5876543210" does not.
     */
    public final String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";
    /**
     * Letters and spaces only, with at least one character required, so an empty string fails.
     */
    public final String namePattern = "^[a-zA-Z ]+$";
    public final String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@"
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
            + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        MobileAds.initialize(this, new InitializationCompleteListener(this, 5));

        AdView adView = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        activity = this;

        mainLayout = findViewById(R.id.rlRoot);

        displayMessage = new DisplayMessage();

        // Needed before the pre-fill below, which reads the login state and user details from it.
        sessionManager = new SessionManager(activity);

        progressDialog = CustomProgressDialog.getProgressDialog(activity);

        backButton = (ImageView) findViewById(R.id.back_btn_iv);
        AppCompatTextView title = findViewById(R.id.title_app);
        title.setText("Help & Feedback");

        nameInput = findViewById(R.id.etName);
        mobileInput = findViewById(R.id.etMobile);
        emailInput = findViewById(R.id.etEmail);
        feedbackInput = findViewById(R.id.etFeedback);

        // the index selects which action the shared listener performs
        backButton.setOnClickListener(new FeedbackClickListener(this, 0));

        if (sessionManager.isLoggedIn()){
            // Each value is cast to CharSequence, so the user-details map must hold text for these
            // keys; the map is fetched again for each field.
            nameInput.setText((CharSequence) sessionManager.getUserDetails().get("name"));
            mobileInput.setText((CharSequence) sessionManager.getUserDetails().get("mobile"));
            emailInput.setText((CharSequence) sessionManager.getUserDetails().get("email"));
        }

        findViewById(R.id.btnSendFeedback).setOnClickListener(new FeedbackClickListener(this, 1));

        findViewById(R.id.imgPlayStore).setOnClickListener(new FeedbackClickListener(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
