package playerui;

import com.cydanix.mishrajitechnical.utils.CustomPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener;

/**
 * Seek bar listener of CustomPlayerUiController: a drag on the seek bar moves the player to the
 * chosen second.
 */
public final class DownloadSinkListener implements YouTubePlayerSeekBarListener {

    public final CustomPlayerUiController controller;

    public DownloadSinkListener(CustomPlayerUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void seekTo(float time) {
        controller.youTubePlayer.seekTo(time);
    }
}
