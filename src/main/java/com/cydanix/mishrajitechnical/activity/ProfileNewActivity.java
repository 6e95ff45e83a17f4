/*
 * Profile screen that fills name, mobile, email and photo from SessionManager's stored user
 * details, then asks getUserData for the coin balance through CallbackDispatcher kind 23. A photo
 * change runs in order: checkPermissions asks for the image-read permission of the running API
 * level with code 200. On grant, pickImage opens the gallery with code 100. onActivityResult
 * decodes the choice into selectedBitmap and calls uploadImage. uploadImage queues a
 * ProfileImageUploadRequest on this activity's own Volley queue, which onDestroy stops.
 */
package com.cydanix.mishrajitechnical.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.dispatch.CallbackDispatcher;
import app.listeners.ProfileClickListener;
import app.listeners.ProfileImageResponseListener;
import app.listeners.ProfileImageUploadRequest;
import app.listeners.UploadErrorListener;

import helpers.RequestParams;

import java.io.IOException;
import java.util.HashMap;

/**
 * Own profile: photo, name, contact details, coin balance and shortcuts to the order lists. A tap
 * on the photo picks a new one from the gallery and uploads it (ProfileImageUploadRequest); the
 * balance comes from getUserData (CallbackDispatcher kind 23).
 */
public class ProfileNewActivity extends BaseActivity {

    public ProfileNewActivity activity;
    public ProgressDialog progressDialog;
    public DisplayMessage displayMessage;
    public SessionManager sessionManager;
    /**
     * A queue owned by this screen and used only for the photo upload. It is stopped in onDestroy.
     */
    public RequestQueue requestQueue;

    public RelativeLayout mainLayout;
    public SimpleDraweeView profileImage;
    public AppCompatTextView coinsText;

    /**
     * Holds the most recently picked image. It is set in onActivityResult just before uploadImage
     * runs.
     */
    public Bitmap selectedBitmap;
    public String totalCoins;

    /**
     * Android 13 and later replaced storage read access for images with READ_MEDIA_IMAGES, so each
     * API level asks for its own permission.
     */
    public static final String[] storagePermission = {
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Both permission arrays hold one entry each and are passed whole to requestPermissions.
     */
    public static final String[] mediaImagesPermission = {
            Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(activity);
        displayMessage = new DisplayMessage();
        sessionManager = new SessionManager(activity);
        requestQueue = Volley.newRequestQueue(activity);

        mainLayout = findViewById(R.id.rlRoot);
        profileImage = findViewById(R.id.imgProfile);
        coinsText = findViewById(R.id.txtTotalCoins);

        HashMap<String, String> user = sessionManager.getUserDetails();
        ((AppCompatTextView) findViewById(R.id.txtName)).setText(user.get("name"));
        ((AppCompatTextView) findViewById(R.id.txtMobile)).setText(user.get("mobile"));
        ((AppCompatTextView) findViewById(R.id.txtEmail)).setText(user.get("email"));
        // A social login may store an absolute photo url; an uploaded photo is a path on the
        // server.
        if (!user.get("image").equals("")) {
            // Any value starting with "http", which includes "https", is used as is. A value like
            // "uploads/p.jpg" is prefixed with the crm base url.
            if (user.get("image").startsWith("http")) {
                profileImage.setImageURI(Uri.parse(user.get("image")));
            } else {
                profileImage.setImageURI(Uri.parse("http://edu-portal.example/crm/" + user.get("image")));
            }
        }

        // the index selects which action the shared listener performs
        findViewById(R.id.back_btn_iv).setOnClickListener(new ProfileClickListener(this, 1));
        profileImage.setOnClickListener(new ProfileClickListener(this, 2));
        findViewById(R.id.btnAudioCatOrders).setOnClickListener(new ProfileClickListener(this, 3));
        findViewById(R.id.btnMockCatOrders).setOnClickListener(new ProfileClickListener(this, 4));
        findViewById(R.id.btnEbookOrders).setOnClickListener(new ProfileClickListener(this, 5));
        findViewById(R.id.btnCourseOrders).setOnClickListener(new ProfileClickListener(this, 6));
        coinsText.setOnClickListener(new ProfileClickListener(this, 7));

        //get coins
        HashMap<String, String> params = RequestParams.create(progressDialog);
        // Sent once per onCreate, so a balance changed elsewhere shows only when the screen is
        // created again.
        new VolleyApi(activity, "http://edu-portal.example/crm/mobileapp11/getUserData", params, new CallbackDispatcher(this, 23)).getResponse();
    }

    public void checkPermissions() {
        // TIRAMISU is API level 33, the first level that uses READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // Both permission variants use request code 200, which onRequestPermissionsResult
                // matches on.
                ActivityCompat.requestPermissions(ProfileNewActivity.this, mediaImagesPermission, 200);
            } else {
                // Permission already granted: the gallery opens without a dialog.
                pickImage();
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ProfileNewActivity.this, storagePermission, 200);
            } else {
                // Same shortcut on older API levels.
                pickImage();
            }
        }
    }

    /**
     * Opens the gallery. The chosen image comes back to onActivityResult with request code 100.
     */
    public final void pickImage() {
        // ACTION_PICK on the external images collection returns a content uri for the chosen
        // image.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 100);
    }

    /**
     * Sends selectedBitmap as the new photo. ProfileImageResponseListener stores and shows the
     * returned url; UploadErrorListener reports a failed upload.
     */
    public final void uploadImage() {
        // The dialog is shown before the request is queued, so it covers the whole upload.
        progressDialog.show();
        requestQueue.add(new ProfileImageUploadRequest(activity, activity, new ProfileImageResponseListener(activity), new UploadErrorListener(activity)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no uri, is ignored silently. Only request code 100 is
        // handled here.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Decodes the full-size image. On IOException, the toast replaces the upload.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                uploadImage();
            } catch (IOException e) {
                e.printStackTrace();
                displayMessage.displayToastLong(activity, "Failed to update image");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are passed on to the base class.
        if (requestCode == 200) {
            // Starts true only when there is at least one result, so an empty array counts as
            // denial. Example: {GRANTED} gives true; {GRANTED, DENIED} and {} give false.
            boolean permissionGranted = grantResults.length >= 1;
            for (int grant_result : grantResults) {
                if (grant_result != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }
            }

            if (permissionGranted) {
                pickImage();
            } else {
                // The same permission checkPermissions asked for, chosen again by API level.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // When no rationale should be shown after a denial, asking again would fail
                // without a dialog. The snackbar instead offers Settings (listener 0).
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    // With a rationale allowed, the request is repeated at once, so each such
                    // denial brings the dialog back.
                    ActivityCompat.requestPermissions(ProfileNewActivity.this, new String[]{permission}, 200);
                } else {
                    Snackbar snackbar = Snackbar.make(mainLayout, "Permission is required.", Snackbar.LENGTH_INDEFINITE).setActionTextColor(getResources().getColor(R.color.white)).setAction("Settings", new ProfileClickListener(this, 0));
                    snackbar.show();
                }
            }
        } else {
            // Only code 200 belongs to this screen.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // The queue is stopped before the base class tears down the activity.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home item behaves like the system back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
