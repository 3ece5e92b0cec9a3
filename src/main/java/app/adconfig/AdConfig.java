package app.adconfig;

import android.app.Application;

import java.util.List;

/**
 * The app's ad set-up, built by MyApplication: whether ads and app-open ads are on, the list handed
 * to the SDK start-up, and the application the app-open manager watches.
 */
public final class AdConfig {
    public boolean enabled;
    public List adUnits;
    public boolean appOpenEnabled;
    public Application application;
}
