/*
 * Static wrappers over AudioAttributes.Builder. Make a builder with builder(), then pass it
 * through setContentType and setUsage, each of which returns the same builder for the next call.
 * Finish with build().
 */
package app.notification;

import android.media.AudioAttributes;

/** Step-by-step building of the AudioAttributes a notification sound plays with. */
public final class AudioAttributesHelper {

    public static AudioAttributes.Builder builder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
