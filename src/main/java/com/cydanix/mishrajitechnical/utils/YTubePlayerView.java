package com.cydanix.mishrajitechnical.utils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that plays a YouTube embed page ("https://www.youtube.com/embed/<id>"). The player
 * screens call setInstanseOfActivity before loadUrl, and load "" to stop playback.
 */
public class YTubePlayerView extends WebView {

    public YTubePlayerView(Context context) {
        super(context);
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns on what the embed page needs (JavaScript, DOM storage, autoplay without a tap) and
     * lets the embed's fullscreen button cover the given activity's window until it is left.
     */
    public void setInstanseOfActivity(final Activity activity) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Keeps any navigation of the embed page inside this view instead of a browser.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            private View fullscreenView;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                fullscreenView = view;
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                if (fullscreenView != null) {
                    ((ViewGroup) activity.getWindow().getDecorView()).removeView(fullscreenView);
                    fullscreenView = null;
                }
            }
        });
    }
}
