/*
 * Base for notification styles: subclasses apply the style and name a template, and
 * addCompatExtras writes that template, plus summaryText when showSummary is set, into a bundle.
 */
package app.notification;

import android.os.Bundle;

public abstract class NotificationStyle {

    public NotificationBuilder builder;
    public CharSequence summaryText;
    public boolean showSummary = false;

    public abstract void applyStyle(androidx.core.app.NotificationBuilderWithBuilderAccessor builderAccessor);

    public void addCompatExtras(Bundle bundle) {
        if (showSummary) {
            bundle.putCharSequence("android.summaryText", summaryText);
        }
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplate());
    }

    public abstract String getTemplate();

}
