/*
 * Click handler for SignupActivity whose action code picks one of three jobs: 0 shows the referral
 * field, 1 validates the form and sends a signup request, and any other value returns to
 * LoginActivity. The request goes through VolleyApi, with a SignupResponseListener given the
 * answer, so this class only starts it. Form values are copied into the activity's fields before
 * checking, so the activity keeps the last entered values.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.SignupActivity;
import com.cydanix.mishrajitechnical.utils.HideKeyboard;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

public final class SignupClickListener implements View.OnClickListener {
    public final int action;
    public final SignupActivity activity;

    public SignupClickListener(final SignupActivity passed, final int action){
        this.action=action;
        this.activity=passed;
    }

    @Override
    public final void onClick(final View view) {
        switch(this.action){
            case 0:
                this.activity.referralEdit.setVisibility(View.VISIBLE);
                break;
            case 1:
                new HideKeyboard(this.activity);
                this.activity.signupName = this.activity.nameEdit.getText().toString();
                this.activity.signupMobile = this.activity.mobileEdit.getText().toString();
                this.activity.signupEmail = this.activity.emailEdit.getText().toString();
                this.activity.signupPassword = this.activity.passwordEdit.getText().toString();
                this.activity.referralInput = this.activity.referralEdit.getText().toString();

                // Checks run in order and stop at the first failure, which gets an error and
                // focus; later fields are not checked. Example: with a valid name and mobile
                // "98765", the length is 5, so the mobile check fails and the email is never
                // examined.
                if (this.activity.signupName.isEmpty() || this.activity.signupName.length()>25 || !this.activity.signupName.matches(this.activity.namePattern)) {
                    this.activity.nameEdit.setError("Enter Your Name");
                    this.activity.nameEdit.requestFocus();
                } else if (this.activity.signupMobile.length()!=10 || !this.activity.signupMobile.matches(this.activity.mobilePattern)) {
                    this.activity.mobileEdit.setError("Enter Valid Mobile Number");
                    this.activity.mobileEdit.requestFocus();
                } else if (this.activity.signupEmail.isEmpty() || this.activity.signupEmail.length()>50 || !this.activity.signupEmail.matches(this.activity.emailPattern)) {
                    this.activity.emailEdit.setError("Enter Valid Email ID");
                    this.activity.emailEdit.requestFocus();
                } else if (this.activity.signupPassword.isEmpty()) {
                    this.activity.passwordEdit.setError("Enter Password");
                    this.activity.passwordEdit.requestFocus();
                } else {
                    HashMap params = RequestParams.create(this.activity.progressDialog);
                    params.put("name", this.activity.signupName);
                    params.put("email", this.activity.signupEmail);
                    params.put("mobile_no", this.activity.signupMobile);
                    params.put("password", this.activity.signupPassword);
                    // tokenId and deviceId are taken from the activity as they stand. The referral
                    // text is sent whether or not the referral field was made visible.
                    params.put("tokenid", this.activity.tokenId);
                    params.put("use_referal", this.activity.referralInput);
                    params.put("deviceid", this.activity.deviceId);
                    final VolleyApi api = new VolleyApi(this.activity.activity, "https://learning-portal.example/crm/mobileapp11/signupUser", params, new SignupResponseListener(this.activity));
                    // Only starts the request; the outcome arrives in SignupResponseListener.
                    api.getResponse();
                }

                break;
            default:
                final Intent i=new Intent(this.activity.activity, LoginActivity.class);
                i.putExtra("menu",this.activity.getIntent().getStringExtra("menu"));
                i.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
                i.putExtra("category",this.activity.getIntent().getStringExtra("category"));
                // The extras amount, coins_1inr and description are forwarded only when menu is
                // "1".
                if(this.activity.getIntent().getStringExtra("menu").equals("1")){
                    i.putExtra("amount",this.activity.getIntent().getStringExtra("amount"));
                    i.putExtra("coins_1inr",this.activity.getIntent().getStringExtra("coins_1inr"));
                    i.putExtra("description",this.activity.getIntent().getStringExtra("description"));
                }
                // Finishing the signup screen removes it from the back stack, so pressing back
                // from login does not return here.
                this.activity.finish();
                this.activity.startActivity(i);
                break;
        }

    }
}
