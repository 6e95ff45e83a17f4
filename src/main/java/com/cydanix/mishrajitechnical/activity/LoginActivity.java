/*
 * Shows a login form and sends the entered credentials to the server's login endpoint. onCreate
 * binds the input views, asks Firebase Messaging for a token with a CallbackDispatcher as the
 * completion listener, reads the device's ANDROID_ID, and attaches LoginClickListener instances
 * with codes 0, 1 and 2 to the login button and the signup and forgot links. loginUser is static
 * and takes every value from the activity's public fields, so those fields must be filled before
 * it is called; the reply goes to a ResultHandler.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import helpers.RequestParams;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.dispatch.CallbackDispatcher;

import app.dispatch.ResultHandler;

import app.listeners.LoginClickListener;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    public LoginActivity context;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public DisplayMessage messageHelper;

    public LinearLayout rootLayout;
    public AppCompatEditText mobileInput, emailInput, passwordInput;

    // Regex Patterns
    public final String mobilePattern = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";
    public final String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+";

    // Form Inputs
    public String mobile, email, password;
    /**
     * Both start empty rather than null, so the login request always carries a string for tokenid
     * and deviceid.
     */
    public String tokenId = "", deviceToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = LoginActivity.this;

        progressDialog = CustomProgressDialog.getProgressDialog(context);
        sessionManager = new SessionManager(context);
        messageHelper = new DisplayMessage();

        rootLayout = (LinearLayout) findViewById(R.id.rlRoot);
        mobileInput = (AppCompatEditText) findViewById(R.id.etMobile);
        emailInput = (AppCompatEditText) findViewById(R.id.etEmail);
        passwordInput = (AppCompatEditText) findViewById(R.id.etPassword);

        // The token request is asynchronous; its result reaches the CallbackDispatcher only after
        // onCreate has returned.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(this, 22));
        deviceToken = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener(this, 0));

        findViewById(R.id.txtSignup).setOnClickListener(new LoginClickListener(this, 1));

        findViewById(R.id.txtForgot).setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // After going back, the call still falls through to the superclass and returns its
            // result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The loginBy value picks which identifier is sent; it must not be null, because equals is
     * called on it.
     */
    public static void loginUser(LoginActivity activity, String loginBy) {
        HashMap<String, String> requestParams = RequestParams.newParams(activity.progressDialog);
        // Only the exact string "mobile" sends mobile_no; any other value, including "Mobile",
        // sends the email field instead.
        if (loginBy.equals("mobile")) {
            requestParams.put("mobile_no", activity.mobile);
        } else {
            requestParams.put("email", activity.email);
        }
        requestParams.put("password", activity.password);
        requestParams.put("tokenid", activity.tokenId);
        requestParams.put("deviceid", activity.deviceToken);

        // The ResultHandler also receives loginBy, so the reply can be matched to the identifier
        // that was used.
        new VolleyApi(activity.context, "https://learning.example/crm/mobileapp11/loginUser", requestParams,
                new ResultHandler(activity, loginBy, 24)
        ).getResponse();
    }
}
