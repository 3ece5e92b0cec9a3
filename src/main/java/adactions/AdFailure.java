package adactions;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done (shown, skipped or failed) and starts the screen it was given
 * from the owner: the gallery for a chosen template, the editor for picked photos, or the preview
 * of a saved image.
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
            case 10: // gallery pick for auto-cut, or an auto-cut save
            case 11: // gallery pick for a collage, or a portrait save
            case 12: // portrait template pick, or a square save
            case 13: // square template pick
            default:
                this.owner.startActivity(this.intent);
                break;
        }
    }
}
