package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.ForgotActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.SignupActivity;
import com.cydanix.mishrajitechnical.utils.HideKeyboard;

/**
 * Mode 0 validates the login form and logs in, mode 1 opens signup and mode 2 the forgotten
 * password screen. Both carry the menu extras on, so the login can still reach its destination.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity login = activity;
        Intent intent;
        switch (mode) {
            case 0:
                new HideKeyboard(login);
                login.mobile = login.mobileInput.getText().toString().trim();
                login.email = login.emailInput.getText().toString().trim();
                login.password = login.passwordInput.getText().toString();
                // A typed mobile number is used to log in; the email is checked only when the
                // mobile field is empty.
                if (!login.mobile.isEmpty()) {
                    if (login.mobile.length() != 10 || !login.mobile.matches(login.mobilePattern)) {
                        login.mobileInput.setError("Enter Valid Mobile Number");
                        login.mobileInput.requestFocus();
                    } else if (login.password.isEmpty()) {
                        login.passwordInput.setError("Enter Password");
                        login.passwordInput.requestFocus();
                    } else {
                        LoginActivity.loginUser(login, "mobile");
                    }
                } else if (login.email.isEmpty() || login.email.length() > 50 || !login.email.matches(login.emailPattern)) {
                    login.emailInput.setError("Enter Valid Email ID");
                    login.emailInput.requestFocus();
                } else if (login.password.isEmpty()) {
                    login.passwordInput.setError("Enter Password");
                    login.passwordInput.requestFocus();
                } else {
                    LoginActivity.loginUser(login, "email");
                }
                return;
            case 1:
                intent = new Intent(login.context, SignupActivity.class);
                break;
            default:
                intent = new Intent(login.context, ForgotActivity.class);
                break;
        }

        intent.putExtra("menu", login.getIntent().getStringExtra("menu"));
        intent.putExtra("c_id", login.getIntent().getStringExtra("c_id"));
        intent.putExtra("category", login.getIntent().getStringExtra("category"));
        // The three payment extras are forwarded only when "menu" is "1". The "menu" extra must
        // be present in the intent.
        if (login.getIntent().getStringExtra("menu").equals("1")) {
            intent.putExtra("amount", login.getIntent().getStringExtra("amount"));
            intent.putExtra("coins_1inr", login.getIntent().getStringExtra("coins_1inr"));
            intent.putExtra("description", login.getIntent().getStringExtra("description"));
        }

        // Finishing first keeps the login screen off the back stack, as the signup and forgot
        // screens return here themselves.
        login.finish();
        login.startActivity(intent);
    }
}
