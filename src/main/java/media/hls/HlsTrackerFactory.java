/*
 * Builds HLS playlist trackers for ExoPlayer by passing the given data source factory, load error
 * policy and playlist parser factory unchanged to a new DefaultHlsPlaylistTracker.
 */
package media.hls;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class HlsTrackerFactory implements HlsPlaylistTracker.Factory {
    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        // Each call returns a new tracker; none is cached.
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }
}
