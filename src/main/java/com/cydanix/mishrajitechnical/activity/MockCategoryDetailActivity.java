/*
 * Shows one category's name and its HTML description, both taken from intent extras. The
 * description is wrapped in a small stylesheet and rendered in a WebView. The Continue button and
 * the back button share MockCategoryClickListener, which tells them apart by index 0 and 1. The
 * WhatsApp icon plays as a GIF and has its own click listener.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import app.listeners.MockWhatsappClickListener;
import app.listeners.MockCategoryClickListener;

public class MockCategoryDetailActivity extends BaseActivity {
    public MockCategoryDetailActivity activity;
    public RelativeLayout rootLayout;
    public WebView detailWebView;

    public AppCompatImageView whatsappImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_category_detail);

        //activity
        activity = MockCategoryDetailActivity.this;

        rootLayout = findViewById(R.id.rlRoot);
        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new MockWhatsappClickListener(this));

        ((AppCompatTextView) findViewById(R.id.txtCategoryName)).setText(getIntent().getStringExtra("main_cat_name"));

        detailWebView = findViewById(R.id.wvDescription);
        // Builds a full HTML page. Images are scaled to the page width with automatic height, and
        // the body text is black, justified and 15px on 20px lines.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<html><head>");
        stringBuilder.append("<style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}");
        // "Laila" is only the local family name that the body rule refers to, while the font file
        // itself is read from the app's font resources. If one name is changed, the other must
        // change with it.
        stringBuilder.append("@font-face{font-family: Laila;src: url(\"file:///android_res/font/montserrat.ttf\")}");
        stringBuilder.append("body{font-family: Laila; color: #000000; text-align: justify; line-height:20px; font-size:15px;}");
        stringBuilder.append("</style></head>");

        // The description is inserted without escaping so the server's markup renders as HTML. If
        // the extra is missing, StringBuilder appends the text "null".
        stringBuilder.append("<body>").append(getIntent().getStringExtra("description")).append("</body></html>");

        // With a null base URL, any relative links in the description have no base to resolve
        // against.
        detailWebView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "utf-8", null);

        // Index 0 marks the Continue button and index 1 the back button for the shared listener.
        findViewById(R.id.btnContinue).setOnClickListener(new MockCategoryClickListener(this,0));
        //back button
        ((ImageView) findViewById(R.id.back_btn_iv)).setOnClickListener(new MockCategoryClickListener(this,1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves the same as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
