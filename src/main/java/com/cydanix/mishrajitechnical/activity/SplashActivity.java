/*
 * Shows a splash screen, sends the user to the offline screen when there is no connection, and
 * otherwise grows the root layout into view and posts a deferred runnable two seconds later. The
 * Play in-app update service is queried on every resume, and checkForUpdate attaches success,
 * failure and complete listeners to one update-info task once notification permission is granted.
 * openNextScreen routes the user by login state and the stored goal, finishing this activity
 * first. Fields are public and the static helpers take the activity as an argument, so listener
 * objects built with this activity read and drive its views, dialog and session.
 */
package com.cydanix.mishrajitechnical.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.tasks.Task;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.listeners.DeferredUiRunnable;
import app.listeners.DispatchClickListener;
import app.listeners.SplashResponseListener;
import app.listeners.SplashResultListener;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    public RelativeLayout rootLayout;
    /**
     * Holds this instance so listeners and the static helpers, which receive the activity as an
     * argument, can use it as the context for dialogs, intents and requests.
     */
    public SplashActivity activity;

    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;
    public SessionManager session;

    public AlertDialog dialog;
    /**
     * Bound once in onCreate together with its buttons and text views; showBlockedDialog fills
     * those in and sets this same view as each new dialog's content.
     */
    public View dialogView;
    public AppCompatButton negativeButton;
    public AppCompatButton positiveButton;
    public AppCompatTextView titleView;
    public AppCompatTextView messageView;

    public AppUpdateManager appUpdateManager;
    private final static int PERMISSION_CODE = 100;
    public static final String[] notificationPermissions = {Manifest.permission.POST_NOTIFICATIONS};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        activity = this;
        appUpdateManager = AppUpdateManagerFactory.create(this);

        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        displayMessage = new DisplayMessage();
        session = new SessionManager(activity);

        rootLayout = findViewById(R.id.rlRoot);

        // Inflated with no parent because it is attached later as an AlertDialog's content, not to
        // the activity layout.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        negativeButton = dialogView.findViewById(R.id.negativeButton);
        positiveButton = dialogView.findViewById(R.id.positiveButton);
        titleView = dialogView.findViewById(R.id.title);
        messageView = dialogView.findViewById(R.id.message);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so update info is fetched again whenever the
        // activity returns to the foreground, for instance after the update screen closes.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(new SplashResultListener(this, 4));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without a network the app opens the offline screen, whose Retry and Back start this one again.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            Intent intent = new Intent(activity, OfflineActivity.class);
            finish();
            startActivity(intent);
            return;
        }

        rootLayout.setVisibility(View.VISIBLE);

        // Scales from 0 to full size on both axes around the view's own centre (pivot 0.5, 0.5),
        // so the layout grows outward from its middle.
        Animation animScale = new ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f
        );

        animScale.setDuration(1800);
        animScale.setInterpolator(new OvershootInterpolator());

        rootLayout.startAnimation(animScale);
        rootLayout.startAnimation(animScale);

        // Fires at 2000 ms, 200 ms after the 1800 ms animation ends; a Handler built without a
        // looper binds to the calling thread's looper, here the main thread.
        new Handler().postDelayed(new DeferredUiRunnable(this, 18), 2000);
    }

    /**
     * Success or failure fires depending on the task's outcome, and the complete listener fires
     * after either one.
     */
    public final void checkForUpdate(){
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new SplashResultListener(this, 1));

        appUpdateInfoTask.addOnFailureListener(new SplashResultListener(this, 2));

        appUpdateInfoTask.addOnCompleteListener(new SplashResultListener(this, 3));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is the request code of the in-app update flow
        if (requestCode == 500) {
            // RESULT_OK and any other result code show no message.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(activity, "Update cancelled.", Toast.LENGTH_SHORT).show();
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(activity, "Update Flow Failed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each branch calls finish before startActivity, so Back from the next screen does not return
     * to the splash. A logged-in user with goal "0" goes to profile completion; any other goal,
     * and any logged-out user, lands on Home with from=splash.
     */
    public final void openNextScreen() {
        if (session.isLoggedIn()) {
            HashMap<String, String> user = session.getUserDetails();

            if (user.get("goal").equals("0")) {
                Intent intent = new Intent(activity, CompleteProfileActivity.class);
                finish();
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("from", "splash");
                finish();
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("from", "splash");
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE: {
                // An empty result array means the request was interrupted, so nothing happens.
                if (grantResults.length < 1) {
                    return;
                }

                // A single denial stops the flow: with {GRANTED, DENIED} the loop returns on the
                // second entry and checkForUpdate never runs.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }

                checkForUpdate();

                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sends an empty parameter map; the response is handed to a SplashResponseListener built with
     * this activity.
     */
    public static void checkUser(SplashActivity splashActivity) {
        HashMap<String, String> params = new HashMap<>();
        VolleyApi volleyApi = new VolleyApi(
                splashActivity.activity,
                "https://edu-portal.example/crm/mobileapp11/checkUser",
                params,
                new SplashResponseListener(splashActivity)
        );
        volleyApi.getResponse();
    }

    public static void showBlockedDialog(SplashActivity splashActivity) {
        splashActivity.titleView.setText("Blocked User");
        splashActivity.messageView.setText("You are blocked for some reason. Contact to our team.");

        // With the negative button gone, OK is the only choice.
        splashActivity.negativeButton.setVisibility(View.GONE);
        splashActivity.positiveButton.setText("OK");
        splashActivity.positiveButton.setOnClickListener(new DispatchClickListener(splashActivity, 13));

        AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity.activity);
        builder.setView(splashActivity.dialogView);
        // Kept in the field so code holding the activity can dismiss it later; each call builds a
        // new dialog around the same view.
        splashActivity.dialog = builder.create();
        splashActivity.dialog.show();
    }
}
