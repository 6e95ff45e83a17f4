/*
 * Watches an input field and, after each edit, copies the typed text into the page shown in the
 * filler's web view. Each edit sets the helper button to the active colour when text is present
 * and the inactive one when it is empty, and logs the value. It then builds a javascript: URL from
 * the filler's functionStart entry, the assignment script and the functionEnd entry, and loads it.
 */
package com.paytm.pgsdk.easypay.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.paytm.pgsdk.R;
import com.paytm.pgsdk.easypay.utils.Log;

import strings.CoinsRequestParams;
import text.RequestParams;

public final class a_2 implements TextWatcher {
    public final AutoFiller a_3;

    public a_2(AutoFiller filler) {
        this.a_3 = filler;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        AutoFiller filler = this.a_3;
        View button = (TextView) filler.a_3.findViewById(R.id.autoFillerHelperButton);
        // An empty field (length 0) gives the inactive colour, and any text of length one or more
        // gives the active colour.
        if (text != null && text.length() > 0) {
            button.setBackgroundColor(filler.a_3.getResources().getColor(R.color.active_state_submit_button));
        } else {
            button.setBackgroundColor(filler.a_3.getResources().getColor(R.color.inActive_state_submit_button));
        }
        Log.d("Log", "AutoFiller - " + filler.e + " - " + text);
        // The field name e and the raw, unescaped text are handed to the logger before the script
        // is built.
        filler.c.logData(filler.e, text);
        // the typed text goes into a single-quoted JS string literal, so backslashes and quotes are escaped
        String script = RequestParams.appendAll(new StringBuilder(), filler.f, "if(fields.length){fields[0].value='", text.replace("\\", "\\\\").replace("'", "\\'"), "';};");
        // The URL is javascript: plus functionStart, then filler.f followed by the assignment,
        // then functionEnd; typing a'b yields fields[0].value='a\'b'; inside it.
        String url = CoinsRequestParams.newBuilder(RequestParams.concat("javascript:" + (String) filler.d.get("functionStart"), script))
                .append((String) filler.d.get("functionEnd")).toString();
        filler.b.loadUrl(url);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
