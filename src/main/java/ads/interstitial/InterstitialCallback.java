package ads.interstitial;

/**
 * Told when an interstitial shown straight from AdManager.interstitialAd has closed, or failed to
 * show, so the screen's flow goes on.
 */
public interface InterstitialCallback {
    void onAdClosed();
}
