package ads;

import errors.AdFailure;

/**
 * What a screen hears back from an ad request. k() reports a failed load, l() a failed show, and
 * m() that the flow may go on (the ad closed or none was shown). Every method does nothing unless
 * overridden, so a plain instance ignores all three.
 */
public class AdCallback {

    /** The ad failed to load. */
    public void k() {
    }

    /** The ad failed to show. */
    public void l(AdFailure failure) {
    }

    /** The flow goes on. */
    public void m() {
    }
}
