// Stand-in for androidx.webkit.internal.WebViewProviderFactory of androidx.webkit 1.4.0, which is
// served but keeps that interface internal to the library and names getFeatures getWebViewFeatures
// there, beside four more methods that TypedDelegate does not implement.
package webkit;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** Creates the support-library objects of the installed WebView package. */
public interface WebViewProviderFactory {
    String[] getFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
