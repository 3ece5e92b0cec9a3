/*
 * Implements many SDK callback interfaces in one class whose instances each hold a kind, a source
 * and a payload. Whichever interface method the caller invokes casts source and payload to the
 * types that method expects, and where one interface serves several uses, kind picks the branch.
 * The jobs cover ad paid-event logging, remote-config fetch status and realtime connections,
 * event-store queries and deletions, deferred providers, model downloads, in-app review launch and
 * consent form loading. saveFetchStatus is reached only through then with kind 6, and
 * InterstitialLoadCallback builds kind 0 instances for interstitial paid events.
 */
package app.ads;

import analytics.AdEventLogger;
import consent.ConsentManager;
import consent.FormDismissedListener;
import consent.OnConsentGatheringCompleteListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.widget.Toast;

import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.facebook.FacebookSdk;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.ump.ConsentInformation;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import common.version.LibraryVersion;

import appevents.AppIdTask;
import appevents.StartOnceManager;
import appsettings.FetchedAppSettings;
import messaging.IntentHandler;
import messaging.RequestDeduplicator;
import ml.TaskHandler;
import remoteconfig.ConfigFetchHandler;
import remoteconfig.ConfigMetadataClient;
import remoteconfig.ConfigRealtimeHttpClient;
import remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import remoteconfig.FirebaseRemoteConfigServerException;
import review.NoOpCompleteListener;
import review.ReviewInfo;
import review.ReviewManagerImpl;
import review.ReviewResultReceiver;

import transport.EventMetadata;
import transport.EventStoreConfig;
import transport.PersistedEvent;
import transport.SQLiteEventStore;
import transport.Uploader;
import usersettings.UserSettingsState;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunner implements OnPaidEventListener, OnCompleteListener, ComponentFactory, Continuation, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Read only by onPaidEvent (0 or other), create (4 or other), then (3, 5, 6 or other), execute
     * (9 or other) and onComplete(Task) (2 or other); the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Untyped so one class can carry every pairing; a source or payload that does not match the
     * method's cast fails with ClassCastException only when the callback fires, not at
     * construction.
     */
    public final Object source;
    public final Object payload;

    public ActionRunner(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Writes the fetch outcome under the metadata client's lock. Success writes status -1 plus the
     * fetch time, a throttled-fetch failure writes 2, and any other failure writes 1. A failed task with
     * no exception writes nothing. The task is returned unchanged.
     */
    private final Object saveFetchStatus(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.source;
        Date date = (Date) this.payload;
        // Dereferences the handler so a null source fails here, before any status is written.
        fetchHandler.getClass();
        if (task.isSuccessful()) {
            ConfigMetadataClient metadataClient = fetchHandler.metadataClient;
            // Every branch writes under the same lock object, so the status and fetch time from
            // one outcome are stored together.
            synchronized (metadataClient.b) {
                metadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadataClient2 = fetchHandler.metadataClient;
                    synchronized (metadataClient2.b) {
                        metadataClient2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient metadataClient3 = fetchHandler.metadataClient;
                    synchronized (metadataClient3.b) {
                        metadataClient3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    /**
     * Needs both the settings flag g and the user setting to be true, and a null settings object
     * counts as off. StartOnceManager.started is set before the task is queued, so every later call returns early.
     * Throwables go to CrashShieldHandler.handleThrowable instead of propagating.
     */
    public void activateAppEvents() {
        String appId = (String) this.payload;
        // When StartOnceManager is flagged as crashing, the method does nothing at all, not even
        // the settings checks.
        if (!CrashShieldHandler.isObjectCrashing(StartOnceManager.class)) {
            Throwable throwable;
            try {
                // A null appId throws here; the outer catch hands it to CrashShieldHandler.
                Intrinsics.checkNotNullParameter(appId, "$appId");
                FetchedAppSettings settings = (FetchedAppSettings) this.source;
                boolean settingsEnabled = settings != null && settings.g;
                FacebookSdk sdk = FacebookSdk.INSTANCE;
                boolean userSettingEnabled = false;
                // If UserSettingsState is flagged as crashing or its read throws,
                // userSettingEnabled stays false and nothing is started.
                if (!CrashShieldHandler.isObjectCrashing(UserSettingsState.class)) {
                    try {
                        UserSettingsState.INSTANCE.initializeIfNotInitialized();
                        userSettingEnabled = UserSettingsState.autoLogAppEventsEnabled.getValue();
                    } catch (Throwable throwable2) {
                        CrashShieldHandler.handleThrowable(throwable2, UserSettingsState.class);
                    }
                }
                if (settingsEnabled && userSettingEnabled) {
                    StartOnceManager manager = StartOnceManager.INSTANCE;
                    if (CrashShieldHandler.isObjectCrashing(manager)) {
                        return;
                    }
                    try {
                        if (StartOnceManager.started) {
                            return;
                        }
                        // The flag is set before execute, so if execute throws, started is still
                        // true and no later call retries.
                        StartOnceManager.started = true;
                        FacebookSdk.getExecutor().execute(new AppIdTask(appId, 23));
                    } catch (Throwable throwable3) {
                        CrashShieldHandler.handleThrowable(throwable3, manager);
                    }
                }
            } catch (Throwable th) {
                throwable = th;
                CrashShieldHandler.handleThrowable(throwable, StartOnceManager.class);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteEventStore store = (SQLiteEventStore) this.source;
        EventStoreConfig storeConfig = store.config;
        TransportContext eventContext = (TransportContext) this.payload;
        ArrayList events = store.e(database, eventContext, storeConfig.b);
        for (Priority priority : Priority.values()) {
            if (priority != eventContext.getPriority()) {
                int remaining = storeConfig.b - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.e(database, eventContext.withPriority(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a comma-separated id list, so ids 5 and 9 give "event_id IN (5,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).a);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            // Groups the name and value pairs into one set per event id.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        // Rewrites matching events in place through the iterator, which keeps list order; events
        // with no metadata rows stay as loaded.
        for (ListIterator listIterator = events.listIterator(); listIterator.hasNext();) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            if (hashMap.containsKey(event.a)) {
                EventInternal.Builder builder = event.c.toBuilder();
                long id = event.a;
                for (EventMetadata metadata : (Set<EventMetadata>) hashMap.get(id)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // Keeps the id and event.b and replaces only event.c with the rebuilt event.
                listIterator.set(new PersistedEvent(id, event.b, builder.build()));
            }
        }
        return events;
    }

    @Override
    public void onComplete(File file) {
        TaskHandler slave = (TaskHandler) this.source;
        Intrinsics.checkNotNullParameter(slave, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        slave.g = (Model) this.payload;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void handle(Provider value) {
        ((Deferred.DeferredHandler) this.source).handle(value);
        ((Deferred.DeferredHandler) this.payload).handle(value);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 9:
                SQLiteEventStore store = (SQLiteEventStore) ((Uploader) this.source).eventStore;
                store.getClass();
                Iterable iterable = (Iterable) this.payload;
                // An empty id collection skips the statement entirely.
                if (iterable.iterator().hasNext()) {
                    store.getDb().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)).execute();
                }
                return null;
            default:
                Uploader uploader = (Uploader) this.source;
                Map map = (Map) this.payload;
                uploader.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The Integer count is widened to long; the entry key names the log source
                    // passed to recordLogEventDropped.
                    long count = ((Integer) entry.getValue()).intValue();
                    SQLiteEventStore eventStore = (SQLiteEventStore) uploader.clientHealthMetricsStore;
                    eventStore.recordLogEventDropped(count, LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public void onComplete(Task task) {
        Object sourceObject = this.source;
        Object payloadObject = this.payload;
        switch (this.kind) {
            case 2:
                ((IntentHandler) sourceObject).handleIntent((Intent) payloadObject);
                return;
            default:
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity mainActivity = (MainActivity) sourceObject;
                mainActivity.getClass();
                if (task.isSuccessful()) {
                    Task flowTask;
                    ReviewInfo info = (ReviewInfo) task.getResult();
                    ReviewManagerImpl manager = (ReviewManagerImpl) payloadObject;
                    manager.getClass();
                    // With info.isNoOp set, no dialog is started and the flow task is already complete
                    // with null.
                    if (info.isNoOp) {
                        flowTask = Tasks.forResult(null);
                    } else {
                        Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", info.pendingIntent);
                        // Copies the current window's system UI visibility into the intent for the
                        // wrapper activity.
                        intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        // The receiver gets the completion source, so flowTask completes only
                        // through it.
                        intent.putExtra("result_receiver", new ReviewResultReceiver(manager.handler, taskCompletionSource));
                        mainActivity.startActivity(intent);
                        flowTask = taskCompletionSource.getTask();
                    }
                    flowTask.addOnCompleteListener(new NoOpCompleteListener(6));
                    return;
                }
                // A failed review-info task shows a short toast (duration 0) and starts no flow.
                Toast.makeText(mainActivity, mainActivity.getResources().getString(2131820671), 0).show();
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentManager consentManager = (ConsentManager) this.source;
        consentManager.getClass();
        FormDismissedListener formListener = new FormDismissedListener((OnConsentGatheringCompleteListener) this.payload);
        Activity activity = (Activity) consentManager.activity;
        if (zza.zza(activity).zzb().canRequestAds()) {
            formListener.onConsentFormDismissed(null);
            return;
        }
        zzbn formLoader = zza.zza(activity).zzc();
        zzcr.zza();
        formLoader.zzb(new zzbl(activity, formListener), new zzbm(formListener));
    }

    /**
     * Kind 0 treats source as the Context and payload as an InterstitialAd. Other kinds treat
     * source as a BannerAdListener, whose manager supplies the context, and payload as an AdView.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        String adUnitId;
        switch (this.kind) {
            case 0:
                adValue.getValueMicros();
                InterstitialAd interstitialAd = (InterstitialAd) this.payload;
                adUnitId = interstitialAd.getAdUnitId();
                String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logPaidEvent((Context) this.source, adValue, adUnitId, mediationAdapterClassName);
                return;
            default:
                BannerAdListener bannerAdLoader = (BannerAdListener) this.source;
                bannerAdLoader.getClass();
                adValue.getValueMicros();
                // Banners take the Context from the listener's manager rather than from source.
                Context context = bannerAdLoader.manager.context;
                AdView adView = (AdView) this.payload;
                adUnitId = adView.getAdUnitId();
                String mediationAdapterClassName2 = adView.getResponseInfo().getMediationAdapterClassName();
                AdEventLogger.logPaidEvent(context, adValue, adUnitId, mediationAdapterClassName2);
                return;
        }
    }

    /**
     * Kind 4 builds a LibraryVersion from the source string and the container's Context. Other kinds run the
     * component factory inside a trace section named by the source string. The section is ended
     * even if the factory throws.
     */
    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 4:
                return new LibraryVersion((String) this.source, ((LibraryVersionComponent.VersionExtractor) this.payload).extract((Context) container.get(Context.class)));
            default:
                String sectionName = (String) this.source;
                Component component = (Component) this.payload;
                try {
                    // Any exception from the factory still ends the trace section through the
                    // finally block.
                    Trace.beginSection(sectionName);
                    return component.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 3:
                RequestDeduplicator registry = (RequestDeduplicator) this.source;
                String key = (String) this.payload;
                synchronized (registry) {
                    registry.requests.remove(key);
                }
                return task;
            case 5:
                return ((ConfigFetchHandler) this.source).fetchIfCacheExpiredAndNotThrottled(task, 0L, (HashMap) this.payload);
            case 6:
                saveFetchStatus(task);
                return task;
            default:
                ConfigRealtimeHttpClient fetchClient = (ConfigRealtimeHttpClient) this.source;
                Task connectionTask = (Task) this.payload;
                fetchClient.getClass();
                HttpURLConnection urlConnection = null;
                Integer responseCode = null;
                try {
                    if (!connectionTask.isSuccessful()) {
                        // A failed connection task is turned into an IOException, which the catch
                        // absorbs, so responseCode stays null and the finally block stores the
                        // time and calls fetchClient.h().
                        throw new IOException(connectionTask.getException());
                    }
                    synchronized (fetchClient) {
                        // fetchClient.b is true only while the connection is read; the finally
                        // block resets it on every path.
                        fetchClient.b = true;
                    }
                    urlConnection = (HttpURLConnection) connectionTask.getResult();
                    // An IOException here also leaves responseCode null and is treated like a
                    // failed connection.
                    responseCode = urlConnection.getResponseCode();
                    if (responseCode == 200) {
                        synchronized (fetchClient) {
                            fetchClient.c = 8;
                        }
                        // Backoff metadata is reset only on HTTP 200, before
                        // fetchClient.j(urlConnection).e() runs.
                        fetchClient.metadataClient.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME);
                        fetchClient.j(urlConnection).e();
                    }
                } catch (IOException e) {
                    // Connection failures are reported through the status update below
                } finally {
                    ConfigRealtimeHttpClient.closeConnection(urlConnection);
                    synchronized (fetchClient) {
                        fetchClient.b = false;
                    }
                    // A null responseCode, or one that isStatusCodeRetryable accepts, stores the current time.
                    boolean accepted = responseCode == null || ConfigRealtimeHttpClient.isStatusCodeRetryable(responseCode);
                    if (accepted) {
                        fetchClient.k(new Date(fetchClient.n.currentTimeMillis()));
                    }
                    // A 200 that isStatusCodeRetryable rejects still calls h() without storing the
                    // time; any other code that it rejects becomes a
                    // FirebaseRemoteConfigServerException.
                    if (accepted || responseCode.intValue() == 200) {
                        fetchClient.h();
                    } else {
                        String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", new Object[]{responseCode});
                        // For 403 the message is replaced by the text read from the error stream.
                        if (responseCode.intValue() == 403) {
                            str = ConfigRealtimeHttpClient.readErrorStream(urlConnection.getErrorStream());
                        }
                        FirebaseRemoteConfigServerException serverError = new FirebaseRemoteConfigServerException(responseCode.intValue(), str, (byte) 0);
                        fetchClient.propagateError(serverError);
                    }
                }
                return Tasks.forResult(null);
        }
    }
}
