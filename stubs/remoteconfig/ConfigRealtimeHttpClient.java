// Stand-in for ConfigRealtimeHttpClient of Firebase Remote Config (firebase-config), which is not
// served.
package remoteconfig;

import com.google.android.gms.common.util.Clock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Scanner;

/** The realtime update stream's HTTP client. */
public class ConfigRealtimeHttpClient {
    /** True while a response is being handled. */
    public boolean b;
    /** Tries left before the stream backs off. */
    public int c;
    public final Clock n;
    public final ConfigMetadataClient metadataClient;

    public ConfigRealtimeHttpClient(Clock n, ConfigMetadataClient metadataClient) {
        this.n = n;
        this.metadataClient = metadataClient;
    }

    /** Disconnects the connection, if any. */
    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Status codes worth retrying: timeouts, throttling and server errors. */
    public static boolean isStatusCodeRetryable(int responseCode) {
        return responseCode == 408 || responseCode == 429 || responseCode == 502 || responseCode == 503 || responseCode == 504;
    }

    /** The whole error stream as text. */
    public static String readErrorStream(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        Scanner scanner = new Scanner(errorStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    public ConfigAutoFetch j(HttpURLConnection connection) {
        return new ConfigAutoFetch();
    }

    /** Schedules the next try of the stream after the given time; the stand-in keeps no schedule. */
    public void k(Date now) {
    }

    /** Opens the stream again if listeners remain; the stand-in has none. */
    public void h() {
    }

    /** Reports that the stream closed for good with this error; the stand-in has no listeners to tell. */
    public void propagateError(Exception error) {
    }
}
