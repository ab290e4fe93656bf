package processing;

import android.graphics.Bitmap;

/**
 * Changes a decoded bitmap before it is delivered.
 */
public interface Transformation {

    Bitmap transform(Bitmap bitmap);
}
