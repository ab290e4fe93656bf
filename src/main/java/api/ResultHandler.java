package api;

import app.image.ImageRequest;

/**
 * Makes a request's result out of what was loaded for it (a bitmap or bytes).
 */
public interface ResultHandler {

    Result handle(ImageRequest request, Object data);
}
