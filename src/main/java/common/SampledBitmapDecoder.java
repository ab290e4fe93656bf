/*
 * Decodes image bytes into a Bitmap sized for a requested width and height, honouring the
 * ImageView scale type. A bounds-only pass reads the source size, and computeTargetSize turns the
 * request into target dimensions. calculateInSampleSize then picks a power-of-two subsample, and a
 * final scale trims anything still larger than the target. A request of 0 by 0 decodes at full
 * size.
 */
package common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;

import app.image.ImageLoader;

public class SampledBitmapDecoder implements ImageLoader.BitmapDecoder {

    private final int reqWidth;
    private final int reqHeight;
    private final Bitmap.Config preferredConfig;
    private final ImageView.ScaleType scaleType;

    public SampledBitmapDecoder(int reqWidth, int reqHeight, ImageView.ScaleType scaleType, Bitmap.Config preferredConfig) {
        this.preferredConfig = preferredConfig;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.scaleType = scaleType;
    }

    // Largest power of two that does not exceed the downscale ratio.
    @VisibleForTesting
    static int calculateInSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        // Taking the smaller ratio keeps the decoded image at least as large as the target on both
        // axes. For 4000x3000 into 1000x500 the ratios are 4 and 6, so the sample size is 4; any
        // ratio below 2 gives 1.
        final double ratio = Math.min((double) srcWidth / dstWidth, (double) srcHeight / dstHeight);

        float n = 1.0f;
        while ((n * 2) <= ratio) {
            n *= 2;
        }

        return (int) n;
    }


    // Resolves one target dimension from the requested size, the source size and the scale type.
    private static int computeTargetSize(int reqWidth, int reqHeight, int srcWidth,
                                         int srcHeight, ImageView.ScaleType scaleType) {
        if (reqWidth == 0 && reqHeight == 0) {
            return srcWidth;
        }
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            return (reqWidth == 0) ? srcWidth : reqWidth;
        }
        // This method is called once per axis with its arguments swapped. For a source of 800x600
        // and a request of 200x0, the width call hits the reqHeight==0 branch and returns 200. The
        // swapped height call lands here: 200/800 gives 0.25, and 0.25 times 600 is 150.
        if (reqWidth == 0) {
            double aspectRatio = (double) reqHeight / (double) srcHeight;
            return (int) ((double) srcWidth * aspectRatio);
        }
        if (reqHeight == 0) {
            return reqWidth;
        }

        double aspectRatio = (double) srcHeight / (double) srcWidth;
        // For a source of 800x400 into 100x100, CENTER_CROP yields 200x100 so the image covers the
        // box, while other scale types yield 100x50 so it fits inside.
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            return aspectRatio * reqWidth < reqHeight ? (int) ((double) reqHeight / aspectRatio)
                    : reqWidth;
        } else {
            return aspectRatio * reqWidth > reqHeight ? (int) ((double) reqHeight / aspectRatio)
                    : reqWidth;
        }
    }

    @Override
    public Bitmap decode(byte[] data) {
        Bitmap bitmap;
        if (reqWidth == 0 && reqHeight == 0) {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = preferredConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeByteArray(data, 0, data.length, options);

            int actualWidth = options.outWidth;
            int actualHeight = options.outHeight;

            int desiredWidth = computeTargetSize(reqWidth, reqHeight, actualWidth, actualHeight, scaleType);
            // Swapping the width and height arguments reuses the same logic for the height axis.
            int desiredHeight = computeTargetSize(reqHeight, reqWidth, actualHeight, actualWidth, scaleType);

            options.inJustDecodeBounds = false;

            options.inSampleSize = calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

            // A null decode passes through as null. A bitmap still larger than the target on
            // either axis is scaled to exactly the target, and the intermediate is recycled.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        return bitmap;

    }
}
