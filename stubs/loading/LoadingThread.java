// Stand-in for androidx.webkit.internal.WebViewProviderFactory (androidx.webkit), which is not
// served.
package loading;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Creates the support-library objects of the installed WebView package. */
public interface LoadingThread {
    String[] getFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
