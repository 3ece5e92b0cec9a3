// Stand-in for org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
// (androidx.webkit's boundary interfaces), which is not served.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

/** The WebView package's factory of support-library objects. */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    java.lang.reflect.InvocationHandler createWebView(WebView webView);

    java.lang.reflect.InvocationHandler getStatics();
}
