/*
 * Gson type token subclass that also keeps a WebClientListener reference and adds no parsing
 * behaviour of its own.
 */
package com.paytm.pgsdk.easypay.actions;

import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.easypay.listeners.WebClientListener;

public final class d_2 extends TypeToken {
    public final WebClientListener d;

    public d_2(WebClientListener listener) {
        super();
        this.d = listener;
    }
}
