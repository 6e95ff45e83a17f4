/*
 * Sets up the sign-up form and keeps its inputs, validation patterns and device details in public
 * fields for SignupClickListener. The listener is wired to the referral-code text (0), the sign-up
 * button (1) and the login link (2). A Firebase Messaging token is requested asynchronously with
 * SignupResponseListener as its completion listener, and the ANDROID_ID is read at once.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import app.listeners.SignupClickListener;
import app.listeners.SignupResponseListener;

public class SignupActivity extends BaseActivity
{
    public SignupActivity      activity;
    public ProgressDialog      progressDialog;
    public DisplayMessage      messageDisplay;
    /**
     * signupName, tokenId, referralInput and deviceId start as empty strings, while signupMobile,
     * signupEmail and signupPassword stay null until assigned.
     */
    public String              signupName="",signupMobile,signupEmail,signupPassword,tokenId="",referralInput="",deviceId="";
    public AppCompatEditText   nameEdit,mobileEdit,emailEdit,passwordEdit,referralEdit;
    public AppCompatTextView   txtReferralCode;
    public LinearLayout rootLayout;
    /**
     * Optional "+91" with an optional dash or space, an optional leading 0, then a digit 6 to 9
     * and nine more digits: "+91 9876543210" and "09876543210" both match.
     */
    public final String        mobilePattern    = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";
    /**
     * One or more ASCII letters or spaces, so digits, hyphens and accented letters are rejected.
     */
    public final String        namePattern      = "^[a-zA-Z ]+$";
    /**
     * Local part of 1 to 256 allowed characters, '@', a domain label starting with a letter or
     * digit, and at least one dot-separated label after it.
     */
    public final String        emailPattern     = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        activity            = SignupActivity.this;
        progressDialog      = CustomProgressDialog.getProgressDialog(this);
        messageDisplay      = new DisplayMessage();
        rootLayout          = findViewById(R.id.rlRoot);
        SessionManager shared                     = new SessionManager(activity);
        nameEdit            = findViewById(R.id.etName);
        mobileEdit          = findViewById(R.id.etMobile);
        emailEdit           = findViewById(R.id.etEmail);
        passwordEdit        = findViewById(R.id.etPassword);
        referralEdit        = findViewById(R.id.etReferal);
        txtReferralCode     = findViewById(R.id.txtReferalCode);

        // Getting the token is asynchronous, so tokenId keeps its empty default until something
        // assigns it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SignupResponseListener(activity));
        // ANDROID_ID is a per-device string from the system settings provider.
        deviceId= Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        txtReferralCode.setOnClickListener(new SignupClickListener(this,0));
        findViewById(R.id.btnSignup).setOnClickListener(new SignupClickListener(this,1));
        findViewById(R.id.txtLogin).setOnClickListener(new SignupClickListener(this,2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
