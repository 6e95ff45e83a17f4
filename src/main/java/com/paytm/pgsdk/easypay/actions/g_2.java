/*
 * JavaScript result callback for WebView.evaluateJavascript, created with a mode value. Every
 * branch, including the default, casts the received value to String and returns without using it,
 * so the mode does not change the outcome.
 */
package com.paytm.pgsdk.easypay.actions;

import android.webkit.ValueCallback;

public final class g_2 implements ValueCallback {
    public final int a;

    public g_2(int mode) {
        this.a = mode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The cast throws ClassCastException when the value is not a String, while a null value
        // passes the cast.
        switch (a) {
            case 0:
                {
                    String text = (String) value;
                    return;
                }
            case 1:
                {
                    String text = (String) value;
                    return;
                }
            case 2:
                {
                    String text = (String) value;
                    return;
                }
            case 3:
                {
                    String text = (String) value;
                    return;
                }
            case 4:
                {
                    String text = (String) value;
                    return;
                }
            default:
                {
                    String text = (String) value;
                    return;
                }
        }
    }
}
