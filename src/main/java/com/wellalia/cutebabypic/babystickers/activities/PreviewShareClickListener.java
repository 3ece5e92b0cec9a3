/*
 * Handles the buttons of PreviewActivity's share screen, with one instance per button chosen by
 * type. Types 0 to 2 send the saved image to one named app package. Each first checks the network,
 * then checks that the package is installed, then sends imageUri with a promotional text built
 * from the description string and the app's package name. Type 3 does the same through the system
 * chooser. Types 0 to 4 and 6 share lastClickTime as a one-second debounce. Type 6 builds and
 * shows shareDialog, whose cancel button gets a new instance with type 7 that dismisses it.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.wellalia.cutebabypic.babystickers.R;

import app.ads.AppOpenAdManager;
import utils.AppUtils;

public final class PreviewShareClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int type;
    /**
     * The branches read and write this activity's lastClickTime, imagePath, imageUri and
     * shareDialog.
     */
    public final PreviewActivity activity;

    public PreviewShareClickListener(PreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // A tap within 1000 ms of the last accepted one is ignored; for example, a tap at
            // 12300 ms after one at 11800 ms. The time is recorded before the checks, so a tap
            // that then fails still restarts the window.
            case 0:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                boolean whatsappInstalled = false;
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // flag becomes true only if the lookup returns.
                try {
                    this.activity.getPackageManager().getPackageInfo("com.whatsapp", 1);
                    whatsappInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                // The checks run in order: network, then installed, then path. A null imagePath
                // ends the tap silently, with no message.
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.message_internet), 0).show();
                    return;
                } else if (!whatsappInstalled) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.whatapp), 0).show();
                    return;
                } else if (this.activity.imagePath == null) {
                    return;
                } else {
                    // The app-open ad manager is disabled before the other app starts. Nothing in
                    // this listener turns it back on.
                    AppOpenAdManager.getInstance().enabled = false;
                    Uri.parse(this.activity.imagePath);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/jpeg");
                    String description = this.activity.getResources().getString(R.string.description);
                    String shareText = "Check Our new Cute Baby Photo Editor app which help you to make best photos of your baby, checkout our app at below given link :\n https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                    // The stream sent is imageUri, not imagePath; imagePath only gates whether the
                    // share happens.
                    intent.putExtra("android.intent.extra.STREAM", this.activity.imageUri);
                    intent.setType("text/plain");
                    // The text is the description, then " Created By : ", then the promo text
                    // ending in the package name. For example, a description "Hi" gives "Hi
                    // Created By : Check Our new…".
                    intent.putExtra("android.intent.extra.TEXT", description + " Created By : " + shareText);
                    // setPackage limits which activities can receive the intent to those of that
                    // package.
                    intent.setPackage("com.whatsapp");
                    this.activity.startActivity(intent);
                    return;
                }
            case 1:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                boolean facebookInstalled = false;
                try {
                    this.activity.getPackageManager().getPackageInfo("com.facebook.katana", 1);
                    facebookInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(2131820843), 0).show();
                    return;
                } else if (!facebookInstalled) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.facebook), 0).show();
                    return;
                } else if (this.activity.imagePath == null) {
                    return;
                } else {
                    AppOpenAdManager.getInstance().enabled = false;
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("image/*");
                    String description = this.activity.getResources().getString(R.string.description);
                    String shareText = "Check Our new Cute Baby Photo Editor app which help you to make best photos of your baby, checkout our app at below given link :\n https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                    intent2.putExtra("android.intent.extra.TEXT", description + " Created By : " + shareText);
                    intent2.putExtra("android.intent.extra.STREAM", this.activity.imageUri);
                    intent2.setPackage("com.facebook.katana");
                    this.activity.startActivity(intent2);
                    return;
                }
            // Same flow as type 1 for another package. Only the package name and the not-installed
            // message differ.
            case 2:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                boolean instagramInstalled = false;
                try {
                    this.activity.getPackageManager().getPackageInfo("com.instagram.android", 1);
                    instagramInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // not installed
                }
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(2131820843), 0).show();
                    return;
                } else if (!instagramInstalled) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.instagram), 0).show();
                    return;
                } else if (this.activity.imagePath == null) {
                    return;
                } else {
                    AppOpenAdManager.getInstance().enabled = false;
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("image/*");
                    String description = this.activity.getResources().getString(R.string.description);
                    String shareText = "Check Our new Cute Baby Photo Editor app which help you to make best photos of your baby, checkout our app at below given link :\n https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                    intent3.putExtra("android.intent.extra.TEXT", description + " Created By : " + shareText);
                    intent3.putExtra("android.intent.extra.STREAM", this.activity.imageUri);
                    intent3.setPackage("com.instagram.android");
                    this.activity.startActivity(intent3);
                    return;
                }
            // Generic share. There is no package or install check and no imagePath check, only the
            // network test, and the chooser lists every app that accepts the intent.
            case 3:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                if (!AppUtils.isNetworkAvailable(this.activity)) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.message_internet), 0).show();
                    return;
                }
                // Any exception while building or starting the chooser is printed, and the tap
                // ends with no message to the user.
                try {
                    AppOpenAdManager.getInstance().enabled = false;
                    Intent intent4 = new Intent("android.intent.action.SEND");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read
                    // imageUri.
                    intent4.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String description = this.activity.getResources().getString(R.string.description);
                    String shareText = "Check Our new Cute Baby Photo Editor app which help you to make best photos of your baby, checkout our app at below given link :\n https://play.google.com/store/apps/details?id=" + this.activity.getPackageName();
                    intent4.putExtra("android.intent.extra.STREAM", this.activity.imageUri);
                    intent4.setType("image/*");
                    intent4.setType("text/plain");
                    intent4.putExtra("android.intent.extra.TEXT", description + " Created By : " + shareText);
                    this.activity.startActivity(Intent.createChooser(intent4, "Share image via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Debounced back press. It shares lastClickTime with the share buttons, so it is
            // ignored within a second of a share tap.
            case 4:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                this.activity.onBackPressed();
                return;
            // Opens MainActivity with no debounce and without finishing the preview, so the
            // preview stays on the back stack.
            case 5:
                PreviewActivity previewActivity = this.activity;
                previewActivity.startActivity(new Intent(previewActivity, MainActivity.class));
                return;
            case 6:
                if (SystemClock.elapsedRealtime() - this.activity.lastClickTime < 1000) {
                    return;
                }
                this.activity.lastClickTime = SystemClock.elapsedRealtime();
                PreviewActivity previewActivity2 = this.activity;
                // A new Dialog replaces shareDialog on each accepted tap, so the default branch
                // always dismisses the most recent one.
                previewActivity2.shareDialog = new Dialog(previewActivity2, 2131886374);
                this.activity.shareDialog.setCancelable(true);
                // The layout is inflated with no parent, so layout_* attributes on its root are
                // not applied.
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.shearing_image_dialog, (ViewGroup) null);
                // The last cancelable setting wins. Back presses and outside taps do not close the
                // dialog; within this listener the cancel button is the way out.
                this.activity.shareDialog.setCancelable(false);
                this.activity.shareDialog.requestWindowFeature(1);
                this.activity.shareDialog.requestWindowFeature(1);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.shareimage);
                ImageView imageView2 = (ImageView) dialogView.findViewById(R.id.cancel);
                CardView cardView = (CardView) dialogView.findViewById(R.id.BtnAddSticker);
                this.activity.shareDialog.setContentView(dialogView);
                // Glide loads imageUri asynchronously into the dialog's preview image, so the
                // dialog may show before the picture appears.
                com.bumptech.glide.Glide.with(this.activity).as(Drawable.class).load(this.activity.imageUri).into(imageView);
                // The cancel button gets a type 7 instance, which reaches the default branch.
                imageView2.setOnClickListener(new PreviewShareClickListener(this.activity, 7));
                this.activity.shareDialog.show();
                return;
            // Every type not matched above dismisses shareDialog. It relies on type 6 having set
            // that field first.
            default:
                this.activity.shareDialog.dismiss();
                return;
        }
    }
}
