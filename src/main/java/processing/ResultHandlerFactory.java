package processing;

import android.graphics.Bitmap;

import api.Result;
import api.ResultHandler;
import app.image.ImageRequest;

/**
 * The default result handler: applies the request's transformation to a bitmap and wraps the
 * data in a Result.
 */
public final class ResultHandlerFactory {

    private ResultHandlerFactory() {
    }

    public static ResultHandler create() {
        return new ResultHandler() {
            @Override
            public Result handle(ImageRequest request, Object data) {
                Transformation transformation = request.getTransformation();
                if (transformation != null && data instanceof Bitmap) {
                    data = transformation.transform((Bitmap) data);
                }
                return new Result(data);
            }
        };
    }
}
