package androidx.appcompat.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.model.SliderModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import app.listeners.HomeEbookResponseListener;
import app.listeners.HomePdfResultListener;
import app.listeners.HomeVolleyListener;
import app.listeners.HomeVolleyListener2;

import helpers.CoinsRequestParams;

import java.util.HashMap;

/**
 * Tap on a promoted image. Kind 4 is the Home popup: target is HomeActivity and model the popup's
 * SliderModel. It opens the popup's item the way the slider (c kind 12) opens a slide, with the
 * Home screen's own result handlers.
 */
public final class ModelClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object model;

    public ModelClickListener(int kind, Object target, Object model) {
        this.kind = kind;
        this.target = target;
        this.model = model;
    }

    /**
     * A popup with a link opens it. Otherwise login is needed; then menu_id "0" opens the popup's
     * category by its menu, and any other menu_id opens that single item (0 video, 1 e-book,
     * 2 post, 3 quiz, 4 PDF, 5 mock test, 8 course).
     */
    @Override
    public final void onClick(View v) {
        HomeActivity activity = (HomeActivity) target;
        SliderModel popup = (SliderModel) model;
        // The popup closes first, whatever the tap opens.
        if (activity.popupDialog.isShowing()) {
            activity.popupDialog.dismiss();
        }

        if (!popup.link.equals("")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(popup.link)));
        } else if (!activity.sessionManager.isLoggedIn()) {
            Intent intent = new Intent(activity.homeContext, SocialLoginActivity.class);
            intent.putExtra("menu", "nav");
            intent.putExtra("c_id", "null");
            intent.putExtra("category", "null");
            activity.startActivity(intent);
        } else if (popup.menu_id.equals("0")) {
            HomeActivity.fetchSingleCategory(activity, popup.category_id, popup.menu);
        } else if (popup.menu.equals("0")) {
            getSingleItem(activity, "getSingleVideo", "video_id", popup.menu_id, new HomeVolleyListener2(activity, popup.menu_id, 0));
        } else if (popup.menu.equals("1")) {
            getSingleItem(activity, "getSingleEbook", "ebook_id", popup.menu_id, new HomeEbookResponseListener(activity));
        } else if (popup.menu.equals("2")) {
            getSingleItem(activity, "getSinglePost", "post_id", popup.menu_id, new HomeVolleyListener(activity, 1));
        } else if (popup.menu.equals("3")) {
            getSingleItem(activity, "getSingleQuiz", "quiz_id", popup.menu_id, new HomeVolleyListener2(activity, popup.menu_id, 1));
        } else if (popup.menu.equals("4")) {
            getSingleItem(activity, "getSinglePdf", "pdf_id", popup.menu_id, new HomePdfResultListener(activity));
        } else if (popup.menu.equals("5")) {
            getSingleItem(activity, "getSingleMock", "quiz_id", popup.menu_id, new HomeVolleyListener2(activity, popup.menu_id, 2));
        } else if (popup.menu.equals("8")) {
            getSingleItem(activity, "getSingleCourse", "course_id", popup.menu_id, new HomeVolleyListener(activity, 2));
        } else {
            // No single-item screen for other menus (audio has no handler): the category opens.
            HomeActivity.fetchSingleCategory(activity, popup.category_id, popup.menu);
        }
    }

    /**
     * Shows the Home progress dialog and posts the item id under its key to the named endpoint.
     * The handlers dismiss the dialog.
     */
    public static void getSingleItem(HomeActivity activity, String name, String key, String id, VolleyResultListner listener) {
        HashMap<String, String> params = CoinsRequestParams.create(activity.progressDialog, key, id);
        new VolleyApi(activity.homeContext, "http://app-backend.example/crm/mobileapp11/" + name, params, listener).getResponse();
    }
}
