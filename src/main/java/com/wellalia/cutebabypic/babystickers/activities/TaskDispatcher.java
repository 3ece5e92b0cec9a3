package com.wellalia.cutebabypic.babystickers.activities;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.wellalia.cutebabypic.babystickers.NewAds.application.MyApplication;
import com.wellalia.cutebabypic.babystickers.mytemplates.MyTemplate;

import java.util.ArrayList;

import ads.interstitial.AdManager;
import common.version.TypedDelegate;
import app.ui.ThumbnailAdapter;

/**
 * Typed callback. Type 1: the square templates sent by the server for SquareCollageSelection fill
 * its two-column grid. It is also the click owner of TemplateCatActivity's square template list,
 * where ItemClickListener reads target. Type 0: the splash's remote config fetch has completed;
 * its values are put into AdManager as the application's own fetch does (TypedDelegate type 5),
 * then the splash's app-open or interstitial ad is loaded, or without a unit id the splash goes on.
 */
public final class TaskDispatcher implements Response.Listener<String>, OnCompleteListener {
    public final int type;
    public final Object target;

    public TaskDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        switch (this.type) {
            case 1: {
                SquareCollageSelection selection = (SquareCollageSelection) this.target;
                // Bad JSON leaves the list empty and the loader showing.
                try {
                    selection.collageItems = (ArrayList) new Gson().fromJson(response, MyTemplate.class).getData();
                    selection.collageAdapter = new ThumbnailAdapter(selection, selection.collageItems, selection);
                    selection.collageList.setLayoutManager(new GridLayoutManager(selection, 2));
                    selection.collageList.setAdapter(selection.collageAdapter);
                    selection.loadingAnimation.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.getMessage();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            case 0: {
                SplashActivity activity = (SplashActivity) this.target;
                MyApplication.instance.remoteConfig = activity.remoteConfig;
                new TypedDelegate(MyApplication.instance, 5).onComplete(task);
                // A loaded ad is shown by the loading timer; a failed load goes on at once. With
                // Ad_Splash_Appopen the splash ad is an app-open ad.
                if (task.isSuccessful() && AdManager.adClicked) {
                    activity.adHelper = new AppOpenLoadCallback(activity);
                    AppOpenAd.load(activity, AdManager.adUnitIdOther, new AdRequest.Builder().build(), 1, activity.adHelper);
                } else if (task.isSuccessful() && !AdManager.adUnitIdRewarded.isEmpty()) {
                    InterstitialAd.load(activity, AdManager.adUnitIdRewarded, new AdRequest.Builder().build(),
                            new SplashInterstitialCallback(activity));
                } else {
                    activity.loadingTimer.cancel();
                    activity.openNextScreen();
                }
                return;
            }
            default:
                return;
        }
    }
}
