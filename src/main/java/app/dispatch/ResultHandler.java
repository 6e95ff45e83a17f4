/*
 * Turns responses from a request library into screen updates for whichever screen or list adapter
 * started the request, with the fixed kind code choosing the branch. Success parses the response
 * text as JSON. Kinds 21, 22, 23 and 25 apply a checked coupon and recompute the payable amount
 * and coin use on a checkout activity. Kind 24 saves the logged-in user's session and opens the
 * next screen. Kinds 26, 27, 28 and every other value build a question list and open
 * QuizResultActivity, while Error only closes the dialog and shows the message. Both callbacks
 * read and overwrite public fields of owner directly, so owner and data must be the types the
 * chosen kind expects, and each branch ends by dismissing owner's progressDialog.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;



import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.reflect.SingleCategoryResultListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.zxing.pdf417.decoder.ec.ModulusGF;
import com.cydanix.mishrajitechnical.activity.AudioCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.CompleteProfileActivity;
import com.cydanix.mishrajitechnical.activity.CourseCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.EbookCategoryDescriptionActivity;
import com.cydanix.mishrajitechnical.activity.EbookCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.HomeActivity;
import com.cydanix.mishrajitechnical.activity.LoginActivity;
import com.cydanix.mishrajitechnical.activity.MockCatCheckoutActivity;
import com.cydanix.mishrajitechnical.activity.PdfListActivity;
import com.cydanix.mishrajitechnical.activity.PostListActivity;
import com.cydanix.mishrajitechnical.activity.QuizResultActivity;
import com.cydanix.mishrajitechnical.activity.VideoListActivity;
import com.cydanix.mishrajitechnical.adapter.CourseMockListAdapter;
import com.cydanix.mishrajitechnical.adapter.MockListAdapter;
import com.cydanix.mishrajitechnical.adapter.QuizListAdapter;
import com.cydanix.mishrajitechnical.adapter.QuizListOldAdapter;
import com.cydanix.mishrajitechnical.model.CourseMockListModel;
import com.cydanix.mishrajitechnical.model.MockListModel;
import com.cydanix.mishrajitechnical.model.QuizListModel;
import com.cydanix.mishrajitechnical.model.QuizListOldModel;
import com.cydanix.mishrajitechnical.model.QuizQuestionModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose holder: "kind" selects which role an instance plays and how "data" and "owner" are interpreted.
public class ResultHandler implements VolleyResultListner {
    /**
     * Chooses the switch branch in both Error and Success. Values 21 to 28 have their own branches
     * and any other int goes to the default branch, so an unlisted value is handled as a
     * QuizListOldAdapter request. Being final, it cannot change after construction, while data and
     * owner can.
     */
    public final int kind;
    /**
     * Per-kind payload, read only by Success. It is the coupon code String stored into the
     * checkout screen for 21, 22, 23 and 25. For 24 it is the login mode String compared with
     * "mobile", so it must not be null there. For 26, 27, 28 and default it is the list model
     * whose id and title are forwarded. Error never reads it.
     */
    public Object data;
    /**
     * The object every branch works on. It is cast to the type kind expects at each access, and
     * both callbacks use its progressDialog, so it must not be null and must match kind, or the
     * first cast or field read throws.
     */
    public Object owner;

    /**
     * Parameter order here is owner, data, kind. The next constructor takes kind, data, owner, so
     * swapping a call between them silently swaps the two fields.
     */
    public ResultHandler(Object owner, Object data, int kind) {
        // No argument is checked here. A wrong owner type or a null only shows up later, when a
        // callback first casts or dereferences it.
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Produces the same object as the constructor above. Either may be used, as long as kind, data
     * and owner go in the positions this signature declares.
     */
    public ResultHandler(int kind, Object data, Object owner) {
        this.kind = kind;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Takes the failure message from the request layer. In every branch the progress dialog is
     * dismissed first and then the message is shown unchanged. Nothing is retried, and no other
     * owner state is touched.
     */
    @Override
    public void Error(String message) {
        // Kinds 21 to 28 each name their owner type. Every other kind reaches the default branch,
        // so owner must then be a QuizListOldAdapter.
        switch (kind) {
            // Checkout and login owners show the message as a long snackbar on their rootLayout
            // view.
            case 21:
                ((AudioCatCheckoutActivity) owner).progressDialog.dismiss();
                ((AudioCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, message);
                break;
            case 22:
                ((CourseCheckoutActivity) owner).progressDialog.dismiss();
                ((CourseCheckoutActivity) owner).displayMessage.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, message);
                break;
            // EbookCheckoutActivity and LoginActivity expose their message helper as
            // messageHelper, and the other activities as displayMessage. The call and its
            // arguments are the same in both cases.
            case 23:
                ((EbookCheckoutActivity) owner).progressDialog.dismiss();
                ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, message);
                break;
            case 24:
                ((LoginActivity) owner).progressDialog.dismiss();
                ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, message);
                break;
            case 25:
                ((MockCatCheckoutActivity) owner).progressDialog.dismiss();
                ((MockCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, message);
                break;
            // From this case on, owners are list adapters. They show a long toast through their
            // context instead of a snackbar.
            case 26:
                ((CourseMockListAdapter) owner).progressDialog.dismiss();
                ((CourseMockListAdapter) owner).messageHelper.displayToastLong(((CourseMockListAdapter) owner).context, message);
                break;
            case 27:
                ((MockListAdapter) owner).progressDialog.dismiss();
                ((MockListAdapter) owner).messageHelper.displayToastLong(((MockListAdapter) owner).context, message);
                break;
            case 28:
                ((QuizListAdapter) owner).progressDialog.dismiss();
                ((QuizListAdapter) owner).messageHelper.displayToastLong(((QuizListAdapter) owner).context, message);
                break;
            // Any kind not listed above ends here, including kinds whose owner is of another type.
            default:
                ((QuizListOldAdapter) owner).progressDialog.dismiss();
                ((QuizListOldAdapter) owner).messageHelper.displayToastLong(((QuizListOldAdapter) owner).context, message);
                break;
        }
    }

    /**
     * Takes the raw response body. Each branch parses it inside a try that catches only
     * JSONException, prints it, and falls through to the dismiss call after the try.
     * NumberFormatException from parseDouble or parseInt, NullPointerException and
     * ClassCastException are not caught there, so they leave this method before the dismiss line
     * runs.
     */
    @Override
    public void Success(String result) {
        // The cases mirror Error: each kind expects a specific owner type, and all unlisted kinds
        // are treated as QuizListOldAdapter.
        switch (kind) {
            case 21:
                // The progress dialog is dismissed after this try block, so a malformed response
                // that throws JSONException still closes it.
                try {
                    // Text that is not a JSON object throws JSONException here. That skips every
                    // message and view change and goes straight to the catch.
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when the key is absent and turns a numeric value into its
                    // text, so a response carrying 1 rather than "1" still matches the comparisons
                    // below.
                    String res = jsonObject.getString("result");
                    // Result codes handled are "0", "-1", "-2" and "1". Any other value shows no
                    // message and only closes the dialog.
                    if (res.equals("0")) {
                        ((AudioCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((AudioCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((AudioCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        // The coupon value stays a string. It is parsed for the comparison and the
                        // subtraction, and stored unparsed in couponAmount for display.
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        // The coupon is accepted only when totalAmount is at least coupon_amount,
                        // so the coupon alone never makes the payable amount negative.
                        if (Double.parseDouble(((AudioCatCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((AudioCatCheckoutActivity) owner).couponCode = (String) data;
                            ((AudioCatCheckoutActivity) owner).couponAmount = coupon_amount;
                            // Called after couponCode and couponAmount are assigned, so anything
                            // it reads from those fields sees the newly accepted coupon. Worked
                            // example: totalAmount "500" with coupon "100" sets the payable amount
                            // to 500 - 100 = 400, which decimalFormat turns back into a string.
                            // That string is parsed again on the following lines, so the format
                            // must yield text Double.parseDouble accepts.
                            AudioCatCheckoutActivity.showAppliedCouponDialog((AudioCatCheckoutActivity) owner);
                            ((AudioCatCheckoutActivity) owner).couponCodeText.setText(((AudioCatCheckoutActivity) owner).couponCode);
                            ((AudioCatCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((AudioCatCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((AudioCatCheckoutActivity) owner).couponAmountLayout.setVisibility(View.VISIBLE);
                            ((AudioCatCheckoutActivity) owner).couponAmountText.setText("- \u20B9 " + ((AudioCatCheckoutActivity) owner).couponAmount);
                            ((AudioCatCheckoutActivity) owner).totalPayAmount = ((AudioCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) owner).totalAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).couponAmount));
                            ((AudioCatCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) owner).totalPayAmount);
                            // A payable amount of 0, when the coupon equals the total, skips the
                            // coin logic and goes straight to free checkout with the coins row
                            // hidden.
                            if (Double.parseDouble(((AudioCatCheckoutActivity) owner).totalPayAmount) > 0.0d) {
                                // Assigned and read only in the else branch below, where the coins
                                // are worth more than the payable amount.
                                double max_coins_amt;
                                // Coins are left untouched when they are worth no more than the
                                // payable amount.
                                if (Double.parseDouble(((AudioCatCheckoutActivity) owner).totalPayAmount) >= Double.parseDouble(((AudioCatCheckoutActivity) owner).useCoinsAmount)) {
                                    ((AudioCatCheckoutActivity) owner).useCoinsAmountText.setText(((AudioCatCheckoutActivity) owner).useCoins + "coins");
                                } else {
                                    // Coins are capped at the payable amount. With payable 400,
                                    // coinsAmount "450" and 10 coins a rupee, the excess is 50, so
                                    // coins drops by 10 × 50 = 500 ("4500" becomes "4000") and
                                    // coinsAmount becomes "400.0".
                                    max_coins_amt = Double.parseDouble(((AudioCatCheckoutActivity) owner).useCoinsAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).totalPayAmount);
                                    ((AudioCatCheckoutActivity) owner).useCoins = String.valueOf(Integer.parseInt(((AudioCatCheckoutActivity) owner).useCoins) - ((int) (((AudioCatCheckoutActivity) owner).coinsValue * max_coins_amt)));
                                    ((AudioCatCheckoutActivity) owner).useCoinsAmount = String.valueOf(Double.parseDouble(((AudioCatCheckoutActivity) owner).useCoinsAmount) - max_coins_amt);
                                    ((AudioCatCheckoutActivity) owner).useCoinsAmountText.setText(((AudioCatCheckoutActivity) owner).useCoins + "coins");
                                }

                                // Coins are subtracted only while the checkbox is ticked.
                                // Continuing the example, 400 - 400 gives a payable amount of 0.
                                if (((AudioCatCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((AudioCatCheckoutActivity) owner).totalPayAmount = ((AudioCatCheckoutActivity) owner).decimalFormat.format(Double.parseDouble(((AudioCatCheckoutActivity) owner).totalPayAmount) - Double.parseDouble(((AudioCatCheckoutActivity) owner).useCoinsAmount));
                                    ((AudioCatCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((AudioCatCheckoutActivity) owner).totalPayAmount);
                                    // With nothing left to pay, the free
                                    // checkout path is shown. Otherwise the payment path is shown.
                                    // The coins row stays visible in both cases.
                                    if (Double.parseDouble(((AudioCatCheckoutActivity) owner).totalPayAmount) <= 0.0d) {
                                        ((AudioCatCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                        ((AudioCatCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                        ((AudioCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((AudioCatCheckoutActivity) owner).payNowButton.setVisibility(View.VISIBLE);
                                        ((AudioCatCheckoutActivity) owner).orderNowButton.setVisibility(View.GONE);
                                        ((AudioCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((AudioCatCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                ((AudioCatCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                ((AudioCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((AudioCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((AudioCatCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed or incomplete response gives the user no message, and the dialog
                    // simply closes on the next line.
                    e.printStackTrace();
                }
                ((AudioCatCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to CourseCheckoutActivity.
            case 22:
                try {
                    // Each coupon case builds its own JSONObject from result and keeps nothing on
                    // this handler. Success never changes kind, data or owner.
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((CourseCheckoutActivity) owner).displayMessage.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((CourseCheckoutActivity) owner).displayMessage.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((CourseCheckoutActivity) owner).displayMessage.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        // This screen keeps the pre-coupon total in amount and the result in
                        // payAmount, formatted with amountFormat. With amount "80" and coupon
                        // "100" the test 80 >= 100 fails, so only the error snackbar shows and
                        // couponCode and the views stay as they were.
                        if (Double.parseDouble(((CourseCheckoutActivity) owner).amount) >= Double.parseDouble(coupon_amount)) {
                            ((CourseCheckoutActivity) owner).couponCode = (String) data;
                            ((CourseCheckoutActivity) owner).couponAmount = coupon_amount;
                            // This screen uses showCouponDialog and appliedCouponText, where the
                            // other checkout screens use their own dialog method and
                            // couponCodeText.
                            CourseCheckoutActivity.showCouponDialog((CourseCheckoutActivity) owner);
                            ((CourseCheckoutActivity) owner).appliedCouponText.setText(((CourseCheckoutActivity) owner).couponCode);
                            ((CourseCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((CourseCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((CourseCheckoutActivity) owner).couponAmountLayout.setVisibility(View.VISIBLE);
                            ((CourseCheckoutActivity) owner).couponAmountText.setText("- \u20B9 " + ((CourseCheckoutActivity) owner).couponAmount);
                            ((CourseCheckoutActivity) owner).payAmount = ((CourseCheckoutActivity) owner).amountFormat.format(Double.parseDouble(((CourseCheckoutActivity) owner).amount) - Double.parseDouble(((CourseCheckoutActivity) owner).couponAmount));
                            ((CourseCheckoutActivity) owner).totalPayAmountText.setText("\u20b9 " + ((CourseCheckoutActivity) owner).payAmount);
                            // When amount equals the coupon, for example both "100", payAmount is
                            // 0. The else branch then shows order-now and hides pay-now and the
                            // coins row, and useCoins and useCoinsAmount are left unchanged.
                            if (Double.parseDouble(((CourseCheckoutActivity) owner).payAmount) > 0.0d) {
                                double max_coins_amt;
                                // Equality takes this branch, so coins worth exactly the payable
                                // amount, for example 400 against 400, are kept in full and only
                                // their label is refreshed.
                                if (Double.parseDouble(((CourseCheckoutActivity) owner).payAmount) >= Double.parseDouble(((CourseCheckoutActivity) owner).useCoinsAmount)) {
                                    ((CourseCheckoutActivity) owner).useCoinsAmountText.setText(((CourseCheckoutActivity) owner).useCoins + "coins");
                                } else {
                                    // discount converts the rupee excess back to coins, and the
                                    // int cast truncates. With discount 10 and an excess of 12.35,
                                    // the coin count drops by 123, not 123.5, while useCoinsAmount
                                    // drops by the full 12.35. useCoins must be an integer string
                                    // for Integer.parseInt.
                                    max_coins_amt = Double.parseDouble(((CourseCheckoutActivity) owner).useCoinsAmount) - Double.parseDouble(((CourseCheckoutActivity) owner).payAmount);
                                    ((CourseCheckoutActivity) owner).useCoins = String.valueOf(Integer.parseInt(((CourseCheckoutActivity) owner).useCoins) - ((int) (((CourseCheckoutActivity) owner).discount * max_coins_amt)));
                                    ((CourseCheckoutActivity) owner).useCoinsAmount = String.valueOf(Double.parseDouble(((CourseCheckoutActivity) owner).useCoinsAmount) - max_coins_amt);
                                    ((CourseCheckoutActivity) owner).useCoinsAmountText.setText(((CourseCheckoutActivity) owner).useCoins + "coins");
                                }

                                // When the box is not ticked, payAmount stays at the coupon-only
                                // value and this response changes neither button's visibility.
                                if (((CourseCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((CourseCheckoutActivity) owner).payAmount = ((CourseCheckoutActivity) owner).amountFormat.format(Double.parseDouble(((CourseCheckoutActivity) owner).payAmount) - Double.parseDouble(((CourseCheckoutActivity) owner).useCoinsAmount));
                                    ((CourseCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((CourseCheckoutActivity) owner).payAmount);
                                    // When the coins were capped above, a ticked box subtracts
                                    // coins equal to payAmount. The result is zero up to rounding
                                    // and lands in the order-now branch. Coins worth less leave a
                                    // positive amount, which takes the pay-now branch.
                                    if (Double.parseDouble(((CourseCheckoutActivity) owner).payAmount) <= 0.0d) {
                                        ((CourseCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                        ((CourseCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                        ((CourseCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((CourseCheckoutActivity) owner).payNowButton.setVisibility(View.VISIBLE);
                                        ((CourseCheckoutActivity) owner).orderNowButton.setVisibility(View.GONE);
                                        ((CourseCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((CourseCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                ((CourseCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                ((CourseCheckoutActivity) owner).useCoinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((CourseCheckoutActivity) owner).displayMessage.displaySnackBarLong(((CourseCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    // As in the other coupon cases, only JSONException is caught here, and the
                    // dismiss below still runs after it.
                    e.printStackTrace();
                }
                ((CourseCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to EbookCheckoutActivity.
            case 23:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        // The ebook screen reads totalAmount before the coupon and writes
                        // payAmount through priceFormat. Its discount row is couponDiscountLayout
                        // and couponDiscountText.
                        if (Double.parseDouble(((EbookCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((EbookCheckoutActivity) owner).couponCode = (String) data;
                            ((EbookCheckoutActivity) owner).couponAmount = coupon_amount;
                            // showAppliedCoupon is this screen's confirmation step and, as in the
                            // other cases, runs before the views are switched to the applied
                            // state.
                            EbookCheckoutActivity.showAppliedCoupon((EbookCheckoutActivity) owner);
                            ((EbookCheckoutActivity) owner).couponCodeText.setText(((EbookCheckoutActivity) owner).couponCode);
                            ((EbookCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((EbookCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((EbookCheckoutActivity) owner).couponDiscountLayout.setVisibility(View.VISIBLE);
                            ((EbookCheckoutActivity) owner).couponDiscountText.setText("- \u20B9 " + ((EbookCheckoutActivity) owner).couponAmount);
                            ((EbookCheckoutActivity) owner).payAmount = ((EbookCheckoutActivity) owner).priceFormat.format(Double.parseDouble(((EbookCheckoutActivity) owner).totalAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).couponAmount));
                            ((EbookCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) owner).payAmount);
                            // This screen names its coin fields coins, coinsAmount, coinsText and
                            // coinsLayout. They follow the same rules as useCoins and
                            // useCoinsAmount on the other screens.
                            if (Double.parseDouble(((EbookCheckoutActivity) owner).payAmount) > 0.0d) {
                                double max_coins_amt;
                                if (Double.parseDouble(((EbookCheckoutActivity) owner).payAmount) >= Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount)) {
                                    ((EbookCheckoutActivity) owner).coinsText.setText(((EbookCheckoutActivity) owner).coins + "coins");
                                } else {
                                    // discountTotal is the rupee-to-coin multiplier on this
                                    // screen. For example, coinsAmount "60", payAmount "50" and
                                    // discountTotal 10 give an excess of 10, so coins falls by 100
                                    // and coinsAmount becomes "50.0".
                                    max_coins_amt = Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).payAmount);
                                    ((EbookCheckoutActivity) owner).coins = String.valueOf(Integer.parseInt(((EbookCheckoutActivity) owner).coins) - ((int) (((EbookCheckoutActivity) owner).discountTotal * max_coins_amt)));
                                    ((EbookCheckoutActivity) owner).coinsAmount = String.valueOf(Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount) - max_coins_amt);
                                    ((EbookCheckoutActivity) owner).coinsText.setText(((EbookCheckoutActivity) owner).coins + "coins");
                                }

                                // In both ticked outcomes the coins row stays visible. Only the
                                // zero-after-coupon path above hides it.
                                if (((EbookCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((EbookCheckoutActivity) owner).payAmount = ((EbookCheckoutActivity) owner).priceFormat.format(Double.parseDouble(((EbookCheckoutActivity) owner).payAmount) - Double.parseDouble(((EbookCheckoutActivity) owner).coinsAmount));
                                    ((EbookCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((EbookCheckoutActivity) owner).payAmount);
                                    if (Double.parseDouble(((EbookCheckoutActivity) owner).payAmount) <= 0.0d) {
                                        ((EbookCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                        ((EbookCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                        ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        ((EbookCheckoutActivity) owner).payNowButton.setVisibility(View.VISIBLE);
                                        ((EbookCheckoutActivity) owner).orderNowButton.setVisibility(View.GONE);
                                        ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((EbookCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                ((EbookCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                ((EbookCheckoutActivity) owner).coinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((EbookCheckoutActivity) owner).messageHelper.displaySnackBarLong(((EbookCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    // Printed and swallowed like the other coupon cases, and the ebook screen's
                    // dialog still closes next.
                    e.printStackTrace();
                }
                ((EbookCheckoutActivity) owner).progressDialog.dismiss();
                break;
            case 24:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    // Login result codes: "-1" for wrong credentials, "-2" for a blocked account,
                    // "1" for success. Any other value shows a generic message.
                    if (res.equals("-1")) {
                        // data holds the login mode. Only "mobile" selects the mobile wording, and
                        // every other value gets the email wording.
                        if (((String) data).equals("mobile")) {
                            ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Wrong Mobile No. Or Password.");
                        } else {
                            ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Wrong Email Id Or Password.");
                        }
                    } else if (res.equals("-2")) {
                        ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Your account is blocked. Contact to our team.");
                    } else if (res.equals("1")) {
                        // Every key read from data below is required. If any is missing,
                        // JSONException is thrown before setUserDetails, so no session is stored,
                        // no screen opens and the dialog just closes.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        String user_id = dataObj.getString("id");
                        String user_name = dataObj.getString("name");
                        String user_photo = dataObj.getString("user_photo");
                        String mobile_no = dataObj.getString("mobile_no");
                        String email = dataObj.getString("email");
                        String own_referal_id = dataObj.getString("own_referal");
                        String goal_id = dataObj.getString("goal_id");
                        String goal_name = dataObj.getString("goal_name");
                        String state_id = dataObj.getString("state_id");
                        // setUserDetails runs before any navigation. Its first argument is "1",
                        // and the owner's deviceToken sits between own_referal_id and goal_id. The
                        // order of its twelve arguments must stay in step with its declaration.
                        String state_name = dataObj.getString("state_name");

                        ((LoginActivity) owner).sessionManager.setUserDetails("1", user_id, user_name, user_photo, mobile_no, email, own_referal_id, ((LoginActivity) owner).deviceToken, goal_id, goal_name, state_id, state_name);

                        // A goal_id of "0" sends the user to profile completion first. The menu,
                        // c_id and category extras are forwarded so the original destination can
                        // be reached afterwards.
                        if (goal_id.equals("0")) {
                            // On each route, finish() runs before the next screen starts, which
                            // takes the login screen off the back stack so Back does not return to
                            // it. goal_id is compared as a string, so "00" or an empty value does
                            // not count as zero.
                            Intent intent = new Intent(((LoginActivity) owner).context, CompleteProfileActivity.class);
                            // getStringExtra gives null for an absent extra and putExtra stores
                            // that null, so missing values arrive as null on the next screen. The
                            // menu extra is the exception: equals is called on it below, so it
                            // must be present.
                            intent.putExtra("menu", ((LoginActivity) owner).getIntent().getStringExtra("menu"));
                            intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                            intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                            // amount, coins_1inr and description are forwarded only for menu "1",
                            // the same extras the ebook route below sends.
                            if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("1")) {
                                intent.putExtra("amount", ((LoginActivity) owner).getIntent().getStringExtra("amount"));
                                intent.putExtra("coins_1inr", ((LoginActivity) owner).getIntent().getStringExtra("coins_1inr"));
                                intent.putExtra("description", ((LoginActivity) owner).getIntent().getStringExtra("description"));
                            }
                            ((LoginActivity) owner).finish();
                            ((LoginActivity) owner).startActivity(intent);
                        } else {
                            // The menu extra picks the destination: "0" for videos, "1" for the
                            // ebook description, "2" for posts, "4" for PDFs.
                            if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("0")) {
                                // Videos need only c_id and category, so the ebook-specific extras
                                // are not forwarded on this route.
                                Intent intent = new Intent(((LoginActivity) owner).context, VideoListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("1")) {
                                // Sends the same amount, coins_1inr and description extras that
                                // the profile route forwards for menu "1", so both ways of
                                // reaching the ebook screen carry the same values.
                                Intent intent = new Intent(((LoginActivity) owner).context, EbookCategoryDescriptionActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                intent.putExtra("description", ((LoginActivity) owner).getIntent().getStringExtra("description"));
                                intent.putExtra("coins_1inr", ((LoginActivity) owner).getIntent().getStringExtra("coins_1inr"));
                                intent.putExtra("amount", ((LoginActivity) owner).getIntent().getStringExtra("amount"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("2")) {
                                // The ebook, post and PDF routes start the next screen through the
                                // owner's context. The video, profile and home routes call
                                // startActivity on the owner itself.
                                Intent intent = new Intent(((LoginActivity) owner).context, PostListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else if (((LoginActivity) owner).getIntent().getStringExtra("menu").equals("4")) {
                                Intent intent = new Intent(((LoginActivity) owner).context, PdfListActivity.class);
                                intent.putExtra("c_id", ((LoginActivity) owner).getIntent().getStringExtra("c_id"));
                                intent.putExtra("category", ((LoginActivity) owner).getIntent().getStringExtra("category"));
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).context.startActivity(intent);
                            } else {
                                // Every other menu value, including "3", goes to the home screen
                                // without extras.
                                Intent intent = new Intent(((LoginActivity) owner).context, HomeActivity.class);
                                ((LoginActivity) owner).finish();
                                ((LoginActivity) owner).startActivity(intent);
                            }
                        }
                    } else {
                        ((LoginActivity) owner).messageHelper.displaySnackBarLong(((LoginActivity) owner).rootLayout, "Something went wrong.");
                    }
                } catch (JSONException e) {
                    // A malformed login response shows no snackbar, and only the dialog is closed
                    // below.
                    e.printStackTrace();
                }
                ((LoginActivity) owner).progressDialog.dismiss();
                break;
            // Same coupon flow and result codes as kind 21, applied to MockCatCheckoutActivity.
            case 25:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String res = jsonObject.getString("result");
                    if (res.equals("0")) {
                        ((MockCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "Coupon code is not available.");
                    } else if (res.equals("-1")) {
                        ((MockCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "This coupon code is already applied by you.");
                    } else if (res.equals("-2")) {
                        ((MockCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "This coupon code is apply only on amount \u20B9 " + jsonObject.getString("cart_amount") + " or above.");
                    } else if (res.equals("1")) {
                        String coupon_amount = jsonObject.getString("coupon_amount");
                        // Mock checkout compares totalAmount, writes payAmount with priceFormat
                        // and keeps its coins in useCoins and useCoinsAmount. It matches kind 21
                        // apart from the format and multiplier fields.
                        if (Double.parseDouble(((MockCatCheckoutActivity) owner).totalAmount) >= Double.parseDouble(coupon_amount)) {
                            ((MockCatCheckoutActivity) owner).couponCode = (String) data;
                            ((MockCatCheckoutActivity) owner).couponAmount = coupon_amount;
                            // This is MockCatCheckoutActivity's own static method, called with the
                            // owner before its views switch to the applied state.
                            MockCatCheckoutActivity.showAppliedCouponDialog((MockCatCheckoutActivity) owner);
                            ((MockCatCheckoutActivity) owner).couponCodeText.setText(((MockCatCheckoutActivity) owner).couponCode);
                            ((MockCatCheckoutActivity) owner).applyCouponLayout.setVisibility(View.GONE);
                            ((MockCatCheckoutActivity) owner).appliedCouponLayout.setVisibility(View.VISIBLE);
                            ((MockCatCheckoutActivity) owner).couponAmountLayout.setVisibility(View.VISIBLE);
                            ((MockCatCheckoutActivity) owner).couponAmountText.setText("- \u20B9 " + ((MockCatCheckoutActivity) owner).couponAmount);
                            ((MockCatCheckoutActivity) owner).payAmount = ((MockCatCheckoutActivity) owner).priceFormat.format(Double.parseDouble(((MockCatCheckoutActivity) owner).totalAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).couponAmount));
                            ((MockCatCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) owner).payAmount);

                            // A zero payable amount, for example totalAmount "250" with coupon
                            // "250", hides the coins row and shows order-now without touching
                            // useCoins.
                            if (Double.parseDouble(((MockCatCheckoutActivity) owner).payAmount) > 0.0d) {
                                double max_coins_amt;
                                // Both sides are parsed, so useCoinsAmount must hold a parseable
                                // number, such as "0", for this test to run.
                                if (Double.parseDouble(((MockCatCheckoutActivity) owner).payAmount) >= Double.parseDouble(((MockCatCheckoutActivity) owner).useCoinsAmount)) {
                                    ((MockCatCheckoutActivity) owner).useCoinsAmountText.setText(((MockCatCheckoutActivity) owner).useCoins + "coins");

                                } else {
                                    // useCoinsValue is this screen's rupee-to-coin multiplier, and
                                    // the truncating int cast applies as in the other cases. For
                                    // example, useCoinsAmount "75", payAmount "60" and
                                    // useCoinsValue 10 give an excess of 15, so useCoins falls by
                                    // 150 and useCoinsAmount becomes "60.0".
                                    max_coins_amt = Double.parseDouble(((MockCatCheckoutActivity) owner).useCoinsAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).payAmount);
                                    ((MockCatCheckoutActivity) owner).useCoins = String.valueOf(Integer.parseInt(((MockCatCheckoutActivity) owner).useCoins) - ((int) (((MockCatCheckoutActivity) owner).useCoinsValue * max_coins_amt)));
                                    ((MockCatCheckoutActivity) owner).useCoinsAmount = String.valueOf(Double.parseDouble(((MockCatCheckoutActivity) owner).useCoinsAmount) - max_coins_amt);
                                    ((MockCatCheckoutActivity) owner).useCoinsAmountText.setText(((MockCatCheckoutActivity) owner).useCoins + "coins");
                                }

                                // Unticked, the coin count and its label are still capped above,
                                // but payAmount and the buttons are not changed.
                                if (((MockCatCheckoutActivity) owner).useCoinsCheckBox.isChecked()) {
                                    ((MockCatCheckoutActivity) owner).payAmount = ((MockCatCheckoutActivity) owner).priceFormat.format(Double.parseDouble(((MockCatCheckoutActivity) owner).payAmount) - Double.parseDouble(((MockCatCheckoutActivity) owner).useCoinsAmount));
                                    ((MockCatCheckoutActivity) owner).totalPayAmountText.setText("\u20B9 " + ((MockCatCheckoutActivity) owner).payAmount);

                                    if (Double.parseDouble(((MockCatCheckoutActivity) owner).payAmount) <= 0.0d) {
                                        ((MockCatCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                        ((MockCatCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                        ((MockCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);

                                    } else {
                                        ((MockCatCheckoutActivity) owner).payNowButton.setVisibility(View.VISIBLE);
                                        ((MockCatCheckoutActivity) owner).orderNowButton.setVisibility(View.GONE);
                                        ((MockCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ((MockCatCheckoutActivity) owner).orderNowButton.setVisibility(View.VISIBLE);
                                ((MockCatCheckoutActivity) owner).payNowButton.setVisibility(View.GONE);
                                ((MockCatCheckoutActivity) owner).useCoinsLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ((MockCatCheckoutActivity) owner).displayMessage.displaySnackBarLong(((MockCatCheckoutActivity) owner).rootLayout, "Total amount must be greater than or equals to \u20B9 " + coupon_amount + " for apply coupon code.");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MockCatCheckoutActivity) owner).progressDialog.dismiss();
                break;
            // Kinds 26, 27, 28 and the default branch build the same result screen and differ only
            // in their owner and data types.
            case 26:
                try {
                    // Filled in the order of the questions array, so question i of the response is
                    // entry i on the result screen.
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    // detail and questions are both required. A missing key throws JSONException
                    // before any question is built, and no screen opens.
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    // An empty questions array still opens the result screen, with an empty list.
                    for (int i = 0; i < quesArray.length(); i++) {
                        // getJSONObject throws if an element is not an object, which leaves the
                        // loop through the outer catch. The bookmark lookup below runs once per
                        // question with that question's id, and its result is the last constructor
                        // argument.
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        // answer_status and user_answer must be integer strings. The -1 argument
                        // is the same for every question.
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((CourseMockListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), "1"));
                        list.add(model);
                    }

                    // Reached only after every question parsed. A failure partway through the loop
                    // discards the partial list and opens nothing.
                    Intent intent = new Intent(((CourseMockListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    // The list goes through the Serializable overload of putExtra, so each model
                    // must serialize when the intent is sent.
                    intent.putExtra("questionList", list);
                    // Kind 26 always uses type "1", both here and in the bookmark lookup. The
                    // other kinds take type from their adapter.
                    intent.putExtra("type", "1");
                    // data must be a CourseMockListModel. Its id and title are the only values
                    // taken from the list item, and all others come from the response.
                    intent.putExtra("quiz_id", ((CourseMockListModel) data).getId());
                    intent.putExtra("quiz_name", ((CourseMockListModel) data).getTitle());
                    // Marks are forwarded as strings, exactly as the response holds them, and no
                    // arithmetic is done on them here.
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    // ques_time and quiz_time are sent as ints and all the other counts as
                    // strings. The receiver must read each one with the matching type.
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    // Integer.parseInt accepts only whole numbers. "30" becomes 30, while "30.5"
                    // or an empty string throws NumberFormatException, which neither catch here
                    // handles.
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    // The counts, times, marks and rank are copied as text. Whatever form the
                    // response uses is what the result screen receives.
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    // The date must match "yyyy-MM-dd hh:mm:ss" and is shown as "dd-MM-yyyy". If
                    // parsing fails, quiz_date is left out but the screen still opens.
                    try {
                        // Only day, month and year reach the extra. The time part is parsed and
                        // then dropped by the output pattern, and hh is the 1 to 12 hour field.
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    ((CourseMockListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    // A JSON failure leaves the list unused and opens nothing, and the dialog is
                    // still dismissed next.
                    e.printStackTrace();
                }
                ((CourseMockListAdapter) owner).progressDialog.dismiss();
                break;
            case 27:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        // Looks up bookmarks with the adapter's type, the same value sent below as
                        // the type extra, so the bookmark flags and the result screen use the same
                        // category.
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((MockListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((MockListAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((MockListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((MockListAdapter) owner).type);
                    // data must be a MockListModel here. Its id and title are the only values
                    // taken from it.
                    intent.putExtra("quiz_id", ((MockListModel) data).getId());
                    intent.putExtra("quiz_name", ((MockListModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((MockListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((MockListAdapter) owner).progressDialog.dismiss();
                break;
            case 28:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        // Same question fields and parsing rules as kinds 26 and 27, with bookmark
                        // state looked up under the QuizListAdapter's type.
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((QuizListAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((QuizListAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((QuizListAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((QuizListAdapter) owner).type);
                    // data must be a QuizListModel. A CourseMockListModel or MockListModel here
                    // would fail the cast.
                    intent.putExtra("quiz_id", ((QuizListModel) data).getId());
                    intent.putExtra("quiz_name", ((QuizListModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((QuizListAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((QuizListAdapter) owner).progressDialog.dismiss();
                break;
            // Every kind other than 21 to 28 lands here, so owner must be a QuizListOldAdapter and
            // data a QuizListOldModel.
            default:
                try {
                    ArrayList<QuizQuestionModel> list = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject quizObj = jsonObject.getJSONObject("detail");
                    JSONArray quesArray = jsonObject.getJSONArray("questions");

                    for (int i = 0; i < quesArray.length(); i++) {
                        JSONObject dataObj = quesArray.getJSONObject(i);
                        // Same question parsing as the numbered quiz kinds, with bookmarks looked
                        // up under the QuizListOldAdapter's type.
                        QuizQuestionModel model = new QuizQuestionModel(
                                dataObj.getString("id"),
                                dataObj.getString("question"),
                                dataObj.getString("image"),
                                dataObj.getString("option1"),
                                dataObj.getString("option2"),
                                dataObj.getString("option3"),
                                dataObj.getString("option4"),
                                dataObj.getString("answer"),
                                dataObj.getString("instruction"),
                                dataObj.getString("explanation"),
                                dataObj.getString("is_equation_inst"),
                                dataObj.getString("is_equation_ques"),
                                dataObj.getString("is_equation_expl"),
                                Integer.parseInt(dataObj.getString("answer_status")),
                                Integer.parseInt(dataObj.getString("user_answer")),
                                -1,
                                ((QuizListOldAdapter) owner).bookmarkDatabase.existsItemBookmark(dataObj.getString("id"), ((QuizListOldAdapter) owner).type));
                        list.add(model);
                    }

                    Intent intent = new Intent(((QuizListOldAdapter) owner).context, QuizResultActivity.class);
                    intent.putExtra("from", "result");
                    intent.putExtra("questionList", list);
                    intent.putExtra("type", ((QuizListOldAdapter) owner).type);
                    // data must be a QuizListOldModel. This cast and the owner casts tie every
                    // unlisted kind to this list type.
                    intent.putExtra("quiz_id", ((QuizListOldModel) data).getId());
                    intent.putExtra("quiz_name", ((QuizListOldModel) data).getTitle());
                    intent.putExtra("negative_mark", quizObj.getString("negative_mark"));
                    intent.putExtra("positive_mark", quizObj.getString("positive_mark"));
                    intent.putExtra("ques_time", Integer.parseInt(quizObj.getString("ques_time")));
                    intent.putExtra("quiz_time", Integer.parseInt(quizObj.getString("quiz_time")));
                    intent.putExtra("total", quizObj.getString("total_ques"));
                    intent.putExtra("skipped", quizObj.getString("skip_ques"));
                    intent.putExtra("correct", quizObj.getString("correct_ques"));
                    intent.putExtra("wrong", quizObj.getString("wrong_ques"));
                    intent.putExtra("unseen", quizObj.getString("unseen_ques"));
                    intent.putExtra("total_time", quizObj.getString("total_time"));
                    intent.putExtra("remain_time", quizObj.getString("remain_time"));
                    intent.putExtra("total_marks", quizObj.getString("total_marks"));
                    intent.putExtra("gain_marks", quizObj.getString("gain_marks"));
                    intent.putExtra("total_user", quizObj.getString("total_user"));
                    intent.putExtra("rank", quizObj.getString("rank"));

                    try {
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                        Date date = sdf1.parse(quizObj.getString("date"));
                        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        String strDate = sdf2.format(date);
                        intent.putExtra("quiz_date", strDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((QuizListOldAdapter) owner).context.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((QuizListOldAdapter) owner).progressDialog.dismiss();
                break;
        }
    }

}
