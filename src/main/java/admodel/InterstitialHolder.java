package admodel;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps one interstitial between its load and its show. It starts empty and is filled once a load
 * completes; a failed reload may empty it again.
 */
public class InterstitialHolder {
    public InterstitialAd ad;

    public void setAd(InterstitialAd ad) {
        this.ad = ad;
    }

    public boolean isLoaded() {
        return ad != null;
    }
}
