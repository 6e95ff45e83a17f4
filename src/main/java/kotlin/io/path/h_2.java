package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the notification channel that MyFirebaseMessagingService registers on API 26 and above.
 */
public final class h_2 {

    /**
     * The channel has high importance, so the notification can pop up on screen.
     */
    public static NotificationChannel i(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }
}
