/*
 * Receives the outcome of the signup server call. A result of "1" closes the signup screen and
 * opens OTP verification, forwarding the mobile number, device id, and the menu, c_id and category
 * extras from the signup screen's launching intent. The listed negative results show specific
 * snackbars, and anything else shows a generic one. Every outcome of both network callbacks
 * dismisses the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cydanix.mishrajitechnical.activity.OtpVerificationActivity;
import com.cydanix.mishrajitechnical.activity.SignupActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the signup request result. As a task listener, it also stores a completed task's result
 * in tokenId.
 */
public final class SignupResponseListener implements OnCompleteListener, VolleyResultListner {
    public final SignupActivity activity;

    public SignupResponseListener(SignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public final void Error(String str) {
        SignupActivity signupActivity = this.activity;
        signupActivity.progressDialog.dismiss();
        // The server's error text is shown unchanged in a long snackbar.
        signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, str);
    }

    @Override
    public final void Success(String str) {
        SignupActivity signupActivity = this.activity;
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Codes are checked in this order, each by re-reading result: -3 mobile and email both
            // registered, -4 wrong referral code, -1 mobile registered, -2 email registered.
            if (jSONObject.getString("result").equals("-3")) {
                signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Already registered mobile number and email id. Please login now.");
            } else if (jSONObject.getString("result").equals("-4")) {
                signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Wrong referral code entered");
            } else if (jSONObject.getString("result").equals("-1")) {
                signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Already registered mobile number. Please login now.");
            } else if (jSONObject.getString("result").equals("-2")) {
                signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Already registered email id. Please login now.");
            } else if (jSONObject.getString("result").equals("1")) {
                Intent intent = new Intent(signupActivity.activity, OtpVerificationActivity.class);
                intent.putExtra("mobile", signupActivity.signupMobile);
                intent.putExtra("deviceid", signupActivity.deviceId);
                intent.putExtra("menu", signupActivity.getIntent().getStringExtra("menu"));
                intent.putExtra("c_id", signupActivity.getIntent().getStringExtra("c_id"));
                intent.putExtra("category", signupActivity.getIntent().getStringExtra("category"));
                // amount, coins_1inr and description are forwarded only when menu is "1"; for
                // other menu values the OTP screen gets only the common extras.
                if (signupActivity.getIntent().getStringExtra("menu").equals("1")) {
                    intent.putExtra("amount", signupActivity.getIntent().getStringExtra("amount"));
                    intent.putExtra("coins_1inr", signupActivity.getIntent().getStringExtra("coins_1inr"));
                    intent.putExtra("description", signupActivity.getIntent().getStringExtra("description"));
                }
                // finish only marks the screen to close after this callback, so startActivity on
                // it still opens OTP verification, and going back from there does not return to
                // signup.
                signupActivity.finish();
                signupActivity.startActivity(intent);
            } else {
                signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            signupActivity.messageDisplay.displaySnackBarLong(signupActivity.rootLayout, "Something went wrong.");
        }
        // Runs after every outcome, including a parse failure.
        signupActivity.progressDialog.dismiss();
    }

    @Override
    public final void onComplete(Task task) {
        // A failed task leaves tokenId unchanged.
        if (task.isSuccessful()) {
            this.activity.tokenId=(String) task.getResult();
        }
    }
}
