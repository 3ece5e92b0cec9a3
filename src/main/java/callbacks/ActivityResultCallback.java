package callbacks;

import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.activities.LanguageClickListener;
import com.wellalia.cutebabypic.babystickers.activities.LanguageSelectActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;

import ads.interstitial.InterstitialCallback;

/**
 * Typed continuation; target is cast by type. Type 27 follows the language choice, directly or
 * once its interstitial is closed: the task starts over at the home screen, so every screen
 * uses the new locale.
 */
public final class ActivityResultCallback implements InterstitialCallback {
    public final Object target;
    public final int type;

    public ActivityResultCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public void proceed() {
        switch (type) {
            case 27: {
                LanguageSelectActivity activity = ((LanguageClickListener) target).activity;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    /** The interstitial shown before going on was closed or failed to show. */
    @Override
    public void onAdClosed() {
        proceed();
    }
}
