/*
 * Opens the tapped e-book's link in a Custom Tab, prefixing it with the fixed server base; an
 * empty link does nothing.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.cydanix.mishrajitechnical.model.EbookListModel;

public final class EbookLinkClickListener implements View.OnClickListener {
    public final EbookListAdapter.ViewHolder holder;

    public EbookLinkClickListener(EbookListAdapter.ViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        EbookListModel ebookListModel = holder.adapter.ebookList.get(pos);
        if (!ebookListModel.getLink().equals("")) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // The link is appended as is: for a link files/a.pdf the tab opens the base followed
            // directly by files/a.pdf, with no separator added.
            customTabsIntent.launchUrl(holder.adapter.context, Uri.parse("http://eduportal.example/crm/".concat(ebookListModel.getLink())));
        }
    }
}
