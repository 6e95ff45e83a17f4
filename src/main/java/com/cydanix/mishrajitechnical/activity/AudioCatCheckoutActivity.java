/*
 * Drives the audio subcategory payment screen. onCreate reads the amount and count extras, asks
 * the server for the user's data through AudioCatPaymentListener mode 3, and wires the buttons and
 * the coins checkbox to listeners that read and write this activity's public fields. A coupon,
 * typed or picked on the offers screen, is checked by applyCoupon and answered by ResultHandler
 * mode 21, and showAppliedCouponDialog then shows it. startPaytmPayment hands its outcome to
 * AudioCatPaymentListener mode 1, while submitOrder records the order and hands the reply to mode
 * 2. The Paytm fields must be filled before startPaytmPayment runs.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import helpers.CoinsRequestParams;

import helpers.RequestParams;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.Constant;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import app.dispatch.ResultHandler;

import app.listeners.ActivityCountDownTimer;
import app.listeners.AudioCatCheckoutClickListener;
import app.listeners.AudioCatPaymentListener;
import app.listeners.AudioCatWhatsappListener;
import app.listeners.BaseActivityDismissListener;
import app.listeners.CheckoutCheckedListener;
import listeners.TextHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Checkout for audio subcategories: the cart ("paid_for" 2) or every subcategory of a category
 * ("paid_for" 1). Amounts are held as strings and sent to the server exactly as they are.
 */
public class AudioCatCheckoutActivity extends BaseActivity {

    /**
     * The activity itself, set in onCreate and passed as the context to the dialogs, the database,
     * the session and every request.
     */
    public AudioCatCheckoutActivity context;
    /**
     * Built in onCreate by CustomProgressDialog and shown before the user data request;
     * applyCoupon and submitOrder also hand it to the parameter helpers.
     */
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public DisplayMessage displayMessage;
    public Database database;

    /**
     * The views are public so the click, payment and result listeners can read the inputs and
     * switch rows on and off.
     */
    public RelativeLayout rootLayout, applyCouponLayout, appliedCouponLayout, couponAmountLayout,
            useCoinsLayout;
    public AppCompatTextView couponCodeText, totalSubcategoryText, totalAmountText, couponAmountText,
            totalPayAmountText, useCoinsAmountText;
    public AppCompatEditText couponCodeInput;
    public AppCompatButton applyButton, orderNowButton, payNowButton, ourOffersButton;
    public AppCompatImageButton removeButton;
    public AppCompatImageView whatsappImage, celebrationImage;
    /**
     * Together with the coins row's visibility, its state decides whether submitOrder sends the
     * coin fields.
     */
    public AppCompatCheckBox useCoinsCheckBox;

    /**
     * Coupon and coin amounts default to "0" and couponCode to "", so submitOrder sends those
     * values when no coupon or coins are used.
     */
    public String numSubcategory, totalAmount = "0", totalPayAmount = "0", couponCode = "", couponAmount = "0",
            useCoins = "0", useCoinsAmount = "0", paytmMid = "", orderId = "", custId = "",
            mobileNo = "", email = "", industryTypeId = "", channelId = "", txnAmount = "", txnId = "",
            website = "", callbackUrl = "", checksumHash = "";
    /**
     * Coins per rupee, from the user data response.
     */
    public double coinsValue = 0;
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5" and 100.0 gives
     * "100".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Created anew for each applied coupon, so it always refers to the last dialog shown.
     */
    public AlertDialog couponDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any findViewById, which would return null without the layout.
        setContentView(R.layout.activity_audio_cat_checkout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Payment");
        // The title goes in the custom tx_toolbar text, so the action bar's own title is hidden to
        // avoid showing it twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = AudioCatCheckoutActivity.this;
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        database = new Database(context);
        sessionManager = new SessionManager(context);
        displayMessage = new DisplayMessage();

        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
        celebrationImage = (AppCompatImageView) findViewById(R.id.imgCelebration);
        // The GIF is loaded once here; showAppliedCouponDialog only makes it visible.
        Glide.with(this)
                .asGif()
                .load(R.drawable.img_celebration_anim)
                .into(celebrationImage);
        applyCouponLayout = (RelativeLayout) findViewById(R.id.rlApplyCoupon);
        appliedCouponLayout = (RelativeLayout) findViewById(R.id.rlAppliedCoupon);
        couponAmountLayout = (RelativeLayout) findViewById(R.id.rlCouponAmount);
        couponCodeInput = (AppCompatEditText) findViewById(R.id.etCouponCode);
        couponCodeText = (AppCompatTextView) findViewById(R.id.txtCouponCode);
        applyButton = (AppCompatButton) findViewById(R.id.btnApply);
        ourOffersButton = (AppCompatButton) findViewById(R.id.btnOurOffers);
        removeButton = (AppCompatImageButton) findViewById(R.id.btnRemove);
        totalSubcategoryText = (AppCompatTextView) findViewById(R.id.txtTotalSubcategory);
        totalAmountText = (AppCompatTextView) findViewById(R.id.txtTotalAmount);
        couponAmountText = (AppCompatTextView) findViewById(R.id.txtCouponAmount);
        totalPayAmountText = (AppCompatTextView) findViewById(R.id.txtTotalPayAmount);
        useCoinsLayout = (RelativeLayout) findViewById(R.id.rlUseCoins);
        useCoinsAmountText = (AppCompatTextView) findViewById(R.id.txtUseCoinsAmount);
        useCoinsCheckBox = (AppCompatCheckBox) findViewById(R.id.cbUseCoins);
        orderNowButton = (AppCompatButton) findViewById(R.id.btnOrderNow);
        payNowButton = (AppCompatButton) findViewById(R.id.btnPayNow);

        // Shown as it arrives; submitOrder sends the same extra again as total_audio_cat.
        numSubcategory = getIntent().getStringExtra("num_subcategory");
        // Both come from the same "amount" extra, so before any coupon or coins the pay amount
        // equals the total.
        totalAmount = getIntent().getStringExtra("amount");
        totalPayAmount = getIntent().getStringExtra("amount");
        totalSubcategoryText.setText(numSubcategory);
        // Each amount is shown after a rupee sign, in the string form the extra carried.
        TextHelper.appendAndSetText(new StringBuilder("\u20b9 "), totalAmount, totalAmountText);
        TextHelper.appendAndSetText(new StringBuilder("\u20b9 "), totalPayAmount, totalPayAmountText);

        // The user's coins decide between the pay and the order buttons.
        progressDialog.show();
        // The map is empty, so the request carries no fields of its own.
        HashMap<String, String> params = new HashMap<>();
        new VolleyApi(context, Constant.GET_USER_DATA, params,
                new AudioCatPaymentListener(this, 3)
        ).getResponse();

        // Modes of AudioCatCheckoutClickListener: 0 apply, 1 remove coupon, 2 offers, 3 pay now, 4
        // order now.
        applyButton.setOnClickListener(new AudioCatCheckoutClickListener(this, 0));

        removeButton.setOnClickListener(new AudioCatCheckoutClickListener(this, 1));

        ourOffersButton.setOnClickListener(new AudioCatCheckoutClickListener(this, 2));

        payNowButton.setOnClickListener(new AudioCatCheckoutClickListener(this, 3));

        orderNowButton.setOnClickListener(new AudioCatCheckoutClickListener(this, 4));

        // Mode 0 of CheckoutCheckedListener handles the coins checkbox for this screen.
        useCoinsCheckBox.setOnCheckedChangeListener(new CheckoutCheckedListener(this, 0));

        whatsappImage = (AppCompatImageView) findViewById(R.id.imgWhatsapp);
        Glide.with(this)
                .asGif()
                .load(R.drawable.img_whatsapp2)
                .into(whatsappImage);

        whatsappImage.setOnClickListener(new AudioCatWhatsappListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts as back, and the call still falls through to super, whose return value is
            // passed on.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The coupon is checked against totalAmount. It is also reached from onActivityResult with a
     * code picked on the offers screen.
     */
    public final void applyCoupon(String couponCode) {
        // The code is sent under the coupon_code key, the same key the offers screen returns it
        // under.
        HashMap<String, String> params = CoinsRequestParams.newParamsWith(progressDialog, "coupon_code", couponCode);
        params.put("total_amount", totalAmount);
        params.put("type", "audio");
        params.put("category_id", getIntent().getStringExtra("category_id"));
        // audio_cats is the same JSON array extra that submitOrder later sends, so the coupon
        // check and the order name the same subcategories.
        params.put("audio_cats", getIntent().getStringExtra("jsonArrayAudioCat"));
        // The code goes to ResultHandler along with mode 21, so the handler has it when the answer
        // arrives.
        new VolleyApi(context, Constant.CHECK_COUPON_CODE, params,
                new ResultHandler(this, couponCode, 21)
        ).getResponse();
    }

    /**
     * Shows the applied-coupon dialog and the celebration GIF together, then starts a 1500 ms
     * timer that closes the dialog.
     */
    public static void showAppliedCouponDialog(AudioCatCheckoutActivity activity) {
        // The root is null because AlertDialog attaches the view through setView.
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dialog_applied_coupon, null);
        AppCompatTextView appliedCouponText = (AppCompatTextView) dialogLayout.findViewById(R.id.tvAppliedCoupon);
        // couponCode must be updated before this runs, or the dialog names the previous code.
        appliedCouponText.setText("Code " + activity.couponCode + " Applied");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // Set on the builder before create, so dismiss listener mode 0 runs however the dialog
        // closes, whether by the timer or by the user.
        builder.setOnDismissListener(new BaseActivityDismissListener(activity, 0));
        builder.setView(dialogLayout);
        activity.couponDialog = builder.create();
        // getWindow is called after create, when the dialog's window exists.
        activity.couponDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_primary);
        activity.couponDialog.show();
        activity.celebrationImage.setVisibility(View.VISIBLE);

        // ActivityCountDownTimer mode 0 is given the activity, so it can reach couponDialog when
        // the 1500 ms run out.
        new ActivityCountDownTimer(activity, 1500L, 0).start();
    }

    /**
     * Records the order, after a Paytm success or straight from "Order Now". Total and pay amounts
     * go as separate fields, so the difference between them reflects the discount.
     */
    public static void submitOrder(AudioCatCheckoutActivity activity) {
        HashMap<String, String> requestParams = RequestParams.newParams(activity.progressDialog);
        // orderId and txnId are sent as whatever the fields hold at call time.
        requestParams.put("orderid", activity.orderId);
        requestParams.put("txnid", activity.txnId);
        requestParams.put("total_amount", activity.totalAmount);
        requestParams.put("total_pay_amount", activity.totalPayAmount);
        requestParams.put("coupon_amount", activity.couponAmount);
        requestParams.put("coupon_code", activity.couponCode);
        // paid_for passes the extra through: 1 for a whole category, 2 for the cart.
        requestParams.put("paid_for", activity.getIntent().getStringExtra("paid_for"));
        // Coin values are sent only while the coins row is visible and checked.
        if (activity.useCoinsLayout.getVisibility() == View.VISIBLE && activity.useCoinsCheckBox.isChecked()) {
            requestParams.put("use_coins", activity.useCoins);
            requestParams.put("use_coins_amount", activity.useCoinsAmount);
        } else {
            requestParams.put("use_coins", "0");
            requestParams.put("use_coins_amount", "0");
        }
        requestParams.put("category_id", activity.getIntent().getStringExtra("category_id"));
        // total_audio_cat reuses the num_subcategory extra, the count shown on the screen.
        requestParams.put("total_audio_cat", activity.getIntent().getStringExtra("num_subcategory"));
        requestParams.put("audio_cats", activity.getIntent().getStringExtra("jsonArrayAudioCat"));
        // AudioCatPaymentListener mode 2 handles the save reply.
        new VolleyApi(activity.context, Constant.SAVE_AUDIO_CAT_ORDER, requestParams,
                new AudioCatPaymentListener(activity, 2)
        ).getResponse();
    }

    /**
     * Uses the Paytm production service with the parameters the server returned. The checksum
     * covers them, so none may be changed after it was generated.
     */
    public static void startPaytmPayment(AudioCatCheckoutActivity activity) {
        // getProductionService points the payment at Paytm's live gateway.
        PaytmPGService Service = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The keys are Paytm's upper-case parameter names and must match them exactly.
        paramMap.put("MID", activity.paytmMid);
        paramMap.put("ORDER_ID", activity.orderId);
        paramMap.put("CUST_ID", activity.custId);
        paramMap.put("MOBILE_NO", activity.mobileNo);
        paramMap.put("EMAIL", activity.email);
        paramMap.put("CHANNEL_ID", activity.channelId);
        paramMap.put("TXN_AMOUNT", activity.txnAmount);
        paramMap.put("WEBSITE", activity.website);
        paramMap.put("INDUSTRY_TYPE_ID", activity.industryTypeId);
        paramMap.put("CALLBACK_URL", activity.callbackUrl);
        paramMap.put("CHECKSUMHASH", activity.checksumHash);
        PaytmOrder Order = new PaytmOrder(paramMap);
        // Null means no client certificate.
        Service.initialize(Order, null);
        // AudioCatPaymentListener mode 1 receives the transaction outcome.
        Service.startPaymentTransaction(activity, true, true,
                new AudioCatPaymentListener(activity, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so fragments still get their results.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the coupon picked on the offers screen.
        switch(requestCode) {
            case 100:
                // A cancelled offers screen returns no code, so only RESULT_OK applies one;
                // otherwise the current coupon stays.
                if (resultCode == RESULT_OK) {
                    applyCoupon(data.getStringExtra("coupon_code"));
                }
                break;
        }
    }
}
