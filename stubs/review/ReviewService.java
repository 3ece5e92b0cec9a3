// Stand-in for the Play In-App Review service client (Play Core review), which is not served here.
// It behaves as the library does on a device without the official Play Store: there is no service
// connection, so a review request fails at once.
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
