/*
 * Turns a tap on a category row, a course row or a slider image into navigation. Modes 6 and 7
 * look up the tapped model in the adapter's list by the holder's current adapter position and
 * start the next activity. Mode 12 hands the adapter and slide to openSlide, which either starts
 * an activity at once or posts a request through VolleyApi whose handler carries on. Owner and
 * data are plain Objects cast per case, so a pair that does not match the mode throws
 * ClassCastException.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseCategoryActivity;
import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.CourseListActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.adapter.CourseCategoryAdapter;
import com.cydanix.mishrajitechnical.adapter.CourseListAdapter;
import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.model.CourseCategoryModel;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.model.SliderModel;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import app.content.ui.CategoryResponseHandler;
import app.content.ui.CategoryViewHolder;
import app.content.ui.CourseViewHolder;
import app.content.ui.EbookResponseHandler;
import app.content.ui.PdfResponseHandler;
import app.content.ui.SliderResponseHandler;

import java.util.HashMap;

import helpers.CoinsRequestParams;

/**
 * Click listener for course rows and slider images. The mode fixes what owner and data hold: 6
 * CategoryViewHolder and its CourseCategoryAdapter, 7 CourseViewHolder and its CourseListAdapter,
 * 12 SliderAdapter and the tapped SliderModel.
 */
public final class CourseAndSlideClickListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick. A value other than 6, 7 or 12 makes a tap do nothing,
     * since the switch has no default.
     */
    public final int mode;
    public final Object owner;
    public final Object data;

    public CourseAndSlideClickListener(int mode, Object owner, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 6:
                CourseCategoryAdapter categoryAdapter = (CourseCategoryAdapter) data;
                // The position is read at tap time, so the holder must still be bound;
                // RecyclerView returns NO_POSITION (-1) otherwise, and get(-1) throws
                // IndexOutOfBoundsException.
                CourseCategoryModel category = categoryAdapter.categoryList.get(((CategoryViewHolder) owner).getAdapterPosition());
                // A category with childs opens another category level; a leaf opens its courses.
                if (category.childs != null) {
                    Intent intent = new Intent(categoryAdapter.context, CourseCategoryActivity.class);
                    intent.putExtra("category_name", category.getCategory());
                    // Only the text form of childs travels in the extra, so the next
                    // CourseCategoryActivity has to parse it back from that string.
                    intent.putExtra("childs", category.childs.toString());
                    categoryAdapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(categoryAdapter.context, CourseListActivity.class);
                    // A leaf is identified by c_id. Its name goes along under the same
                    // "category_name" key as in the branch above.
                    intent.putExtra("category_id", category.c_id);
                    intent.putExtra("category_name", category.getCategory());
                    categoryAdapter.context.startActivity(intent);
                }
                return;
            case 7:
                CourseListAdapter courseAdapter = (CourseListAdapter) data;
                CourseListModel course = courseAdapter.courseList.get(((CourseViewHolder) owner).getAdapterPosition());
                Intent intent = new Intent(courseAdapter.context, CourseDetailActivity.class);
                // Intent.putExtra accepts only Serializable or Parcelable objects here, so
                // CourseListModel must be one of them for this line to compile.
                intent.putExtra("courseModel", course);
                courseAdapter.context.startActivity(intent);
                return;
            case 12:
                // The roles are reversed from cases 6 and 7: owner is the adapter and data the
                // tapped slide.
                openSlide((SliderAdapter) owner, (SliderModel) data);
                return;
        }
    }

    /**
     * A slide with a link opens it. Otherwise login is needed; then menu_id "0" opens the slide's
     * category by its menu, and any other menu_id opens that single item. The item requests go
     * to the handlers written for the slider, which dismiss the progress dialog.
     */
    private static void openSlide(SliderAdapter adapter, SliderModel slide) {
        // A null link would throw NullPointerException here, so every slide needs a non-null link
        // string.
        if (!slide.link.equals("")) {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.link)));
        } else if (!adapter.sessionManager.isLoggedIn()) {
            Intent intent = new Intent(adapter.context, SocialLoginActivity.class);
            intent.putExtra("menu", "nav");
            intent.putExtra("c_id", "null");
            intent.putExtra("category", "null");
            adapter.context.startActivity(intent);
        } else if (slide.menu_id.equals("0")) {
            SliderAdapter.fetchSingleCategory(adapter, slide.category_id, slide.menu);
        } else if (slide.menu.equals("0")) {
            // The map pairs the endpoint's key (here video_id) with menu_id and is built with the
            // adapter's progress dialog, which the handler later dismisses.
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "video_id", slide.menu_id);
            // SliderResponseHandler serves the video, quiz and mock endpoints. Its last argument
            // tells them apart: 0 here, 1 for quiz, 2 for mock.
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSingleVideo", params, new SliderResponseHandler(adapter, slide.menu_id, 0)).getResponse();
        } else if (slide.menu.equals("1")) {
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "ebook_id", slide.menu_id);
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSingleEbook", params, new EbookResponseHandler(adapter)).getResponse();
        } else if (slide.menu.equals("2")) {
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "post_id", slide.menu_id);
            // CategoryResponseHandler serves posts with 1 and courses with 2 (menu "8").
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSinglePost", params, new CategoryResponseHandler(adapter, 1)).getResponse();
        } else if (slide.menu.equals("3")) {
            // Quiz and mock (menu "5") both send the id under quiz_id. Only the endpoint and the
            // handler's number differ.
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "quiz_id", slide.menu_id);
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSingleQuiz", params, new SliderResponseHandler(adapter, slide.menu_id, 1)).getResponse();
        } else if (slide.menu.equals("4")) {
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "pdf_id", slide.menu_id);
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSinglePdf", params, new PdfResponseHandler(adapter)).getResponse();
        } else if (slide.menu.equals("5")) {
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "quiz_id", slide.menu_id);
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSingleMock", params, new SliderResponseHandler(adapter, slide.menu_id, 2)).getResponse();
        } else if (slide.menu.equals("8")) {
            HashMap<String, String> params = CoinsRequestParams.create(adapter.progressDialog, "course_id", slide.menu_id);
            new VolleyApi(adapter.context, "http://learning.example/crm/mobileapp11/getSingleCourse", params, new CategoryResponseHandler(adapter, 2)).getResponse();
        } else {
            // No single-item screen for other menus (audio has no handler): the category opens.
            SliderAdapter.fetchSingleCategory(adapter, slide.category_id, slide.menu);
        }
    }
}
