package adactions;

import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.activities.PortraitCollageSelection;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done. Type 12 is the portrait template pick made again from the
 * editor: the gallery opens through the screen's launcher, so its result comes back here.
 */
public final class IntentAdAction implements ImageRequestTask {
    public final PortraitCollageSelection owner;
    public final Intent intent;
    public final int type;

    public IntentAdAction(PortraitCollageSelection owner, Intent intent, int type) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 12:
            default:
                this.owner.pickImageLauncher.launch(this.intent);
                break;
        }
    }
}
