package callbacks;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done. Type 13 is the square template pick: the gallery opens for
 * the chosen template.
 */
public final class IntentCallback implements ImageRequestTask {
    public final Activity owner;
    public final Intent intent;
    public final int type;

    public IntentCallback(Activity owner, Intent intent, int type) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 11: // gallery pick for a portrait collage: the portrait editor opens
            case 13:
            default:
                this.owner.startActivity(this.intent);
                break;
        }
    }
}
