/*
 * Turns a coupon-list reply into CouponListModel entries for CouponListActivity. Each element of
 * the "coupon" array supplies nine string fields in constructor order and is appended to the
 * activity's couponList. A non-empty list is handed to the activity's existing couponAdapter,
 * which is then set on the recycler. An empty list hides the recycler and shows a no-offer
 * message. Errors and parse failures show a long snackbar and dismiss the progress dialog.
 */
package app.listeners;

import android.view.View;

import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.adapter.CouponListAdapter;
import com.cydanix.mishrajitechnical.model.CouponListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CouponListResultListener implements VolleyResultListner {
   public final CouponListActivity activity;

   public CouponListResultListener(CouponListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void Error(String message) {
      CouponListActivity coupons = activity;
      coupons.displayMessage.displaySnackBarLong(coupons.rootLayout, message);
      coupons.progressDialog.dismiss();
   }

   @Override
   public final void Success(String response) {
      CouponListActivity coupons = activity;

      try {
         JSONArray couponArray = (new JSONObject(response)).getJSONArray("coupon");

         for(int i = 0; i < couponArray.length(); ++i) {
            JSONObject item = couponArray.getJSONObject(i);
            CouponListModel model = new CouponListModel(item.getString("id"), item.getString("coupon_code"), item.getString("category"), item.getString("category_title"), item.getString("coupon_expiry_date"), item.getString("image"), item.getString("title"), item.getString("short_description"), item.getString("description"));
            coupons.couponList.add(model);
         }

         if (coupons.couponList.size() > 0) {
            CouponListAdapter adapter = coupons.couponAdapter;
            // The adapter's field is pointed at the activity's list object itself, so both refer
            // to one list.
            adapter.couponList = coupons.couponList;
            coupons.couponRecycler.setAdapter(adapter);
         } else {
            coupons.couponRecycler.setVisibility(View.GONE);
            coupons.messageText.setText("No offer available.");
            coupons.messageText.setVisibility(View.VISIBLE);
         }

         coupons.progressDialog.dismiss();
      } catch (JSONException e) {
         e.printStackTrace();
         // A fixed text replaces the parser's message, unlike Error, which shows the message it
         // receives.
         coupons.displayMessage.displaySnackBarLong(coupons.rootLayout, "Something went wrong.");
         coupons.progressDialog.dismiss();
      }
   }
}
