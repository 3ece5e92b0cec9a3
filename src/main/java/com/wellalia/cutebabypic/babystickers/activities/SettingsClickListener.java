/*
 * Handles the SettingsActivity entries, with one instance per entry chosen by type: back, language
 * selection, sharing the app's store link as text, rating the app in the store, and opening the
 * privacy policy page. Every branch passes through the same one-second debounce on the activity's
 * lastClickTime, which is updated before the action runs. So a tap on any entry within 1000 ms of
 * an accepted tap on another is ignored.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import ads.interstitial.AdManager;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this listener handles
    public final int type;
    /**
     * Supplies lastClickTime, shared by all entries, and acts as the context for starting each
     * screen.
     */
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                this.activity.onBackPressed();
                return;
            case 1:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                // AdManager.adEnabled is cleared before the language screen starts, and this class
                // never sets it back to true.
                AdManager.adEnabled = false;
                this.activity.startActivity(new Intent(this.activity, LanguageSelectActivity.class));
                return;
            case 2:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                SettingsActivity settingsActivity = this.activity;
                String packageName = settingsActivity.getPackageName();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text ends with getPackageName, so the link follows whatever id the
                // app is installed under.
                intent.putExtra("android.intent.extra.TEXT", "Check Our new Cute Baby Photo Editor app which help you to make best photos of your baby, checkout our app at below given link :\n https://play.google.com/store/apps/details?id=" + packageName);
                intent.setType("text/plain");
                settingsActivity.startActivity(intent);
                return;
            case 3:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                SettingsActivity settingsActivity2 = this.activity;
                try {
                    settingsActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingsActivity2.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    settingsActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + settingsActivity2.getPackageName())));
                }
                return;
            // Any type other than 0 to 3 opens the privacy policy page in a new task.
            default:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                SettingsActivity settingsActivity3 = this.activity;
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://apps.example/2021/11/privacy-policy.html"));
                    // Any exception from startActivity ends
                    // the tap with no message.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsActivity3.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
        }
    }
}
