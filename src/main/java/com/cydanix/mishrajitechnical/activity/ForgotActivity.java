/*
 * Holds the forgotten-password form and the email pattern. All behaviour lives in
 * ForgotClickListener: index 0 on the submit button, index 1 on both login links. The public
 * fields are how that listener reaches the input, layouts, dialog and pattern. Nothing is
 * validated or sent from this class itself.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;

import app.listeners.ForgotClickListener;

/**
 * Forgotten password screen. The email is sent by ForgotClickListener, and a successful reply
 * swaps the form for the success layout (CallbackDispatcher kind 21).
 */
public class ForgotActivity extends BaseActivity {

    public ForgotActivity activityContext;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;

    /**
     * formLayout and successLayout are the two panels the form and success states switch between,
     * and mainLayout is the root.
     */
    public LinearLayout mainLayout, formLayout, successLayout;
    public AppCompatEditText emailInput;

    public final String emailPattern = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
            "\\@" +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
            "(" +
            "\\." +
            "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
            ")+";

    // Form Input
    public String email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        activityContext = ForgotActivity.this;

        // The dialog is created here but shown and hidden only by the listener.
        progressDialog = CustomProgressDialog.getProgressDialog(activityContext);
        displayMessage = new DisplayMessage();

        mainLayout = findViewById(R.id.rlRoot);
        formLayout = findViewById(R.id.llForm);
        successLayout = findViewById(R.id.llSuccess);
        emailInput = findViewById(R.id.etEmail);

        // Submit uses index 0; the email is read from emailInput by the listener.
        findViewById(R.id.btnSubmit).setOnClickListener(new ForgotClickListener(this, 0));

        // Both links return to login, from the form and from the success message.
        findViewById(R.id.txtLogin).setOnClickListener(new ForgotClickListener(this, 1));
        findViewById(R.id.btnLogin).setOnClickListener(new ForgotClickListener(this, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
