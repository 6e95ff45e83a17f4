// Stand-in for Firebase Dynamic Links: the short link made from a long one, and its preview page.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();

    Uri getPreviewLink();
}
