// Stand-in for the review manager of Play In-App Review 2.0.1, which is served as review.zzd but
// keeps the service it holds private.
package wrappers;

/**
 * Holds the review service that requests go through.
 */
public class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
