package api;

import app.image.ImageRequest;

/**
 * Told when each task of a request starts and ends.
 */
public interface RequestListener {

    void onTaskStarted(String name, ImageRequest request);

    void onTaskFinished(String name, ImageRequest request);
}
