/*
 * Completes login after OTP entry in two stages handled by the same class. onComplete receives the
 * Firebase sign-in result and, on success, posts the mobile number to the server through VolleyApi
 * with a fresh instance as the result listener. Success then reads the user record, stores it in
 * the session and replaces the OTP screen with profile completion, carrying over the menu and
 * category extras, plus the payment extras when menu is "1". Failures show a toast or a snackbar.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.OtpVerificationActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import helpers.RequestParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtpVerifyResultListener implements OnCompleteListener, VolleyResultListner {
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            ((AuthResult) task.getResult()).getUser();
            HashMap params = RequestParams.buildParams(activity.progressDialog);
            params.put("mobile_no", activity.mobileNumber);
            // The new listener wraps the same activity, so its Success and Error act on this
            // screen.
            new VolleyApi(activity.activity, "http://edu-portal.example/crm/mobileapp11/otpVerify", params, new OtpVerifyResultListener(activity)).getResponse();
        } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException)
            Toast.makeText(activity.activity, "Enter Correct OTP", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity.activity, "Some error found in verify OTP", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void Success(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Only the string "1" in result counts as success. Other values show a generic
            // snackbar, and a missing key throws into the catch, which shows the same message.
            if (object.getString("result").equals("1")) {
                JSONObject jsonObject = object.getJSONObject("data");
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String userPhoto = jsonObject.getString("user_photo");
                String mobileNo = jsonObject.getString("mobile_no");
                String email = jsonObject.getString("email");
                String ownReferal = jsonObject.getString("own_referal");
                // Stores the five server fields and the activity's deviceId. The remaining
                // arguments are fixed literals.
                activity.sessionManager.setUserDetails("1", id, name, userPhoto, mobileNo, email, ownReferal, activity.deviceId, "0", "", "0", "");
                Intent intent = new Intent(activity.activity, CompleteProfileActivity.class);
                intent.putExtra("menu", activity.getIntent().getStringExtra("menu"));
                intent.putExtra("c_id", activity.getIntent().getStringExtra("c_id"));
                intent.putExtra("category", activity.getIntent().getStringExtra("category"));
                // getStringExtra returns null when no menu extra was passed, so this call needs
                // the OTP screen to have been started with one.
                if (activity.getIntent().getStringExtra("menu").equals("1")) {
                    intent.putExtra("amount", activity.getIntent().getStringExtra("amount"));
                    intent.putExtra("coins_1inr", activity.getIntent().getStringExtra("coins_1inr"));
                    intent.putExtra("description", activity.getIntent().getStringExtra("description"));
                }
                // Finishing first removes the OTP screen from the back stack before profile
                // completion opens.
                activity.finish();
                activity.startActivity(intent);
            } else
                activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Something went wrong.");
        } catch (JSONException e) {
            e.printStackTrace();
            activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Something went wrong.");
        }
        // This runs after both the success path and the parse-failure path, so every Success call
        // closes the dialog.
        activity.progressDialog.dismiss();
    }

    @Override
    public final void Error(String error) {
        activity.progressDialog.dismiss();
        activity.displayMessage.displaySnackBarLong(activity.rootLayout, error);
    }

    public OtpVerifyResultListener(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    public final OtpVerificationActivity activity;
}
