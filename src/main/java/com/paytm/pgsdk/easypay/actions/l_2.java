package com.paytm.pgsdk.easypay.actions;

import com.paytm.pgsdk.R;

/**
 * Runnable that first hides the password helper view and then calls setPassword on the net banking
 * helper.
 */
public final class l_2 implements Runnable {
    public final NetBankingHelper a;

    public l_2(NetBankingHelper helper) {
        this.a = helper;
    }

    @Override
    public final void run() {
        NetBankingHelper helper = this.a;
        helper.i.toggleView(R.id.passwordHelper, Boolean.FALSE);
        helper.setPassword();
    }
}
