/*
 * Collects the fields for finishing a profile: a mobile number box and spinners for state and
 * goal. onCreate attaches one CompleteProfileSpinnerListener to each spinner. It requests the
 * states and goals lists with CompleteProfileResultListener as the receiver, and hooks the
 * Continue button to a BackClickListener. Each of these is given this activity, so it can reach
 * the public fields.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import helpers.RequestParams;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import handlers.BackClickListener;

import app.listeners.CompleteProfileSpinnerListener;
import app.listeners.CompleteProfileResultListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CompleteProfileActivity extends BaseActivity {

    /**
     * Accepts an optional "+91" with an optional hyphen or space, an optional leading 0, then a
     * digit from 6 to 9 and exactly nine more digits. "+91-9876543210" and "09876543210" match.
     * "5876543210" fails on its first digit, and "987654321" is one digit short.
     */
    public final String mobileRegex = "^(\\+91[\\-\\s]?)?[0]?[6789]\\d{9}$";
    public CompleteProfileActivity activityContext;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public DisplayMessage displayMessage;

    public LinearLayout rootLayout;
    public ArrayList statesList, goalsList;
    public AppCompatEditText mobileEditText;
    public AppCompatSpinner stateSpinner, goalSpinner;
    public String mobileNumber;
    /**
     * Starting values before any selection is recorded: both ids are "0" and both names are empty.
     */
    public String stateId = "0", stateName = "", goalId = "0", goalName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);

        activityContext = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        displayMessage = new DisplayMessage();
        rootLayout = findViewById(R.id.rlRoot);
        sessionManager = new SessionManager(activityContext);

        mobileEditText = findViewById(R.id.etMobile);
        stateSpinner = findViewById(R.id.spState);
        goalSpinner = findViewById(R.id.spGoal);

        // Both lists start empty here and are filled only after this activity is handed to its
        // listeners.
        statesList = new ArrayList<>();
        goalsList = new ArrayList<>();

        // Both spinners use the same listener class. The instance on the state spinner gets 0, and
        // the one on the goal spinner gets 1.
        stateSpinner.setOnItemSelectedListener(new CompleteProfileSpinnerListener(CompleteProfileActivity.this, 0));
        goalSpinner.setOnItemSelectedListener(new CompleteProfileSpinnerListener(CompleteProfileActivity.this, 1));

        // The request carries only what newParams builds from the dialog. No form field is sent at
        // this point.
        HashMap<String, String> params = RequestParams.newParams(progressDialog);

        //get states and goals
        VolleyApi volleyApi = new VolleyApi(activityContext, "http://portal.example/crm/mobileapp11/getStatesGoals", params, new CompleteProfileResultListener(CompleteProfileActivity.this));
        volleyApi.getResponse();

        findViewById(R.id.btnContinue).setOnClickListener(new BackClickListener(CompleteProfileActivity.this, 17));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
