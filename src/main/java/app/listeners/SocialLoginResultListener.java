/*
 * Receives the results of a social-login flow for SocialLoginActivity. onComplete takes a finished
 * token task and stores its result in the activity's tokenId. Success parses the login response
 * and saves the user through the activity's shared helper. It then finishes the activity and opens
 * the next screen, chosen from the user's goal and the "menu" extra. Error and failed parses show
 * a snackbar, and both Error and Success dismiss the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialLoginResultListener implements OnCompleteListener, VolleyResultListner {
	public final SocialLoginActivity activity;

	public SocialLoginResultListener(final SocialLoginActivity passed){
		this.activity=passed;
	}

	@Override
	public final void Error(final String message) {
		this.activity.progressDialog.dismiss();
		this.activity.messageDisplay.displaySnackBarLong(this.activity.rootLayout,message);
	}

	@Override
	public final void Success(final String message) {
		try{
			final JSONObject jsonObject = new JSONObject(message);
			// A "result" of "-2" gets the blocked-account message and "1" is handled as a login;
			// any other value gets the generic message.
			if(jsonObject.getString("result").equals("-2")){
				this.activity.messageDisplay.displaySnackBarLong(this.activity.rootLayout,"Your account is blocked. Contact to our team.");
			}
			else if(jsonObject.getString("result").equals("1")){
				// Every field of "data" is read with getString, so a missing key throws and shows
				// the generic message with no user saved.
				final JSONObject object=jsonObject.getJSONObject("data");
				final String id=object.getString("id");
				final String name=object.getString("name");
				final String user_photo=object.getString("user_photo");
				final String mobile_no=object.getString("mobile_no");
				final String email=object.getString("email");
				final String own_referal=object.getString("own_referal");
				final String goal_id=object.getString("goal_id");
				final String goal_name=object.getString("goal_name");
				final String state_id=object.getString("state_id");
				final String state_name=object.getString("state_name");
				// User details are stored before any navigation, with the activity's deviceId
				// added to the values taken from "data".
				this.activity.shared.setUserDetails("0",id,name,user_photo,mobile_no,email,own_referal,this.activity.deviceId,goal_id,goal_name,state_id,state_name);
				// A goal_id of "0" sends the user to CompleteProfileActivity instead of the
				// menu-based routing. It carries menu, c_id and category, plus amount, coins_1inr
				// and description when menu is "1".
				if(goal_id.equals("0")){
					final Intent intent=new Intent(this.activity.activity, CompleteProfileActivity.class);
					intent.putExtra("menu",this.activity.getIntent().getStringExtra("menu"));
					intent.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
					intent.putExtra("category",this.activity.getIntent().getStringExtra("category"));
					if(this.activity.getIntent().getStringExtra("menu").equals("1")){
						intent.putExtra("amount",this.activity.getIntent().getStringExtra("amount"));
						intent.putExtra("coins_1inr",this.activity.getIntent().getStringExtra("coins_1inr"));
						intent.putExtra("description",this.activity.getIntent().getStringExtra("description"));
					}
					this.activity.finish();
					this.activity.startActivity(intent);
				}
				else{
					// Routing by menu: "0" opens the video list, "1" the ebook category
					// description, "2" the post list and "4" the PDF list. Any other value, "3"
					// included, goes to HomeActivity without extras.
					if(this.activity.getIntent().getStringExtra("menu").equals("0")){
						final Intent intent=new Intent(this.activity.activity, VideoListActivity.class);
						intent.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
						intent.putExtra("category",this.activity.getIntent().getStringExtra("category"));
						this.activity.finish();
						this.activity.startActivity(intent);
					}
					else if(this.activity.getIntent().getStringExtra("menu").equals("1")){
						// This branch forwards description, coins_1inr and amount along with c_id
						// and category.
						final Intent intent=new Intent(this.activity.activity, EbookCategoryDescriptionActivity.class);
						intent.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
						intent.putExtra("category",this.activity.getIntent().getStringExtra("category"));
						intent.putExtra("description",this.activity.getIntent().getStringExtra("description"));
						intent.putExtra("coins_1inr",this.activity.getIntent().getStringExtra("coins_1inr"));
						intent.putExtra("amount",this.activity.getIntent().getStringExtra("amount"));
						this.activity.finish();
						this.activity.activity.startActivity(intent);
					}
					else if(this.activity.getIntent().getStringExtra("menu").equals("2")){
						final Intent intent=new Intent(this.activity.activity, PostListActivity.class);
						intent.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
						intent.putExtra("category",this.activity.getIntent().getStringExtra("category"));
						this.activity.finish();
						this.activity.activity.startActivity(intent);
					}
					else if(this.activity.getIntent().getStringExtra("menu").equals("4")){
						final Intent intent=new Intent(this.activity.activity, PdfListActivity.class);
						intent.putExtra("c_id",this.activity.getIntent().getStringExtra("c_id"));
						intent.putExtra("category",this.activity.getIntent().getStringExtra("category"));
						this.activity.finish();
						this.activity.activity.startActivity(intent);
					}
					else{
						final Intent intent=new Intent(this.activity.activity, HomeActivity.class);
						this.activity.finish();
						this.activity.startActivity(intent);
					}

				}
			}
			else{
				this.activity.messageDisplay.displaySnackBarLong(this.activity.rootLayout,"Something went wrong.");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.messageDisplay.displaySnackBarLong(this.activity.rootLayout,"Something went wrong.");
		}

		// Runs for every result value and after a parse failure.
		this.activity.progressDialog.dismiss();
	}

	@Override
	public final void onComplete(final Task task) {
		// A failed task leaves tokenId as it was.
		if (!task.isSuccessful()) {
			return;
		}
		// The result is cast to String, so the task must produce a String.
		final String token = (String) task.getResult();
		this.activity.tokenId = token;
	}
}
