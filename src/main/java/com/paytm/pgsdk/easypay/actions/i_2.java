/*
 * Runnable that runs JavaScript in the net banking helper's WebView. Mode 0 evaluates the script
 * string held in helper.f as it stands. Any other mode wraps the confirmJs entry of helper.j in an
 * immediately invoked function whose catch block calls Android.showLog.
 */
package com.paytm.pgsdk.easypay.actions;

import android.webkit.WebView;

import strings.CoinsRequestParams;

public final class i_2 implements Runnable {
    public final int a_3;
    public final NetBankingHelper b;

    public i_2(NetBankingHelper helper, int mode) {
        this.a_3 = mode;
        this.b = helper;
    }

    @Override
    public final void run() {
        int mode = this.a_3;
        NetBankingHelper helper = this.b;
        switch (mode) {
            case 0:
                {
                    WebView webView = helper.h;
                    h_2 callback = new h_2(0);
                    // evaluateJavascript must be called on the WebView's UI thread, so this
                    // runnable has to be run there.
                    webView.evaluateJavascript(helper.f, callback);
                    return;
                }
            default:
                {
                    // The built script reads javascript:(function() { try
                    // {<confirmJs>}catch(e){...}}()); so an error thrown by the confirm script is
                    // caught inside the page.
                    String script = CoinsRequestParams.appendPair(new StringBuilder("javascript:(function() { try {"),
                            (String) helper.j.get("confirmJs"),
                            "}catch(e){Android.showLog('net banking confirm page error');}}());");
                    h_2 callback = new h_2(1);
                    helper.h.evaluateJavascript(script, callback);
                    return;
                }
        }
    }
}
