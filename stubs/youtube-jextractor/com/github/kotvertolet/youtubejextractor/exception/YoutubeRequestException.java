// Stand-in for youtube-jextractor: the error raised when a request to YouTube fails.
package com.github.kotvertolet.youtubejextractor.exception;

public class YoutubeRequestException extends Exception {

    public YoutubeRequestException(String message) {
        super(message);
    }
}
