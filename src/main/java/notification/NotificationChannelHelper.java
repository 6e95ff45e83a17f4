package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.annotation.RequiresApi;

/**
 * The channel of the audio player notifications. Its id is the one both playback services give
 * their NotificationCompat.Builder, so it must stay "fcm_default_channel".
 */
public final class NotificationChannelHelper {

    /**
     * Low importance: the notification is reposted on every track and play/pause change, and must
     * not sound each time.
     */
    @RequiresApi(26)
    public static NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel("fcm_default_channel", "Audio Player",
                NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        return channel;
    }
}
