package app.notification;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/** Big-picture notification style whose picture and title are set as fields. */
public class PictureStyle extends NotificationCompat.BigPictureStyle {

    /** The picture shown when expanded; null shows none. */
    public IconCompat picture;
    public CharSequence bigContentTitle;
    /** Hides the large icon in the expanded view, so the picture stands alone. */
    public boolean showBigPictureWhenExpanded;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        setBigContentTitle(bigContentTitle);
        bigPicture(picture == null ? null : picture.getBitmap());
        if (showBigPictureWhenExpanded) {
            bigLargeIcon(null);
        }
        super.apply(builder);
    }
}
