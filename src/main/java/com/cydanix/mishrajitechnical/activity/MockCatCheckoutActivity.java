/*
 * Runs the checkout screen for mock test categories: it shows the total, lets the user apply a
 * coupon or use coins, records the order on the server and starts a Paytm payment. onCreate takes
 * the count and amount from the launching intent, fetches user data with a MockCatCheckoutCallback
 * (code 3) and attaches one MockCatCheckoutClickListener per button with codes 0 to 4. The order
 * and payment fields are public and read by the static methods saveOrder and startPaytmPayment, so
 * they must hold the values to send before those run. Coupons arrive either by typing or through
 * onActivityResult with request code 100, and both paths go through applyCoupon.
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
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.Database;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import app.dispatch.ResultHandler;

import app.listeners.ActivityCountDownTimer;
import app.listeners.BaseActivityDismissListener;
import app.listeners.CheckoutCheckedListener;
import app.listeners.MockCatCheckoutCallback;
import app.listeners.MockCatCheckoutClickListener;
import listeners.TextHelper;
import app.listeners.WhatsAppShareListener;

import java.text.DecimalFormat;
import java.util.HashMap;

public class MockCatCheckoutActivity extends BaseActivity {

    public MockCatCheckoutActivity context;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public DisplayMessage displayMessage;
    public Database database;

    public RelativeLayout rootLayout, applyCouponLayout, appliedCouponLayout, couponAmountLayout,
            useCoinsLayout;
    public AppCompatTextView couponCodeText, totalSubcategoryText, totalAmountText, couponAmountText,
            totalPayAmountText, useCoinsAmountText;
    public AppCompatEditText couponCodeInput;
    public AppCompatButton applyButton, orderNowButton, payNowButton, ourOffersButton;
    public AppCompatImageButton removeButton;
    public AppCompatImageView whatsappImage, celebrationImage;
    public AppCompatCheckBox useCoinsCheckBox;

    /**
     * Amounts are kept as strings and sent unchanged; the "0" and "" defaults only hold until
     * onCreate or later code overwrites them.
     */
    public String numSubcategory, totalAmount = "0", payAmount = "0", couponCode = "", couponAmount = "0",
            useCoins = "0", useCoinsAmount = "0", merchantId = "", orderId = "", customerId = "",
            mobileNo = "", email = "", industryTypeId = "", channelId = "", txnAmount = "", txnId = "",
            website = "", callbackUrl = "", checksumHash = "";
    /**
     * Holds a numeric coin value beside the string fields; it starts at zero.
     */
    public double useCoinsValue = 0;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 120.456 becomes "120.46" and
     * 99.50 becomes "99.5".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");

    /**
     * Kept on the activity so the dialog built in showAppliedCouponDialog can be reached after it
     * is shown.
     */
    public AlertDialog appliedCouponDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_cat_checkout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((AppCompatTextView) findViewById(R.id.tx_toolbar)).setText("Payment");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = MockCatCheckoutActivity.this;
        progressDialog = CustomProgressDialog.getProgressDialog(context);
        database = new Database(context);
        sessionManager = new SessionManager(context);
        displayMessage = new DisplayMessage();

        rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
        celebrationImage = (AppCompatImageView) findViewById(R.id.imgCelebration);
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

        numSubcategory = getIntent().getStringExtra("num_subcategory");
        // If the intent has no "amount" extra, getStringExtra returns null and replaces the "0"
        // default.
        totalAmount = getIntent().getStringExtra("amount");
        // Both amounts start from the same extra, so before any discount the payable total equals
        // the total.
        payAmount = getIntent().getStringExtra("amount");
        totalSubcategoryText.setText(numSubcategory);
        TextHelper.appendAndSetText(new StringBuilder("\u20b9 "), totalAmount, totalAmountText);
        TextHelper.appendAndSetText(new StringBuilder("\u20b9 "), payAmount, totalPayAmountText);

        // The dialog is shown before the user-data request is sent; its callback receives the
        // activity and code 3.
        progressDialog.show();
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        new VolleyApi(context, "https://learning.example/crm/mobileapp11/getUserData", params,
                new MockCatCheckoutCallback(this, 3)
        ).getResponse();

        applyButton.setOnClickListener(new MockCatCheckoutClickListener(this, 0));

        removeButton.setOnClickListener(new MockCatCheckoutClickListener(this, 1));

        ourOffersButton.setOnClickListener(new MockCatCheckoutClickListener(this, 2));

        payNowButton.setOnClickListener(new MockCatCheckoutClickListener(this, 3));

        orderNowButton.setOnClickListener(new MockCatCheckoutClickListener(this, 4));

        useCoinsCheckBox.setOnCheckedChangeListener(new CheckoutCheckedListener(this, 3));

        whatsappImage = (AppCompatImageView) findViewById(R.id.imgWhatsapp);
        Glide.with(this)
                .asGif()
                .load(R.drawable.img_whatsapp2)
                .into(whatsappImage);

        whatsappImage.setOnClickListener(new WhatsAppShareListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the original totalAmount, not the reduced payAmount, together with the category and
     * quiz category data from the intent; the reply goes to a ResultHandler that also gets the
     * coupon code and code 25.
     */
    public final void applyCoupon(String couponCode) {
        HashMap<String, String> params = CoinsRequestParams.newParamsWith(progressDialog, "coupon_code", couponCode);
        params.put("total_amount", totalAmount);
        params.put("type", "mock");
        params.put("category_id", getIntent().getStringExtra("category_id"));
        params.put("quiz_cats", getIntent().getStringExtra("jsonArrayQuizCat"));
        new VolleyApi(context, "https://learning.example/crm/mobileapp11/checkCouponCode", params,
                new ResultHandler(this, couponCode, 25)
        ).getResponse();
    }

    /**
     * Builds the confirmation dialog from the current couponCode field, so that field must already
     * hold the applied code when this is called.
     */
    public static void showAppliedCouponDialog(MockCatCheckoutActivity activity) {
        // The layout is inflated without a parent because the AlertDialog supplies the window it
        // is placed in.
        View dialogLayout = activity.getLayoutInflater().inflate(R.layout.dialog_applied_coupon, null);
        AppCompatTextView appliedCouponText = (AppCompatTextView) dialogLayout.findViewById(R.id.tvAppliedCoupon);
        appliedCouponText.setText("Code " + activity.couponCode + " Applied");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setOnDismissListener(new BaseActivityDismissListener(activity, 3));
        builder.setView(dialogLayout);
        activity.appliedCouponDialog = builder.create();
        // create() must come before this line, since the dialog's window is needed to set its
        // background.
        activity.appliedCouponDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_primary);
        activity.appliedCouponDialog.show();
        activity.celebrationImage.setVisibility(View.VISIBLE);

        // The celebration image is made visible just before this timer starts with 1500 ms and
        // code 6.
        new ActivityCountDownTimer(activity, 1500L, 6).start();
    }

    /**
     * Records the order on the server using the orderId and txnId fields plus values from the
     * launching intent; the reply goes to MockCatCheckoutCallback with code 2.
     */
    public static void saveOrder(MockCatCheckoutActivity activity) {
        HashMap<String, String> requestParams = RequestParams.newParams(activity.progressDialog);
        requestParams.put("orderid", activity.orderId);
        requestParams.put("txnid", activity.txnId);
        requestParams.put("total_amount", activity.totalAmount);
        requestParams.put("total_pay_amount", activity.payAmount);
        requestParams.put("coupon_amount", activity.couponAmount);
        requestParams.put("coupon_code", activity.couponCode);
        requestParams.put("type", activity.getIntent().getStringExtra("type"));
        requestParams.put("paid_for", activity.getIntent().getStringExtra("paid_for"));
        // Coins are sent only when the coins row is visible and the box is checked; otherwise both
        // coin values go as "0", so stored useCoins values are ignored when the option is hidden
        // or unchecked.
        if (activity.useCoinsLayout.getVisibility() == View.VISIBLE && activity.useCoinsCheckBox.isChecked()) {
            requestParams.put("use_coins", activity.useCoins);
            requestParams.put("use_coins_amount", activity.useCoinsAmount);
        } else {
            requestParams.put("use_coins", "0");
            requestParams.put("use_coins_amount", "0");
        }
        requestParams.put("category_id", activity.getIntent().getStringExtra("category_id"));
        // The quiz test count is read again from the same num_subcategory extra that onCreate
        // shows on screen.
        requestParams.put("total_quiz_test", activity.getIntent().getStringExtra("num_subcategory"));
        requestParams.put("quiz_cats", activity.getIntent().getStringExtra("jsonArrayQuizCat"));
        new VolleyApi(activity.context, "https://learning.example/crm/mobileapp11/saveQuizCatOrder", requestParams,
                new MockCatCheckoutCallback(activity, 2)
        ).getResponse();
    }

    /**
     * Every value in the order map comes from the activity's fields, so they must be filled,
     * usually from a server reply, before this runs.
     */
    public static void startPaytmPayment(MockCatCheckoutActivity activity) {
        PaytmPGService Service = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("MID", activity.merchantId);
        paramMap.put("ORDER_ID", activity.orderId);
        paramMap.put("CUST_ID", activity.customerId);
        paramMap.put("MOBILE_NO", activity.mobileNo);
        paramMap.put("EMAIL", activity.email);
        paramMap.put("CHANNEL_ID", activity.channelId);
        paramMap.put("TXN_AMOUNT", activity.txnAmount);
        paramMap.put("WEBSITE", activity.website);
        paramMap.put("INDUSTRY_TYPE_ID", activity.industryTypeId);
        paramMap.put("CALLBACK_URL", activity.callbackUrl);
        paramMap.put("CHECKSUMHASH", activity.checksumHash);
        PaytmOrder Order = new PaytmOrder(paramMap);
        // The order is initialized with a null second argument, and the transaction result comes
        // back through MockCatCheckoutCallback with code 1.
        Service.initialize(Order, null);
        Service.startPaymentTransaction(activity, true, true,
                new MockCatCheckoutCallback(activity, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // Only request code 100 is handled; results for any other code are ignored.
            case 100:
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK the returned intent must be non-null and should carry
                    // "coupon_code", which is then checked just like a typed code.
                    applyCoupon(data.getStringExtra("coupon_code"));
                }
                break;
        }
    }
}
