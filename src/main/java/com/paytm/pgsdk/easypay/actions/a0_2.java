/*
 * Runnable that hides the radio helper view, reaching the RadioHelper through the b field of the
 * wrapped object and calling toggleView with FALSE.
 */
package com.paytm.pgsdk.easypay.actions;

import com.paytm.pgsdk.R;

public final class a0_2 implements Runnable {
    public final com.facebook.internal.t_2 a;

    public a0_2(com.facebook.internal.t_2 helper) {
        this.a = helper;
    }

    @Override
    public final void run() {
        ((RadioHelper) a.b).c.toggleView(R.id.radioHelper, Boolean.FALSE);
    }
}
