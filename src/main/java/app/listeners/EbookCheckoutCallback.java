/*
 * Receives both the network replies and the Paytm transaction events of an ebook checkout, writing
 * results into the EbookCheckoutActivity's public fields and views. The index picks which reply is
 * parsed: 0 reads the payment parameters and starts the Paytm payment, 2 handles the order-save
 * reply, and any other value handles the coin balance. A successful transaction calls saveOrder on
 * the activity. Every Success and Error branch dismisses the activity's progress dialog, while the
 * Paytm callbacks only show messages.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookOrderThankActivity;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class EbookCheckoutCallback implements VolleyResultListner, PaytmPaymentTransactionCallback {

  public final int index;
  public final EbookCheckoutActivity activity;

  public EbookCheckoutCallback(EbookCheckoutActivity activity, int index) {
    this.index = index;
    this.activity = activity;

  }

  /**
   * Index 0 reports the failure as a long toast; every other index uses a long snackbar on
   * rootLayout. The progress dialog is dismissed either way.
   */
  @Override
  public void Error(String message) {

    switch (index) {
      case 0:
        activity.progressDialog.dismiss();
        activity.messageHelper.displayToastLong(activity.activity, message);
        break;

      default:
        activity.progressDialog.dismiss();
        activity.messageHelper.displaySnackBarLong(activity.rootLayout, message);
    }

  }

  @Override
  public void Success(String message) {

    switch (index) {
      case 0:
        try {
          // The reply must hold a paramList object with every key read below; a missing key throws
          // into the catch, leaving later fields unset and no payment started.
          JSONObject jsonObject = new JSONObject(message);
          JSONObject paramListObject = jsonObject.getJSONObject("paramList");

          activity.merchantId = paramListObject.getString("MID");
          activity.orderId = paramListObject.getString("ORDER_ID");
          activity.customerId = paramListObject.getString("CUST_ID");
          activity.mobileNo = paramListObject.getString("MOBILE_NO");
          activity.email = paramListObject.getString("EMAIL");
          activity.industryTypeId = paramListObject.getString("INDUSTRY_TYPE_ID");
          activity.channelId = paramListObject.getString("CHANNEL_ID");
          activity.txnAmount = paramListObject.getString("TXN_AMOUNT");
          activity.website = paramListObject.getString("WEBSITE");
          activity.callbackUrl = paramListObject.getString("CALLBACK_URL");
          activity.checksumHash = paramListObject.getString("CHECKSUM");

          // The payment starts only after all eleven fields are filled; the dialog is dismissed
          // after this block whether parsing succeeded or not.
          EbookCheckoutActivity.startPaytmPayment(activity);

        } catch (JSONException e) {
          e.printStackTrace();
          activity.messageHelper.displayToastLong(activity.activity, "Something went wrong.");
        }
        activity.progressDialog.dismiss();
        break;

      case 2:
        try {
          JSONObject jsonObject = new JSONObject(message);

          // A result of -1 shows an error and 1 closes this screen and opens the thank-you screen
          // with the purchase_coupon array; any other value only dismisses the dialog.
          if (jsonObject.getString("result").equals("-1")) {
            activity.messageHelper.displaySnackBarLong(activity.rootLayout, "Some error found.");
          } else if (jsonObject.getString("result").equals("1")) {
            Intent intent = new Intent(activity.activity, EbookOrderThankActivity.class);
            intent.putExtra("purchase_coupon", jsonObject.getJSONArray("purchase_coupon").toString());

            // Only paid_for "2" clears the ebook cart; any other value keeps it.
            if (activity.getIntent().getStringExtra("paid_for").equals("2")) {
              activity.database.deleteCartEbook();
            }

            // finish only schedules the close, so startActivity still launches the thank-you
            // screen from this activity.
            activity.finish();
            activity.startActivity(intent);
          }

        } catch (JSONException e) {
          e.printStackTrace();
          activity.messageHelper.displaySnackBarLong(activity.rootLayout, "Some error found.");
        }
        activity.progressDialog.dismiss();
        break;

      default:
        try {
          JSONObject jsonObject = new JSONObject(message);

          if (jsonObject.getString("result").equals("1")) {
            // coins_1inr is used as coins per unit of money, so total_coins divided by it is their
            // money value: 500 coins at 10 give coinsAmount "50.0".
            activity.discountTotal = Double.parseDouble(jsonObject.getString("coins_1inr"));
            activity.coins = jsonObject.getString("total_coins");
            activity.coinsAmount = String.valueOf(Double.parseDouble(activity.coins) / activity.discountTotal);

            // With a positive balance the coin row is shown and ticked, and the buttons depend on
            // how the coin value compares with payAmount; total_coins must parse as a whole
            // number.
            if (Integer.parseInt(activity.coins) > 0) {
              // Coin value equal to the amount covers it fully, so only the order button shows.
              if ((Double.parseDouble(activity.payAmount) == Double.parseDouble(activity.coinsAmount))) {

                activity.coinsText.setText(activity.coins + "coins");
                activity.useCoinsCheckBox.setChecked(true);
                activity.orderNowButton.setVisibility(View.VISIBLE);
                activity.payNowButton.setVisibility(View.GONE);
                activity.coinsLayout.setVisibility(View.VISIBLE);

              } else if (Double.parseDouble(activity.payAmount) > Double.parseDouble(activity.coinsAmount)) {
                activity.coinsText.setText(activity.coins + "coins");
                activity.useCoinsCheckBox.setChecked(true);
                activity.payNowButton.setVisibility(View.VISIBLE);
                activity.orderNowButton.setVisibility(View.GONE);
                activity.coinsLayout.setVisibility(View.VISIBLE);

              } else {
                // Coins worth more than the amount: the surplus is turned back into coins and
                // removed. Example: 500 coins at 10 (50.0) against payAmount 30 gives surplus
                // 20.0, so 200 coins, leaving coins "300" and coinsAmount "30.0". The int cast
                // drops any fraction of a coin.
                double amount = (Double.parseDouble(activity.coinsAmount) - Double.parseDouble(activity.payAmount));
                int coins = (int) (amount * activity.discountTotal);
                activity.coins = String.valueOf(Integer.parseInt(activity.coins) - coins);
                activity.coinsAmount = String.valueOf(Double.parseDouble(activity.coinsAmount) - amount);

                activity.coinsText.setText(activity.coins + "coins");
                activity.useCoinsCheckBox.setChecked(true);
                activity.orderNowButton.setVisibility(View.VISIBLE);
                activity.payNowButton.setVisibility(View.GONE);
                activity.coinsLayout.setVisibility(View.VISIBLE);
              }
            } else {
              // No coins: the coin row and order button are hidden, leaving only the pay button.
              activity.orderNowButton.setVisibility(View.GONE);
              activity.payNowButton.setVisibility(View.VISIBLE);
              activity.coinsLayout.setVisibility(View.GONE);
            }

          } else {
            // A result other than 1 leaves the coin row and buttons as they were.
            activity.messageHelper.displaySnackBarLong(activity.rootLayout, "Something went wrong.");
          }

        } catch (JSONException e) {
          e.printStackTrace();
          activity.messageHelper.displaySnackBarLong(activity.rootLayout, "Something went wrong.");
        }
        activity.progressDialog.dismiss();
    }

  }

  /**
   * TXNID is stored on the activity before any status check; TXN_SUCCESS saves the order,
   * TXN_FAILURE and PENDING show toasts, and any other status does nothing.
   */
  @Override
  public void onTransactionResponse(Bundle bundle) {
    activity.txnId = bundle.getString("TXNID");

    if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
      EbookCheckoutActivity.saveOrder(activity);
    } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {
      activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
    } else if (bundle.getString("STATUS").equals("PENDING")) {
      activity.messageHelper.displayToastLong(activity.activity, "Your transaction is pending");
    }

  }

  /**
   * This and every SDK failure callback below show the same failed-transaction toast whatever
   * their arguments, and none of them dismisses the progress dialog.
   */
  @Override
  public void networkNotAvailable() {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

  @Override
  public void clientAuthenticationFailed(String s) {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

  @Override
  public void someUIErrorOccurred(String s) {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

  @Override
  public void onErrorLoadingWebPage(int i, String s, String s1) {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

  @Override
  public void onBackPressedCancelTransaction() {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

  @Override
  public void onTransactionCancel(String s, Bundle bundle) {
    activity.messageHelper.displayToastLong(activity.activity, "Your transaction is failed");
  }

}
