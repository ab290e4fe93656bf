/*
 * Decodes image bytes into a bitmap on the given executor, so decode returns at once and the
 * callback later runs on a worker thread. The display params choose the target size, scale type
 * and config. Every failure reaches the callback as ERROR_DECODE, whether the decoder throws or
 * returns null.
 */
package decode;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;

import api.Callback;
import api.Decoder;
import api.Result;
import common.SampledBitmapDecoder;
import display.DisplayParams;

/**
 * Decodes on the loader's workers with {@link SampledBitmapDecoder}. An image asked for at full
 * size is bounded by the largest side given; bytes that are no image give {@link #ERROR_DECODE}.
 */
public class BitmapDecoder implements Decoder {
    public static final int ERROR_DECODE = 1002;

    private final Bitmap.Config decodeConfig;
    private final int maxSize;
    private final ExecutorService executor;

    public BitmapDecoder(Bitmap.Config decodeConfig, int maxSize, ExecutorService executor) {
        this.decodeConfig = decodeConfig;
        this.maxSize = maxSize;
        this.executor = executor;
    }

    @Override
    public void decode(final byte[] data, final DisplayParams params, final Callback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int width = params.getWidth();
                int height = params.getHeight();
                ImageView.ScaleType scaleType = params.getScaleType();
                // Only a full-size request with a positive maxSize is bounded. With maxSize 2048,
                // params of 0 by 0 become 2048 by 2048 under FIT_CENTER. Params of 0 by 300, or 0
                // by 0 with maxSize 0, stay as given.
                if (width == 0 && height == 0 && maxSize > 0) {
                    width = maxSize;
                    height = maxSize;
                    scaleType = ImageView.ScaleType.FIT_CENTER;
                }
                // A null config in the params falls back to the decoder's default config.
                Bitmap.Config config = params.getConfig() != null ? params.getConfig() : decodeConfig;
                Bitmap bitmap;
                try {
                    bitmap = new SampledBitmapDecoder(width, height, scaleType, config).decode(data);
                } catch (RuntimeException e) {
                    // The exception goes along as the cause, and the return keeps onSuccess from
                    // also running.
                    callback.onError(ERROR_DECODE, e.getMessage(), e);
                    return;
                }
                // A null bitmap with no exception is reported without a cause.
                if (bitmap == null) {
                    callback.onError(ERROR_DECODE, "not an image", null);
                } else {
                    callback.onSuccess(new Result(bitmap));
                }
            }
        });
    }
}
