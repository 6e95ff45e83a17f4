/*
 * Result callback for WebView.evaluateJavascript; the net banking runnable creates it with modes 0
 * and 1. Each branch casts the received value to String and discards it.
 */
package com.paytm.pgsdk.easypay.actions;

import android.webkit.ValueCallback;

public final class h_2 implements ValueCallback {
    public final int a;

    public h_2(int mode) {
        this.a = mode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Modes 0 to 3 each have a case, and anything else falls to default; all five behave the
        // same way.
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
            default:
                {
                    String text = (String) value;
                    return;
                }
        }
    }
}
