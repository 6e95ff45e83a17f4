/*
 * Shows a course PDF inside a WebView while blocking screenshots. The "url" extra decides how it
 * loads: Drive links are opened as given, and any other URL is encoded into an embedded viewer
 * address. A progress dialog is shown before loading begins. CoursePdfWebViewClient receives this
 * activity, whose public progressDialog field it can reach.
 */
package com.cydanix.mishrajitechnical.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.internal.CoursePdfWebViewClient;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;

import app.listeners.ConsumeLongClickListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CoursePdfWebActivity extends BaseActivity {

	public CoursePdfWebActivity activity;

	public WebView webView;

	public ProgressDialog progressDialog;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE blocks screenshots and screen recording of this window; it is set before the
		// content view is inflated.
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,  WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_course_pdf_web);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		getSupportActionBar().setTitle("PDF");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		activity = CoursePdfWebActivity.this;

		progressDialog = CustomProgressDialog.getProgressDialog(activity);

		webView = findViewById(R.id.webView);
		// JavaScript is switched on so that the viewer page can render.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setAllowFileAccess(true);
		// This line and the next two turn off long presses and their haptic feedback.
		webView.setOnLongClickListener(new ConsumeLongClickListener(activity, 0));
		webView.setLongClickable(false);
		webView.setHapticFeedbackEnabled(false);
		// The dialog is shown before any page starts loading.
		progressDialog.show();

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new CoursePdfWebViewClient(activity, 3));

		// Google Drive links load directly, other PDF URLs go through the Google Docs viewer
		if(getIntent().getStringExtra("url").contains("https://drive.google.com")) {
			// The test uses contains, so a URL with the Drive prefix anywhere in it, not only at
			// the start, takes this branch. A missing "url" extra makes that test throw.
			String safeURL = getIntent().getStringExtra("url");
			webView.loadUrl(safeURL);

		} else {
			try {
				// Encoding turns the whole URL into one query value; for example "/a b.pdf?x=1"
				// becomes "%2Fa+b.pdf%3Fx%3D1", so its own ? and = do not split the viewer's
				// query.
				String pdfUrl = "https://docs.google.com/gview?embedded=true&url="
						+ URLEncoder.encode(getIntent().getStringExtra("url"), "UTF-8");
				webView.loadUrl(pdfUrl);

			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported on Java platforms, so this catch exists only to
				// satisfy the checked exception.
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
