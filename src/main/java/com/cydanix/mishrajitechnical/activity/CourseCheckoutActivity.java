/*
 * Runs checkout for one course. It shows the name and price from the launching Intent, lets the
 * user apply a coupon (typed, or returned from another screen under request code 100) and opt into
 * coins, then hands payment and order saving to the static helpers. onCreate requests the user's
 * data. Every button and the coin checkbox route to a listener class told apart by an integer.
 * Network replies go through VolleyApi to listener objects that receive this activity, and
 * startPaytmPayment and submitOrder read its public fields (amounts, coupon, order and gateway
 * values) as they stand when called, so those fields must already hold the right values.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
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

import helpers.RequestParams;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;

import helpers.CoinsRequestParams;

import app.listeners.ActivityCountDownTimer;
import app.listeners.BaseActivityDismissListener;
import app.listeners.CheckoutCheckedListener;
import app.listeners.CheckoutResultListener;
import app.listeners.CheckoutClickListener;
import app.listeners.CheckoutWhatsappClickListener;
import app.dispatch.ResultHandler;

import java.text.DecimalFormat;
import java.util.HashMap;

public class CourseCheckoutActivity extends BaseActivity {
    /**
     * Holds this same activity, so listeners and the static helpers that receive the activity can
     * reach it as a Context.
     */
    public CourseCheckoutActivity checkoutContext;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public DisplayMessage displayMessage;

    public RelativeLayout rootLayout;
    public AppCompatImageView celebrationImage;
    public RelativeLayout applyCouponLayout, appliedCouponLayout, couponAmountLayout;
    public AppCompatEditText couponCodeInput;
    public AppCompatTextView appliedCouponText;
    public AppCompatButton applyButton, ourOffersButton;
    public AppCompatImageButton removeCouponButton;

    public AppCompatTextView courseNameText, totalAmountText, couponAmountText, totalPayAmountText;
    public AppCompatCheckBox useCoinsCheckBox;
    public AppCompatTextView useCoinsAmountText;
    public RelativeLayout useCoinsLayout;
    public AppCompatButton orderNowButton, payNowButton;

    public AppCompatImageView whatsappImage;

    /**
     * Amounts are kept as strings because they go straight into request parameters and labels.
     * amount is the full course price and payAmount what remains to pay. Both start from the same
     * Intent extra, so they match until something changes payAmount. An empty couponCode and "0"
     * amounts mean nothing is applied.
     */
    public String courseName, amount = "0", payAmount = "0", couponCode = "", couponAmount = "0", useCoins = "0", useCoinsAmount = "0";
    public double discount = 0;
    /**
     * Formats with at most two fraction digits and none when whole, e.g. 499.567 becomes "499.57"
     * and 500.0 becomes "500".
     */
    public final DecimalFormat amountFormat = new DecimalFormat("#.##");

    public AlertDialog couponDialog;

    /**
     * Values for the payment gateway request and the saved order; all start empty, and
     * startPaytmPayment and submitOrder send whatever they hold at call time.
     */
    public String merchantId = "", orderId = "", customerId = "", mobileNo = "", email = "", industryTypeId = "", channelId = "", txnAmount = "", website = "", callbackUrl = "", checksumHash = "", txnId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_checkout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView tx_toolbar = findViewById(R.id.tx_toolbar);
        tx_toolbar.setText("Payment");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        checkoutContext = this;
        // Created before any request is built, because the request parameter helpers are handed
        // this dialog.
        progressDialog = CustomProgressDialog.getProgressDialog(checkoutContext);
        sessionManager = new SessionManager(checkoutContext);
        displayMessage = new DisplayMessage();

        rootLayout = findViewById(R.id.rlRoot);
        celebrationImage = findViewById(R.id.imgCelebration);
        Glide.with(this).asGif().load(R.drawable.img_celebration_anim).into(celebrationImage);

        applyCouponLayout = findViewById(R.id.rlApplyCoupon);
        appliedCouponLayout = findViewById(R.id.rlAppliedCoupon);
        couponAmountLayout = findViewById(R.id.rlCouponAmount);
        couponCodeInput = findViewById(R.id.etCouponCode);
        appliedCouponText = findViewById(R.id.txtCouponCode);
        applyButton = findViewById(R.id.btnApply);
        ourOffersButton = findViewById(R.id.btnOurOffers);
        removeCouponButton = findViewById(R.id.btnRemove);

        courseNameText = findViewById(R.id.txtCourseName);
        totalAmountText = findViewById(R.id.txtTotalAmount);
        couponAmountText = findViewById(R.id.txtCouponAmount);
        totalPayAmountText = findViewById(R.id.txtTotalPayAmount);

        useCoinsLayout = findViewById(R.id.rlUseCoins);
        useCoinsAmountText = findViewById(R.id.txtUseCoinsAmount);
        useCoinsCheckBox = findViewById(R.id.cbUseCoins);
        orderNowButton = findViewById(R.id.btnOrderNow);
        payNowButton = findViewById(R.id.btnPayNow);

        // The amount extra is read twice, once as the total and once as the payable amount, so
        // both labels start equal, e.g. "999" shows "₹ 999" on both lines.
        courseName = getIntent().getStringExtra("course_name");
        amount = getIntent().getStringExtra("amount");
        getIntent().getStringExtra("show_amount");
        payAmount = getIntent().getStringExtra("amount");

        courseNameText.setText(courseName);
        totalAmountText.setText("₹ " + amount);
        totalPayAmountText.setText("₹ " + payAmount);

        // Shown before the user-data request starts. Its reply goes to a CheckoutResultListener
        // tagged 3; the same class is reused with 2 for order saving and 1 for the gateway result.
        progressDialog.show();
        HashMap<String, String> userParams = new HashMap<>();
        VolleyApi userVolley = new VolleyApi(checkoutContext, "http://courses.example/crm/mobileapp11/getUserData", userParams, new CheckoutResultListener(this, 3));
        userVolley.getResponse();

        // Each control gets a CheckoutClickListener with its own index (apply 0, remove 1, offers
        // 2, pay now 3, order now 4), so one listener class serves all five buttons.
        applyButton.setOnClickListener(new CheckoutClickListener(this, 0));

        removeCouponButton.setOnClickListener(new CheckoutClickListener(this, 1));

        ourOffersButton.setOnClickListener(new CheckoutClickListener(this, 2));

        payNowButton.setOnClickListener(new CheckoutClickListener(this, 3));

        orderNowButton.setOnClickListener(new CheckoutClickListener(this, 4));

        // submitOrder later reads this checkbox's state together with the visibility of the coin
        // row.
        useCoinsCheckBox.setOnCheckedChangeListener(new CheckoutCheckedListener(this, 1));

        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new CheckoutWhatsappClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled; it carries the chosen code
        // under the coupon_code extra, which is then checked with the server.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String code = data.getStringExtra("coupon_code");
            applyCoupon(code);
        }
    }

    public final void applyCoupon(final String code) {
        // Checks a coupon with the server. total_amount is the original course price, not
        // payAmount, so the check always uses the full price. The reply goes to a ResultHandler
        // that is given the code itself and tag 22.
        HashMap<String, String> couponParams = CoinsRequestParams.create(progressDialog, "coupon_code", code);
        couponParams.put("total_amount", amount);
        couponParams.put("type", "course");
        couponParams.put("course_id", getIntent().getStringExtra("course_id"));
        VolleyApi couponVolley = new VolleyApi(checkoutContext, "http://courses.example/crm/mobileapp11/checkCouponCode", couponParams, new ResultHandler(this, code, 22));
        couponVolley.getResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static void submitOrder(CourseCheckoutActivity checkoutActivity) {
        // Builds the order from the activity's current fields, so the saved order carries whatever
        // orderId, txnId, amounts and coupon hold when this runs.
        HashMap<String, String> orderParams = RequestParams.create(checkoutActivity.progressDialog);
        orderParams.put("orderid", checkoutActivity.orderId);
        orderParams.put("txnid", checkoutActivity.txnId);
        orderParams.put("total_amount", checkoutActivity.amount);
        orderParams.put("total_pay_amount", checkoutActivity.payAmount);
        orderParams.put("coupon_amount", checkoutActivity.couponAmount);
        orderParams.put("coupon_code", checkoutActivity.couponCode);
        orderParams.put("course_id", checkoutActivity.getIntent().getStringExtra("course_id"));
        // Sends only one of the two validity keys. validity1 is sent when its extra is not "0",
        // e.g. "30" gives validity1=30 and no validity key; "0" sends the validity extra instead.
        // This matches the rule CourseDetailActivity uses for its validity label.
        if (!checkoutActivity.getIntent().getStringExtra("validity1").equals("0"))
            orderParams.put("validity1", checkoutActivity.getIntent().getStringExtra("validity1"));
        else
            orderParams.put("validity", checkoutActivity.getIntent().getStringExtra("validity"));
        // Coins count only when their row is visible and ticked; a ticked box in a hidden row
        // still sends "0" for both coin fields.
        if (checkoutActivity.useCoinsLayout.getVisibility() == View.VISIBLE && checkoutActivity.useCoinsCheckBox.isChecked()) {
            orderParams.put("use_coins", checkoutActivity.useCoins);
            orderParams.put("use_coins_amount", checkoutActivity.useCoinsAmount);
        } else {
            orderParams.put("use_coins", "0");
            orderParams.put("use_coins_amount", "0");
        }
        // The save reply goes to the shared result listener with tag 2.
        VolleyApi orderVolley = new VolleyApi(checkoutActivity.checkoutContext, "http://courses.example/crm/mobileapp11/saveCourseOrder", orderParams, new CheckoutResultListener(checkoutActivity, 2));
        orderVolley.getResponse();
    }

    /**
     * Starts a transaction on the gateway's production service using the order and checksum values
     * stored on the activity; the result comes back to the shared listener with tag 1.
     */
    public static void startPaytmPayment(CourseCheckoutActivity checkoutActivity) {
        //For Production
        PaytmPGService service = PaytmPGService.getProductionService();

        // Keys are the upper-case parameter names for the order; each value goes through
        // unchanged, empty strings included.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("MID", checkoutActivity.merchantId);
        paramMap.put("ORDER_ID", checkoutActivity.orderId);
        paramMap.put("CUST_ID", checkoutActivity.customerId);
        paramMap.put("MOBILE_NO", checkoutActivity.mobileNo);
        paramMap.put("EMAIL", checkoutActivity.email);
        paramMap.put("CHANNEL_ID", checkoutActivity.channelId);
        paramMap.put("TXN_AMOUNT", checkoutActivity.txnAmount);
        paramMap.put("WEBSITE", checkoutActivity.website);
        paramMap.put("INDUSTRY_TYPE_ID", checkoutActivity.industryTypeId);
        paramMap.put("CALLBACK_URL", checkoutActivity.callbackUrl);
        paramMap.put("CHECKSUMHASH", checkoutActivity.checksumHash);
        PaytmOrder paytmOrder = new PaytmOrder(paramMap);

        // initialize runs before startPaymentTransaction, with null as its second argument.
        service.initialize(paytmOrder, null);
        service.startPaymentTransaction(checkoutActivity, true, true, new CheckoutResultListener(checkoutActivity, 1));
    }

    public static void showCouponDialog(CourseCheckoutActivity checkoutActivity) {
        // Inflated with no parent, since the dialog supplies its own container.
        View couponView = checkoutActivity.getLayoutInflater().inflate(R.layout.dialog_applied_coupon, null);
        AppCompatTextView couponText = couponView.findViewById(R.id.tvAppliedCoupon);
        // Shows the coupon stored at this moment, e.g. SAVE10 reads "Code SAVE10 Applied", so
        // couponCode must be set before this runs.
        couponText.setText("Code " + checkoutActivity.couponCode + " Applied");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(checkoutActivity.checkoutContext);
        // Dismissal is reported to a BaseActivityDismissListener with tag 1.
        dialogBuilder.setOnDismissListener(new BaseActivityDismissListener(checkoutActivity, 1));
        dialogBuilder.setView(couponView);
        // Stored on the activity so the dialog can still be reached after this method returns.
        checkoutActivity.couponDialog = dialogBuilder.create();
        // The window background is set after create and before show.
        checkoutActivity.couponDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_primary);
        checkoutActivity.couponDialog.show();
        // The celebration GIF loaded in onCreate becomes visible along with the dialog, and a
        // timer built with 1500 and tag 2 starts right after.
        checkoutActivity.celebrationImage.setVisibility(View.VISIBLE);
        new ActivityCountDownTimer(checkoutActivity, 1500, 2).start();
    }
}
