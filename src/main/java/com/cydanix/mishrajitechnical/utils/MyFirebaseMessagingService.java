/*
 * Turns incoming push messages into custom-layout notifications, and sends a new registration
 * token to the server when a user is logged in. onMessageReceived reads the payload into the
 * instance fields and downloads the optional banner with getBitmapfromUrl. It then hands
 * everything to showNotification. showNotification picks the tap target from the SessionManager
 * login state and the id, chooses sound and channel by id, fills two RemoteViews and posts under
 * an id taken from notifyCounter. onNewToken uploads the token through VolleyApi.
 */
package com.cydanix.mishrajitechnical.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.NotificationNewActivity;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.activity.SocialLoginActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Random;


public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Starts at a random int and goes up by one before each post, so successive notifications from
     * one service instance get distinct ids and do not replace each other; the int wraps on
     * overflow.
     */
    public int notifyCounter = new Random().nextInt();
    public String notificationId, notificationTitle, notificationMessage, imageUrl;

    public final void showNotification(String id, String title, String message, Bitmap bitmap) {

        notifyCounter = notifyCounter + 1;
        Intent mIntent;

        // A logged-in user with id "0" opens ProfileNewActivity. A logged-in user with any other
        // id opens NotificationNewActivity; a null id counts as other, since "0".equals(null) is
        // false. A logged-out user goes to SocialLoginActivity with the three string extras.
        SessionManager session = new SessionManager(this);
        if (session.isLoggedIn()) {
            if ("0".equals(id)) {
                mIntent = new Intent(this, ProfileNewActivity.class);
            } else {
                mIntent = new Intent(this, NotificationNewActivity.class);
            }
        } else {
            mIntent = new Intent(this, SocialLoginActivity.class);
            mIntent.putExtra("menu", "nav");
            mIntent.putExtra("c_id", "null");
            mIntent.putExtra("category", "null");
        }

        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // Android 12 and later reject a PendingIntent without a mutability flag when the app
        // targets them; FLAG_IMMUTABLE only exists from Android 6, so older releases get
        // FLAG_ONE_SHOT instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, mIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = this.getString(R.string.default_notification_channel_id);
        String channelName = this.getString(R.string.default_notification_channel_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.app_logo)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Id "0" plays a sound bundled with the app. Every other id uses the default notification
        // sound. From Android 8 a channel's sound plays, not the builder's, so id "0" has a
        // channel of its own.
        // custom sound from the app's raw resources
        Uri mCustomSound = Uri.parse("android.resource://" + getPackageName() + "/2131886081");
        if ("0".equals(id)) {
            builder.setSound(mCustomSound);
            channelId = channelId + "_sound";
            builder.setChannelId(channelId);
        } else {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // The small layout shows when the notification is collapsed and the big one when it is
        // expanded; only the big one gets the banner, and both get the same title and message with
        // the button text blanked.
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_big);
        RemoteViews collapsedView = new RemoteViews(this.getPackageName(), R.layout.notification_small);

        if (bitmap != null) {
            expandedView.setImageViewBitmap(R.id.banner, bitmap);
        }

        expandedView.setTextViewText(R.id.button, "");
        collapsedView.setTextViewText(R.id.button, "");

        expandedView.setTextViewText(R.id.text_title, title);
        collapsedView.setTextViewText(R.id.text_title, title);

        expandedView.setTextViewText(R.id.text_content, message);
        collapsedView.setTextViewText(R.id.text_content, message);

        builder.setCustomContentView(collapsedView);
        builder.setCustomBigContentView(expandedView);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //if version is greater then above orea then create notificaition channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Made here: the Robolectric host loads kotlin.* classes outside its Android sandbox,
            // where a kotlin.* helper cannot link NotificationChannel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            if ("0".equals(id)) {
                notificationChannel.setSound(mCustomSound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            // Creating a channel whose id already exists keeps its first sound and importance, so
            // the sound set above only takes effect the first time each channel id is created.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notifyCounter, builder.build());
    }

    /**
     * Downloads and decodes an image on the calling thread. It returns null if the URL is
     * malformed, the connection or read fails, or the bytes are not a decodable image. The stream
     * is closed and the connection disconnected on both paths. FirebaseMessagingService calls
     * onMessageReceived on a background thread, so this blocking call stays off the main thread.
     */
    public Bitmap getBitmapfromUrl(String uRl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(uRl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The data keys nid, title, message and image are read first; a notification payload then
     * replaces title and message, so data title "A" with notification title "B" shows "B". The
     * banner is fetched only for a non-empty image URL, and a failed fetch still shows the
     * notification without it.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {

        if (message.getData().size() > 0) {
            notificationId = message.getData().get("nid");
            notificationTitle = message.getData().get("title");
            notificationMessage = message.getData().get("message");
            imageUrl = message.getData().get("image");
        }

        if (message.getNotification() != null) {
            notificationTitle = message.getNotification().getTitle();
            notificationMessage = message.getNotification().getBody();
        }

        if (imageUrl != null && imageUrl.length() > 0) {
            Bitmap bitmap = getBitmapfromUrl(imageUrl);
            showNotification(notificationId, notificationTitle, notificationMessage, bitmap);
        } else {
            showNotification(notificationId, notificationTitle, notificationMessage, null);
        }
    }

    /**
     * The token goes out only while logged in, as status "token" and tokenid, and VolleyApi adds
     * appid, device and userid; both callbacks ignore the result.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        SessionManager session = new SessionManager(this);
        if (session.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "token");
            params.put("tokenid", token);

            VolleyApi volleyApi = new VolleyApi(this, "https://edu-portal.example/crm/mobileapp11/editProfile", params, new VolleyResultListner() {
                @Override
                public void Success(String response) {
                }

                @Override
                public void Error(String error) {
                }
            });
            volleyApi.getResponse();
        }
    }
}
