/*
 * Offers sign-in through Facebook or Google, or a move to mobile sign-up or login, through
 * SocialLoginClickListener indices 0 to 3. A Google result arriving under request code 9001
 * supplies the email and display name, and submitSocialUser posts them with the messaging token
 * and ANDROID_ID through VolleyApi. Every other activity result goes to fbCallbackManager.
 * openAuthScreen forwards this screen's intent extras to SignupActivity or LoginActivity and
 * finishes this screen. SocialLoginResultListener is used both for the Firebase token task and for
 * the server reply.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import helpers.RequestParams;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.SocialLoginClickListener;
import app.listeners.SocialLoginResultListener;

import java.util.HashMap;

public class SocialLoginActivity extends BaseActivity
{

    public static final int REQUEST_NONE=0;

    public CallbackManager fbCallbackManager;

    public SocialLoginActivity activity;
    public ProgressDialog      progressDialog;
    public DisplayMessage      messageDisplay;
    public RelativeLayout rootLayout;
    public SessionManager shared;
    public String              name;
    public String              email;
    /**
     * Both start empty, and the empty tokenId is sent if no token has been stored before
     * submission.
     */
    public String              tokenId="",deviceId="";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);

        activity        = SocialLoginActivity.this;
        progressDialog  = CustomProgressDialog.getProgressDialog(activity);
        messageDisplay  = new DisplayMessage();
        rootLayout      = findViewById(R.id.rlRoot);
        shared        = new SessionManager(activity);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new SocialLoginResultListener(activity));
        deviceId            = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        findViewById(R.id.btnFacebook).setOnClickListener(new SocialLoginClickListener(this,0));
        findViewById(R.id.btnGoogle).setOnClickListener(new SocialLoginClickListener(this,1));
        findViewById(R.id.txtMobileSignUp).setOnClickListener(new SocialLoginClickListener(this,2));
        findViewById(R.id.login_tx).setOnClickListener(new SocialLoginClickListener(this,3));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 9001 is handed to the Facebook callback manager.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled, so the user
                // only sees a toast and nothing is submitted.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                email = account.getEmail();
                name = account.getDisplayName();
                submitSocialUser();
            } catch (ApiException e) {
                Toast.makeText(activity, "Google sign-in failed", Toast.LENGTH_SHORT).show();
            }
        }
        else
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public final void submitSocialUser() {
        // RequestParams.createParams builds the starting map from the progress dialog, and the
        // four user fields are added to it.
        HashMap<String,String> map = RequestParams.createParams(progressDialog);
        map.put("name",name);
        map.put("email",email);
        map.put("tokenid",tokenId);
        map.put("deviceid",deviceId);
        new VolleyApi(activity,"http://quizportal.example/crm/mobileapp11/socialUser",map, new SocialLoginResultListener(activity)).getResponse();
    }

    /**
     * authType "signup" opens SignupActivity, and any other value opens LoginActivity. The "menu",
     * "c_id" and "category" extras are always copied. When "menu" is "1", the "amount",
     * "coins_1inr" and "description" extras are copied as well.
     */
    public static void openAuthScreen(SocialLoginActivity socialLoginActivity, String authType) {
        Intent intent;
        String menu= socialLoginActivity.getIntent().getStringExtra("menu");
        if(authType.equals("signup"))
            intent = new Intent(socialLoginActivity.activity, SignupActivity.class);
        else
            intent = new Intent(socialLoginActivity.activity, LoginActivity.class);
        if(socialLoginActivity.getIntent().getStringExtra("menu").equals("1")){
            intent.putExtra("amount",socialLoginActivity.getIntent().getStringExtra("amount"));
            intent.putExtra("coins_1inr",socialLoginActivity.getIntent().getStringExtra("coins_1inr"));
            intent.putExtra("description",socialLoginActivity.getIntent().getStringExtra("description"));
        }
        intent.putExtra("menu",menu);
        intent.putExtra("c_id",socialLoginActivity.getIntent().getStringExtra("c_id"));
        intent.putExtra("category",socialLoginActivity.getIntent().getStringExtra("category"));
        // finish() removes this screen from the back stack, so back from the opened screen does
        // not return here.
        socialLoginActivity.finish();
        socialLoginActivity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // After onBackPressed, finish is also called explicitly before the item reaches
                // the superclass.
                onBackPressed();
                finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
