/*
 * Handles the mock-category checkout buttons, with the action number given at construction
 * choosing the button. The actions apply, remove and list coupons, request payment parameters, or
 * place an order directly, working on the activity's amount strings and its view visibility.
 * Removing a coupon restores the pay amount and again caps the coin offer so it is not worth more
 * than what is owed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import java.util.HashMap;

import helpers.RequestParams;

public final class MockCatCheckoutClickListener implements View.OnClickListener {
    public final int action;
    public final MockCatCheckoutActivity activity;

    public MockCatCheckoutClickListener(MockCatCheckoutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MockCatCheckoutActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Input is trimmed, so a code made only of spaces counts as empty and shows the
                // toast.
                String couponCodeText = activity.couponCodeInput.getText().toString().trim();
                if (!couponCodeText.isEmpty()) {
                    activity.applyCoupon(couponCodeText);
                    return;
                } else {
                    Toast.makeText(activity.context, "Enter Coupon Code !", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1: {
                // Remove coupon
                double payAmountValue = Double.parseDouble(activity.payAmount);
                double couponAmountValue = Double.parseDouble(activity.couponAmount);
                double updatedPayAmount = payAmountValue + couponAmountValue;
                activity.payAmount = activity.priceFormat.format(updatedPayAmount);
                activity.totalPayAmountText.setText("₹ " + activity.payAmount);

                if (Double.parseDouble(activity.payAmount) > 0) {
                    // If the coins are worth more than the new amount, they are cut down to match
                    // it. With a coin value of 150, an amount of 100 and useCoinsValue 10, the
                    // difference is 50, so 500 coins are removed and the coin value becomes 100.
                    if (Double.parseDouble(activity.payAmount) >= Double.parseDouble(activity.useCoinsAmount)) {
                        activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                    } else {
                        double amountDifference = Double.parseDouble(activity.useCoinsAmount) - Double.parseDouble(activity.payAmount);
                        int coinDifference = (int) (amountDifference * activity.useCoinsValue);
                        activity.useCoins = String.valueOf(Integer.parseInt(activity.useCoins) - coinDifference);
                        activity.useCoinsAmount = String.valueOf(Double.parseDouble(activity.useCoinsAmount) - amountDifference);
                        activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                    }
                    activity.orderNowButton.setVisibility(View.GONE);
                    activity.payNowButton.setVisibility(View.VISIBLE);
                    activity.useCoinsLayout.setVisibility(View.VISIBLE);
                } else {
                    // Even after the discount is added back the amount may still be zero or less;
                    // then the coin row is hidden and the order can be placed without payment.
                    activity.orderNowButton.setVisibility(View.VISIBLE);
                    activity.payNowButton.setVisibility(View.GONE);
                    activity.useCoinsLayout.setVisibility(View.GONE);
                }

                // The coupon fields are reset to an empty code and "0", so a later removal adds
                // nothing twice.
                activity.couponCode = "";
                activity.couponAmount = "0";
                activity.couponCodeText.setText(activity.couponCode);
                activity.couponAmountText.setText("- ₹ " + activity.couponAmount);
                activity.appliedCouponLayout.setVisibility(View.GONE);
                activity.couponAmountLayout.setVisibility(View.GONE);
                activity.applyCouponLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                // View all coupons
                Intent intent = new Intent(activity.context, CouponListActivity.class);
                intent.putExtra("from", "checkout");
                // The coupon list opens with "from" set to "checkout", and request code 100 marks
                // its result when it comes back.
                activity.startActivityForResult(intent, 100);
                break;
            }
            case 3: {
                // Pay now
                HashMap<String, String> params = RequestParams.createParams(activity.progressDialog);
                // Mobile and email come from the saved session details, and the amount sent is the
                // current payAmount after any coupon or coin changes.
                params.put("usermobile", (String) activity.sessionManager.getUserDetails().get("mobile"));
                params.put("useremail", (String) activity.sessionManager.getUserDetails().get("email"));
                params.put("totalPayAmount", activity.payAmount);

                VolleyApi volleyApi = new VolleyApi(activity.context, "http://app.example/crm/mobileapp11/getParams", params,
                        new MockCatCheckoutCallback(activity, 0));
                volleyApi.getResponse();
                break;
            }
            default: {
                // Order now
                MockCatCheckoutActivity.saveOrder(activity);
                break;
            }
        }
    }
}
