/*
 * Serves the splash screen as a callback for several async sources, with the mode choosing what
 * each callback does. Mode 0 handles the server reply for a single course and opens its detail
 * screen. Modes 1 and 4 handle app-update info from the Play Core library, and other modes in
 * onSuccess read a Firebase dynamic link and request the linked course or ebook category. Each
 * flow ends by moving on to the next screen, checking the user, or starting an update.
 */
package app.listeners;

import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.SplashActivity;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import helpers.CoinsRequestParams;

public final class SplashResultListener implements VolleyResultListner, OnSuccessListener, OnFailureListener, OnCompleteListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnSuccessListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashResultListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void Error(String str) {
        // The server message is shown as a short toast, then the dialog closes.
        SplashActivity splashActivity = this.activity;
        splashActivity.displayMessage.displayToastShort(splashActivity.activity, str);
        splashActivity.progressDialog.dismiss();
    }

    @Override
    public final void Success(String str) {
        SplashActivity splashActivity = this.activity;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // "1" builds a CourseListModel from fourteen string fields and opens its detail
            // screen; "0" means the course is not available; any other value is shown as a general
            // error.
            if (jsonObject.getString("result").equals("1")) {
                JSONObject jsonObject2 = jsonObject.getJSONObject("course");
                CourseListModel courseListModel = new CourseListModel(jsonObject2.getString("id"), jsonObject2.getString("title"), jsonObject2.getString("description"), jsonObject2.getString("image"), jsonObject2.getString("video_url"), jsonObject2.getString("total_pdf"), jsonObject2.getString("total_video"), jsonObject2.getString("total_mock"), jsonObject2.getString("validity"), jsonObject2.getString("validity1"), jsonObject2.getString("price"), jsonObject2.getString("sale_price"), jsonObject2.getString("is_paid"), jsonObject2.getString("label"));
                Intent intent = new Intent(splashActivity.activity, CourseDetailActivity.class);
                intent.putExtra("courseModel", courseListModel);
                splashActivity.activity.startActivity(intent);
            } else if (jsonObject.getString("result").equals("0")) {
                splashActivity.displayMessage.displayToastShort(splashActivity.activity, "Course is not available.");
            } else {
                splashActivity.displayMessage.displayToastShort(splashActivity.activity, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            splashActivity.displayMessage.displayToastShort(splashActivity.activity, "Something went wrong.");
        }
        // Runs after the success path and after a JSONException alike.
        splashActivity.progressDialog.dismiss();
    }

    public final void handleUpdateInfo(AppUpdateInfo appUpdateInfo) {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 1:
                // Mode 1 starts an immediate update only when availability is 2 and an immediate
                // update is allowed; in every other case it goes on to checkUser. If starting the
                // flow throws, the exception is only logged and checkUser is not called.
                if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        splashActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, splashActivity, 500);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                SplashActivity.checkUser(splashActivity);
                return;
            default:
                // Mode 4 and other modes restart the immediate flow only when availability is 3,
                // and do nothing otherwise.
                if (appUpdateInfo.updateAvailability() == 3) {
                    try {
                        splashActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, splashActivity, 500);
                        return;
                    } catch (IntentSender.SendIntentException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
    }

    @Override
    public final void onFailure(Exception e) {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 2:
                // Mode 2 reports the failed update and then goes on to the user check; every other
                // mode skips straight to the next screen.
                Toast.makeText(splashActivity.activity, "Update Failed.", Toast.LENGTH_SHORT).show();
                SplashActivity.checkUser(splashActivity);
                return;
            default: {
                splashActivity.openNextScreen();
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.mode;
        switch (i) {
            case 1:
                handleUpdateInfo((AppUpdateInfo) obj);
                return;
            case 4:
                handleUpdateInfo((AppUpdateInfo) obj);
                return;
            default: {
                // A null link means the app was not opened from a dynamic link, so the splash goes
                // straight on.
                PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
                SplashActivity splashActivity = this.activity;
                if (pendingDynamicLinkData != null) {
                    Uri uri = pendingDynamicLinkData.getLink();
                    // Only the first "course" value is used. Its reply comes back to a new
                    // listener in mode 0, which handles Success.
                    List<String> courseId = uri.getQueryParameters("course");
                    if (courseId != null && courseId.size() > 0) {
                        String str = courseId.get(0);

                        HashMap<String, String> params = CoinsRequestParams.createParams(splashActivity.progressDialog, "course_id", str);

                        VolleyApi volleyApi = new VolleyApi(splashActivity.activity, "https://app.example/crm/mobileapp11/getSingleCourse", params,
                                new SplashResultListener(splashActivity, 0));

                        volleyApi.getResponse();
                    } else {
                        // Checked only when there is no course parameter; if neither parameter is
                        // present, the next screen opens.
                        List<String> eBookCategoryId = uri.getQueryParameters("ebook");
                        if (eBookCategoryId == null || eBookCategoryId.size() <= 0) {
                            splashActivity.openNextScreen();
                            return;
                        }
                        String ebookActivityResult = eBookCategoryId.get(0);
                        // Unlike the course branch, this one shows the dialog itself and builds
                        // the category_id and menu "1" parameters by hand.
                        splashActivity.progressDialog.show();

                        HashMap<String, String> params = new HashMap<>();
                        params.put("category_id", ebookActivityResult);
                        params.put("menu", "1");

                        VolleyApi volleyApi = new VolleyApi(splashActivity.activity, "https://app.example/crm/mobileapp11/getSingleCategory", params,
                                new com.google.common.reflect.SingleCategoryResultListener(splashActivity, "1", ebookActivityResult, 26)
                        );
                        volleyApi.getResponse();
                    }
                } else {
                    splashActivity.openNextScreen();
                }
                return;
            }
        }
    }
}
