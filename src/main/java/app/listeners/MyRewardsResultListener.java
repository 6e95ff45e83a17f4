/*
 * Loads the user's rewards from the server reply into the rewards screen. If any reward rows exist
 * they are shown in the RecyclerView; if not, the list is hidden and the reply's "rewards_detail"
 * HTML is shown in a WebView. Every path, including errors, dismisses the progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.MyRewardsActivity;
import com.cydanix.mishrajitechnical.adapter.MyRewardsAdapter;
import com.cydanix.mishrajitechnical.model.MyRewardsModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyRewardsResultListener implements VolleyResultListner {
    public final MyRewardsActivity activity;

    public MyRewardsResultListener(MyRewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Error(String str) {
        MyRewardsActivity myRewardsActivity = this.activity;
        myRewardsActivity.displayMessage.displaySnackBarLong(myRewardsActivity.rootLayout, str);
        myRewardsActivity.progressDialog.dismiss();
    }

    @Override
    public final void Success(String str) {
        MyRewardsActivity myRewardsActivity = this.activity;
        try {
            JSONObject jsonObject = new JSONObject(str);
            JSONArray jSONArray = jsonObject.getJSONArray("rewards");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each entry must have all eight string keys; one missing key throws
                // JSONException, and the whole reply then goes to the error snackbar.
                MyRewardsModel myRewardsModel = new MyRewardsModel(jSONObject.getString("id"), jSONObject.getString("coupon_code"), jSONObject.getString("category"), jSONObject.getString("coupon_expiry_date"), jSONObject.getString("image"), jSONObject.getString("title"), jSONObject.getString("short_description"), jSONObject.getString("description"));
                myRewardsActivity.myRewardsModelArrayList.add(myRewardsModel);
            }
            // The rows are appended to the activity's existing list, so this count includes any
            // rows already in it.
            if (myRewardsActivity.myRewardsModelArrayList.size() > 0) {
                MyRewardsAdapter myRewardsAdapter = myRewardsActivity.myRewardsAdapter;
                // The adapter is given the activity's own list object, not a copy, and is attached
                // only after that list has been filled.
                myRewardsAdapter.myRewardsList = myRewardsActivity.myRewardsModelArrayList;
                myRewardsActivity.rvRewards.setAdapter(myRewardsAdapter);
            } else {
                myRewardsActivity.rvRewards.setVisibility(View.GONE);
                // The detail HTML is wrapped in the activity's header and footer strings and
                // loaded with a null base URL.
                String str2 = myRewardsActivity.html_header + jsonObject.getString("rewards_detail") + myRewardsActivity.html_footer;
                myRewardsActivity.wvRewardsDetail.loadDataWithBaseURL(null, str2, "text/html", "utf-8", null);
                myRewardsActivity.wvRewardsDetail.setVisibility(View.VISIBLE);
            }
            myRewardsActivity.progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
            myRewardsActivity.displayMessage.displaySnackBarLong(myRewardsActivity.rootLayout, "Something went wrong.");
            myRewardsActivity.progressDialog.dismiss();
        }
    }
}
