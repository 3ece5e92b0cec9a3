/*
 * Routes clicks on MainActivity's menu items by actionId. Id 0 opens SettingsActivity. Ids 1 to 4
 * first check storage permissions, then either show an interstitial with a callback specific to
 * that id or request the matching permissions. Any other id shows a message. Ids 0 to 4 share the
 * activity's lastClickTime, so a click on one item also blocks the others for a second.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import action.MenuActionCallback;
import ads.interstitial.AdManager;
import common.version.TypedDelegate;
import menu.MenuActionListener;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects the branch taken in onClick.
     */
    public final int actionId;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // each action ignores clicks that come within one second of the last one
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                long time = SystemClock.elapsedRealtime();
                MainActivity activity = this.activity;
                // Example: a click at 5,000 ms followed by one at 5,600 ms gives 600 < 1000, so
                // the second is ignored. A click at 6,100 ms gives 1,100 and passes, becoming the
                // new reference time.
                if (time - activity.lastClickTime >= 1000) {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(intent);
                }
                break;
            case 1:
                long elapsedTime = SystemClock.elapsedRealtime();
                MainActivity activity1 = this.activity;
                if (elapsedTime - activity1.lastClickTime >= 1000) {
                    activity1.lastClickTime = SystemClock.elapsedRealtime();
                    if (activity1.hasStoragePermissions()) {
                        // The interstitial call takes the callback that runs the next step; case 1
                        // passes a TypedDelegate with code 29.
                        AdManager.showInterstitial(activity1, AdManager.adUnitIdRewarded, new TypedDelegate(this, 29));
                    } else {
                        activity1.requestAutoCutPermissions();
                    }
                }
                break;
            case 2:
                long elapsed = SystemClock.elapsedRealtime();
                MainActivity activity2 = this.activity;
                if (elapsed - activity2.lastClickTime >= 1000) {
                    activity2.lastClickTime = SystemClock.elapsedRealtime();

                    if (activity2.hasStoragePermissions()) {
                        // Cases 2 and 3 both pass code 28, but through different callback classes:
                        // MenuActionListener here and MenuActionCallback below.
                        AdManager.showInterstitial(activity2, AdManager.adUnitIdRewarded, new MenuActionListener(this, 28));
                    } else {
                        activity2.requestCreationPermissions();
                    }
                }
                break;
            case 3:
                long elapsedTime1 = SystemClock.elapsedRealtime();
                MainActivity activity3 = this.activity;
                if (elapsedTime1 - activity3.lastClickTime >= 1000) {
                    activity3.lastClickTime = SystemClock.elapsedRealtime();
                    if (activity3.hasStoragePermissions()) {
                        AdManager.showInterstitial(activity3, AdManager.adUnitIdRewarded, new MenuActionCallback(this, 28));
                    } else {
                        activity3.requestTemplatePermissions();
                    }
                }
                break;
            case 4:
                long elapsedTime2 = SystemClock.elapsedRealtime();
                MainActivity activity4 = this.activity;
                if (elapsedTime2 - activity4.lastClickTime >= 1000) {
                    activity4.lastClickTime = SystemClock.elapsedRealtime();
                    if (activity4.hasStoragePermissions()) {
                        // Frames use FramesInterstitialCallback with code 0. Without permission,
                        // the frames-specific request is made instead.
                        AdManager.showInterstitial(activity4, AdManager.adUnitIdRewarded, new FramesInterstitialCallback(this, 0));
                    } else {
                        activity4.requestFramesPermissions();
                    }
                }
                break;
            default:
                // Unknown ids skip the one-second check and only show a message.
                Toast.makeText(this.activity, this.activity.getResources().getString(2131820819), Toast.LENGTH_SHORT).show();
        }
    }
}
