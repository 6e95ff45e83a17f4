/*
 * Turns the server reply to a slider item request into navigation. Mode 0 opens the ebook list for
 * a category, mode 1 opens a post's detail screen, and any other mode builds a course model and
 * opens the course detail screen. Each branch reads a string field named result: "1" opens the
 * screen, "0" shows a not-available toast, and any other value shows a generic error toast. The
 * adapter supplies the context, the toast helper and the progress dialog, and every Success and
 * Error path ends by dismissing that dialog.
 */
package app.content.ui;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.EbookListActivity;
import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.adapter.SliderAdapter;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles VolleyResultListner callbacks for SliderAdapter,
 * one per section type (0=ebook, 1=post, any other=course).
 */
public final class CategoryResponseHandler implements VolleyResultListner {

    /**
     * Shared with the code that made the request: its context starts activities, its message
     * helper shows toasts, and its progress dialog is closed here.
     */
    public final SliderAdapter adapter;
    public final int mode; // 0 = ebook, 1 = post, other = course

    public CategoryResponseHandler(SliderAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void Success(String result) {
        // Mode is fixed at construction, so one handler instance serves one section type; e.g.
        // mode 7 falls to the course branch just like mode 2.
        switch (mode) {
            case 0: handleEbookSuccess(result); break;
            case 1: handlePostSuccess(result); break;
            default: handleCourseSuccess(result); break;
        }
    }

    @Override
    public void Error(String result) {
        // The error text from the request layer is shown as it is, not replaced with a generic
        // message.
        adapter.displayMessage.displayToastShort(adapter.context, result);
        adapter.progressDialog.dismiss();
    }

    /**
     * A malformed body or missing key throws JSONException, which is logged and reported with a
     * toast. The dialog is still dismissed afterwards.
     */
    private void handleEbookSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            // getString coerces a JSON number, so a result of 1 or "1" both match here.
            if (responseObject.getString("result").equals("1")) {
                String categoryId = responseObject.getString("category_id");
                String categoryName = responseObject.getString("category_name");
                String categoryAmount = responseObject.getString("category_amount");
                String coins1inr = responseObject.getString("coins_1inr");

                // The category id, name, amount and coin rate are passed under the keys c_id,
                // category, amount and coins_1inr, and the receiving screen must read these exact
                // keys.
                Intent intent = new Intent(adapter.context, EbookListActivity.class);
                intent.putExtra("c_id", categoryId);
                intent.putExtra("category", categoryName);
                intent.putExtra("amount", categoryAmount);
                intent.putExtra("coins_1inr", coins1inr);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Ebook is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
        }
        adapter.progressDialog.dismiss();
    }

    /**
     * Uses the same result codes as the ebook branch; on "1", the image, title and three
     * description fields are passed under the keys image, title, and description1 to description3.
     */
    private void handlePostSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                responseObject.getString("category_id");
                responseObject.getString("category_name");
                String postImage = responseObject.getString("image");
                String postTitle = responseObject.getString("post_title");
                String postDesc1 = responseObject.getString("post_description");
                String postDesc2 = responseObject.getString("post_description_2");
                String postDesc3 = responseObject.getString("post_description_3");

                Intent intent = new Intent(adapter.context, PostDetailActivity.class);
                intent.putExtra("image", postImage);
                intent.putExtra("title", postTitle);
                intent.putExtra("description1", postDesc1);
                intent.putExtra("description2", postDesc2);
                intent.putExtra("description3", postDesc3);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Post is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
        }
        // Sits outside the try, so it runs on success, on a result other than "1", and after a
        // JSON error alike.
        adapter.progressDialog.dismiss();
    }

    /**
     * The nested "course" object must carry all fourteen fields as strings. Any missing one
     * throws, so no screen opens and an error toast is shown.
     */
    private void handleCourseSuccess(String result) {
        try {
            JSONObject responseObject = new JSONObject(result);
            if (responseObject.getString("result").equals("1")) {
                // Course fields come from a nested course object, not from the top level as in the
                // other two branches.
                JSONObject messageObject = responseObject.getJSONObject("course");
                CourseListModel courseModel = new CourseListModel(
                        messageObject.getString("id"),
                        messageObject.getString("title"),
                        messageObject.getString("description"),
                        messageObject.getString("image"),
                        messageObject.getString("video_url"),
                        messageObject.getString("total_pdf"),
                        messageObject.getString("total_video"),
                        messageObject.getString("total_mock"),
                        messageObject.getString("validity"),
                        messageObject.getString("validity1"),
                        messageObject.getString("price"),
                        messageObject.getString("sale_price"),
                        messageObject.getString("is_paid"),
                        messageObject.getString("label")
                );
                Intent intent = new Intent(adapter.context, CourseDetailActivity.class);
                // The whole model travels as one extra, so CourseListModel has to be Parcelable or
                // Serializable for this putExtra call to compile.
                intent.putExtra("courseModel", courseModel);
                adapter.context.startActivity(intent);
            } else if (responseObject.getString("result").equals("0")) {
                adapter.displayMessage.displayToastShort(adapter.context, "Course is not available.");
            } else {
                adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.displayMessage.displayToastShort(adapter.context, "Something went wrong.");
        }
        adapter.progressDialog.dismiss();
    }
}
