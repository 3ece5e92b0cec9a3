package adactions;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done (shown, skipped or failed). Type 12 is the portrait template
 * pick: the gallery opens for the chosen template.
 */
public final class AdFailure implements ImageRequestTask {
    public final Activity owner;
    public final Intent intent;
    public final int type;
    public final boolean finishAfter;

    public AdFailure(Activity owner, Intent intent, int type, boolean finishAfter) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 10: // gallery pick for auto-cut: the auto-cut editor opens
            case 11: // gallery pick for a square collage: the square editor opens
            case 12:
            default:
                this.owner.startActivity(this.intent);
                break;
        }
    }
}
