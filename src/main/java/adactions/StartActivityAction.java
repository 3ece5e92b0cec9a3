package adactions;

import android.app.Activity;
import android.content.Intent;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done (shown, skipped or failed) and starts the screen it was given
 * from the owner: the gallery for a chosen template, the editor for picked photos, or the preview
 * of a saved image.
 */
public final class StartActivityAction implements ImageRequestTask {
    public final Activity owner;
    public final Intent intent;

    public StartActivityAction(Activity owner, Intent intent, int type, boolean finishAfter) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        this.owner.startActivity(this.intent);
    }
}
