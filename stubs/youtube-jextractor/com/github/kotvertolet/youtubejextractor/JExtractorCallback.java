// Stand-in for youtube-jextractor: receives the outcome of an extraction; here only failures are reported.
package com.github.kotvertolet.youtubejextractor;

public interface JExtractorCallback {

    void onError(Exception exception);
}
