package com.smaato.sdk.flow;

/**
 * Where errors go that no subscriber can take any more: the current thread's uncaught exception
 * handler.
 */
final class FlowPlugins {

    private FlowPlugins() {
    }

    static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
