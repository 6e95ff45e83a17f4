/*
 * Shows one reward that the previous screen passed in. It displays the image, title, expiry,
 * coupon code, short description and a full HTML description in a WebView. Copy-code and redeem
 * buttons are handled by RewardActionListener. Every value shown is read in onCreate from the
 * MyRewardsModel extra stored under "myRewardsModel".
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.MyRewardsModel;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.listeners.RewardActionListener;

public class MyRewardsDetailActivity extends BaseActivity {

    public MyRewardsDetailActivity activity;
    public AppCompatTextView txtTitleCoupon;
    public AppCompatTextView txtValidityCoupon;
    public AppCompatTextView txtCouponCode;
    public AppCompatTextView txtShortDesc;
    public WebView wvDescriptionCoupon;
    public WrapContentDraweeView imgCoupon;
    public AppCompatButton btnCopyCode;
    public AppCompatButton btnRedeemNowCoupon;

    public MyRewardsModel myRewardsModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("My Reward");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;

        imgCoupon = findViewById(R.id.imgCoupon);
        txtTitleCoupon = findViewById(R.id.txtTitleCoupon);
        txtValidityCoupon = findViewById(R.id.txtValidityCoupon);
        txtCouponCode = findViewById(R.id.txtCouponCode);
        txtShortDesc = findViewById(R.id.txtShortDesc);
        wvDescriptionCoupon = findViewById(R.id.wvDescriptionCoupon);

        btnCopyCode = findViewById(R.id.btnCopyCode);
        btnRedeemNowCoupon = findViewById(R.id.btnRedeemNowCoupon);

        // The caller must put a MyRewardsModel under "myRewardsModel" as a Serializable extra,
        // because getImage is called on it right away.
        myRewardsModel = (MyRewardsModel) getIntent().getSerializableExtra("myRewardsModel");

        // Anything starting with "http", including "https", is used as a full URL. A relative path
        // such as "uploads/c1.png" is prefixed with the portal's crm base URL, giving
        // ".../crm/uploads/c1.png".
        if (myRewardsModel.getImage().startsWith("http")) {
            imgCoupon.setImageURI(myRewardsModel.getImage());

        } else {
            imgCoupon.setImageURI("http://edu-portal.example/crm/" + myRewardsModel.getImage());
        }

        txtTitleCoupon.setText(myRewardsModel.getTitle());
        // The expiry date is shown exactly as the model returns it, prefixed with "Valid till: ",
        // with no date parsing.
        txtValidityCoupon.setText("Valid till: "+myRewardsModel.getCoupon_expiry_date());
        txtCouponCode.setText(myRewardsModel.getCoupon_code());
        txtShortDesc.setText(myRewardsModel.getShort_description());


        // Same styling as MyRewardsActivity's html_header, kept as a local copy: images scaled to
        // the view width, montserrat from app resources, and grey justified body text.
        String html_header = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "img{" +
                "display: inline;" +
                "height: auto !important;" +
                "width: 100%;" +
                "max-width: 100%;" + "" +
                "}" +

                "@font-face{" +
                "font-family: montserrat;" +
                "src: url(\"file:///android_res/font/montserrat.ttf\")" +
                "}" +

                "body{" +
                "font-family: montserrat; " +
                "color: #807F7F; " +
                "text-align: justify; " +
                "line-height:20px; " +
                "font-size:15px;" +
                "}" +

                "</style>" +
                "</head>" +
                "<body>";

        String html_footer = "</body></html>";

        // The description is inserted raw between header and footer. With a null base URL,
        // relative links inside it have no site to resolve against. The MIME type and "utf-8" tell
        // WebView how to read the string.
        wvDescriptionCoupon.loadDataWithBaseURL(null, (html_header + myRewardsModel.getDescription() + html_footer), "text/html", "utf-8", null);

        // Index 0 is the copy button and 1 is redeem. The listener receives this activity, whose
        // public fields hold the displayed model and views.
        btnCopyCode.setOnClickListener(new RewardActionListener(this, 0));

        btnRedeemNowCoupon.setOnClickListener(new RewardActionListener(this, 1));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item triggers back navigation, and super's result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
