// Stand-in for youtube-jextractor: one audio+video stream; the app only imports this type, so it holds nothing.
package com.github.kotvertolet.youtubejextractor.models.youtube.playerResponse;

public class MuxedStream {
}
