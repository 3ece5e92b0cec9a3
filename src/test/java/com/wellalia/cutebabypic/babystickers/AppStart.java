package com.wellalia.cutebabypic.babystickers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start under Robolectric: the manifest's application is created, its launcher activity is
 * launched, and each activity that the app then starts is launched from the intent it sent, until
 * none is started. The content server stand-in is started first, on a free port. Each one's name is printed and a PNG of its window is written to target/start.
 * Run it with: mvn test -Dtest=AppStartTest
 * The tests' shared setup and helpers are here too.
 */
public final class AppStart {
    private AppStart() {
    }

    /** Launches the app and follows it; returns the activities in the order they were started. */
    public static List<Activity> run(int maxScreens) throws IOException {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> started = new ArrayList<>();
        File dir = new File("target/start");
        dir.mkdirs();
        while (intent != null && started.size() < maxScreens) {
            Activity activity = launch(intent);
            started.add(activity);
            String name = activity.getClass().getSimpleName();
            System.out.println("started " + activity.getClass().getName());
            writePng(activity, new File(dir, started.size() + "-" + name + ".png"));
            intent = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(10);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        writePng(bitmap, file);
    }

    /** Writes bitmap to file as a PNG. */
    public static void writePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Starts the content server stand-in unless it runs, on a free port (so that runs of other
     * checkouts on this machine don't clash), and points the app at it; returns its address.
     */
    public static String startServer() throws IOException {
        if (!ContentServer.isRunning()) {
            ContentServer.start(0);
        }
        pointAppAt(ContentServer.baseUrl());
        return ContentServer.baseUrl();
    }

    /** Points the app's content and image addresses at url. */
    public static void pointAppAt(String url) {
        AppUtils.baseUrl = url;
        AppUtils.BASE_URL = url;
        AppUtils.imgUrl = url;
        AppUtils.overlayBaseUrl = url;
        AppUtils.assetBasePath = url;
    }

    /**
     * Puts the public folders such as Pictures in this test's external storage, as on a device,
     * and drops what statics kept of an earlier test's folders (the app's output folders,
     * FileProvider's roots); returns the app's output folder, made.
     */
    public static File picturesInStorage() throws ReflectiveOperationException {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppUtils.outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cute Baby Photo Editor");
        AppUtils.saveDir = AppUtils.outputDir;
        AppUtils.saveDirectory = AppUtils.outputDir;
        AppUtils.outputDir.mkdirs();
        return AppUtils.outputDir;
    }

    /**
     * Starts the process lifecycle as androidx.startup's provider starts it on a device; it is one
     * object for the whole JVM, so the counts left by an earlier test's screens are dropped.
     */
    public static void startProcessLifecycle(Application app) throws ReflectiveOperationException {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, field.getType() == int.class ? 0 : true);
        }
        ProcessLifecycleOwner.init$lifecycle_process_release(app);
    }

    /** The app's preferences that hold the language picked and whether one was picked. */
    public static SharedPreferences languagePrefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences("var_" + app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** The language was picked on an earlier launch, so the splash screen opens the home screen. */
    public static void languageChosen() {
        languagePrefs().edit().putBoolean("isLanguageSelected", true).commit();
    }

    /** Makes the active network validated (Robolectric's is not), so the app takes itself as online. */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Writes a PNG of one colour to file, a photo as the camera or the crop leaves it; returns file. */
    public static File writePhoto(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        writePng(bitmap, file);
        return file;
    }

    /** Runs the main looper for the given seconds of looper time. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Sends view one touch event at x, y (view coordinates). */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps view as a finger does, then runs the main looper for a second. */
    public static void click(View view) {
        click(view, Duration.ofSeconds(1));
    }

    /**
     * Taps view as a finger does: scrolled into view where a scroll view holds it, it must be shown,
     * lie inside its window and be at least 40 dp each way; a down and an up at its centre go to its
     * window's root view, so whatever covers it takes them. Then runs the main looper for idle;
     * with none, the click is performed when the main looper next runs.
     */
    public static void click(View view, Duration idle) {
        press(view, Duration.ZERO, idle);
    }

    /** As click, with the finger held on view for held between the down and the up. */
    public static void press(View view, Duration held, Duration idle) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = String.valueOf(view);
        assertTrue(name + " is not shown", view.isShown());
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " lies outside its window", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        int least = (int) (40 * view.getResources().getDisplayMetrics().density);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() >= least && view.getHeight() >= least);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        if (!held.isZero()) {
            shadowOf(Looper.getMainLooper()).idleFor(held);
        }
        touch(root, MotionEvent.ACTION_UP, x, y);
        if (!idle.isZero()) {
            shadowOf(Looper.getMainLooper()).idleFor(idle);
        }
    }

    /** The row view at a position, once the list has scrolled it into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** Server answers, Glide loads and the model run reach the main looper from other threads: waits up to a minute for done. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** A returning user's start: the launcher runs and leads to the home screen, which is returned. */
    public static MainActivity home() throws IOException {
        languageChosen();
        return (MainActivity) run(2).get(1);
    }
}
