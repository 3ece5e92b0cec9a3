package startup;

import java.util.concurrent.Callable;

/**
 * Start-up step of the splash screen, run on the task runner's executor. It needs no context and
 * produces no value; its completion is what the splash waits for before the remote config fetch.
 */
public final class InitTask implements Callable<Object> {

    @Override
    public Object call() {
        return null;
    }
}
