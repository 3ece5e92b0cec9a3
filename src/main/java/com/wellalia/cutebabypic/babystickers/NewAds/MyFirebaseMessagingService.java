/*
 * Turns each incoming push message that has a notification part into a system notification that
 * opens MainActivity. The message's "picture" URL, if any, is passed to the activity and also
 * downloaded to show as an expanded big picture. On Android O and later, the channel is created
 * just before posting. Every notification is posted under ID 0. New registration tokens are saved
 * to shared preferences.
 */
package com.wellalia.cutebabypic.babystickers.NewAds;

import app.notification.PictureStyle;
import app.notification.AudioAttributesHelper;
import app.notification.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

import app.channel.ChannelHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counts the messages handled by this service instance and becomes the notification's badge
     * number, so it is only kept in memory.
     */
    public int notificationCount = 0;

    // Builds and posts a notification for an incoming message
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The notification part is null unless the message carries one. The data map holds the
        // message's String values without the transport keys ("google.", "gcm.", from,
        // message_type, collapse_key).
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        // A data-only message throws NullPointerException here, so no notification is posted for
        // it.
        Objects.requireNonNull(messageNotification);
        Bundle extras = new Bundle();
        // Stores null when the message has no "picture" key, so the activity must allow a missing
        // extra.
        extras.putString("picture", (String) data.getOrDefault("picture", null));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(extras);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity at the top is reused and gets
        // the intent instead of a new copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationname", messageNotification.getTitle());
        // Android S (API 31) and later need an explicit mutability flag, and this branch uses
        // FLAG_MUTABLE. Older versions get a one-shot immutable intent. Request code 0 with the
        // same component means each message yields an equal PendingIntent, since extras are not
        // part of that comparison.
        PendingIntent pendingIntent = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE) : PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, getString(R.string.default_notification_channel_id));
        Notification notification = builder.notification;
        builder.contentTitle = NotificationBuilder.toCharSequence(messageNotification.getTitle());
        builder.contentText = NotificationBuilder.toCharSequence(messageNotification.getBody());
        builder.setAutoCancel(true);
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        // Marks the sound as a notification sonification, so the system routes it through the
        // notification volume.
        notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.builder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
        builder.contentIntent = pendingIntent;
        builder.ticker = NotificationBuilder.toCharSequence("Hello");
        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(largeIcon);
        builder.color = getResources().getColor(R.color.ad_background_color);
        notification.ledARGB = Color.RED;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 300;
        // Clearing and then setting the same bit leaves FLAG_SHOW_LIGHTS set, whatever it was
        // before.
        notification.flags = (notification.flags & ~Notification.FLAG_SHOW_LIGHTS) | Notification.FLAG_SHOW_LIGHTS;
        // Assigning rather than OR-ing replaces any earlier defaults, so only vibration comes from
        // the system defaults.
        notification.defaults = Notification.DEFAULT_VIBRATE;

        notificationCount++;
        // The third message this instance handles shows the number 3.
        builder.number = notificationCount;
        notification.icon = R.drawable.ic_launcher;

        try {
            String pictureUrl = (String) data.getOrDefault("picture", null);
            // A missing or empty URL skips the big-picture style entirely, leaving a plain
            // notification.
            if (pictureUrl != null && !pictureUrl.isEmpty()) {
                // The image is downloaded here before the notification is posted. decodeStream
                // returns null for data it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeStream(new URL(pictureUrl).openConnection().getInputStream());
                PictureStyle pictureStyle = new PictureStyle();
                IconCompat picture = null;
                if (bitmap != null) {
                    picture = IconCompat.createWithBitmap(bitmap);
                }
                // Even when decoding failed, the style is still applied, just with a null picture.
                pictureStyle.picture = picture;
                pictureStyle.bigContentTitle = NotificationBuilder.toCharSequence(messageNotification.getBody());
                pictureStyle.showBigPictureWhenExpanded = true;
                builder.setStyle(pictureStyle);
            }
        } catch (IOException e) {
            // A malformed URL or a network failure only skips the picture, and the notification is
            // still posted below.
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing ID leaves most of its user-visible settings
            // as they already are.
            ChannelHelper.prepareChannel();
            NotificationChannel channel = ChannelHelper.createChannel(getString(R.string.default_notification_channel_id));
            ChannelHelper.enableLights(channel);
            ChannelHelper.enableVibration(channel);
            ChannelHelper.setBypassDnd(channel);
            ChannelHelper.setShowBadge(channel);
            ChannelHelper.setLockscreenVisibility(channel);
            ChannelHelper.setSound(channel);
            // The first value is the delay before vibrating. The values after it alternate between
            // vibrate and pause lengths in milliseconds.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(channel);
        }
        // The fixed ID 0 means each new message replaces the previous notification rather than
        // adding another.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public final void onNewToken(String token) {
        // Saves the token under key "fb" in a private preferences file named "_". apply() writes
        // it in the background.
        this.getSharedPreferences("_", MODE_PRIVATE).edit().putString("fb", token).apply();
    }
}
