/*
 * Turns the server reply for a tapped notification into navigation. The type given at construction
 * picks the branch: 0 expects a post and opens PostDetailActivity with its image, title and three
 * descriptions as extras. Any other value expects a nested course, builds a CourseListModel from
 * it and opens CourseDetailActivity. Both branches use the adapter's context, message helper and
 * progress dialog.
 */
package app.content.ui;

import android.content.Intent;

import com.cydanix.mishrajitechnical.activity.CourseDetailActivity;
import com.cydanix.mishrajitechnical.activity.PostDetailActivity;
import com.cydanix.mishrajitechnical.adapter.NotificationNewAdapter;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class DetailResponseListener implements VolleyResultListner {

  /**
   * Selects which reply shape Success parses: 0 for a post, anything else for a course.
   */
  public final int type;
  public final NotificationNewAdapter adapter;

  public DetailResponseListener(NotificationNewAdapter adapter, int type) {
    this.type =type;
    this.adapter = adapter;
  }

  @Override
  public final void Error(String s) {
  	NotificationNewAdapter adapter2;
		// Both cases do the same thing: the error text is shown as a short toast and the progress
		// dialog is dismissed.
		switch (this.type) {

			case 0:
				adapter2 = adapter;
				adapter2.displayMessage.displayToastShort(adapter2.context, s);
				adapter2.progressDialog.dismiss();
				break;

			default:
				adapter2 = adapter;
				adapter2.displayMessage.displayToastShort(adapter2.context, s);
				adapter2.progressDialog.dismiss();
				break;
		}
  }

  @Override
  public final void Success(String s) {
  	NotificationNewAdapter adapter2;
		switch (this.type) {
			case 0:
				adapter2 = adapter;
				try {
					JSONObject jsonObject = new JSONObject(s);
					// The result field decides the outcome: "1" opens the post, "0" reports it
					// missing, and any other value gets a generic message. getString throws
					// JSONException when a key is absent, so a result of 1 with a missing post
					// field only prints the trace.
					if (jsonObject.getString("result").equals("1")) {
						/**************Grt All elements*******************/
						String id = jsonObject.getString("category_id");

						String category_name = jsonObject.getString("category_name");
						String image = jsonObject.getString("image");
						String post_title = jsonObject.getString("post_title");
						String post_description = jsonObject.getString("post_description");
						String post_description2 = jsonObject.getString("post_description_2");
						String post_description3 = jsonObject.getString("post_description_3");

						Intent intent = new Intent(adapter2.context, PostDetailActivity.class);
						intent.putExtra("image", image);
						intent.putExtra("title",post_title);
						intent.putExtra("description1", post_description);
						intent.putExtra("description2",post_description2);
						intent.putExtra("description3",post_description3);
						adapter2.context.startActivity(intent);

					} else if (jsonObject.getString("result").equals("0")) {
						adapter2.displayMessage.displayToastShort(adapter2.context, "Post is not available.");
					} else {
						adapter2.displayMessage.displayToastShort(adapter2.context, "Something went wrong.");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after the try block, so the dialog is closed both after a handled reply and
				// after a JSON parse failure.
				adapter2.progressDialog.dismiss();
				break;

			default:
				adapter2 = adapter;
				try {
					JSONObject jsonObject = new JSONObject(s);
					if (jsonObject.getString("result").equals("1")) {
						// All fourteen course fields must be present; if any is absent, getString
						// throws and the branch falls to the catch.
						JSONObject course1 = jsonObject.getJSONObject("course");
						CourseListModel courseListModel = new CourseListModel(course1.getString("id"),
								course1.getString("title"),
								course1.getString("description"),
								course1.getString("image"),
								course1.getString("video_url"),
								course1.getString("total_pdf"),
								course1.getString("total_video"),
								course1.getString("total_mock"),
								course1.getString("validity"),
								course1.getString("validity1"),
								course1.getString("price"),
								course1.getString("sale_price"),
								course1.getString("is_paid"),
								course1.getString("label"));

						Intent intent = new Intent(adapter2.context, CourseDetailActivity.class);
						// The model is passed whole as an extra, so CourseListModel must be
						// Parcelable or Serializable for putExtra to accept it.
						intent.putExtra("courseModel",courseListModel);
						adapter2.context.startActivity(intent);
					} else if (jsonObject.getString("result").equals("0")) {
						adapter2.displayMessage.displayToastShort(adapter2.context, "Course is not available.");
					} else {
						adapter2.displayMessage.displayToastShort(adapter2.context, "Something went wrong.");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Unlike the post branch, a parse failure here also tells the user that
					// something went wrong.
					adapter2.displayMessage.displayToastShort(adapter2.context, "Something went wrong.");
				}
				adapter2.progressDialog.dismiss();
				break;
		}
  }
}
