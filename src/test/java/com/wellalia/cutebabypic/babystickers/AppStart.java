package com.wellalia.cutebabypic.babystickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import contentserver.ContentServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start under Robolectric: the manifest's application is created, its launcher activity is
 * launched, and each activity that the app then starts is launched from the intent it sent, until
 * none is started. The content server stand-in is started first. Each one's name is printed and a PNG of its window is written to target/start.
 * Run it with: mvn test -Dtest=AppStartTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppStart {
    private AppStart() {
    }

    /** Launches the app and follows it; returns the activities in the order they were started. */
    public static java.util.List<Activity> run(int maxScreens) throws IOException {
        if (!ContentServer.isRunning()) {
            ContentServer.start(ContentServer.DEFAULT_PORT);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        java.util.List<Activity> started = new java.util.ArrayList<>();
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
