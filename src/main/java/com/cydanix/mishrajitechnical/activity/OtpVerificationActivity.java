/*
 * Starts Firebase phone-number verification as soon as the screen opens, and lets the user type
 * the code they receive. onCreate reads the mobile number and device id from the launching intent
 * and sets up the toolbar and helpers. It then asks PhoneAuthProvider to send a code to the number
 * with +91 in front, passing an OtpSendCallback that receives Firebase's verification events for
 * this activity. The fields are public so the callback and click listener objects, which are given
 * this activity, can read and write them.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;

import app.listeners.DispatchClickListener;
import app.listeners.OtpSendCallback;

import java.util.concurrent.TimeUnit;

public class OtpVerificationActivity extends BaseActivity {

    public RelativeLayout rootLayout;
    public OtpVerificationActivity activity;
    public AppCompatEditText otpEditText;
    public AppCompatButton verifyButton;
    public String mobileNumber;
    public String deviceId;
    public SessionManager sessionManager;
    public DisplayMessage displayMessage;
    public ProgressDialog progressDialog;
    public FirebaseAuth firebaseAuth;
    /**
     * Neither is assigned in this class, so both stay null until one of the objects given this
     * activity sets them.
     */
    public String verificationCode, otpCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseAuth.getCurrentUser();
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("OTP Verification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        displayMessage = new DisplayMessage();
        sessionManager = new SessionManager(activity);
        rootLayout = findViewById(R.id.rlRoot);
        mobileNumber = getIntent().getStringExtra("mobile");
        deviceId = getIntent().getStringExtra("deviceid");
        otpEditText = findViewById(R.id.etOtp);
        verifyButton = findViewById(R.id.btnVerify);


        // The number is sent with +91 in front, so the "mobile" extra must hold the digits without
        // a country code; a null extra becomes the literal "+91null". Firebase waits up to 120
        // seconds for the code to be retrieved automatically.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber("+91" + mobileNumber)       // Phone number to verify
                .setTimeout(120L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)
                .setCallbacks(new OtpSendCallback(OtpVerificationActivity.this))
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
        verifyButton.setOnClickListener(new DispatchClickListener(this, 1));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key;
        // the call still returns the superclass result.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
