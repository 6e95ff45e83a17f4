package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Small helpers of the listeners: the view intent that only the given app may take (WhatsApp),
 * under the names the listeners call it by, and an option's background.
 */
public final class IntentFactory {

    /** An intent made for mainAction, then switched to viewAction and limited to the package. */
    public static Intent create(String mainAction, String viewAction, String packageName) {
        Intent intent = new Intent(mainAction, null);
        intent.setAction(viewAction);
        intent.setPackage(packageName);
        return intent;
    }

    public static Intent createIntent(String mainAction, String viewAction, String packageName) {
        return create(mainAction, viewAction, packageName);
    }

    public static Intent newIntent(String mainAction, String viewAction, String packageName) {
        return create(mainAction, viewAction, packageName);
    }

    public static void setOptionBackground(Context context, int drawableId, View option) {
        option.setBackground(ContextCompat.getDrawable(context, drawableId));
    }
}
