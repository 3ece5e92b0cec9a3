package callbacks;

import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.activities.PortraitClickListener;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done. Type 11 follows a portrait save: the preview of the saved
 * image opens.
 */
public final class ActivityStarter implements ImageRequestTask {
    public final PortraitClickListener owner;
    public final Intent intent;
    public final int type;
    public final boolean finishAfter;

    public ActivityStarter(PortraitClickListener owner, Intent intent, int type, boolean finishAfter) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 11:
            default:
                this.owner.activity.startActivity(this.intent);
                break;
        }
    }
}
