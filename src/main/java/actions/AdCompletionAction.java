package actions;

import android.content.Intent;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutClickListener;
import com.wellalia.cutebabypic.babystickers.activities.SquareClickListener;

import ads.interstitial.ImageRequestTask;

/**
 * Runs once the interstitial is done. Type 12 follows a square save and type 10 an auto-cut save
 * (owner AutoCutClickListener): the preview of the saved image opens.
 */
public final class AdCompletionAction implements ImageRequestTask {
    public final Object owner;
    public final Intent intent;
    public final int type;
    public final boolean finishAfter;

    public AdCompletionAction(Object owner, Intent intent, int type, boolean finishAfter) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
        this.finishAfter = finishAfter;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 10:
                ((AutoCutClickListener) this.owner).activity.startActivity(this.intent);
                break;
            case 12:
            default:
                ((SquareClickListener) this.owner).activity.startActivity(this.intent);
                break;
        }
    }
}
