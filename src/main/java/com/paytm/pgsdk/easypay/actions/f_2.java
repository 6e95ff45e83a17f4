/*
 * Runnable that calls the fragment's passwordViewer with an empty string, passing 3 when the mode
 * is 0 and 4 for any other mode.
 */
package com.paytm.pgsdk.easypay.actions;

public final class f_2 implements Runnable {
    public final int a;
    public final EasypayBrowserFragment b;

    /**
     * The constructor takes the fragment first and the mode second.
     */
    public f_2(EasypayBrowserFragment fragment, int mode) {
        this.a = mode;
        this.b = fragment;
    }

    @Override
    public final void run() {
        int mode = this.a;
        EasypayBrowserFragment fragment = this.b;
        switch (mode) {
            case 0:
                fragment.passwordViewer("", 3);
                return;
            default:
                fragment.passwordViewer("", 4);
                return;
        }
    }
}
