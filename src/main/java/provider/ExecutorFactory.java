package provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The default workers that run requests and decode images.
 */
public final class ExecutorFactory {
    private static final int THREADS = 3;

    private ExecutorFactory() {
    }

    public static ExecutorService create() {
        return Executors.newFixedThreadPool(THREADS);
    }
}
