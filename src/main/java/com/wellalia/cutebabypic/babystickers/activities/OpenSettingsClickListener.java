/*
 * Dialog button that turns off the shared AppOpenAdManager flag and opens this app's details page
 * in system settings. The page is addressed by a package: URI built from the app's package name,
 * and the dialog is dismissed afterwards.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ads.AppOpenAdManager;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        AppOpenAdManager.getInstance().enabled = false;
        Context context = this.activity;

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);

        dialog.dismiss();
    }
}
