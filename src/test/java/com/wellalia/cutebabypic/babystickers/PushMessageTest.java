/*
 * Checks that the Firebase messaging service turns an incoming message into a system notification
 * and stores a new token. The helper deliver builds the message, hands it straight to a service
 * set up by Robolectric, then reads back the notification posted under id 0 and checks its title
 * and body, so both notification tests share that check. The picture test first starts the local
 * content server and passes an address on it, so the service has a real image to fetch.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.wellalia.cutebabypic.babystickers.NewAds.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {
    /**
     * Builds and delivers one message and returns the posted notification; with a null picture the
     * message has no picture key at all, which is the plain case.
     */
    private static Notification deliver(String picture) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New stickers");
        message.putString("gcm.n.body", "Ten new frames are in");
        if (picture != null) {
            message.putString("picture", picture);
        }
        // setupService creates the service and runs its creation, and onMessageReceived is then
        // called directly, so the notification must already be posted when the call returns.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Id 0 is the id the service is expected to post under; any other id leaves this null and
        // the next line fails with a NullPointerException rather than an assertion.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New stickers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new frames are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return notification;
    }

    @Test
    public void messageWithPictureBecomesNotificationWithThatPicture() throws Exception {
        // The picture address is the base that startServer returns plus an image path the server
        // holds.
        Notification notification = deliver(startServer() + "images/sticker1.png");
        // A non-null big picture shows the image was loaded from the address and attached.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWithoutPictureBecomesPlainNotification() {
        assertNull(deliver(null).extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void newTokenIsStored() {
        // The token is expected under key "fb" in the preferences file "_", read back in mode 0
        // (private).
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", RuntimeEnvironment.getApplication().getSharedPreferences("_", 0).getString("fb", null));
    }
}
