// Stand-in for the service client of Play In-App Review 2.0.1, which is served as review.zzi but
// keeps its client name, logger and connection from callers. It behaves as the library does on a
// device without the official Play Store: there is no service connection, so a review request fails
// at once.
package review;

import android.content.Context;

import service.ServiceConnector;
import service.ServiceLogger;

/**
 * Client of the Play review service. {@link #connector} is null: no Play Store to bind to.
 */
public class ReviewService {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");

    public final String clientName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.clientName = context.getPackageName();
        this.connector = null;
    }
}
