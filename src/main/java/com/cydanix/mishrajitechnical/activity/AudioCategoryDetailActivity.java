/*
 * Shows the detail screen for one audio category. It puts the "main_cat_name" extra into the title
 * and renders the "description" extra, an HTML fragment, inside a WebView page with a fixed style
 * sheet. It also animates a WhatsApp GIF and routes its taps, plus the continue and back buttons,
 * to listener objects that receive this activity.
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

import app.listeners.AudioCategoryDetailWhatsappListener;
import app.listeners.AudioCategoryClickListener;

public class AudioCategoryDetailActivity extends BaseActivity {

    public AudioCategoryDetailActivity activity;
    public AppCompatImageView whatsappImage;
    public RelativeLayout rootLayout;
    public WebView descriptionView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_category_detail);

        this.activity = this;

        rootLayout = (RelativeLayout)findViewById(R.id.rlRoot);

        whatsappImage = (AppCompatImageView)findViewById(R.id.imgWhatsapp);
        // asGif() makes Glide decode the drawable as an animated GIF rather than as a still
        // bitmap.
        Glide.with(this).
                asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new AudioCategoryDetailWhatsappListener(this));

        ((AppCompatTextView)findViewById(R.id.txtCategoryName)).
                setText(getIntent().getStringExtra("main_cat_name"));

        descriptionView = findViewById(R.id.wvDescription);

        String text = "<html><head>"
                + "<style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: Laila;"
                + "src: url(\"file:///android_res/font/montserrat.ttf\")}"
                + "body{font-family: Laila; color: #000000; text-align: justify; line-height:20px; font-size:15px;}"
                + "</style></head>"
                + "<body>"
                + getIntent().getStringExtra("description")
                + "</body></html>";

        // With a null base URL, relative links in the description have no origin to resolve
        // against, so resources must be given as absolute URLs, as the font is.
        descriptionView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

        // One listener class serves both buttons; the second argument (0 for continue, 1 for back)
        // tells it which control fired.
        findViewById(R.id.btnContinue).setOnClickListener(new AudioCategoryClickListener(this,0));
        ((ImageView)findViewById(R.id.back_btn_iv)).setOnClickListener(new AudioCategoryClickListener(this,1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar home arrow behaves like the system back button and then still falls
            // through to the superclass handler.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
