/*
 * Takes the checkout screen's server replies and the payment SDK's transaction callbacks, and
 * writes the results into CourseCheckoutActivity fields. The mode fixed at construction decides
 * how Success and Error read a reply. Mode 0 reads payment parameters and starts the payment, and
 * mode 2 reads an order result. Any other mode reads the user's coin balance and picks the coin
 * offer and buttons. The payment callbacks ignore the mode: a successful transaction submits the
 * order, and the failure paths show a failure toast.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CourseOrderThankActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutResultListener implements VolleyResultListner, PaytmPaymentTransactionCallback {

    private final int mode;

    private final CourseCheckoutActivity activity;

    public CheckoutResultListener(CourseCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void Success(String result) {
        switch (mode) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // All eleven keys must be present under paramList. A missing key throws
                    // JSONException, which shows a toast and skips starting the payment.
                    JSONObject object = jsonObject.getJSONObject("paramList");
                    activity.merchantId = object.getString("MID");
                    activity.orderId = object.getString("ORDER_ID");
                    activity.customerId = object.getString("CUST_ID");
                    activity.mobileNo = object.getString("MOBILE_NO");
                    activity.email = object.getString("EMAIL");
                    activity.industryTypeId = object.getString("INDUSTRY_TYPE_ID");
                    activity.channelId = object.getString("CHANNEL_ID");
                    activity.txnAmount = object.getString("TXN_AMOUNT");
                    activity.website = object.getString("WEBSITE");
                    activity.callbackUrl = object.getString("CALLBACK_URL");
                    activity.checksumHash = object.getString("CHECKSUM");
                    CourseCheckoutActivity.startPaytmPayment(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.displayMessage.displayToastLong(activity.checkoutContext, "Something went wrong");
                }
                // The progress dialog is dismissed on both the parsed and the failed path, after
                // the payment has been started.
                activity.progressDialog.dismiss();
                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only "-1" and "1" are handled. Any other result value changes nothing on
                    // screen except dismissing the dialog.
                    if (jsonObject.getString("result").equals("-1")) {
                        activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Some error found.");
                    } else if (jsonObject.getString("result").equals("1")) {
                        Intent intent = new Intent(activity.checkoutContext, CourseOrderThankActivity.class);
                        // The purchased coupon array is passed on as JSON text, and the checkout
                        // screen is finished before the thank-you screen starts.
                        intent.putExtra("purchase_coupon", jsonObject.getJSONArray("purchase_coupon").toString());
                        activity.finish();
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Some error found.");
                }
                activity.progressDialog.dismiss();
                break;
            default:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("result").equals("1")) {
                        // The coin value in money is coins divided by coins_1inr. With coins_1inr
                        // "2" and total_coins "300", useCoinsAmount is 150.0. total_coins must be
                        // an integer string, because the next check reads it with
                        // Integer.parseInt.
                        activity.discount = Double.parseDouble(jsonObject.getString("coins_1inr"));
                        activity.useCoins = jsonObject.getString("total_coins");
                        activity.useCoinsAmount = String.valueOf(Double.parseDouble(activity.useCoins) / activity.discount);
                        if (Integer.parseInt(activity.useCoins) > 0) {
                            // The pay amount is compared with the coin value in three cases, and
                            // each case ticks the coin box. When the two are equal, order-now
                            // replaces pay-now.
                            if (Double.parseDouble(activity.payAmount) == Double.parseDouble(activity.useCoinsAmount)) {
                                activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                                activity.useCoinsCheckBox.setChecked(true);
                                activity.orderNowButton.setVisibility(View.VISIBLE);
                                activity.payNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            } else if (Double.parseDouble(activity.payAmount) > Double.parseDouble(activity.useCoinsAmount)) {
                                // When the price is above the coin value, every coin stays offered
                                // and pay-now is shown.
                                activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                                activity.useCoinsCheckBox.setChecked(true);
                                activity.payNowButton.setVisibility(View.VISIBLE);
                                activity.orderNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            } else {
                                // When the coins are worth more than the price, the offer is cut
                                // to match it. With payAmount 100, useCoinsAmount 150 and discount
                                // 2, diff is 50 and tempCoin is 100, so useCoins goes from 300 to
                                // 200 and useCoinsAmount to 100.0. Order-now is then shown.
                                double diff = Double.parseDouble(activity.useCoinsAmount) - Double.parseDouble(activity.payAmount);
                                int tempCoin = (int) (activity.discount * diff);
                                activity.useCoins = String.valueOf(Integer.parseInt(activity.useCoins) - tempCoin);
                                activity.useCoinsAmount = String.valueOf(Double.parseDouble(activity.useCoinsAmount) - diff);
                                activity.useCoinsAmountText.setText(activity.useCoins + "coins");
                                activity.useCoinsCheckBox.setChecked(true);
                                activity.orderNowButton.setVisibility(View.VISIBLE);
                                activity.payNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // With no coins, only pay-now is shown and the coin row is hidden.
                            activity.orderNowButton.setVisibility(View.GONE);
                            activity.payNowButton.setVisibility(View.VISIBLE);
                            activity.useCoinsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        activity.displayMessage.displaySnackBarLong(activity.rootLayout, "Something went wrong");
                    }
                } catch (JSONException e) {
                    // A malformed reply here is only logged and shows no message. The dialog is
                    // still dismissed below.
                    e.printStackTrace();
                }
                activity.progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void Error(String message) {
        // In every mode the progress dialog is dismissed and the error text is shown. Mode 0 uses
        // a toast, and the other modes use a snackbar on the root layout.
        switch (mode) {
            case 0:
                activity.progressDialog.dismiss();
                activity.displayMessage.displayToastLong(activity.checkoutContext, message);
                break;
            case 2:
                activity.progressDialog.dismiss();
                activity.displayMessage.displaySnackBarLong(activity.rootLayout, message);
                break;
            default:
                activity.progressDialog.dismiss();
                activity.displayMessage.displaySnackBarLong(activity.rootLayout, message);
                break;
        }
    }

    @Override
    public void someUIErrorOccurred(String s) {
        // This callback and every payment callback other than onTransactionResponse show the same
        // failure toast and change no checkout state.
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        // The transaction id is stored before the status check, so it is set even for failed or
        // pending results.
        activity.txnId = bundle.getString("TXNID");
        // A status other than the three checked produces no message.
        if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
            CourseCheckoutActivity.submitOrder(activity);
        } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {
            activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
        } else if (bundle.getString("STATUS").equals("PENDING")) {
            activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is pending");
        }
    }

    @Override
    public void networkNotAvailable() {
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        activity.displayMessage.displayToastLong(activity.checkoutContext, "Your transaction is failed");
    }
}
