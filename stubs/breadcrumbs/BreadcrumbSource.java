// Stand-in for com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
// (firebase-crashlytics), which is not served.
package breadcrumbs;

import crashreport.BreadcrumbHandler;

/** A source of breadcrumbs, told where to hand them. */
public interface BreadcrumbSource {
    void setController(BreadcrumbHandler handler);
}
