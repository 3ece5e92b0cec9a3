package consent;

import android.app.Activity;

/** Gathers the user's ad consent for the activity it was made for. */
public final class ConsentManager {
    public final Activity activity;

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }
}
