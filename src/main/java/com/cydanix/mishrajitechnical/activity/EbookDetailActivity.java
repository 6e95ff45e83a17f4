/*
 * Shows one ebook's details. The toolbar shows the "category" extra, a heading shows the "title"
 * extra, and the raw HTML from the "description" extra is shown in a WebView. The buy button and
 * imgWhatsapp clicks go to EbookDetailClickListener and EbookDetailWhatsappListener, and each is
 * given this activity.
 */
package com.cydanix.mishrajitechnical.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import app.listeners.EbookDetailWhatsappListener;
import app.listeners.EbookDetailClickListener;

public class EbookDetailActivity extends BaseActivity {

    public EbookDetailActivity activity;

    public WebView webView;

    public AppCompatImageView imgWhatsapp;
    public RelativeLayout rlRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ebook_detail);
        //---------------Toolbar----------------
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so the category text set on tx_toolbar is the only toolbar
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppCompatTextView tx_toolbar = (AppCompatTextView) findViewById(R.id.tx_toolbar);
        tx_toolbar.setText(getIntent().getStringExtra("category"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        activity = this;
        rlRoot = findViewById(R.id.rlRoot);

        //----------------------------Whatsapp--------------------------
        imgWhatsapp = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(imgWhatsapp);
        imgWhatsapp.setOnClickListener(new EbookDetailWhatsappListener(this));

        webView = (WebView) findViewById(R.id.web_view);

        AppCompatTextView book_title_tx = findViewById(R.id.book_title_tx);
        book_title_tx.setText(getIntent().getStringExtra("title"));

        // The description is loaded unchanged, with no added style, and uses empty strings as its
        // base and history URLs.
        webView.loadDataWithBaseURL("", getIntent().getStringExtra("description"), "text/html", "UTF-8", "");

        // The buy button's id is bay_now, and its click goes to EbookDetailClickListener.
        findViewById(R.id.bay_now).setOnClickListener(new EbookDetailClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, and the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
