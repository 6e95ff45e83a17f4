/*
 * Handles the checkout screen's buttons by reading and writing the activity's public fields
 * directly, so every branch depends on the activity having filled them first. Amounts
 * (totalPayAmount, couponAmount, useCoinsAmount, useCoins) are kept as strings and parsed to
 * double or int on each use, so a non-numeric value throws NumberFormatException in the branch
 * that parses it. Removing a coupon recomputes the total and the coin deduction and swaps the
 * order and pay buttons. The payment-parameter branch sends the user's details and total over the
 * network, and the reply goes to an AudioCatPaymentListener built with id 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CouponListActivity;
import com.cydanix.mishrajitechnical.utils.VolleyApi;

import helpers.RequestParams;

import java.util.HashMap;

/**
 * Checkout buttons. 0 applies a coupon, 1 removes it, 2 picks one from the list, 3 fetches payment
 * parameters, and any other id places the order.
 */
public final class AudioCatCheckoutClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; every value other than 0 to 3 submits the order.
     */
    public final int actionId;
    /**
     * Screen whose fields every branch reads and updates.
     */
    public final AudioCatCheckoutActivity activity;

    public AudioCatCheckoutClickListener(AudioCatCheckoutActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
                case 0:
                    {
                        // Trimming makes a code of only spaces count as empty, so it shows the
                        // toast instead of calling applyCoupon.
                        String applyCouponCode = activity.couponCodeInput.getText().toString().trim();
                                if(!applyCouponCode.isEmpty()){
                                    activity.applyCoupon(applyCouponCode);
                                } else {
                                    Toast.makeText(activity.context,"Enter Coupon Code !",Toast.LENGTH_SHORT)
                                            .show();
                                }
                    }
                    return;
                case 1:
                    {
                        // Adds the coupon amount back to the total, e.g. total 70 with coupon 30
                        // becomes 100, formatted with the activity's decimalFormat so the later
                        // parses read the same value.
                        activity.totalPayAmount = activity.decimalFormat.format(
                                Double.parseDouble(activity.totalPayAmount) + Double.parseDouble(activity.couponAmount)
                        );
                                activity.totalPayAmountText.setText("₹ "+activity.totalPayAmount);
                                // A positive total shows the pay button and coin option; a total
                                // of zero or less switches to the plain order button and hides the
                                // coin option.
                                if(Double.parseDouble(activity.totalPayAmount) > 0){
                                    // When the coin value fits within the restored total, the coin
                                    // count is shown unchanged.
                                    if(Double.parseDouble(activity.totalPayAmount) >= Double.parseDouble(activity.useCoinsAmount)){
                                        activity.useCoinsAmountText.setText(activity.useCoins+"coins");
                                    } else {
                                        // Otherwise the coin value is cut down to the total at
                                        // coinsValue coins per unit. Example at 10: coin value 50 and
                                        // total 30 give an excess of 20, so 200 coins are removed
                                        // and the coin value becomes 30.
                                        double remainingAmountOfCoins = Double.parseDouble(activity.useCoinsAmount) - Double.parseDouble(activity.totalPayAmount);
                                        // The cast truncates, so a product of 20.5 removes 20
                                        // coins.
                                        int coinsToReduce = (int) (remainingAmountOfCoins * activity.coinsValue);
                                        // useCoins must parse as an int here and is stored back as
                                        // a string like the other amounts.
                                        activity.useCoins = String.valueOf(Integer.parseInt(activity.useCoins) - coinsToReduce);
                                        activity.useCoinsAmount = String.valueOf(
                                                Double.parseDouble(activity.useCoinsAmount) - remainingAmountOfCoins
                                        );
                                        activity.useCoinsAmountText.setText(activity.useCoins+"coins");
                                    }
                                    activity.orderNowButton.setVisibility(View.GONE);
                                    activity.payNowButton.setVisibility(View.VISIBLE);
                                    activity.useCoinsLayout.setVisibility(View.VISIBLE);
                                } else {
                                    activity.orderNowButton.setVisibility(View.VISIBLE);
                                    activity.payNowButton.setVisibility(View.GONE);
                                    activity.useCoinsLayout.setVisibility(View.GONE);
                                }
                                // Coupon state is reset only after the total is restored, because
                                // the addition above needs the old couponAmount; resetting first
                                // would add zero.
                                activity.couponCode = "";
                                activity.couponAmount = "0";
                                activity.couponCodeText.setText("");
                                activity.couponAmountText.setText("- ₹ "+activity.couponAmount);
                                // Hides the applied-coupon views and shows the entry view so
                                // another code can be entered.
                                activity.appliedCouponLayout.setVisibility(View.GONE);
                                activity.couponAmountLayout.setVisibility(View.GONE);
                                activity.applyCouponLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                case 2:
                    {
                        Intent intent = new Intent(activity.context, CouponListActivity.class);
                                intent.putExtra("from","checkout");
                                // Request code 100 comes back with the result so the activity can
                                // tell this launch apart from others.
                                activity.startActivityForResult(intent, 100);
                    }
                    return;
                case 3:
                    {
                        // Starts from the map RequestParams builds with the progress dialog, then
                        // adds the user's mobile and email from the session and the current total.
                        HashMap<String, String> myData = RequestParams.create(activity.progressDialog);
                                // Both session lookups cast the stored value to String.
                                String mobile = (String) activity.sessionManager.getUserDetails().get("mobile");
                                String myEmail = (String) activity.sessionManager.getUserDetails().get("email");
                                myData.put("usermobile", mobile);
                                myData.put("useremail", myEmail);
                                // Sends the total as it stands after any coupon and coin changes
                                // made by the other branches.
                                myData.put("totalPayAmount", activity.totalPayAmount);
                                VolleyApi volleyApi = new VolleyApi(
                                        activity.context, "https://coaching-app.example/crm/mobileapp11/getParams",
                                        myData, new AudioCatPaymentListener(activity, 0)
                                );
                                // The reply is handled by the AudioCatPaymentListener passed
                                // above.
                                volleyApi.getResponse();
                    }
                    return;
                default:
                    // Every unmatched id, not just 4, places the order through the activity's
                    // static submitOrder.
                    AudioCatCheckoutActivity.submitOrder(activity);
                    return;
        }
    }
}
