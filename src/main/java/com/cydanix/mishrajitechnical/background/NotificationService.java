/*
 * Keeps a foreground media notification for AudioPlayerNewActivity and turns taps on its buttons
 * back into player calls. A startforeground intent builds the compact and expanded layouts and
 * points play, next, previous and close at PendingIntents that restart this same service with
 * their own action. It then posts the notification under id 101. Later button intents call static
 * methods on the activity and redraw through the static update helpers, which reuse the builder,
 * views and manager stored by the start branch, so that branch must run first.
 */
package com.cydanix.mishrajitechnical.background;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.activity.AudioPlayerNewActivity;

import notification.NotificationChannelHelper;

public class NotificationService extends Service {

    /**
     * Set when Android constructs the service, before any onStartCommand call; it holds the most
     * recently created instance.
     */
    public static NotificationService toonService;

    public NotificationService()
    {
        toonService = this;
    }

    /**
     * Shared notification state that only the startforeground branch assigns; both static update
     * methods depend on it.
     */
    public static NotificationCompat.Builder status;
    public static RemoteViews views;
    public static RemoteViews bigViews;
    public static NotificationManager notificationManager;

    /**
     * Swaps the play button icon on both layouts and re-posts the notification. TYPE 1 shows
     * ic_pause (after playback resumes) and TYPE 0 shows ic_play_arrow (after a pause). Any other
     * value leaves the icon unchanged but still re-posts.
     */
    public static void updateNotification(int TYPE) {
        if (TYPE == 1) {
            views.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);
            bigViews.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);
        }else if (TYPE == 0) {
            views.setImageViewResource(R.id.status_bar_play,R.drawable.ic_play_arrow);
            bigViews.setImageViewResource(R.id.status_bar_play,R.drawable.ic_play_arrow);
        }

        status.setCustomBigContentView(bigViews)
                .setCustomContentView(views);

        // From Android 8 a notification shows only on a registered channel; re-creating a channel
        // that already exists keeps its settings, so repeating this on each update changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            notificationManager.createNotificationChannel(channel);
        }

        // Id 101 is the one startForeground used, so this replaces the foreground notification
        // instead of adding a second.
        notificationManager.notify(101,status.build());
    }

    /**
     * Re-reads AudioPlayerNewActivity.audio_name at call time into both layouts and re-posts under
     * id 101. TYPE 0 (after next) and TYPE 1 (after previous) set the same text; other values
     * re-post without touching it.
     */
    public static void updateNotification_name(int TYPE) {
        if (TYPE==0)
        {
            // Update Notification Text
            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);
        }
        else if (TYPE==1)
        {
            // Update Notification Text
            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);
        }

        status.setCustomBigContentView(bigViews)
                .setCustomContentView(views);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(101,status.build());
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Each notification button fires an explicit start intent at this class, so every tap arrives
     * here and is told apart only by its action string.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            intent.getExtras();
        }

        // A sticky restart delivers no intent
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        // The start branch is the only place views, manager and builder are created.
        if(intent.getAction().equals("com.marothiatechs.customnotification.action.startforeground")){

            views = new RemoteViews(getPackageName(), R.layout.layout_status_bar);
            bigViews = new RemoteViews(getPackageName(), R.layout.layout_status_bar_expanded);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Rebuilds the app's launcher intent so that tapping the notification body opens the
            // app as the home screen icon would.
            Intent notificationIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());

            Intent previousIntent = new Intent(this, NotificationService.class);
            previousIntent.setAction("com.marothiatechs.customnotification.action.prev");

            Intent playIntent = new Intent(this, NotificationService.class);
            playIntent.setAction("com.marothiatechs.customnotification.action.play");

            Intent nextIntent = new Intent(this, NotificationService.class);
            nextIntent.setAction("com.marothiatechs.customnotification.action.next");

            Intent closeIntent = new Intent(this, NotificationService.class);
            closeIntent.setAction("com.marothiatechs.customnotification.action.stopforeground");

            PendingIntent pendingNotificationIntent;
            PendingIntent pendingPreviousIntent;
            PendingIntent pendingPlayIntent;
            PendingIntent pendingNextIntent;
            PendingIntent pendingCloseIntent;


            // All five PendingIntents use request code 0. The four service ones stay distinct
            // because their actions differ, and Intent.filterEquals compares actions.
            // FLAG_IMMUTABLE exists only from API 23, which is why this branch is here.
            if (android.os.Build.VERSION.SDK_INT >= android
                    .os.Build.VERSION_CODES.M) {
                pendingNotificationIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_IMMUTABLE);

                pendingPreviousIntent = PendingIntent.getService(this, 0,
                        previousIntent, PendingIntent.FLAG_IMMUTABLE);

                pendingPlayIntent = PendingIntent.getService(this, 0,
                        playIntent, PendingIntent.FLAG_IMMUTABLE);

                pendingNextIntent = PendingIntent.getService(this, 0,
                        nextIntent, PendingIntent.FLAG_IMMUTABLE);

                pendingCloseIntent = PendingIntent.getService(this, 0,
                        closeIntent, PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingNotificationIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, 0);

                pendingPreviousIntent = PendingIntent.getService(this, 0,
                        previousIntent, 0);

                pendingPlayIntent = PendingIntent.getService(this, 0,
                        playIntent, 0);

                pendingNextIntent = PendingIntent.getService(this, 0,
                        nextIntent, 0);

                pendingCloseIntent = PendingIntent.getService(this, 0,
                        closeIntent, 0);
            }

            views.setOnClickPendingIntent(R.id.status_bar_play,
                    pendingPlayIntent);
            bigViews.setOnClickPendingIntent(R.id.status_bar_play,
                    pendingPlayIntent);

            views.setOnClickPendingIntent(R.id.status_bar_next,
                    pendingNextIntent);
            bigViews.setOnClickPendingIntent(R.id.status_bar_next,
                    pendingNextIntent);

            views.setOnClickPendingIntent(R.id.status_bar_prev,
                    pendingPreviousIntent);
            bigViews.setOnClickPendingIntent(R.id.status_bar_prev,
                    pendingPreviousIntent);

            views.setOnClickPendingIntent(R.id.status_bar_collapse,
                    pendingCloseIntent);
            bigViews.setOnClickPendingIntent(R.id.status_bar_collapse,
                    pendingCloseIntent);

            // Starts with the pause icon, the same state that updateNotification(1) sets after
            // playPlayer.
            views.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);
            bigViews.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);

            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerNewActivity.audio_name);

            views.setTextViewText(R.id.status_bar_artist_name, "Learning Hub Audio");
            bigViews.setTextViewText(R.id.status_bar_artist_name, "Learning Hub Audio");

            // The builder is kept statically so the update methods can rebuild this notification
            // with changed views.
            status = new NotificationCompat.Builder(this, "fcm_default_channel")
                    .setContentIntent(pendingNotificationIntent)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setCustomBigContentView(bigViews)
                    .setCustomContentView(views);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationChannelHelper.createChannel();
                notificationManager.createNotificationChannel(channel);
            }

            startForeground(101,status.build());
        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.prev")) {
            // Previous: the activity steps back, then the title is refreshed from its new
            // audio_name.
            AudioPlayerNewActivity.backPlay();
            updateNotification_name(1);
        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.play")) {

            // When setPlay is "play", the tap pauses and shows the play icon (TYPE 0); when it is
            // "pause", the tap resumes and shows the pause icon (TYPE 1). Any other value ignores
            // the tap.
            if (AudioPlayerNewActivity.setPlay.equals("play")) {
                AudioPlayerNewActivity.pausePlayer();
                updateNotification(0);
            } else if (AudioPlayerNewActivity.setPlay.equals("pause")) {
                AudioPlayerNewActivity.playPlayer();
                updateNotification(1);
            }

        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.next")) {
            AudioPlayerNewActivity.nextPlay();
            updateNotification_name(0);
        }

        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.stopforeground")) {
            // Close releases the player before removing the notification and stopping the service;
            // the static fields keep their last values afterwards.
            AudioPlayerNewActivity.releaseExoPlayer();
            stopForeground(true);
            stopSelf();
        }
        // START_STICKY asks Android to restart the service after it is killed, with a null intent
        // that the early return above absorbs.
        return START_STICKY;
    }
}
