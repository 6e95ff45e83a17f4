// Stand-in for youtube-jextractor: YouTube cannot be reached here, so every extraction reports an error.
package com.github.kotvertolet.youtubejextractor;

import com.github.kotvertolet.youtubejextractor.exception.YoutubeRequestException;

public class YoutubeJExtractor {

    public YoutubeJExtractor() {
    }

    /**
     * Reports the failure straight to the callback on the calling thread; the app already calls
     * this from a thread of its own.
     */
    public void extract(String videoId, JExtractorCallback callback) {
        callback.onError(new YoutubeRequestException(
                "Cannot extract video " + videoId + ": YouTube cannot be reached"));
    }
}
