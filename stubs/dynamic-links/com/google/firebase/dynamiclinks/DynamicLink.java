// Stand-in for Firebase Dynamic Links: the builder turns the app's long link into the short link
// that FirebaseDynamicLinks.getDynamicLink reads back.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {

        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        /**
         * The long link's address with only its deep link ("link"), the app and fallback parameters
         * dropped; fails when the long link has no deep link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String link = longLink == null ? null : longLink.getQueryParameter("link");
            if (link == null) {
                return Tasks.forException(new IllegalArgumentException("no deep link (link=) in " + longLink));
            }
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).encodedAuthority(longLink.getEncodedAuthority())
                    .encodedPath(longLink.getEncodedPath()).appendQueryParameter("link", link).build();
            Log.i("DynamicLinksStandIn", "short link for " + link + ": " + shortLink);
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }
}
