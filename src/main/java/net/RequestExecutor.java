package net;

import java.util.concurrent.ExecutorService;

import app.util2.Logger;
import provider.ExecutorFactory;

/**
 * Sends a DataProvider's data, formatted by the configuration's Formatter, with RequestTask on a
 * worker thread.
 */
public class RequestExecutor {
    private static final String TAG = "RequestExecutor";
    private static final ExecutorService workers = ExecutorFactory.create();

    final RequestConfig configuration;

    public RequestExecutor(RequestConfig configuration) {
        this.configuration = configuration;
    }

    public void execute(DataProvider provider) {
        String data = configuration.getFormatter().format(provider.getData());
        workers.execute(new RequestTask(this, data));
    }

    void log(String message) {
        Logger.debug(TAG, message);
    }
}
