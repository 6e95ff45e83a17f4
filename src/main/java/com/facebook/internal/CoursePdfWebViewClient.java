package com.facebook.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydanix.mishrajitechnical.activity.CoursePdfWebActivity;

/**
 * WebViewClient of CoursePdfWebActivity (mode 3, the only one): its progress dialog shows while a
 * page loads and is dismissed when the page has finished.
 */
public final class CoursePdfWebViewClient extends WebViewClient {
    public final Object activity;
    public final int mode;

    public CoursePdfWebViewClient(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((CoursePdfWebActivity) activity).progressDialog.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((CoursePdfWebActivity) activity).progressDialog.dismiss();
    }
}
