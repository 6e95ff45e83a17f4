/*
 * Displays one post whose title, image path and three HTML descriptions all arrive as intent
 * extras, with three Google banners between them. onCreate loads the ads and sets up the toolbar.
 * It then loads the image from the server's crm path and renders each description in its own
 * WebView, after wrapping it in a small HTML page with shared styling. Each WebView has a
 * ConsumeLongClickListener2 attached and long-click turned off.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.listeners.ConsumeLongClickListener2;
import app.listeners.InitializationCompleteListener;

public class PostDetailActivity extends BaseActivity {


    public AppCompatTextView titleText;
    public WrapContentDraweeView postImage;
    public WebView descriptionWebView1, descriptionWebView2, descriptionWebView3;
    /**
     * Raw HTML fragments taken from the intent; a missing extra is concatenated below as the text
     * "null".
     */
    public String description1, description2, description3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);

        // Each banner gets its own AdRequest, and all three loads start right after initialize
        // without waiting for it to complete.
        MobileAds.initialize(this, new InitializationCompleteListener(this, 16));
        com.google.android.gms.ads.AdView mAdView1 = findViewById(R.id.adView1);
        com.google.android.gms.ads.AdView mAdView2 = findViewById(R.id.adView2);
        com.google.android.gms.ads.AdView mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        mAdView2.loadAd(adRequest2);
        mAdView3.loadAd(adRequest3);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Post Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        description1 = getIntent().getStringExtra("description1");
        description2 = getIntent().getStringExtra("description2");
        description3 = getIntent().getStringExtra("description3");
        titleText = findViewById(R.id.txtTitle);
        postImage = findViewById(R.id.img_post);
        descriptionWebView1 = findViewById(R.id.web_description1);
        descriptionWebView2 = findViewById(R.id.web_description2);
        descriptionWebView3 = findViewById(R.id.web_description3);
        // The "image" extra is a path relative to the crm folder; a null extra produces a URL
        // ending in "crm/null".
        postImage.setImageURI("http://learning-app.example/crm/" + getIntent().getStringExtra("image"));

        // setLongClickable(false) must come after each setOnLongClickListener, because attaching a
        // long-click listener makes the view long-clickable again.
        descriptionWebView1.setOnLongClickListener(new ConsumeLongClickListener2());
        descriptionWebView1.setLongClickable(false);
        descriptionWebView2.setOnLongClickListener(new ConsumeLongClickListener2());
        descriptionWebView2.setLongClickable(false);
        descriptionWebView3.setOnLongClickListener(new ConsumeLongClickListener2());
        descriptionWebView3.setLongClickable(false);

        titleText.setText(getIntent().getStringExtra("title"));
        // The style scales every image to the WebView's full width with automatic height, so wide
        // pictures do not overflow. Body text gets a fixed colour, a 25px line height and the
        // Montserrat font family.
        String text1 = "<html><head> <style>" +
                "img{display: inline;" +
                "height: auto !important;" +
                "width: 100%;" +
                "max-width: 100%;}</style> " +
                "</head><body style='color:#3F4953; line-height:25px; font-family:Montserrat'>" + description1 + "</body></html>";
        // The same wrapper as text1, around the second description.
        String text2 = "<html><head> <style>" +
                "img{display: inline;" +
                "height: auto !important;" +
                "width: 100%;" +
                "max-width: 100%;}</style> " +
                "</head><body style='color:#3F4953; line-height:25px; font-family:Montserrat'>" + description2 + "</body></html>";
        // The same wrapper as text1, around the third description.
        String text3 = "<html><head> <style>" +
                "img{display: inline;" +
                "height: auto !important;" +
                "width: 100%;" +
                "max-width: 100%;}</style> " +
                "</head><body style='color:#3F4953; line-height:25px; font-family:Montserrat'>" + description3 + "</body></html>";

        // With a null base URL, relative links and image paths in the descriptions cannot be
        // resolved against a host, so they only load when absolute. The content is declared as
        // UTF-8 HTML.
        descriptionWebView1.loadDataWithBaseURL(null, text1, "text/html", "utf-8", null);
        descriptionWebView2.loadDataWithBaseURL(null, text2, "text/html", "utf-8", null);
        descriptionWebView3.loadDataWithBaseURL(null, text3, "text/html", "utf-8", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is handled like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
