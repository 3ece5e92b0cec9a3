package ads.interstitial;

/**
 * What runs once AdManager.showInterstitial is done, whether an ad was shown or not.
 */
public interface ImageRequestTask {
    void onComplete();
}
