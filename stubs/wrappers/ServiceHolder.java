// Stand-in for the Play In-App Review manager wrapper (not served here): holds the review service.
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
