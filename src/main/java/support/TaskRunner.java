package support;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellalia.cutebabypic.babystickers.activities.SquareCollageSelection;

import ads.interstitial.ImageRequestTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs once the interstitial is done. Type 12 is the square template pick made again from the
 * editor: the gallery opens through the screen's launcher, so its result comes back there.
 */
public final class TaskRunner implements ImageRequestTask {
    public Object owner;
    public Intent intent;
    public int type;
    /** Splash start-up: the executor for the start-up task, and the callback run on the main thread. */
    public ExecutorService executor;
    public Handler handler;
    public Runnable callback;

    public TaskRunner(Runnable callback) {
        this.callback = callback;
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public TaskRunner(SquareCollageSelection owner, Intent intent, int type, boolean finishAfter) {
        this.owner = owner;
        this.intent = intent;
        this.type = type;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 12:
                ((SquareCollageSelection) this.owner).pickerLauncher.launch(this.intent);
                break;
            default:
                break;
        }
    }
}
