// Stand-in for org.chromium.support_lib_boundary.StaticsBoundaryInterface (androidx.webkit's
// boundary interfaces), which is not served.
package org.chromium.support_lib_boundary;

/** The WebView package's static support-library calls. */
public interface StaticsBoundaryInterface {
}
