package runnables;

import java.util.concurrent.Future;

import support.TaskRunner;

/**
 * Background step by type. Type 29 waits for the splash start-up task, then runs the runner's
 * callback on the main thread, whether the task ended normally or failed.
 */
public final class AdRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public AdRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (type) {
            case 29: {
                TaskRunner runner = (TaskRunner) first;
                try {
                    ((Future) second).get();
                } catch (Exception e) {
                    e.getMessage();
                }
                runner.handler.post(runner.callback);
                return;
            }
            default:
                return;
        }
    }
}
