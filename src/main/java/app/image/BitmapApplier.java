/*
 * Runnable that sets a bitmap on an image view; CallbackProxy posts it to the main-thread handler
 * so the view is only touched on the UI thread.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapApplier implements Runnable {
        final ImageRequest.CallbackProxy parent;
        final ImageView view;
        final Bitmap bitmap;

        BitmapApplier(ImageRequest.CallbackProxy parent, ImageView view, Bitmap bitmap) {
            this.parent = parent;
            this.view = view;
            this.bitmap = bitmap;
        }

        public void run() {
            view.setImageBitmap(bitmap);
        }
    }
