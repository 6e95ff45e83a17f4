// Stand-in for Google Mobile Ads: the status handed to the init listener; it lists no adapters.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {

    public InitializationStatus() {
    }
}
