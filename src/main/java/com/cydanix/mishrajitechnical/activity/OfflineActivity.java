/*
 * Offline screen with the toolbar title "Offline" and three actions (view PDFs, view audio, retry)
 * routed to OfflineMenuClickListener by index 0, 1 and 2. Back, whether from the back key or the
 * toolbar home item, restarts at SplashActivity instead of returning to the previous screen.
 */
package com.cydanix.mishrajitechnical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;

import app.listeners.OfflineMenuClickListener;

public class OfflineActivity extends BaseActivity {

    public OfflineActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppCompatTextView test_category_tv = findViewById(R.id.tx_toolbar);
        test_category_tv.setText("Offline");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity = this;

        // Each button shares one listener class and is told apart only by its index, so the
        // numbers must match what OfflineMenuClickListener expects.
        findViewById(R.id.btnViewPdf).setOnClickListener(new OfflineMenuClickListener(this, 0));

        findViewById(R.id.btnViewAudio).setOnClickListener(new OfflineMenuClickListener(this, 1));

        findViewById(R.id.txtRetry).setOnClickListener(new OfflineMenuClickListener(this, 2));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This calls the overridden onBackPressed below, so the toolbar arrow also goes to the
            // splash screen.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default return to the previous screen never
        // happens. finish only schedules this activity to close, so startActivity after it still
        // launches SplashActivity from this context.
        Intent i = new Intent(activity, SplashActivity.class);
        finish();
        startActivity(i);
    }
}
