/*
 * Handles the two buttons of ForgotActivity, chosen by mode. Mode 0 validates the typed email and
 * sends it in a password-reset request; the reply goes through a CallbackDispatcher built with
 * code 21. Any other mode returns to LoginActivity, forwarding the caller's menu, c_id and
 * category extras. When menu is "1", it also forwards amount, coins_1inr and description.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dispatch.CallbackDispatcher;
import app.util.ParamMaps;
import com.cydanix.mishrajitechnical.activity.ForgotActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

public final class ForgotClickListener implements View.OnClickListener {
   public final int mode;
   public final ForgotActivity activity;

   public ForgotClickListener(ForgotActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ForgotActivity forgot = activity;
      Intent intent;
      switch (mode) {
         case 0:
            // Unlike the feedback form, the email here is not trimmed, so surrounding spaces reach
            // the pattern check and the request.
            forgot.email = forgot.emailInput.getText().toString();
            if (forgot.email.isEmpty() || !forgot.email.matches(forgot.emailPattern)) {
               forgot.emailInput.setError("Enter Valid Email ID");
               forgot.emailInput.requestFocus();
               return;
            }

            HashMap params = ParamMaps.create(forgot.progressDialog);
            params.put("email", forgot.email);
            CallbackDispatcher callback = new CallbackDispatcher(forgot, 21);
            (new VolleyApi(forgot.activityContext, "https://api.coaching.example/crm/mobileapp11/forgotPassword", params, callback)).getResponse();
            break;
         default:
            intent = new Intent(forgot.activityContext, LoginActivity.class);
            intent.putExtra("menu", forgot.getIntent().getStringExtra("menu"));
            intent.putExtra("c_id", forgot.getIntent().getStringExtra("c_id"));
            intent.putExtra("category", forgot.getIntent().getStringExtra("category"));
            // Precondition: the launching intent carries a "menu" extra, because equals is called
            // on the value it returns.
            if (forgot.getIntent().getStringExtra("menu").equals("1")) {
               intent.putExtra("amount", forgot.getIntent().getStringExtra("amount"));
               intent.putExtra("coins_1inr", forgot.getIntent().getStringExtra("coins_1inr"));
               intent.putExtra("description", forgot.getIntent().getStringExtra("description"));
            }

            // ForgotActivity is finished as LoginActivity opens, so it is dropped from the back
            // stack.
            forgot.finish();
            forgot.startActivity(intent);
      }

   }
}
