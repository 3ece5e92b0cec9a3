package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder whose content fields, and the Notification holding the small icon, sound,
 * lights and defaults, are set directly; build() passes them on to NotificationCompat.Builder.
 */
public class NotificationBuilder extends NotificationCompat.Builder {

    /** Small icon, sound, audio attributes, lights and defaults of the notification to build. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence ticker;
    public PendingIntent contentIntent;
    public int color;
    public int number;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Cuts text to the length a notification keeps. */
    public static CharSequence toCharSequence(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setTicker(ticker);
        setContentIntent(contentIntent);
        setColor(color);
        setNumber(number);
        setSmallIcon(notification.icon);
        setSound(notification.sound);
        if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        }
        setDefaults(notification.defaults);
        Notification built = super.build();
        if (notification.audioAttributes != null) {
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}
