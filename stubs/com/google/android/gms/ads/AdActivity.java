// Stand-in for com.google.android.gms.ads.AdActivity of the Google Mobile Ads SDK
// (play-services-ads), which is not served. The stand-in shows its full-screen ads in a dialog, so
// this screen is never started; the app only compares activity class names against it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
