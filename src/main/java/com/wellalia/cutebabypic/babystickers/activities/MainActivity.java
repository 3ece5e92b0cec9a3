/*
 * Home screen that gates each feature (auto-cut, creation, collage picking, frames, portrait,
 * templates) behind media permissions. Each feature starts at once when the permissions are
 * granted; otherwise the system is asked with a per-feature request code, and
 * onRequestPermissionsResult maps that code back to the same launch. onCreate branches on
 * connectivity: online it registers an update listener and requests update info, and offline it
 * keeps a loading layout up and registers a network receiver. It then sets up ads, looks up views
 * and starts three Volley fetches for auto-cut, frame and collage data. frameDataList and
 * collageDataList hold the data the launch methods serialize or pass as extras, and
 * selectedPosition picks the collage used by portrait mode. Back presses are debounced and go
 * through a feedback dialog before the exit screen, and onDestroy undoes the listener and receiver
 * registrations.
 */
package com.wellalia.cutebabypic.babystickers.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellalia.cutebabypic.babystickers.R;
import com.wellalia.cutebabypic.babystickers.language.LanguageActivity;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameCat;
import com.wellalia.cutebabypic.babystickers.models.calls.frames.FrameData;
import com.wellalia.cutebabypic.babystickers.mytemplates.CollageData;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import app.ui.ActionClickListener;
import app.ui.FrameAdapter;
import ads.NativeAdManager;
import ads.ShimmerNativeAdListener;
import ads.interstitial.AdManager;
import barmanager.BarManager;
import components.ComponentHolder;
import common.version.TypedDelegate;
import dialogparams.DialogParams;
import dialogs.DialogBuilder;
import errors.ErrorListener;
import listeners.ActivityActionListener;
import compat.ReceiverCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly;
import com.android.volley.RequestQueue;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import playcore.Provider;
import playcore.PlayCoreLogger;
import playservice.ServiceBinder;
import com.android.volley.toolbox.Volley;
import responses.ResponseListener;
import snackbar.ActionClickWrapper;
import snackbar.BarCallback;
import snackbar.BarRecord;
import snackbar.BottomBar;
import menu.MenuActionListener;
import play.install.InstallException;
import appupdate.UpdateListenerRegistry;
import appupdate.UpdateListenerUnregistrar;
import updates.UpdateManagerHolder;
import appupdate.ContextModule;
import updates.UpdateService;
import updates.UpdateTask;
import utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MainActivity extends LanguageActivity {
    public static final int DEFAULT_INDEX = 0;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Picks the permission set by API level. Above 32 (Android 13 and later) only
     * READ_MEDIA_IMAGES is needed, so hasStoragePermissions checks one entry. On 32 and lower both
     * external storage permissions are requested and both must be granted.
     */
    public static String[] getPermissions() {
        if (Build.VERSION.SDK_INT > 32) {
            return new String[]
                    {"android.permission.READ_MEDIA_IMAGES",};
        } else return new String[]
                {"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public ImageView backButtonView;
    public RelativeLayout loadingLayout, contentLayout, createLayout;
    public RelativeLayout templateLayout, nativeAdLayout;
    public TextView titleText;
    public CardView autoCutCard, portraitCard, adCard;
    public LottieAnimationView autoCutLoader, frameLoader;
    public RecyclerView collageList, frameCatRecycler;
    public ArrayList<FrameData> frameDataList = new ArrayList<>();
    public ArrayList<CollageData> collageDataList = new ArrayList<>();
    public String framesUrl;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. The picked media goes to the MainActivityListener
     * callback, not to onActivityResult.
     */
    public final ActivityResultLauncher pickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new MainActivityListener(this));
    /**
     * Cleared at the start of every permission result, so it only ever holds the refusals from the
     * latest result.
     */
    public final ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * Index into collageDataList read by the portrait launch; it must be a valid index when that
     * launch runs, or get throws IndexOutOfBoundsException.
     */
    public int selectedPosition = 0;

    /**
     * Binds the categories of the first FrameData entry to frameCatRecycler, then hides
     * frameLoader, ending the spinner that fetchFrameData showed. frameDataList must hold at least
     * one entry, since get(0) throws on an empty list.
     */
    public static void showFrameCategories(MainActivity activity) {
        ArrayList<FrameCat> frameCatList = (ArrayList) activity.frameDataList.get(0).getFrameCatList();
        FrameAdapter adapter = new FrameAdapter(1);
        adapter.iconProvider = activity;
        adapter.items = frameCatList;
        adapter.callback = new MainActivityCallback(activity);
        activity.frameCatRecycler.setAdapter(adapter);
        activity.frameLoader.setVisibility(View.GONE);
    }

    /**
     * Pattern shared by all six request*Permissions methods: when every permission from
     * getPermissions is granted the feature starts directly, otherwise the prompt is shown with a
     * request code. The codes are 1 creation, 2 auto-cut, 3 portrait, 4 templates, 5 collage
     * picker and 6 frames. onRequestPermissionsResult repeats the launch for each code, so a
     * change here must be mirrored in the matching branch there.
     */
    public final void requestAutoCutPermissions() {
        final String[] PERMISSIONS = getPermissions();

        if (hasStoragePermissions()) {
            Intent intent = new Intent(this, AutoCutSelection.class);
            intent.putExtra("category", "autocut");
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 2);
        }
    }
    public final void requestCreationPermissions() {

        final String[] PERMISSIONS = getPermissions();

        if (hasStoragePermissions()) {
            startActivity(new Intent(this, CreationActivity.class));
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }
    public final void requestCollagePermissions() {
        final String[] PERMISSIONS = getPermissions();

        if (hasStoragePermissions()) {
            // The picker offers images only; its result reaches the pickerLauncher callback.
            PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
            request.setMediaType(ImageOnly.INSTANCE);
            pickerLauncher.launch(request.build());
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 5);
        }
    }
    public final void requestFramesPermissions() {
        final String[] PERMISSIONS = getPermissions();

        if (hasStoragePermissions()) {
            Intent intent = new Intent(this, FramesCatActivity.class);
            // The whole frame list travels as one Gson JSON string under "FrameCat", so the
            // receiving screen must parse the same type, and a long list makes a large extra.
            intent.putExtra("FrameCat", new Gson().toJson(frameDataList));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 6);
        }
    }
    public final void requestPortraitPermissions() {
        final String[] PERMISSIONS = getPermissions();

        if (hasStoragePermissions()) {
            Intent intent = new Intent(this, GalleryActivity.class);
            intent.putExtra("category", "portrait");
            intent.putExtra("repeat", false);
            // "collage" carries the selected CollageData as a Serializable and "max" the size of
            // its image info list; for example, a template with 3 image infos gives max 3.
            intent.putExtra("collage", (Serializable) collageDataList.get(selectedPosition));
            intent.putExtra("max", collageDataList.get(selectedPosition).getImageInfoList().size());
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 3);
        }
    }

    public final void requestTemplatePermissions() {
        final String[] PERMISSIONS = getPermissions();
        if (hasStoragePermissions()) {
            Intent intent = new Intent(this, TemplateCatActivity.class);
            intent.putExtra("TemplateCat", new Gson().toJson(collageDataList));
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 4);
        }
    }
    /**
     * Shows frameLoader, then queues a request for baseUrl + framesEndpoint on a new RequestQueue,
     * with the TypedDelegate receiving the response. frameLoader must already be looked up in
     * onCreate, or the first line throws.
     */
    public final void fetchFrameData(Activity activity) {
        frameLoader.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppUtils.baseUrl + AppUtils.framesEndpoint;
        ResponseCacheRequest request = new ResponseCacheRequest(1, url, new TypedDelegate(this, 28),
                new ErrorListener(17), 6);
        queue.add(request);
        queue.start();
    }
    /**
     * Same pattern for the collage templates, with no loader view; onCreate calls it last, after
     * the screen size is stored.
     */
    public final void fetchFeaturedCollages(Activity activity) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppUtils.baseUrl + AppUtils.templatesEndpoint;
        ResponseCacheRequest request = new ResponseCacheRequest(1, url, new ResponseListener(this, 18),
                new ErrorListener(18), 7);
        queue.add(request);
        queue.start();
    }
    /**
     * Same pattern for the auto-cut data, with autoCutLoader made visible when the request is
     * queued.
     */
    public final void fetchAutoCutData(Activity activity) {
        autoCutLoader.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = AppUtils.baseUrl + AppUtils.autoCutEndpoint;
        ResponseCacheRequest request = new ResponseCacheRequest(1, url,
                new MenuActionListener(this, 26),
                new ErrorListener(17), 5);
        queue.add(request);
        queue.start();
    }

    /**
     * Returns false at the first permission that is not granted, so it is true only when every
     * entry is granted. For example, on API 32 with read granted and write refused, it returns
     * false.
     */
    public final boolean hasStoragePermissions() {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Stays null when onCreate runs offline, which onDestroy checks before unregistering.
     */
    public UpdateListenerUnregistrar appUpdateManager;
    /**
     * Created along with the activity, so the instance that onCreate registers is the same one
     * onDestroy removes.
     */
    public final InstallStateListener updateListener = new InstallStateListener(this);
    /**
     * Elapsed-realtime time of the last back press that was handled; presses within 1200 ms of it
     * are dropped.
     */
    public long lastBackPressTime = 0;
    public long lastClickTime = 0;
    /**
     * Builds and queues a bar that stays up until dismissed and has an "Install" action, following
     * the Material snackbar flow. It finds a host parent, inflates the content layout chosen by
     * theme attributes, wires the action and hands the bar to the shared BarManager. The search
     * starts from viewPadding, so that view must be in the current layout.
     */
    public final void showUpdateSnackbar() {
        View viewPadding = findViewById(R.id.viewPadding);
        int[] ATTRS = BottomBar.STYLE_ATTRS;
        ViewGroup targetParent = null;
        View tempParent = viewPadding;
        // Walk up to a CoordinatorLayout or the content frame to host the bar
        do {
            // A CoordinatorLayout ends the search at once, and so does the content FrameLayout.
            // Any other FrameLayout is only kept as a fallback while the walk goes on upward, so a
            // match higher up replaces it.
            if (tempParent instanceof CoordinatorLayout) {
                targetParent = (ViewGroup) tempParent;
                break;
            } else if (tempParent instanceof FrameLayout) {
                if (tempParent.getId() == android.R.id.content) {
                    targetParent = (ViewGroup) tempParent;
                    break;
                } else {
                    targetParent = (ViewGroup) tempParent;
                }
            }

            if (tempParent != null) {
                ViewParent parent = tempParent.getParent();
                tempParent = parent instanceof View ? (View) parent : null;
            }
        } while (tempParent != null);

        // Reached only when no FrameLayout or CoordinatorLayout lies between viewPadding and the
        // root.
        if (targetParent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        final Context context = targetParent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        // Both style attributes must resolve for the themed include layout to be used; if either
        // is missing (-1), the design include is inflated instead. The TypedArray is recycled
        // right after reading because such arrays are pooled.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        final int snackbarStyleResId = a.getResourceId(0, -1);
        final int snackbarActionStyleResId = a.getResourceId(1, -1);
        a.recycle();

        final boolean hasCustomStyle =
                snackbarStyleResId != -1 && snackbarActionStyleResId != -1;
        @SuppressLint("RestrictedApi") final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                hasCustomStyle
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                targetParent,
                                false);
        BottomBar snackbar =
                new BottomBar(context, targetParent, content, content);

        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getMessageView()
                .setText("New app is ready!");
        // -2 keeps the bar shown until dismissed
        snackbar.duration = -2;
        ActivityActionListener listener =
                new ActivityActionListener(this, 3);
        Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("Install")) {
            snackbar.hasAction = true;
            android.widget.Button actionView1 = actionView;
            actionView1.setVisibility(View.VISIBLE);
            actionView1.setText("Install");
            actionView1.setOnClickListener(
                    new ActionClickWrapper(snackbar, listener));
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        // The color is read from Resources without a theme and applied after the action view has
        // been set up.
        int color = getResources().getColor(R.color.install_action_color);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(color);
        BarManager barManager = BarManager.getInstance();
        // Because duration is set to -2 above, finalDuration is -2 here, and the timeout branches
        // matter only if that value changes. On API 29 and later the accessibility manager is
        // asked for a recommended timeout with flags icons|text (3), plus controls (4) when there
        // is an action. Below 29, a bar with an action becomes indefinite when touch exploration
        // is on.
        final int targetDuration = snackbar.duration;
        final int finalDuration;
        if (targetDuration == -2) {
            finalDuration = targetDuration;
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                final int requestedFlags = 3
                        | (snackbar.hasAction ? 4 : 0);
                finalDuration = snackbar.accessibilityManager.getRecommendedTimeoutMillis(targetDuration, requestedFlags);
            } else {
                finalDuration =
                        snackbar.hasAction
                                && snackbar.accessibilityManager.isTouchExplorationEnabled()
                                ? -2
                                : targetDuration;
            }
        }
        BarCallback callback = snackbar.managerCallback;
        // Under the manager's lock: if this bar is already current, only its duration changes, and
        // its timeout is rescheduled after its pending messages are removed. Otherwise this bar
        // either updates the matching next record or becomes a new next record.
        synchronized (barManager.lock) {
            if (barManager.isCurrent(callback)) {
                BarRecord current = (BarRecord) barManager.currentRecord;
                current.duration = finalDuration;
                ((Handler) barManager.handler).removeCallbacksAndMessages(current);
                barManager.scheduleTimeout(
                        (BarRecord) barManager.currentRecord);
                return;
            }
            if ((barManager.nextRecord != null
                    ? (BarRecord) barManager.nextRecord != null && callback != null
                            && ((BarRecord) barManager.nextRecord).callback.get() == callback
                    : false)) {
                ((BarRecord) barManager.nextRecord).duration = finalDuration;
            } else {
                barManager.nextRecord =
                        new BarRecord(finalDuration, callback);
            }

            // When nothing is current, or cancelRecord with event 4 returns false for the current
            // record, the current slot is cleared and the next record is shown at once; otherwise
            // the next record waits.
            if (barManager.currentRecord == null
                    || !barManager.cancelRecord((BarRecord) barManager.currentRecord, 4)) {
                barManager.currentRecord = null;
                barManager.showNextRecord();
            }
        }
    }

    /**
     * Shown when a permission result has any refusal or is empty. The positive button carries the
     * open_settings label with OpenSettingsClickListener, and the negative button carries the
     * cancel label with DismissDialogListener.
     */
    public final void showPermissionDeniedDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;
        params.title = getResources().getString(R.string.require_permission);
        params.message = getResources().getString(R.string.requires_media_permission);
        params.positiveText = getResources().getString(R.string.open_settings);
        params.positiveListener = new OpenSettingsClickListener(this);
        params.negativeText = getResources().getString(R.string.cancel);
        params.negativeListener = new DismissDialogListener();
        builder.create().show();
    }

    /**
     * Opened in onBackPressed from the "feedback_policy" file in private mode (0).
     */
    public SharedPreferences feedbackPrefs;
    public SharedPreferences.Editor feedbackPrefsEditor;
    /**
     * Set when the feedback dialog is first shown, so the next handled back press on this instance
     * goes straight to ExitActivity.
     */
    public Boolean feedbackShown = false;
    /**
     * Written by OptionClickListener: 1 for the first three faces and 2 for the last two.
     */
    public Integer selectedOption = 0;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 69 is the crop screen's request code
        if (resultCode == RESULT_OK && requestCode == 69) {
            // The crop output URI is forwarded as a string extra together with framesUrl; when it
            // is missing, nothing is started.
            Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (output != null) {
                String output1 = String.valueOf(output);
                Intent intent2 = new Intent(this, EditActivity.class);
                intent2.putExtra("URI", output1);
                intent2.putExtra("framesUrl", framesUrl);
                MainActivity.this.startActivity(intent2);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // For example, if the last handled press was at 5000 ms, a press at 5800 ms (800 ms later)
        // returns here, while one at 6300 ms goes on. The time is stored only for presses that get
        // past this check.
        if (SystemClock.elapsedRealtime() - lastBackPressTime < 1200) {
            return;
        }
        lastBackPressTime = SystemClock.elapsedRealtime();
        feedbackPrefs = getSharedPreferences("feedback_policy", 0);
        feedbackPrefsEditor = feedbackPrefs.edit();
        // A stored true "Feedback" flag skips the dialog entirely. Otherwise the first handled
        // press shows the dialog, and later presses on the same activity open ExitActivity.
        if (feedbackPrefs.getBoolean("Feedback", false)) {
            startActivity(new Intent(this, ExitActivity.class));
        } else {
            if (feedbackShown) {
                startActivity(new Intent(this, ExitActivity.class));
            } else {
                feedbackShown = true;
                Dialog feedbackDialog = new Dialog(this, R.style.Theme_Sheet);
                feedbackDialog.setContentView(R.layout.custom_feedback);
                RelativeLayout feedbackBackground = feedbackDialog.findViewById(R.id.feedback_background);
                TextView feedbackTextView = feedbackDialog.findViewById(R.id.feedback);
                RelativeLayout rateButton = feedbackDialog.findViewById(R.id.btRate);
                TextView rateButtonText = feedbackDialog.findViewById(R.id.tvRate);
                rateButtonText.setSelected(true);
                ImageView emo1 = feedbackDialog.findViewById(R.id.emo1);
                ImageView emo2 = feedbackDialog.findViewById(R.id.emo2);
                ImageView emo3 = feedbackDialog.findViewById(R.id.emo3);
                ImageView emo4 = feedbackDialog.findViewById(R.id.emo4);
                ImageView emo5 = feedbackDialog.findViewById(R.id.emo5);
                // Each face gets the same five icons, text and background plus its own variant
                // 0-4, so any tap can repaint the whole row.
                emo1.setOnClickListener(new OptionClickListener(this, feedbackTextView, feedbackBackground, emo1, emo2, emo3, emo4, emo5, 0));
                emo2.setOnClickListener(new OptionClickListener(this, feedbackTextView, feedbackBackground, emo1, emo2, emo3, emo4, emo5, 1));
                emo3.setOnClickListener(new OptionClickListener(this, feedbackTextView, feedbackBackground, emo1, emo2, emo3, emo4, emo5, 2));
                emo4.setOnClickListener(new OptionClickListener(this, feedbackTextView, feedbackBackground, emo1, emo2, emo3, emo4, emo5, 3));
                emo5.setOnClickListener(new OptionClickListener(this, feedbackTextView, feedbackBackground, emo1, emo2, emo3, emo4, emo5, 4));
                feedbackBackground.setOnClickListener(new ToolbarClickListener(this, feedbackDialog, 2));
                rateButton.setOnClickListener(new ActionClickListener(feedbackDialog, 2));
                feedbackDialog.show();
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set and before every other AppUtils use in this method.
        AppUtils.initialize(this);
        setContentView(R.layout.activity_main);
        loadingLayout = findViewById(R.id.loadingLayout);
        contentLayout = findViewById(R.id.contentLayout);
        titleText = findViewById(R.id.title_text);
        // Update checking runs only when online. Offline, appUpdateManager stays null, which is
        // why onDestroy checks for null.
        if (AppUtils.isNetworkAvailable(this)) {
            ComponentHolder holder;
            // The holder is created at most once per process under the class lock, so concurrent
            // callers share one instance. The application context is used when available, falling
            // back to this activity.
            synchronized (UpdateManagerHolder.class) {
                if (UpdateManagerHolder.instance == null) {
                    Context applicationContext = getApplicationContext();
                    ContextModule module = new ContextModule(applicationContext == null ? this
                            : applicationContext);
                    UpdateManagerHolder.instance = new ComponentHolder(module);
                }
                holder = UpdateManagerHolder.instance;
            }
            UpdateListenerUnregistrar manager =
                    (UpdateListenerUnregistrar) ((Provider) holder.managerProvider).get();
            this.appUpdateManager = manager;
            // The listener is registered before update info is requested so the status it receives
            // is not missed. It is removed in onDestroy. A null listener throws here.
            InstallStateListener listener = this.updateListener;
            // Locks the manager and then its registry, adds the listener and then calls
            // updateReceiverRegistration.
            synchronized (manager) {
                UpdateListenerRegistry registry = manager.registry;
                synchronized (registry) {
                    registry.logger.info("registerListener");
                    if (listener == null) {
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                    }
                    registry.listeners.add(listener);
                    registry.updateReceiverRegistration();
                }
            }
            String packageName = manager.context.getPackageName();
            UpdateService service = manager.manager;
            ServiceBinder binder = service.binder;
            Task task;
            // Without a binder, the task fails at once with InstallException(-9), logged at error
            // level (6) only when the "PlayCore" tag allows it. Otherwise a request task is
            // wrapped in a bind task and posted to the binder's handler, and the returned task
            // completes through the shared TaskCompletionSource.
            if (binder == null) {
                Object[] args = {-9};
                PlayCoreLogger logger = UpdateService.LOGGER;
                if (Log.isLoggable("PlayCore", 6)) {
                    PlayCoreLogger.logError(logger.tag, "onError(%d)", args);
                }
                task = Tasks.forException(new InstallException(-9));
            } else {
                Object[] args = {packageName};
                UpdateService.LOGGER.info("requestUpdateInfo(%s)", args);
                TaskCompletionSource source = new TaskCompletionSource<>();
                UpdateTask requestTask = new UpdateTask(service, source, packageName, source);
                UpdateTask bindTask = new UpdateTask(binder, source, source, requestTask, 2);
                binder.getHandler().post(bindTask);
                task = source.getTask();
            }
            // Only success has a listener, so a failure, including the -9 case, is not acted on
            // here. The content is shown right away without waiting for the task.
            task.addOnSuccessListener(new MainActivityListener(this));
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            // Offline, the loading layout stays visible and the receiver listens for Wi-Fi state
            // and connectivity changes; on API 33 and later, registration goes through
            // ReceiverCompat. Any exception during this setup is swallowed, leaving the screen in
            // the loading state.
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            try {
                networkReceiver = new NetworkChangeReceiver(this, 1);
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ReceiverCompat.registerReceiver(this, networkReceiver, filter);
                } else {
                    registerReceiver(networkReceiver, filter);
                }
            } catch (Exception e) {
            }
        }
        // The interstitial is requested at most once per process: the static adRequested flag
        // blocks repeats and is set before loading starts. An empty rewarded unit id or an already
        // loaded config also skips the request.
        if (!AdManager.adUnitIdRewarded.isEmpty() && !AdManager.adConfig.isLoaded() && !AdManager.adRequested) {
            AdManager.adRequested = true;
            AdManager.adConfig = NativeAdManager.getInstance().loadInterstitial(MainActivity.this, AdManager.adUnitIdRewarded);
        }

        nativeAdLayout = findViewById(R.id.nativeLayout);
        adCard = findViewById(R.id.adCard);
        // With internet and a non-empty native unit id, the native ad loads into native_ad with a
        // shimmer placeholder. In every other case the native layout is hidden and adCard is shown
        // instead.
        if (AdManager.hasInternet(this)) {
            if (!AdManager.adUnitIdNative.isEmpty()) {
                FrameLayout nativeAd = findViewById(R.id.native_ad);
                ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerFrame);
                NativeAdManager nativeAdManager = NativeAdManager.getInstance();
                app.ads.AdManager.getInstance().loadNativeAd(MainActivity.this, AdManager.adUnitIdNative,
                        new ShimmerNativeAdListener(nativeAdManager, MainActivity.this, nativeAd, shimmerFrameLayout));
            } else {
                nativeAdLayout.setVisibility(View.GONE);
                adCard.setVisibility(View.VISIBLE);
            }
        } else {
            nativeAdLayout.setVisibility(View.GONE);
            adCard.setVisibility(View.VISIBLE);
        }
        // These lookups must come before the fetch calls below, because fetchAutoCutData and
        // fetchFrameData set the loaders' visibility at once.
        autoCutLoader = findViewById(R.id.autoCutLoader);
        frameLoader = findViewById(R.id.frameLoader);
        backButtonView = findViewById(R.id.back_btn);
        autoCutCard = findViewById(R.id.autoCutCard);
        portraitCard = findViewById(R.id.portraitCard);
        collageList = findViewById(R.id.collageList);
        templateLayout = findViewById(R.id.templateLayout);
        frameCatRecycler = findViewById(R.id.frameCatRecycler);
        createLayout = findViewById(R.id.createLayout);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setSelected(true);
        fetchAutoCutData(this);
        fetchFrameData(this);
        // Creates the output directory along with any missing parents; the result of mkdirs is not
        // checked.
        if (!AppUtils.outputDir.exists()) {
            AppUtils.outputDir.mkdirs();
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Stored in static AppUtils fields from the current display metrics, so the values reflect
        // the orientation at the time of creation.
        AppUtils.screenWidth = displayMetrics.widthPixels;
        AppUtils.screenHeight = displayMetrics.heightPixels;
        fetchFeaturedCollages(this);
        // Each view gets a MainMenuClickListener with its own variant 0-5, and the variant number
        // tells the views apart.
        backButtonView.setOnClickListener(new MainMenuClickListener(this, 0));
        autoCutCard.setOnClickListener(new MainMenuClickListener(this, 1));
        portraitCard.setOnClickListener(new MainMenuClickListener(this, 2));
        templateLayout.setOnClickListener(new MainMenuClickListener(this, 3));
        createLayout.setOnClickListener(new MainMenuClickListener(this, 4));
        titleText.setOnClickListener(new MainMenuClickListener(this, 5));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Clearing first keeps a refusal from an earlier result from blocking this one.
        deniedPermissions.clear();


        // Each code repeats the launch of the matching request*Permissions method. An empty
        // grantResults, as on an interrupted request, shows the denial dialog, and so does any
        // refused entry. For example, on API 30 with read granted and write denied, the list holds
        // the write permission and the dialog shows.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                // Iterates by permissions.length and indexes grantResults with the same i, relying
                // on both arrays having equal length.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    startActivity(new Intent(this, CreationActivity.class));
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    Intent intent = new Intent(this, AutoCutSelection.class);
                    intent.putExtra("category", "autocut");
                    MainActivity.this.startActivity(intent);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 3) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    Intent intent = new Intent(this, GalleryActivity.class);
                    intent.putExtra("category", "portrait");
                    intent.putExtra("repeat", false);
                    // Same extras as requestPortraitPermissions; selectedPosition must still be a
                    // valid index when the grant arrives.
                    intent.putExtra("collage", (Serializable) collageDataList.get(selectedPosition));
                    intent.putExtra("max", collageDataList.get(selectedPosition).getImageInfoList().size());
                    MainActivity.this.startActivity(intent);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 4) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    Intent intent = new Intent(this, TemplateCatActivity.class);
                    intent.putExtra("TemplateCat",
                            new Gson().toJson(collageDataList));
                    MainActivity.this.startActivity(intent);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 5) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                    request.setMediaType(ImageOnly.INSTANCE);
                    pickerLauncher.launch(request.build());
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 6) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.isEmpty()) {
                    Intent intent = new Intent(this, FramesCatActivity.class);
                    intent.putExtra("FrameCat",
                            new Gson().toJson(frameDataList));
                    MainActivity.this.startActivity(intent);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Removes the update listener registered in onCreate, and the network receiver registered
     * offline, when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        UpdateListenerUnregistrar manager =
                this.appUpdateManager;
        if (manager != null) {
            manager.unregisterListener(updateListener);
        }
        // Non-null only when onCreate took the offline branch.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }

        // super.onDestroy runs last, after both registrations are removed.
        super.onDestroy();
    }
}
