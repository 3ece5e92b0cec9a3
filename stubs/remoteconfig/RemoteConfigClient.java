// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config,
// firebase-config), which is not served. The values come from the app's in-app defaults, the XML
// resource remote_config_defaults; there is no server, so a fetch brings only serverValues.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reads the active values. Before the first fetch-and-activate they are the defaults; afterwards
 * the defaults overlaid with serverValues, which stays empty unless a caller puts values there as
 * a server would.
 */
public class RemoteConfigClient {
    /** What the "server" returns on a fetch, over the defaults. Empty: nothing is fetched. */
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();

    public final Executor executor = Executors.newSingleThreadExecutor();
    public RemoteConfigSettings settings = new RemoteConfigSettings();
    private final Context context;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile Map<String, String> active = new HashMap<>();

    RemoteConfigClient(Context context) {
        this.context = context;
    }

    /** Loads the in-app defaults from the XML resource remote_config_defaults (entries of key and value). */
    public void setup() {
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0 || !defaults.isEmpty()) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot read remote_config_defaults", e);
        }
    }

    /** Fetches and activates on the executor; the task's result tells whether values were activated. */
    public Task<Boolean> fetchTask() {
        return Tasks.call(executor, () -> {
            Map<String, String> values = new HashMap<>(defaults);
            values.putAll(serverValues);
            active = values;
            return true;
        });
    }

    public String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    /** As Firebase reads booleans: "1", "true", "t", "yes", "y" and "on" are true, in any case. */
    public boolean getBoolean(String key) {
        switch (getString(key).toLowerCase()) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
