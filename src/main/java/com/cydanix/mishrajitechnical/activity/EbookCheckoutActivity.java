/*
 * Runs the ebook checkout. It shows the ebook count and amount passed in the intent, then requests
 * the user's data, whose reply goes to EbookCheckoutCallback with code 3. A coupon code, typed in
 * or returned from another screen, is checked by applyCoupon and handled by ResultHandler with
 * code 23; showAppliedCoupon then shows a dialog and the celebration image. For payment, the Paytm
 * fields must be filled before startPaytmPayment is called, and its result goes to
 * EbookCheckoutCallback with code 1. saveOrder sends the order details, and its reply goes to the
 * same callback with code 2.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import app.listeners.EbookCheckoutCallback;
import app.listeners.CheckoutClickListener2;
import app.listeners.EbookCheckoutWhatsappListener;

import java.text.DecimalFormat;
import java.util.HashMap;

public class EbookCheckoutActivity extends BaseActivity {

    public EbookCheckoutActivity activity;

    public ProgressDialog progressDialog;
    public Database database;
    public SessionManager sessionManager;
    public DisplayMessage messageHelper;

    public RelativeLayout rootLayout;
    public AppCompatImageView celebrationImage;

    public RelativeLayout applyCouponLayout, appliedCouponLayout, couponDiscountLayout;
    public AppCompatEditText couponCodeInput;
    public AppCompatTextView couponCodeText;
    public AppCompatButton btnApply, btnOurOffers;
    public AppCompatImageButton btnRemove;

    public AppCompatTextView txtTotalEbook, txtTotalAmount, couponDiscountText, totalPayAmountText;
    public String numEbook;

    public RelativeLayout coinsLayout;
    public AppCompatTextView coinsText;
    public AppCompatCheckBox useCoinsCheckBox;

    public AppCompatButton orderNowButton, payNowButton;

    public AppCompatImageView imgWhatsapp;

    public AlertDialog appliedCouponDialog;

    /**
     * Amounts are kept as strings and sent to the server exactly as held. Both totalAmount and
     * payAmount are replaced by the "amount" extra in onCreate, so they are null if that extra is
     * missing.
     */
    public String totalAmount = "0";
    public String payAmount = "0";
    public String couponCode = "";
    public String couponAmount = "0";
    /**
     * saveOrder sends coins and coinsAmount only when coinsLayout is visible and useCoinsCheckBox
     * is checked; otherwise it sends "0" for both.
     */
    public String coins = "0";
    public String coinsAmount = "0";

    public double discountTotal = 0;
    /**
     * The pattern "#.##" keeps at most two decimal places and drops trailing zeros. For example,
     * 10.0 formats as "10" and 12.5 as "12.5".
     */
    public final DecimalFormat priceFormat = new DecimalFormat("#.##");

    //Paytm
    public String merchantId = "";
    /**
     * These Paytm order values start empty, and startPaytmPayment copies whatever they hold at
     * call time.
     */
    public String orderId = "";
    public String customerId = "";
    public String mobileNo = "";
    public String email = "";
    public String industryTypeId = "";
    public String channelId = "";
    public String txnAmount = "";
    public String website = "";
    public String callbackUrl = "";
    public String checksumHash = "";
    public String txnId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_checkout);
        //---------------Toolbar----------------
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView tx_toolbar = findViewById(R.id.tx_toolbar);
        tx_toolbar.setText("Payment");
        // The built-in title is hidden so that only tx_toolbar's "Payment" text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        progressDialog = CustomProgressDialog.getProgressDialog(this);
        database = new Database(activity);
        sessionManager = new SessionManager(activity);
        messageHelper = new DisplayMessage();

        rootLayout = findViewById(R.id.rlRoot);

        celebrationImage = findViewById(R.id.imgCelebration);
        Glide.with(this).asGif().load(R.drawable.img_celebration_anim).into(celebrationImage);

        applyCouponLayout = findViewById(R.id.rlApplyCoupon);
        appliedCouponLayout = findViewById(R.id.rlAppliedCoupon);
        couponDiscountLayout = findViewById(R.id.rlCouponAmount);

        couponCodeInput = findViewById(R.id.etCouponCode);
        couponCodeText = findViewById(R.id.txtCouponCode);
        btnApply = findViewById(R.id.btnApply);
        btnOurOffers = findViewById(R.id.btnOurOffers);
        btnRemove = findViewById(R.id.btnRemove);

        txtTotalEbook = findViewById(R.id.txtTotalEbook);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        couponDiscountText = findViewById(R.id.txtCouponAmount);
        totalPayAmountText = findViewById(R.id.txtTotalPayAmount);

        coinsLayout = findViewById(R.id.rlUseCoins);
        coinsText = findViewById(R.id.txtUseCoinsAmount);
        useCoinsCheckBox = findViewById(R.id.cbUseCoins);

        orderNowButton = findViewById(R.id.btnOrderNow);
        payNowButton = findViewById(R.id.btnPayNow);

        numEbook = getIntent().getStringExtra("num_ebook");
        totalAmount = getIntent().getStringExtra("amount");
        // The pay amount starts equal to the total, because no coupon or coins are applied yet.
        payAmount = getIntent().getStringExtra("amount");

        txtTotalEbook.setText(numEbook);
        txtTotalAmount.setText("\u20b9 " + totalAmount);
        totalPayAmountText.setText("\u20b9 " + payAmount);

        // The progress dialog is shown before the getUserData request, which is sent with an empty
        // parameter map.
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        new VolleyApi(activity, "http://training-portal.example/crm/mobileapp11/getUserData", params, new EbookCheckoutCallback(this, 3)).getResponse();

        // A single listener class serves five buttons, told apart by code: 0 apply, 1 remove, 2
        // offers, 3 pay now, 4 order now.
        btnApply.setOnClickListener(new CheckoutClickListener2(this, 0));
        btnRemove.setOnClickListener(new CheckoutClickListener2(this, 1));
        btnOurOffers.setOnClickListener(new CheckoutClickListener2(this, 2));
        payNowButton.setOnClickListener(new CheckoutClickListener2(this, 3));
        orderNowButton.setOnClickListener(new CheckoutClickListener2(this, 4));

        // The coins checkbox is handled by CheckoutCheckedListener with code 2.
        useCoinsCheckBox.setOnCheckedChangeListener(new CheckoutCheckedListener(this, 2));

        imgWhatsapp = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(imgWhatsapp);
        imgWhatsapp.setOnClickListener(new EbookCheckoutWhatsappListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The parameter shadows the couponCode field, so this method does not change the field. The
     * code travels to ResultHandler (code 23) together with the undiscounted totalAmount, the
     * "ebook" type and the "jsonArrayEbook" extra.
     */
    public final void applyCoupon(String couponCode) {
        progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("coupon_code", couponCode);
        params.put("total_amount", totalAmount);
        params.put("type", "ebook");
        params.put("ebooks", getIntent().getStringExtra("jsonArrayEbook"));
        new VolleyApi(activity, "http://training-portal.example/crm/mobileapp11/checkCouponCode", params, new ResultHandler(this, couponCode, 23)).getResponse();
    }

    /**
     * Reads activity.couponCode, so that field must hold the applied code before this is called.
     * The dialog's dismiss is handled by BaseActivityDismissListener with code 2, and after 1500
     * ms ActivityCountDownTimer fires with code 4.
     */
    public static void showAppliedCoupon(EbookCheckoutActivity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // The layout is inflated with a null parent because the dialog becomes its container.
        View view = inflater.inflate(R.layout.dialog_applied_coupon, null);
        AppCompatTextView tvAppliedCoupon = view.findViewById(R.id.tvAppliedCoupon);
        tvAppliedCoupon.setText("Code " + activity.couponCode + " Applied");

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setOnDismissListener(new BaseActivityDismissListener(activity, 2));
        builder.setView(view);
        activity.appliedCouponDialog = builder.create();
        // getWindow is called after create(), so the dialog's window already exists when the
        // background is set.
        activity.appliedCouponDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white_primary);
        activity.appliedCouponDialog.show();

        activity.celebrationImage.setVisibility(View.VISIBLE);

        new ActivityCountDownTimer(activity, 1500L, 4).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers applyCoupon with the returned
        // "coupon_code" extra; every other code or a cancelled result is ignored.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                applyCoupon(data.getStringExtra("coupon_code"));
            }
        }
    }

    /**
     * Uses the current field values, so orderId and txnId must already be set. The order also
     * carries "paid_for", "category_id", "num_ebook" and "jsonArrayEbook" read from the launching
     * intent.
     */
    public static void saveOrder(EbookCheckoutActivity activity) {
        activity.progressDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderid", activity.orderId);
        params.put("txnid", activity.txnId);
        params.put("total_amount", activity.totalAmount);
        params.put("total_pay_amount", activity.payAmount);
        params.put("coupon_amount", activity.couponAmount);
        params.put("coupon_code", activity.couponCode);
        params.put("paid_for", activity.getIntent().getStringExtra("paid_for"));
        // Coins count only when coinsLayout is visible and useCoinsCheckBox is checked. For
        // example, if the box is checked while the layout is hidden, "0" is still sent for both
        // coin fields.
        if (activity.coinsLayout.getVisibility() == View.VISIBLE && activity.useCoinsCheckBox.isChecked()) {
            params.put("use_coins", activity.coins);
            params.put("use_coins_amount", activity.coinsAmount);
        } else {
            params.put("use_coins", "0");
            params.put("use_coins_amount", "0");
        }
        params.put("category_id", activity.getIntent().getStringExtra("category_id"));
        params.put("total_ebook", activity.getIntent().getStringExtra("num_ebook"));
        params.put("ebooks", activity.getIntent().getStringExtra("jsonArrayEbook"));
        new VolleyApi(activity.activity, "http://training-portal.example/crm/mobileapp11/saveEbookOrder", params, new EbookCheckoutCallback(activity, 2)).getResponse();
    }

    public static void startPaytmPayment(EbookCheckoutActivity activity) {
        // Uses Paytm's production service, so a payment here is a live transaction.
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

        // The order is built from the map's keys as named, and initialize receives null as its
        // second argument.
        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);
        // start payment service call here
        Service.startPaymentTransaction(activity, true, true, new EbookCheckoutCallback(activity, 1));
    }
}
