package tasks;

import ads.interstitial.ImageRequestTask;

import com.wellalia.cutebabypic.babystickers.activities.MainActivityCallback;

/**
 * Runs once the interstitial after a tap on a home-screen collage is done: the gallery opens for
 * the collage at position.
 */
public final class PositionTask implements ImageRequestTask {
    public final MainActivityCallback callback;
    public final int position;

    public PositionTask(MainActivityCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onComplete() {
        callback.activity.selectedPosition = position;
        callback.activity.requestPortraitPermissions();
    }
}
