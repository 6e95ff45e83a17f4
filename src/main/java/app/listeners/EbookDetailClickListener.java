/*
 * Click handler for EbookDetailActivity that opens the "link" string extra of the activity's
 * intent in a Custom Tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.activity.EbookDetailActivity;

public final class EbookDetailClickListener implements View.OnClickListener {
    public final EbookDetailActivity activity;

    public EbookDetailClickListener(final EbookDetailActivity passed){
        this.activity=passed;
    }

    @Override
    public final void onClick(final View v) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        final CustomTabsIntent customTabsIntent = builder.build();
        // An empty link opens nothing. If the launch throws, the exception is caught and the click
        // has no further effect.
        if(!this.activity.getIntent().getStringExtra("link").equals("")) {
            try {
                customTabsIntent.launchUrl(this.activity.activity, Uri.parse(this.activity.getIntent().getStringExtra("link")));
            }
            catch (Exception e){
            }
        }
    }
}
