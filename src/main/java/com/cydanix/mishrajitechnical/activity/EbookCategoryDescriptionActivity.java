/*
 * Shows one ebook category: its name from the "category" extra and its HTML "description" extra,
 * wrapped in a styled page inside a WebView. The continue, back and share clicks all go to
 * EbookCategoryClickListener with codes 0, 1 and 2, and imgWhatsapp clicks go to
 * EbookWhatsappClickListener2. Each listener is given this activity. shareData builds a long
 * dynamic link from the "c_id" extra, asks Firebase Dynamic Links to shorten it, and passes the
 * asynchronous result to EbookShareCompleteListener.
 */
package com.cydanix.mishrajitechnical.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import app.listeners.EbookWhatsappClickListener2;
import app.listeners.EbookCategoryClickListener;
import app.listeners.EbookShareCompleteListener;

public class EbookCategoryDescriptionActivity extends BaseActivity {

    /**
     * Refers to this same instance and is set in onCreate, so it stays null until onCreate runs.
     */
    public EbookCategoryDescriptionActivity activity;

    public ImageView backBtn;
    public AppCompatImageView imgWhatsapp;
    public WebView wvDescription;

    public RelativeLayout rlRoot;

    /**
     * The style scales every image to the page width, loads the montserrat font from the app's
     * resources, and sets grey, justified 15px body text. htmlFoot closes the body and html tags
     * that this prefix opens.
     */
    public final String htmlHead = "" +
            "<html><head><style type=\"text/css\">" +
            "img{display: inline;height: auto !important;width: 100%;max-width: 100%;}" +
            "@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}" +
            "body{font-family: montserrat; color: #807F7F; text-align: justify; line-height:20px; font-size:15px;}" +
            "</style></head><body>";
    public final String htmlFoot = "</body></html>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_category_description);
        backBtn = findViewById(R.id.back_btn_iv);

        activity = this;
        rlRoot = findViewById(R.id.rlRoot);

        imgWhatsapp = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(imgWhatsapp);
        imgWhatsapp.setOnClickListener(new EbookWhatsappClickListener2(this));

        wvDescription = findViewById(R.id.wvDescription);
        wvDescription.getSettings().setJavaScriptEnabled(true);
        wvDescription.setLongClickable(false);
        AppCompatTextView txtCategoryName = findViewById(R.id.txtCategoryName);
        txtCategoryName.setText(getIntent().getStringExtra("category"));

        // If the "description" extra is missing, string concatenation puts the literal text "null"
        // between the head and the foot.
        String htmlText = htmlHead +
                getIntent().getStringExtra("description") +
                htmlFoot;
        // The page has no base URL, so relative paths inside the description have nothing to
        // resolve against. The font URL in htmlHead is absolute, so it does not depend on a base
        // URL.
        wvDescription.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);

        // The code number tells the shared EbookCategoryClickListener which button fired: 0 for
        // continue, 1 for back, 2 for share.
        findViewById(R.id.btnContinue).setOnClickListener(new EbookCategoryClickListener(this, 0));

        backBtn.setOnClickListener(new EbookCategoryClickListener(this, 1));
        findViewById(R.id.imgShare).setOnClickListener(new EbookCategoryClickListener(this, 2));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers a back press, but the method still returns the superclass result rather
        // than true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void shareData() {
        // A missing "c_id" extra becomes the text "null" inside the link.
        String ebookId = getIntent().getStringExtra("c_id");

        String link = "https://links.training-portal.example/?link=http://app.training-portal.example/?ebook="
                + ebookId
                + "&apn=com.cydanix.mishrajitechnical&afl=https://play.google.com/store/apps/details?id=com.cydanix.mishrajitechnical";

        // Shortening runs asynchronously, so shareData returns at once and the outcome arrives
        // only in EbookShareCompleteListener.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(link))
                .buildShortDynamicLink()
                .addOnCompleteListener(new EbookShareCompleteListener(this));
    }
}
