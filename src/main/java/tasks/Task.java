package tasks;

import app.image.ImageRequest;

/**
 * One step of a request, run in turn by the request's dispatcher.
 */
public interface Task {

    String getName();

    void execute(ImageRequest request);
}
