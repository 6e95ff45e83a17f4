// Stand-in for youtube-jextractor: the extracted player data; the app only imports this type, so it holds nothing.
package com.github.kotvertolet.youtubejextractor.models.newModels;

public class VideoPlayerConfig {
}
