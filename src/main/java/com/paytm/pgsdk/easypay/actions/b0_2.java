/*
 * Runnable that shows the radio helper view and fills its two option labels from the option1 and
 * option2 entries of the helper's f map.
 */
package com.paytm.pgsdk.easypay.actions;

import android.widget.TextView;

import com.paytm.pgsdk.R;

public final class b0_2 implements Runnable {
    public final RadioHelper a;

    public b0_2(RadioHelper helper) {
        this.a = helper;
    }

    @Override
    public final void run() {
        RadioHelper helper = this.a;
        helper.c.toggleView(R.id.radioHelper, Boolean.TRUE);
        TextView option1View = (TextView) helper.a_3.findViewById(R.id.radio_button1);
        TextView option2View = (TextView) helper.a_3.findViewById(R.id.radio_button2);
        // The map values are cast to CharSequence, so both entries must hold text, and the label
        // views are looked up again on each run.
        option1View.setText((CharSequence) helper.f.get("option1"));
        option2View.setText((CharSequence) helper.f.get("option2"));
    }
}
