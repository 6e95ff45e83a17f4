/*
 * Runs the e-book checkout buttons, one instance per button, with the action picked by index. The
 * actions share the activity's public price, coupon and coin fields. Those fields are strings that
 * are parsed on each use, so removing a coupon here must undo what applying it changed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import helpers.RequestParams;

import java.text.NumberFormat;
import java.util.HashMap;

public final class CheckoutClickListener2 implements View.OnClickListener {

  /**
   * 0 applies the typed coupon, 1 removes the applied one, 2 opens the coupon list, 3 requests
   * payment parameters, and any other value saves the order.
   */
  public final int index;
  public final EbookCheckoutActivity activity;

  public CheckoutClickListener2(EbookCheckoutActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {

    switch (index) {
      case 0: {
        String couponCodeText = activity.couponCodeInput.getText().toString().trim();
        if (!couponCodeText.isEmpty()) {
          activity.applyCoupon(couponCodeText);
        } else {
          Toast.makeText(activity.activity, "Enter Coupon Code !", Toast.LENGTH_SHORT).show();
        }
      }
        break;

      case 1: {
        NumberFormat priceFormat = activity.priceFormat;
        // The coupon amount is added back to restore the price before the discount; for example
        // "100" plus "20" gives 120.0, which is formatted through priceFormat.
        activity.payAmount = priceFormat.format(Double.parseDouble(activity.payAmount) + Double.parseDouble(activity.couponAmount));
        AppCompatTextView totalPayAmountText = activity.totalPayAmountText;
        totalPayAmountText.setText("₹ " + activity.payAmount);

        if (Double.parseDouble(activity.payAmount) > 0) {
          if ((Double.parseDouble(activity.payAmount) >= Double.parseDouble(activity.coinsAmount))) {
            activity.coinsText.setText(activity.coins + "coins");
          } else {
            // This branch runs only when the coin value exceeds the pay amount, and it cuts the
            // coin value down to match. For example, coinsAmount 50, payAmount 30 and
            // discountTotal 10 give amount 20, 200 fewer coins and a coinsAmount of 30. The int
            // cast drops any fraction of a coin.
            double amount = (Double.parseDouble(activity.coinsAmount) - Double.parseDouble(activity.payAmount));
            int coins = (int) (amount * activity.discountTotal);
            activity.coins = String.valueOf(Integer.parseInt(activity.coins) - coins);
            activity.coinsAmount = String.valueOf(Double.parseDouble(activity.coinsAmount) - amount);

            activity.coinsText.setText(activity.coins + "coins");
          }
          activity.orderNowButton.setVisibility(View.GONE);
          activity.payNowButton.setVisibility(View.VISIBLE);
          activity.coinsLayout.setVisibility(View.VISIBLE);
        } else {
          // At zero or below, only Order Now is offered and the coins row is hidden.
          activity.orderNowButton.setVisibility(View.VISIBLE);
          activity.payNowButton.setVisibility(View.GONE);
          activity.coinsLayout.setVisibility(View.GONE);
        }

        activity.couponCode = "";
        activity.couponAmount = "0";
        activity.couponCodeText.setText(activity.couponCode);
        AppCompatTextView couponAmountText = activity.couponDiscountText;
        couponAmountText.setText("- ₹ " + activity.couponAmount);
        activity.appliedCouponLayout.setVisibility(View.GONE);
        activity.couponDiscountLayout.setVisibility(View.GONE);
        activity.applyCouponLayout.setVisibility(View.VISIBLE);
      }
        break;

      case 2:
        Intent cIntent = new Intent(activity.activity, CouponListActivity.class);
        cIntent.putExtra("from", "checkout");
        // The chosen coupon comes back through the activity's onActivityResult under request code
        // 100.
        activity.startActivityForResult(cIntent, 100);
        break;

      case 3: {
        HashMap<String, String> reqParams = RequestParams.create(activity.progressDialog);

        reqParams.put("usermobile", activity.sessionManager.getUserDetails().get("mobile"));
        reqParams.put("useremail", activity.sessionManager.getUserDetails().get("email"));
        reqParams.put("totalPayAmount", activity.payAmount);

        new VolleyApi(activity.activity, "http://api.example/crm/mobileapp11/getParams", reqParams, new EbookCheckoutCallback(activity, 0))
            .getResponse();
      }
        break;

      default:

        EbookCheckoutActivity.saveOrder(activity);
        break;
    }

  }

}
