/*
 * Handles the network results of the home screen's three requests, picked by the action code given
 * at construction. Code 0 loads the home data: it fills the slider and popup image lists, sets up
 * the slider and may show the popup. Code 1 looks up a single post and opens its detail screen,
 * and any other code looks up a single course and opens its detail screen. Every path, whether
 * success, failure or JSON error, ends by dismissing the shared progress dialog.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.model.SliderModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeVolleyListener implements VolleyResultListner {
  public final int action;
  public final HomeActivity activity;

  public HomeVolleyListener(HomeActivity instance, int action) {
    this.action = action;
    this.activity = instance;
  }

  @Override
  public final void Error(String error) {
    final int action = this.action;
    final HomeActivity activity = this.activity;
    switch (action) {
      case 0:
          activity.errorText.setText(error);
          activity.errorLayout.setVisibility(View.VISIBLE);
          activity.refreshLayout.setVisibility(View.GONE);
          // The same HomeTaskRunnable with code 2 is posted after every home load outcome, both on
          // success and on each error path.
          activity.refreshLayout.post(new HomeTaskRunnable(activity, 2));
          activity.progressDialog.dismiss();
        break;
      case 1:
        activity.displayMessage.displayToastShort(activity.homeContext, error);
        activity.progressDialog.dismiss();
        break;
      default:
        activity.displayMessage.displayToastShort(activity.homeContext, error);
        activity.progressDialog.dismiss();
        break;
    }
  }

  @Override
  public final void Success(String result) {
    final int action = this.action;
    final HomeActivity activity = this.activity;
    switch (action) {
      case 0:
          try {
            JSONObject jsonObject = new JSONObject(result);
            // Any item missing one of the six keys makes getString throw, which jumps to the catch
            // below; items parsed before it stay in sliderItems.
            JSONArray jsonArray = jsonObject.getJSONArray("slider");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                SliderModel item = new SliderModel(
                          itemObject.getString("id"),
                          itemObject.getString("image"),
                          itemObject.getString("category_id"),
                          itemObject.getString("menu"),
                          itemObject.getString("menu_id"),
                          itemObject.getString("link")
                        );
                activity.sliderItems.add(item);
              }
            // The slider is built only when at least one item was parsed, so an empty slider array
            // leaves the slider untouched.
            if (activity.sliderItems.size() > 0) {
              HomeActivity.setupSlider(activity);
            }
            // popup_image is required as well; if it is missing, the whole load fails through the
            // catch even though the slider was already set up.
            jsonArray = jsonObject.getJSONArray("popup_image");
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject itemObject = jsonArray.getJSONObject(i);
              SliderModel item = new SliderModel(
                        itemObject.getString("id"),
                        itemObject.getString("image"),
                        itemObject.getString("category_id"),
                        itemObject.getString("menu"),
                        itemObject.getString("menu_id"),
                        itemObject.getString("link")
                      );
              activity.popupItems.add(item);
            }
            if (activity.popupItems.size() > 0) {
              // from_splash is cleared before showing the popup, so the popup appears only on the
              // first successful load after arriving from the splash screen, not on later
              // refreshes.
              if (activity.homeContext.from_splash) {
                activity.homeContext.from_splash = false;
                HomeActivity.showPopupImage(activity);
              }
            }
            activity.errorLayout.setVisibility(View.GONE);
            activity.refreshLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.post(new HomeTaskRunnable(activity, 2));
            activity.progressDialog.dismiss();
          } catch (JSONException e) {
            e.printStackTrace();
            activity.errorText.setText("Something went wrong.");
            activity.errorLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
            activity.refreshLayout.post(new HomeTaskRunnable(activity, 2));
            activity.progressDialog.dismiss();
          }
        break;
      case 1:
          try {
            JSONObject jsonObject = new JSONObject(result);
            // The result field decides the outcome: 1 opens the post, 0 means the post does not
            // exist, and any other value is reported as a generic error.
            if (jsonObject.getString("result").equals("1")) {
                // Both fields must be present, their values are not used
                jsonObject.getString("category_id");
                jsonObject.getString("category_name");
                String post_image = jsonObject.getString("image");
                String post_title = jsonObject.getString("post_title");
                String post_desc = jsonObject.getString("post_description");
                String post_desc2 = jsonObject.getString("post_description_2");
                String post_desc3 = jsonObject.getString("post_description_3");
                
                // The detail screen gets the image, title and three description parts as separate
                // extras.
                Intent intent = new Intent(activity.homeContext, PostDetailActivity.class);
                intent.putExtra("image", post_image);
                intent.putExtra("title", post_title);
                intent.putExtra("description1", post_desc);
                intent.putExtra("description2", post_desc2);
                intent.putExtra("description3", post_desc3);
                activity.homeContext.startActivity(intent);
              } 
            else if (jsonObject.getString("result").equals("0")) {
              activity.displayMessage.displayToastShort(activity.homeContext, "Post is not available.");
            }
            else {
              activity.displayMessage.displayToastShort(activity.homeContext, "Something went wrong.");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          activity.progressDialog.dismiss();
        break;
      default:
          try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("result").equals("1")) {
                // The course object must carry all fourteen fields read below; any missing one
                // aborts through the catch without opening the screen.
                JSONObject courseObject = jsonObject.getJSONObject("course");
                CourseListModel course = new CourseListModel(
                    courseObject.getString("id"), courseObject.getString("title"),
                    courseObject.getString("description"), courseObject.getString("image"),
                    courseObject.getString("video_url"), courseObject.getString("total_pdf"), 
                    courseObject.getString("total_video"), courseObject.getString("total_mock"), 
                    courseObject.getString("validity"), courseObject.getString("validity1"), 
                    courseObject.getString("price"), courseObject.getString("sale_price"),
                    courseObject.getString("is_paid"), courseObject.getString("label")
                );
                Intent intent = new Intent(activity.homeContext, CourseDetailActivity.class);
                // The whole model travels as a single extra, so CourseListModel must be Parcelable
                // or Serializable for this putExtra call.
                intent.putExtra("courseModel", course);
                activity.homeContext.startActivity(intent);
            } 
            else if (jsonObject.getString("result").equals("0")) {
              activity.displayMessage.displayToastShort(activity.homeContext, "Course is not available.");
            }
            else {
              activity.displayMessage.displayToastShort(activity.homeContext, "Something went wrong.");
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          activity.progressDialog.dismiss(); 
        break;
    }
  }
}
