/*
 * Runs the same foreground media notification as NotificationService, but drives
 * AudioPlayerRendaringActivity instead. Handling a startforeground intent builds compact and
 * expanded layouts and gives play, next, previous and close PendingIntents that restart this
 * service with their own action. It then shows the notification under id 101. Each later button
 * intent calls a static method on the activity and redraws through the static update helpers,
 * which reuse the builder, views and manager saved by the start branch, so a startforeground
 * intent must be handled before any button action.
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
import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;

import notification.NotificationChannelHelper;

public class NotificationServiceRendar extends Service {

    /**
     * Assigned when Android constructs the service, so it refers to the latest instance even
     * before any start command.
     */
    public static NotificationServiceRendar toonService;

    public NotificationServiceRendar()
    {
        toonService = this;
    }

    /**
     * Notification builder, layouts and manager, assigned only when a startforeground intent is
     * handled and read by both update methods.
     */
    public static NotificationCompat.Builder status;
    public static RemoteViews views;
    public static RemoteViews bigViews;
    public static NotificationManager notificationManager;

    /**
     * Sets the play button icon on both layouts and posts the notification again. TYPE 1 gives
     * ic_pause (after playPlayer) and TYPE 0 gives ic_play_arrow (after pausePlayer); other values
     * keep the old icon but still post.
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

        // On Android 8 and later the notification needs a registered channel; creating one that
        // already exists keeps its settings, so doing it on every redraw changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannelHelper.createChannel();
            notificationManager.createNotificationChannel(channel);
        }

        // Reusing id 101, the id passed to startForeground, replaces the existing foreground
        // notification.
        notificationManager.notify(101,status.build());
    }

    /**
     * Copies AudioPlayerRendaringActivity.audio_name, as it is at call time, into both layouts and
     * posts again. TYPE 0 follows next and TYPE 1 follows previous, and both write the same text;
     * other values post without changing it.
     */
    public static void updateNotification_name(int TYPE) {
        if (TYPE==0)
        {
            // Update Notification Text
            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);
        }
        else if (TYPE==1)
        {
            // Update Notification Text
            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);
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
     * A null binder leaves start commands as the only way to reach this service.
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
     * Button taps come back as explicit start intents to this class, so the action strings below,
     * though the same as NotificationService's, reach only this service.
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

        // Only this branch creates the layouts, manager and builder used by every later action.
        if(intent.getAction().equals("com.marothiatechs.customnotification.action.startforeground")){

            views = new RemoteViews(getPackageName(), R.layout.layout_status_bar);
            bigViews = new RemoteViews(getPackageName(), R.layout.layout_status_bar_expanded);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The launcher intent for this package, so a tap on the notification body brings the
            // app up as its home screen icon would.
            Intent notificationIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(getPackageManager().getLaunchIntentForPackage(getPackageName()).getComponent());

            Intent previousIntent = new Intent(this, NotificationServiceRendar.class);
            previousIntent.setAction("com.marothiatechs.customnotification.action.prev");

            Intent playIntent = new Intent(this, NotificationServiceRendar.class);
            playIntent.setAction("com.marothiatechs.customnotification.action.play");

            Intent nextIntent = new Intent(this, NotificationServiceRendar.class);
            nextIntent.setAction("com.marothiatechs.customnotification.action.next");

            Intent closeIntent = new Intent(this, NotificationServiceRendar.class);
            closeIntent.setAction("com.marothiatechs.customnotification.action.stopforeground");

            PendingIntent pendingNotificationIntent;
            PendingIntent pendingPreviousIntent;
            PendingIntent pendingPlayIntent;
            PendingIntent pendingNextIntent;
            PendingIntent pendingCloseIntent;


            // Every PendingIntent uses request code 0. The four service intents remain separate
            // because their actions differ, and filterEquals compares actions. FLAG_IMMUTABLE is
            // available only from API 23, so older devices pass 0.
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

            // Starts with the pause icon, matching the state after playPlayer and
            // updateNotification(1).
            views.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);
            bigViews.setImageViewResource(R.id.status_bar_play,R.drawable.ic_pause);

            views.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);
            bigViews.setTextViewText(R.id.status_bar_track_name, AudioPlayerRendaringActivity.audio_name);

            views.setTextViewText(R.id.status_bar_artist_name, "Learning Hub Audio");
            bigViews.setTextViewText(R.id.status_bar_artist_name, "Learning Hub Audio");

            // Kept in a static field so the update methods can rebuild the notification from the
            // same builder.
            status = new NotificationCompat.Builder(this, "fcm_default_channel")
                    .setContentIntent(pendingNotificationIntent)
                    .setSmallIcon(R.mipmap.app_logo)
                    .setCustomBigContentView(bigViews)
                    .setCustomContentView(views);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationChannelHelper.createChannel();
                notificationManager.createNotificationChannel(channel);
            }

            // Shows the notification under id 101, the id the update methods reuse to replace it.
            startForeground(101,status.build());
        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.prev")) {
            // Previous: the activity moves back a track, then the title is refreshed.
            AudioPlayerRendaringActivity.backPlay();
            updateNotification_name(1);
        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.play")) {

            // With setPlay equal to "play", the tap pauses and switches to the play icon (TYPE 0);
            // with "pause" it resumes and switches to the pause icon (TYPE 1). Other values leave
            // everything unchanged.
            if (AudioPlayerRendaringActivity.setPlay.equals("play")) {
                AudioPlayerRendaringActivity.pausePlayer();
                updateNotification(0);
            } else if (AudioPlayerRendaringActivity.setPlay.equals("pause")) {
                AudioPlayerRendaringActivity.playPlayer();
                updateNotification(1);
            }

        }
        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.next")) {
            // Next: the activity advances, then the title is redrawn from its audio_name.
            AudioPlayerRendaringActivity.nextPlay();
            updateNotification_name(0);
        }

        else if (intent.getAction().equals("com.marothiatechs.customnotification.action.stopforeground")) {
            // Releases the player first, then removes the notification and stops the service; the
            // static fields still hold their last values.
            AudioPlayerRendaringActivity.releaseExoPlayer();
            stopForeground(true);
            stopSelf();
        }
        // START_STICKY lets Android recreate the service after a kill, sending a null intent that
        // the early return above handles.
        return START_STICKY;
    }
}
