package consent;

import android.app.Activity;

/** Gathers the user's ad consent for the activity it was made for. */
public final class AdCompletionAction {
    public final Activity activity;

    public AdCompletionAction(Activity activity) {
        this.activity = activity;
    }
}
