/*
 * Handles the audio-category checkout's server replies and the Paytm SDK payment callbacks for one
 * AudioCatCheckoutActivity, writing results straight into that activity's public fields and views.
 * The mode given at construction picks the branch in Error and Success, so one class serves
 * several requests. In mode 0 the reply fills the payment fields and starts the payment; the SDK
 * then calls onTransactionResponse, which submits the order on success. In mode 2 the order reply
 * either opens the thank-you screen or shows an error. Any other mode applies the user's coin
 * balance to the amount due and picks which order button is shown.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.AudioCatOrderThankActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioCatPaymentListener implements VolleyResultListner, PaytmPaymentTransactionCallback {
    /**
     * Chooses the branch in Error and Success: 0 for the payment-parameter reply, 2 for the order
     * reply, and any other value for the coin-balance reply.
     */
    public final int mode;
    public final AudioCatCheckoutActivity activity;

    public AudioCatPaymentListener(AudioCatCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void Error(String str) {
        int mode = this.mode;
        AudioCatCheckoutActivity audioCatCheckoutActivity = this.activity;
        switch (mode) {
            case 0:
                audioCatCheckoutActivity.progressDialog.dismiss();
                audioCatCheckoutActivity.displayMessage.displayToastLong(audioCatCheckoutActivity.context, str);
                return;
            case 1:
            default:
                audioCatCheckoutActivity.progressDialog.dismiss();
                audioCatCheckoutActivity.displayMessage.displaySnackBarLong(audioCatCheckoutActivity.rootLayout, str);
                return;
            case 2:
                audioCatCheckoutActivity.progressDialog.dismiss();
                audioCatCheckoutActivity.displayMessage.displaySnackBarLong(audioCatCheckoutActivity.rootLayout, str);
                return;
        }
    }

    @Override
    public final void Success(String str) {
        int mode = this.mode;
        AudioCatCheckoutActivity audioCatCheckoutActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // Every payment field sits under the "paramList" object, not at the top level
                    // of the reply.
                    JSONObject jsonObject = new JSONObject(str).getJSONObject("paramList");
                    audioCatCheckoutActivity.paytmMid = jsonObject.getString("MID");
                    audioCatCheckoutActivity.orderId = jsonObject.getString("ORDER_ID");
                    audioCatCheckoutActivity.custId = jsonObject.getString("CUST_ID");
                    audioCatCheckoutActivity.mobileNo = jsonObject.getString("MOBILE_NO");
                    audioCatCheckoutActivity.email = jsonObject.getString("EMAIL");
                    audioCatCheckoutActivity.industryTypeId = jsonObject.getString("INDUSTRY_TYPE_ID");
                    audioCatCheckoutActivity.channelId = jsonObject.getString("CHANNEL_ID");
                    audioCatCheckoutActivity.txnAmount = jsonObject.getString("TXN_AMOUNT");
                    audioCatCheckoutActivity.website = jsonObject.getString("WEBSITE");
                    audioCatCheckoutActivity.callbackUrl = jsonObject.getString("CALLBACK_URL");
                    audioCatCheckoutActivity.checksumHash = jsonObject.getString("CHECKSUM");
                    // Runs only after all eleven fields above have been read, because a missing
                    // key throws JSONException and jumps past this call, so the payment never
                    // starts with a half-filled field set.
                    AudioCatCheckoutActivity.startPaytmPayment(audioCatCheckoutActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached both after a successful launch and after a JSONException, so the dialog
                // never stays open.
                audioCatCheckoutActivity.progressDialog.dismiss();
                return;
            case 2:
                try {
                    JSONObject jsonObject2 = new JSONObject(str);
                    // A "result" other than "1" is shown as an error; a missing key throws and
                    // only logs the stack trace.
                    if (jsonObject2.getString("result").equals("1")) {
                        Intent intent = new Intent(audioCatCheckoutActivity.context, AudioCatOrderThankActivity.class);
                        intent.putExtra("purchase_coupon", jsonObject2.getJSONArray("purchase_coupon").toString());
                        // The subcategory cart screen starts checkout with paid_for "2"; in that
                        // case the bought items are removed from the local audio cart. A missing
                        // paid_for extra makes getStringExtra return null, and equals then throws.
                        if (audioCatCheckoutActivity.getIntent().getStringExtra("paid_for").equals("2")) {
                            audioCatCheckoutActivity.database.deleteCartAudioCat();
                        }
                        // Finishing before the start drops the checkout from the back stack, so
                        // Back on the thank-you screen does not return to a paid checkout.
                        audioCatCheckoutActivity.finish();
                        audioCatCheckoutActivity.startActivity(intent);
                    } else {
                        audioCatCheckoutActivity.displayMessage.displaySnackBarLong(audioCatCheckoutActivity.rootLayout, "Some error found.");
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                audioCatCheckoutActivity.progressDialog.dismiss();
                return;
            // Mode 1 and any unknown mode land here.
            default:
                try {
                    JSONObject jsonObject3 = new JSONObject(str);
                    if (jsonObject3.getString("result").equals("1")) {
                        // coinsValue holds the "coins_1inr" figure, and useCoinsAmount is
                        // total_coins divided by it; for example 500 coins at 10 gives 50.0.
                        audioCatCheckoutActivity.coinsValue = Double.parseDouble(jsonObject3.getString("coins_1inr"));

                        audioCatCheckoutActivity.useCoins = jsonObject3.getString("total_coins");
                        audioCatCheckoutActivity.useCoinsAmount = String.valueOf(Double.parseDouble(audioCatCheckoutActivity.useCoins) / audioCatCheckoutActivity.coinsValue);

                        // With a balance of zero or less the coin row is hidden and the user can
                        // only pay online.
                        if (Integer.parseInt(audioCatCheckoutActivity.useCoins) > 0) {
                            // When the coins cover the total exactly, for example a total of 50
                            // against 50.0, no online payment is needed and the order-now button
                            // replaces pay-now.
                            if (Double.parseDouble(audioCatCheckoutActivity.totalPayAmount) == Double.parseDouble(audioCatCheckoutActivity.useCoinsAmount)) {
                                audioCatCheckoutActivity.useCoinsAmountText.setText(audioCatCheckoutActivity.useCoins + "coins");
                                audioCatCheckoutActivity.useCoinsCheckBox.setChecked(true);

                                audioCatCheckoutActivity.orderNowButton.setVisibility(View.VISIBLE);
                                audioCatCheckoutActivity.payNowButton.setVisibility(View.GONE);
                                audioCatCheckoutActivity.useCoinsLayout.setVisibility(View.VISIBLE);
                            } else if (Double.parseDouble(audioCatCheckoutActivity.totalPayAmount) > Double.parseDouble(audioCatCheckoutActivity.useCoinsAmount)) {
                                audioCatCheckoutActivity.useCoinsAmountText.setText(audioCatCheckoutActivity.useCoins + "coins");
                                audioCatCheckoutActivity.useCoinsCheckBox.setChecked(true);

                                audioCatCheckoutActivity.payNowButton.setVisibility(View.VISIBLE);
                                audioCatCheckoutActivity.orderNowButton.setVisibility(View.GONE);
                                audioCatCheckoutActivity.useCoinsLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Here the coins are worth more than the total, so only enough
                                // coins to match it are used. With 500 coins at 10 and a total of
                                // 30, d is 20, useCoins becomes 500 - 200 = 300, and
                                // useCoinsAmount becomes 30.0.
                                double d = Double.parseDouble(audioCatCheckoutActivity.useCoinsAmount) - Double.parseDouble(audioCatCheckoutActivity.totalPayAmount);
                                audioCatCheckoutActivity.useCoins = String.valueOf(Integer.parseInt(audioCatCheckoutActivity.useCoins) - ((int) (audioCatCheckoutActivity.coinsValue * d)));

                                audioCatCheckoutActivity.useCoinsAmount = String.valueOf(Double.parseDouble(audioCatCheckoutActivity.useCoinsAmount) - d);

                                audioCatCheckoutActivity.useCoinsAmountText.setText(audioCatCheckoutActivity.useCoins + "coins");
                                audioCatCheckoutActivity.useCoinsCheckBox.setChecked(true);
                                audioCatCheckoutActivity.orderNowButton.setVisibility(View.VISIBLE);
                                audioCatCheckoutActivity.payNowButton.setVisibility(View.GONE);
                                audioCatCheckoutActivity.useCoinsLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            audioCatCheckoutActivity.orderNowButton.setVisibility(View.GONE);
                            audioCatCheckoutActivity.payNowButton.setVisibility(View.VISIBLE);
                            audioCatCheckoutActivity.useCoinsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        audioCatCheckoutActivity.displayMessage.displaySnackBarLong(audioCatCheckoutActivity.rootLayout, "Something went wrong.");
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                audioCatCheckoutActivity.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void clientAuthenticationFailed(String str) {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }

    @Override
    public final void networkNotAvailable() {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }

    @Override
    public final void onBackPressedCancelTransaction() {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }

    @Override
    public final void onErrorLoadingWebPage(int i, String str, String str2) {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }

    @Override
    public final void onTransactionCancel(String str, Bundle bundle) {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }

    @Override
    public final void onTransactionResponse(Bundle bundle) {
        AudioCatCheckoutActivity audioCatCheckoutActivity = this.activity;
        // The transaction id is stored on the activity before the status is checked, so it is
        // already set when submitOrder runs.
        audioCatCheckoutActivity.txnId = bundle.getString("TXNID");
        if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
            AudioCatCheckoutActivity.submitOrder(audioCatCheckoutActivity);
        } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {
            audioCatCheckoutActivity.displayMessage.displayToastLong(audioCatCheckoutActivity.context, "Your transaction is failed");
        } else if (bundle.getString("STATUS").equals("PENDING")) {
            audioCatCheckoutActivity.displayMessage.displayToastLong(audioCatCheckoutActivity.context, "Your transaction is pending");
        }
    }

    @Override
    public final void someUIErrorOccurred(String str) {
        this.activity.displayMessage.displayToastLong(this.activity.context, "Your transaction is failed");
    }
}
