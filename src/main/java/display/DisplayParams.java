package display;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The size, scale type and bitmap config an image is decoded for; a size of 0 by 0 asks for the
 * full size.
 */
public class DisplayParams {
    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.FIT_CENTER;
    public static final Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;

    private final int width;
    private final int height;
    private final ImageView.ScaleType scaleType;
    private final Bitmap.Config config;

    public DisplayParams(int width, int height, ImageView.ScaleType scaleType, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
        this.config = config;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public Bitmap.Config getConfig() {
        return config;
    }
}
