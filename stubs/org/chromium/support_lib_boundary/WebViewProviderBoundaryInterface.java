// Stand-in for org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
// (androidx.webkit's boundary interfaces), which is not served.
package org.chromium.support_lib_boundary;

/** The WebView package's support-library side of one WebView. */
public interface WebViewProviderBoundaryInterface {
}
