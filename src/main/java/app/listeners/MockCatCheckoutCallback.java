/*
 * Acts as both the network reply handler and the Paytm transaction callback for the mock-test
 * checkout screen, writing results into that screen's public fields and views. The type given at
 * construction picks which reply Success and Error expect. Type 0 is the payment-parameter reply,
 * which fills the Paytm fields and starts the payment. Type 2 is the saved-order reply, which
 * opens the thank-you screen. Any other type is the coin-balance reply, which chooses between
 * paying online and ordering with coins. A successful Paytm transaction calls
 * MockCatCheckoutActivity.saveOrder.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.MockCatOrderThankActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class MockCatCheckoutCallback implements VolleyResultListner, PaytmPaymentTransactionCallback {

    public final int type;
    public final MockCatCheckoutActivity activity;

    public MockCatCheckoutCallback(MockCatCheckoutActivity activity, int type) {
        this.type=type;
        this.activity=activity;
    }

    @Override
    public void Success(String result) {

        // default sits between case 0 and case 2, but Java still matches case 2 by value, so
        // default handles only types other than 0 and 2.
        switch (type)
        {
            case 0:

                JSONObject paramObject;

                try {

                    JSONObject object=new JSONObject(result);
                    paramObject=object.getJSONObject("paramList");
                    // All eleven keys of paramList must exist. If one is missing, JSONException
                    // skips startPaytmPayment, only the dialog is closed, and fields assigned
                    // before the failure keep their new values.
                    activity.merchantId=paramObject.getString("MID");
                    activity.orderId=paramObject.getString("ORDER_ID");
                    activity.customerId=paramObject.getString("CUST_ID");
                    activity.mobileNo=paramObject.getString("MOBILE_NO");
                    activity.email=paramObject.getString("EMAIL");
                    activity.industryTypeId=paramObject.getString("INDUSTRY_TYPE_ID");
                    activity.channelId=paramObject.getString("CHANNEL_ID");
                    activity.txnAmount=paramObject.getString("TXN_AMOUNT");
                    activity.website=paramObject.getString("WEBSITE");
                    activity.callbackUrl=paramObject.getString("CALLBACK_URL");
                    activity.checksumHash=paramObject.getString("CHECKSUM");

                    MockCatCheckoutActivity.startPaytmPayment(activity);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The dialog is closed after the try, so it closes whether or not the payment was
                // started.
                activity.progressDialog.dismiss();

                break;

            default:

                try {

                    JSONObject object=new JSONObject(result);

                    if(object.getString("result").equals("1"))
                    {
                        // Dividing total_coins by coins_1inr gives the balance as an amount: 500
                        // coins at 10 per unit is 50.0, stored as the string "50.0".
                        activity.useCoinsValue=Double.parseDouble(object.getString("coins_1inr"));
                        activity.useCoins=object.getString("total_coins");

                        double useCoinsInAmounts=Double.parseDouble(activity.useCoins)/activity.useCoinsValue;
                        activity.useCoinsAmount=String.valueOf(useCoinsInAmounts);

                        // total_coins must be a whole-number string because Integer.parseInt is
                        // used. A zero balance hides the coin option and leaves only online
                        // payment.
                        if(Integer.parseInt(activity.useCoins)>0)
                        {
                            /*
                             * If Pay Amount == useCoinsAmount then use 1 option
                             * */

                            if(Double.parseDouble(activity.payAmount)==Double.parseDouble(activity.useCoinsAmount))
                            {
                                // In the example, a pay amount of 50 is fully covered by the
                                // coins, so only the order-now button is shown.
                                activity.useCoinsAmountText.setText(activity.useCoins+"coins");
                                activity.useCoinsCheckBox.setChecked(true); //It is default checked
                                activity.orderNowButton.setVisibility(View.VISIBLE);
                                activity.payNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            }
                            /*
                             * If PayAmount > useCoinsAmount then use 2 option
                             * */
                            else if(Double.parseDouble(activity.payAmount)>Double.parseDouble(activity.useCoinsAmount))
                            {
                                activity.useCoinsAmountText.setText(activity.useCoins+"coins");
                                activity.useCoinsCheckBox.setChecked(true); //It is default checked
                                // In the example, a pay amount of 80 leaves 30 to pay, so the
                                // coins stay selected and online payment is still needed.
                                activity.payNowButton.setVisibility(View.VISIBLE);
                                activity.orderNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            }
                            /*
                             * If PayAmount < useCoinsAmount then use 3 option
                             * */
                            else
                            {
                                // Here the coins are worth more than the price, so only the coins
                                // needed are kept. With a pay amount of 30 the surplus is 20.0,
                                // which is 200 coins. That leaves useCoins at 300 and
                                // useCoinsAmount at 30.0, equal to the price.
                                double remainCoinsInAmount=Double.parseDouble(activity.useCoinsAmount)-Double.parseDouble(activity.payAmount);
                                // The int cast drops any fraction of a coin, so the surplus count
                                // can come out up to one coin lower.
                                int remainCoins= (int) (activity.useCoinsValue*remainCoinsInAmount);

                                activity.useCoins=String.valueOf(Integer.parseInt(activity.useCoins)-remainCoins);
                                double remainAmount=Double.parseDouble(activity.useCoinsAmount)-remainCoinsInAmount;
                                activity.useCoinsAmount=String.valueOf(remainAmount);

                                activity.useCoinsAmountText.setText(activity.useCoins+"coins");
                                activity.useCoinsCheckBox.setChecked(true); //It is default checked
                                activity.orderNowButton.setVisibility(View.VISIBLE);
                                activity.payNowButton.setVisibility(View.GONE);
                                activity.useCoinsLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            activity.orderNowButton.setVisibility(View.GONE);
                            activity.payNowButton.setVisibility(View.VISIBLE);
                            activity.useCoinsLayout.setVisibility(View.GONE);
                        }

                    }
                    else
                    {
                        // A result other than "1" only shows a message; the coin views keep
                        // whatever state they had.
                        activity.displayMessage.displaySnackBarLong(activity.rootLayout,"Something went wrong.");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activity.progressDialog.dismiss();

                break;

            case 2:

                try {

                    JSONObject object=new JSONObject(result);

                    if(object.getString("result").equals("1"))
                    {
                        Intent intent=new Intent(activity.context, MockCatOrderThankActivity.class);
                        intent.putExtra("purchase_coupon",object.getJSONArray("purchase_coupon").toString());

                        // The screen must have been launched with a paid_for extra, since equals
                        // is called on it. The value "2" marks a cart purchase, and only then is
                        // the quiz category cart cleared.
                        if (activity.getIntent().getStringExtra("paid_for").equals("2"))
                            activity.database.deleteCartQuizCat();

                        // The checkout screen finishes before the thank-you screen starts, so it
                        // is not left behind on the back stack.
                        activity.finish();
                        activity.startActivity(intent);

                    }
                    else
                    {
                        activity.displayMessage.displaySnackBarLong(activity.rootLayout,"Some error found.");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activity.progressDialog.dismiss();

                break;

        }


    }

    @Override
    public void Error(String errorResult) {

        switch (type)
        {
            case 0:

                activity.progressDialog.dismiss();
                // Failures in the payment-parameter request show as a toast; the other types show
                // a snackbar on the root layout.
                activity.displayMessage.displayToastLong(activity.context,errorResult);

                break;

            default:

                activity.progressDialog.dismiss();
                activity.displayMessage.displaySnackBarLong(activity.rootLayout,errorResult);

                break;

            case 2:

                activity.progressDialog.dismiss();
                activity.displayMessage.displaySnackBarLong(activity.rootLayout,errorResult);

                break;

        }


    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {

        // The transaction id is stored on the screen before the status is checked, so it is set
        // for every status, including unhandled ones.
        activity.txnId=inResponse.getString("TXNID");

        // STATUS must be present, since equals is called on it. A status other than the three
        // handled here leads to no action.
        if(inResponse.getString("STATUS").equals("TXN_SUCCESS"))
        {
            MockCatCheckoutActivity.saveOrder(activity);
        }
        else if(inResponse.getString("STATUS").equals("TXN_FAILURE"))
        {
            activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
        }
        else if(inResponse.getString("STATUS").equals("PENDING"))
        {
            activity.displayMessage.displayToastLong(activity.context,"Your transaction is pending");
        }

    }

    @Override
    public void networkNotAvailable() {
        // Network loss, page-load errors, authentication errors, UI errors and both kinds of
        // cancellation show this same failure toast and do nothing else.
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

    @Override
    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

    @Override
    public void clientAuthenticationFailed(String inErrorMessage) {
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

    @Override
    public void someUIErrorOccurred(String inErrorMessage) {
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

    @Override
    public void onBackPressedCancelTransaction() {
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        activity.displayMessage.displayToastLong(activity.context,"Your transaction is failed");
    }

}
