/*
 * Handles the checkout screen's clicks by the mode fixed at construction, reading and writing
 * state kept on CourseCheckoutActivity. Modes 0 to 2 deal with coupons: mode 0 applies a typed
 * code, mode 1 undoes an applied coupon, and mode 2 picks one from a list. Mode 3 asks the server
 * for payment parameters, and its reply goes to CheckoutResultListener in mode 0. Any other mode
 * submits the order directly. Amounts are kept as strings on the activity and parsed to double for
 * each comparison.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import helpers.RequestParams;

import java.util.HashMap;

public final class CheckoutClickListener implements View.OnClickListener {

    private final int mode;

    private final CourseCheckoutActivity activity;

    public CheckoutClickListener(CourseCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Because of the trim, a code of only spaces counts as empty and shows the toast
                // instead of applying a coupon.
                final String code = activity.couponCodeInput.getText().toString().trim();
                if (!code.isEmpty()) {
                    activity.applyCoupon(code);
                } else {
                    Toast.makeText(activity.checkoutContext, "Enter Coupon Code !", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Adds the coupon amount back onto the pay amount and reformats it with
                // amountFormat. For example, payAmount "80" and couponAmount "20" give 100 before
                // formatting.
                activity.payAmount = activity.amountFormat.format(Double.parseDouble(activity.payAmount) + Double.parseDouble(activity.couponAmount));
                activity.totalPayAmountText.setText("\u20B9 " + activity.payAmount);
                if (Double.parseDouble(activity.payAmount) > 0) {
                    if (Double.parseDouble(activity.payAmount) >= Double.parseDouble(activity.useCoinsAmount)) {
                        activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                    } else {
                        // When the coins are worth more than the restored amount, the offer is cut
                        // to match it. With useCoinsAmount 150, payAmount 100 and discount 2, diff
                        // is 50 and tempCoin is 100, so useCoins drops from 300 to 200 and
                        // useCoinsAmount becomes 100. The int cast drops any fractional coin.
                        double diff = Double.parseDouble(activity.useCoinsAmount) - Double.parseDouble(activity.payAmount);
                        int tempCoin = (int) (diff * activity.discount);
                        activity.useCoins = String.valueOf(Integer.parseInt(activity.useCoins) - tempCoin);
                        activity.useCoinsAmount = String.valueOf(Double.parseDouble(activity.useCoinsAmount) - diff);
                        activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                    }
                    activity.orderNowButton.setVisibility(View.GONE);
                    activity.payNowButton.setVisibility(View.VISIBLE);
                    activity.useCoinsLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.orderNowButton.setVisibility(View.VISIBLE);
                    activity.payNowButton.setVisibility(View.GONE);
                    activity.useCoinsLayout.setVisibility(View.GONE);
                }
                // Clearing the coupon fields and swapping the layouts back returns the screen to
                // the state where a new coupon can be entered.
                activity.couponCode = "";
                activity.couponAmount = "0";
                activity.appliedCouponText.setText("");
                activity.couponAmountText.setText("- \u20B9 " + activity.couponAmount);
                activity.appliedCouponLayout.setVisibility(View.GONE);
                activity.couponAmountLayout.setVisibility(View.GONE);
                activity.applyCouponLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                Intent intent = new Intent(activity.checkoutContext, CouponListActivity.class);
                intent.putExtra("from", "checkout");
                // Request code 100 tags this launch, so the returned coupon list result can be
                // matched to it.
                activity.startActivityForResult(intent, 100);
                break;
            case 3:
                HashMap hashMap = RequestParams.newParams(activity.progressDialog);
                hashMap.put("usermobile", (String) activity.sessionManager.getUserDetails().get("mobile"));
                hashMap.put("useremail", (String) activity.sessionManager.getUserDetails().get("email"));
                hashMap.put("totalPayAmount", activity.payAmount);
                new VolleyApi(activity.checkoutContext, "http://edu-portal.example/crm/mobileapp11/getParams", hashMap, new CheckoutResultListener(activity, 0)).getResponse();
                break;
            default:
                CourseCheckoutActivity.submitOrder(activity);
                break;
        }
    }
}
