package listeners;

import android.widget.TextView;

/** Sets a text built from a prefix and a value, such as the rupee sign and an amount. */
public class TextHelper {

    /** For example, prefix "\u20b9 " and value "499" show "\u20b9 499"; a null value shows "null". */
    public static void appendAndSetText(StringBuilder prefix, String value, TextView view) {
        prefix.append(value);
        view.setText(prefix.toString());
    }
}
