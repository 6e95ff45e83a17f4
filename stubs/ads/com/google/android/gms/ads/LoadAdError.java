// Stand-in for Google Mobile Ads: the error an ad load reports (here always "no fill").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
