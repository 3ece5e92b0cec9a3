/*
 * Adapts one untyped target object to many unrelated callback, factory and provider interfaces,
 * each method casting target to the type it needs. The two-argument constructor takes the target
 * and a type code, the Context and gesture constructors set codes 10 and 14, and the int
 * constructor creates a fresh target from the code. Among the methods only onResponse and
 * build(MultiModelLoaderFactory) branch on type, so each instance must be built with the target
 * its interfaces expect, or a cast fails with ClassCastException. Roles include releasing a latch
 * from task outcomes, loading remote config into AdManager statics, shifting recycler holder
 * positions, supplying image-loader pieces, forwarding WebView boundary calls and reading session
 * settings from manifest metadata.
 */
package common.version;

import com.android.volley.Response;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.RecyclerHost;
import recycler.TouchAction;
import recycler.UpdateOperation;
import recycler.ViewRecycler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ads.interstitial.AdManager;
import ads.interstitial.ImageRequestTask;

import analytics.EventLogger;

import app.ui.MultiTypeAdapter;

import kotlin.coroutines.Continuation;

import breadcrumbs.BreadcrumbSource;

import kotlin.time.DurationKt;

import crashreport.BreadcrumbHandler;
import crashreport.CrashReporter;
import crashreport.LogWriteTask;
import crashreport.ReportController;

import kotlin.time.DurationUnit;
import duration.TimeSpan;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import layout.InsetsHolder;

import webkit.WebViewProviderFactory;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import javax.inject.Provider;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import kotlin.Unit;

import tools.DefaultTool;
import tools.ToolClickListener2;

import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.NewAds.application.MyApplication;
import com.wellalia.cutebabypic.babystickers.activities.AutoCutSelection;
import com.wellalia.cutebabypic.babystickers.activities.EditActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainMenuClickListener;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameResponse;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayCat;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayData;
import com.wellalia.cutebabypic.babystickers.models.calls.overlay.OverlayResponse;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import sessions.SettingsProvider;

public final class TypedDelegate implements OnApplyWindowInsetsListener, BoundsCallback, OnCompleteListener, Provider, OnSuccessListener, OnFailureListener, OnCanceledListener, WebViewProviderFactory, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, CallbackToFutureAdapter.Resolver, EventLogger, BreadcrumbSource, SettingsProvider, ImageRequestTask, Response.Listener<String> {

    /**
     * Static slot shared across threads; volatile makes a write visible to other threads without
     * locking.
     */
    public static volatile TypedDelegate instance;


    /**
     * Fixed at construction; onResponse and build(MultiModelLoaderFactory) branch on it, and the
     * int constructor uses it to pick which target to create.
     */
    public final int type;

    /**
     * Every interface method casts this to its own type, so it must match how the instance is
     * used; setController replaces it after construction.
     */
    public Object target;

    /**
     * With the count-one latch from type 8, whichever of success, failure or cancel arrives first
     * releases waiters, and later count-downs have no effect.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * A failed fetch changes nothing, so AdManager keeps its previous values.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            MyApplication myApplication = (MyApplication) this.target;
            AdManager.adLoaded = myApplication.remoteConfig.getBoolean("Ads_status");
            String redirect = myApplication.remoteConfig.getString("Ads_Redirect");
            AdManager.adUnitId = redirect;
            // A non-empty Ads_Redirect blanks all six unit ids and sets adDisabled false before
            // the Ads_status branch runs, which may set them again.
            if (!redirect.isEmpty()) {
                AdManager.adUnitIdRewarded = "";
                AdManager.adUnitIdBanner = "";
                AdManager.adUnitIdNative = "";
                AdManager.adUnitIdAppOpen = "";
                AdManager.adUnitIdTest = "";
                AdManager.adUnitIdOther = "";
                AdManager.adDisabled = false;
            }
            // Ads on: counters and unit ids come from remote config, adDisabled becomes true and
            // the method returns early.
            if (AdManager.adLoaded) {
                // Integer.parseInt throws NumberFormatException on a non-numeric config string,
                // and that exception leaves this callback.
                AdManager.showCount = Integer.parseInt(myApplication.remoteConfig.getString("Ads_click"));
                AdManager.showLimit = Integer.parseInt(myApplication.remoteConfig.getString("Ads_first_click_inter"));
                String clicks = String.valueOf(Integer.parseInt(myApplication.remoteConfig.getString("Ads_click")));
                AdManager.showInterval = Integer.parseInt(clicks);
                AdManager.showCount = Integer.parseInt(clicks);
                // showInterval keeps the full Ads_click value while showCount is reduced by
                // Ads_first_click_inter; with Ads_click 5 and Ads_first_click_inter 2,
                // showInterval is 5, showLimit 2 and showCount 3.
                AdManager.showCount -= AdManager.showLimit;
                AdManager.adUnitIdBanner = myApplication.remoteConfig.getString("Native_Banner_All");
                AdManager.adUnitIdRewarded = myApplication.remoteConfig.getString("Interstitial_All");
                AdManager.adUnitIdNative = myApplication.remoteConfig.getString("Native_All");
                AdManager.adUnitIdAppOpen = myApplication.remoteConfig.getString("Banner_All");
                AdManager.adUnitIdTest = myApplication.remoteConfig.getString("Appopen_Resume");
                AdManager.adUnitIdOther = myApplication.remoteConfig.getString("Appopen_Splash");
                AdManager.adClicked = myApplication.remoteConfig.getBoolean("Ad_Splash_Appopen");
                AdManager.adDisabled = true;
                return;
            }
            // Ads off: every unit id is blanked and adDisabled is false.
            AdManager.adUnitIdRewarded = "";
            AdManager.adUnitIdBanner = "";
            AdManager.adUnitIdNative = "";
            AdManager.adUnitIdAppOpen = "";
            AdManager.adUnitIdTest = "";
            AdManager.adUnitIdOther = "";
            AdManager.adDisabled = false;
        }
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Copies every bundle key into a parameters object beside the event name; bundle {a=1} with
     * name x becomes an object with name x and parameters {a:1}. A value that JSONObject.put
     * rejects throws JSONException.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    @Override
    public void onResponse(String json) {
        // Type 26 fills an EditActivity target from an overlay response; every other type fills a
        // MainActivity target from a frame response, so the target must match the type.
        switch (type) {
            case 26:
                EditActivity editActivity = (EditActivity) target;
                try {
                    editActivity.overlayCategories = (ArrayList) ((OverlayResponse) new Gson().fromJson(json, OverlayResponse.class)).getOverlayList();
                    ((OverlayData) editActivity.overlayCategories.get(0)).getOverlayCats().add(0, null);
                    ArrayList<OverlayCat> overlayCats = (ArrayList) ((OverlayData) editActivity.overlayCategories.get(0)).getOverlayCats();
                    // Starts with no selection (-1); the activity serves as both context and item
                    // listener.
                    MultiTypeAdapter fontAdapter = new MultiTypeAdapter(2);
                    fontAdapter.selectedPosition = -1;
                    fontAdapter.context = editActivity;
                    fontAdapter.items = overlayCats;
                    fontAdapter.listener = editActivity;
                    editActivity.fontAdapter = fontAdapter;
                    // Horizontal and not reversed: orientation 0 is
                    // LinearLayoutManager.HORIZONTAL.
                    editActivity.overlayList.setLayoutManager(new LinearLayoutManager(editActivity, 0, false));
                    editActivity.overlayList.setAdapter(editActivity.fontAdapter);
                    editActivity.overlayCategories.size();
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) target;
                try {
                    // showFrameCategories runs only after the frame list has parsed and been
                    // stored.
                    mainActivity.frameDataList = (ArrayList) ((FrameResponse) new Gson().fromJson(json, FrameResponse.class)).getFrameData();
                    MainActivity.showFrameCategories(mainActivity);
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
                return;
        }
    }

    /**
     * Type 15 builds the URL loader over the model cache, 17 pairs resources with the registry's Uri-to-InputStream
     * loader, and every other type uses this delegate as the Uri loader factory.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        switch (type) {
            case 15:
                // Uses the ModelCache made by the type-15 int constructor, so loaders built from
                // this delegate share one cache.
                ModelCache cache = (ModelCache) target;
                return new HttpGlideUrlLoader(cache);
            case 17:
                ModelLoader loader = registry.build(Uri.class, InputStream.class);
                // Type 17 expects Resources passed in through the two-argument constructor.
                Resources resources = (Resources) target;
                return new ResourceLoader(resources, loader);
            default:
                // UriLoader calls back into build(Uri) for its fetchers, which needs a
                // ContentResolver target.
                return new UriLoader(this);
        }
    }

    /** Nothing to release. */
    @Override
    public void teardown() {
    }

    @Override
    public Boolean getSessionsEnabled() {
        // Target is the metadata Bundle from the Context constructor; an absent key gives null
        // rather than false, which keeps unset distinct from disabled.
        Bundle bundle = (Bundle) target;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public String[] getFeatures() {
        // Forwards to the boundary factory stored as target; createWebView and getStatics need the
        // same target.
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The raw provider object is wrapped in the support-library boundary interface through a
        // reflective cast.
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public Double getSessionsSamplingRate() {
        Bundle bundle = (Bundle) target;
        // An absent key gives null, as for the enabled flag.
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    /**
     * Does nothing until setController supplies a handler; a JSONException while serializing drops
     * the event without any log entry.
     */
    @Override
    public void logEvent(Bundle events, String event) {
        BreadcrumbHandler firebaseHelper = (BreadcrumbHandler) target;
        if (firebaseHelper != null) {
            try {
                // The "$A$:" prefix goes in front of the JSON text before it is written.
                String bundleToJson = "$A$:" + bundleToJson(events, event);
                CrashReporter reporter = firebaseHelper.reporter;
                // Time is milliseconds since the reporter started: a start of 1000 and a current
                // time of 4500 give 3500.
                long elapsed = System.currentTimeMillis() - reporter.startTime;
                ReportController controller = reporter.controller;
                LogWriteTask task = new LogWriteTask(controller, elapsed, bundleToJson);
                // The write task is handed to the controller's worker rather than run on the
                // calling thread.
                controller.worker.submit(task);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public int getRemainingSpace() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        // Usable bottom edge: height 800 with bottom padding 16 gives 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Opens the uri through the ContentResolver target.
        return new StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public int getViewTop(View view) {
        // Decorated top minus the top margin, so the margin counts as part of the item: a
        // decorated top of 100 and a margin of 8 give 92.
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(view) - ((ItemLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsHolder holder = (InsetsHolder) target;
        // Only left, top and right are copied, and the insets are returned unchanged rather than
        // consumed.
        holder.insetLeft = insets.getSystemWindowInsetLeft();
        holder.insetTop = insets.getSystemWindowInsetTop();
        holder.insetRight = insets.getSystemWindowInsetRight();
        holder.applyInsets();
        return insets;
    }

    @Override
    public int getViewBottom(View view) {
        // Decorated bottom plus the bottom margin, mirroring getViewTop.
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(view) + ((ItemLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public TimeSpan getSessionRestartTimeout() {
        Bundle bundle = (Bundle) target;
        // An absent key gives null; the stored int is read as seconds, so 1800 becomes a 30-minute
        // span.
        if (!bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null;
        }
        return new TimeSpan(DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
    }

    /**
     * Returns Unit at once without suspending or touching the continuation.
     */
    public Object awaitResult(Continuation callback) {
        return Unit.INSTANCE;
    }

    /**
     * Covers positions from positionStart up to but not including positionStart + itemCount, first
     * in attached children and then in cached views; start 3 with count 2 touches positions 3 and
     * 4.
     */
    public void onItemsChanged(int positionStart, int itemCount, Object payload) {
        RecyclerHost view = (RecyclerHost) target;
        int positionEnd = positionStart + itemCount;
        int childCount = view.n.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = view.n.getUnfilteredChildAt(i);
            TouchAction viewHolder = RecyclerHost.J(child);
            // Holders whose shouldIgnore is true are skipped.
            if (viewHolder != null && !viewHolder.shouldIgnore()) {
                int position = viewHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2);
                    // A null payload adds flag 1024, and once 1024 is set later payloads are not
                    // queued; a non-null payload is added only while that flag is clear.
                    if (payload == null) {
                        viewHolder.addFlags(1024);
                    } else if ((1024 & viewHolder.flags) == 0) {
                        // The list and its unmodifiable view are created together, so the view
                        // wraps the same list that receives payloads.
                        if (viewHolder.payloads == null) {
                            viewHolder.payloads = new ArrayList();
                            viewHolder.unmodifiablePayloads = Collections.unmodifiableList(viewHolder.payloads);
                        }
                        viewHolder.payloads.add(payload);
                    }
                    ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }
        ViewRecycler recycler = view.k;
        ArrayList<TouchAction> cachedViews = recycler.cachedViews;
        // Cached holders in range get flag 2 and are recycled instead of kept; walking from the
        // end leaves indices not yet visited unaffected if recycling removes an entry.
        for (int i = cachedViews.size() - 1; i >= 0; i--) {
            TouchAction viewHolder = cachedViews.get(i);
            if (viewHolder != null) {
                int position = viewHolder.position;
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2);
                    recycler.recycleCachedViewAt(i);
                }
            }
        }
        view.s0 = true;
    }

    /**
     * Every holder at or after positionStart shifts by itemCount: inserting 2 at 5 moves a holder
     * from 5 to 7 and leaves one at 4 in place.
     */
    public void onItemsInserted(int positionStart, int itemCount) {
        RecyclerHost view = (RecyclerHost) target;
        int childCount = view.n.getUnfilteredChildCount();
        for (int i = 0; i < childCount; i++) {
            TouchAction viewHolder = RecyclerHost.J(view.n.getUnfilteredChildAt(i));
            if (viewHolder != null && !viewHolder.shouldIgnore() && viewHolder.position >= positionStart) {
                // Attached children pass false and flag a structure change; cached holders below
                // pass true and do not flag one.
                viewHolder.offsetPosition(itemCount, false);
                view.o0.structureChanged = true;
            }
        }
        ArrayList<TouchAction> cachedViews = view.k.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            TouchAction viewHolder2 = cachedViews.get(i);
            if (viewHolder2 != null && viewHolder2.position >= positionStart) {
                viewHolder2.offsetPosition(itemCount, true);
            }
        }
        // Layout is requested only after both lists have been shifted.
        view.requestLayout();
        view.r0 = true;
    }

    /**
     * The holder at fromPosition jumps to toPosition and the ones between move one step to fill
     * the gap. Moving 2 to 5 turns 2 into 5 and 3, 4, 5 into 2, 3, 4. Moving 5 to 2 turns 5 into 2
     * and 2, 3, 4 into 3, 4, 5.
     */
    public void onItemsMoved(int fromPosition, int toPosition) {
        RecyclerHost view = (RecyclerHost) target;
        int childCount = view.n.getUnfilteredChildCount();
        int start;
        int end;
        int offset;
        // The range is inclusive at both ends; offset is -1 when moving forward and +1 when moving
        // back.
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            offset = -1;
        } else {
            start = toPosition;
            end = fromPosition;
            offset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            TouchAction holder = RecyclerHost.J(view.n.getUnfilteredChildAt(i));
            if (holder != null) {
                int position = holder.position;
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        holder.offsetPosition(offset, false);
                    }
                    view.o0.structureChanged = true;
                }
            }
        }
        ViewRecycler recycler = view.k;
        // Range and offset are recomputed the same way for cached views, which shift identically
        // but do not flag a structure change.
        if (fromPosition < toPosition) {
            start = fromPosition;
            end = toPosition;
            offset = -1;
        } else {
            start = toPosition;
            end = fromPosition;
            offset = 1;
        }
        ArrayList<TouchAction> list = recycler.cachedViews;
        int size = list.size();
        for (int j = 0; j < size; j++) {
            TouchAction holder2 = list.get(j);
            if (holder2 != null) {
                int position2 = holder2.position;
                if (position2 >= start && position2 <= end) {
                    if (position2 == fromPosition) {
                        holder2.offsetPosition(toPosition - fromPosition, false);
                    } else {
                        holder2.offsetPosition(offset, false);
                    }
                }
            }
        }
        view.requestLayout();
        view.r0 = true;
    }

    @Override
    public void onComplete() {
        // Target must be a MainMenuClickListener; its activity launches AutoCutSelection with
        // category set to autocut.
        MainMenuClickListener bottomMenuClickListener = (MainMenuClickListener) this.target;
        Intent intent = new Intent(bottomMenuClickListener.activity, AutoCutSelection.class);
        intent.putExtra("category", "autocut");
        bottomMenuClickListener.activity.startActivity(intent);
    }

    @Override
    public void setController(BreadcrumbHandler firebaseCrashlytics) {
        // Stores the handler that logEvent casts target to; until this runs, logEvent sees
        // whatever the constructor stored.
        this.target = firebaseCrashlytics;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The stored function receives the completer, and its result is returned to the adapter.
        return ((Function1) this.target).invoke(completer);
    }

    /**
     * Locks on this delegate rather than on the set; target must be the LinkedHashSet from type
     * 20.
     */
    public synchronized void removeListener(final ToolClickListener2 listener) {
        ((LinkedHashSet) target).remove(listener);
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public Object get() {
        AppUpdateManager updateManager;
        // Wraps another Provider, turning a null result into a NullPointerException instead of
        // returning it.
        updateManager = (AppUpdateManager) ((Provider) target).get();
        if (updateManager != null) {
            return updateManager;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public TypedDelegate(Object target, int type) {
        // Generic form: the caller supplies the target that matches the interfaces this instance
        // will serve.
        this.type = type;
        this.target = target;
    }

    public TypedDelegate(Context context) {
        try {
            this.type = 10;
            Intrinsics.checkNotNullParameter(context, "context");
            // Target is the application's manifest metadata, or Bundle.EMPTY when there is none,
            // so the sessions getters never call containsKey on null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.target = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable thrown) {
            // Any failure, including the checked NameNotFoundException from getApplicationInfo,
            // leaves unwrapped and undeclared through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public TypedDelegate(Context context, GestureDetector.OnGestureListener listener) {
        this.type = 14;
        // Type 14 holds a new GestureDetector built with no Handler.
        this.target = new GestureDetector(context, listener, null);
    }

    public TypedDelegate(int type) {
        this.type = type;
        // Codes not listed get a HashSet, which LibraryVersionSet relies on; code 24 leaves target
        // null.
        switch (this.type) {
            case 8:
                this.target = new CountDownLatch(1);
                break;
            case 12:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later have the public Handler.createAsync; older releases reach the
                // async constructor through reflection, with async set to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<?> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = (Handler) declaredConstructor.newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If reflection cannot build it, an ordinary main-looper Handler is used
                        // instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A throw from inside the constructor is unwrapped: runtime exceptions and
                        // errors pass through as is, and checked causes get wrapped in
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        } else if (cause instanceof Error) {
                            throw (Error) cause;
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.target = handler;
                break;
            case 13:
                this.target = new ArrayDeque();
                break;
            case 15:
                this.target = new ModelCache(500);
                break;
            case 16:
                this.target = new HashMap();
                break;
            case 19:
                // Shares DefaultTool's static instance instead of creating one.
                DefaultTool defaultTool = DefaultTool.instance;
                this.target = defaultTool;
                break;
            case 20:
                this.target = new LinkedHashSet();
                break;
            case 24:
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) target).getChildCount();
    }

    public void dispatchUpdate(UpdateOperation op) {
        RecyclerHost view = (RecyclerHost) target;
        // Routes by command: 1 adds, 2 removes, 4 updates and 8 moves; any other command is
        // ignored.
        int i = op.command;
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        return;
                    }
                    view.v.onItemsMoved(op.positionStart, op.itemCount);
                    return;
                }
                view.v.onItemsUpdated(op.positionStart, op.itemCount);
                return;
            }
            view.v.onItemsRemoved(op.positionStart, op.itemCount);
            return;
        }
        view.v.onItemsAdded(op.positionStart, op.itemCount);
    }

    public TouchAction findViewHolderForPosition(int position) {
        TouchAction holder;
        RecyclerHost view = (RecyclerHost) target;
        int childCount = view.n.getUnfilteredChildCount();
        TouchAction viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            holder = RecyclerHost.J(view.n.getUnfilteredChildAt(i));
            // Removed holders are skipped; a visible match ends the search at once, while a hidden
            // one is kept only until a later visible one is found.
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!view.n.isHidden(holder.itemView)) {
                    viewHolder = holder;
                    break;
                }
                viewHolder = holder;
            }
        }
        if (viewHolder == null) {
            return null;
        }
        // A hidden holder is never returned, so when only hidden matches exist the result is null.
        if (view.n.isHidden(viewHolder.itemView)) {
            return null;
        }
        return viewHolder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime; the method never returns, and
        // its RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
