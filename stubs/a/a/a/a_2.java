// Stand-in for an image compressor library (not served): scales an image down to fit a maximum size and re-encodes it.
package a.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class a_2 {
    private final float maxWidth;
    private final float maxHeight;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private final String destinationDir;

    private a_2(a_3 builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        format = builder.format;
        quality = builder.quality;
        destinationDir = builder.destinationDir;
    }

    /**
     * Writes the compressed copy, under the source's name, into the destination directory and
     * returns it. The image is only made smaller, never larger, and keeps its aspect ratio; the
     * camera's EXIF rotation is applied. On failure the error is logged and the returned file
     * does not exist.
     */
    public File a(File source) {
        File target = new File(destinationDir, source.getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            Log.e("Compressor", "cannot decode " + source);
            return target;
        }
        // The limits apply to the image as shown, after the EXIF rotation.
        int rotation = exifRotation(source);
        boolean turned = rotation == 90 || rotation == 270;
        float fitWidth = turned ? maxHeight : maxWidth;
        float fitHeight = turned ? maxWidth : maxHeight;
        float scale = Math.min(1f, Math.min(fitWidth / width, fitHeight / height));
        int inSampleSize = 1;
        while (width / (inSampleSize * 2) >= width * scale && height / (inSampleSize * 2) >= height * scale) {
            inSampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (sampled == null) {
            Log.e("Compressor", "cannot decode " + source);
            return target;
        }

        Matrix matrix = new Matrix();
        float sampledScale = Math.min(1f,
                Math.min(width * scale / sampled.getWidth(), height * scale / sampled.getHeight()));
        matrix.postScale(sampledScale, sampledScale);
        matrix.postRotate(rotation);
        Bitmap scaled = Bitmap.createBitmap(sampled, 0, 0, sampled.getWidth(), sampled.getHeight(), matrix, true);

        new File(destinationDir).mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            if (!scaled.compress(format, quality, out)) {
                Log.e("Compressor", "cannot encode " + target);
            }
        } catch (IOException e) {
            Log.e("Compressor", "cannot write " + target, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return target;
    }

    private static int exifRotation(File source) {
        try {
            int orientation = new ExifInterface(source.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Builder. Unset values: at most 612 x 816, JPEG, quality 80, into the app's cache "images"
     * directory.
     */
    public static class a_3 {
        private float maxWidth = 612f;
        private float maxHeight = 816f;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 80;
        private String destinationDir;

        public a_3(Context context) {
            destinationDir = context.getCacheDir().getPath() + File.separator + "images";
        }

        public a_3 a(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public a_3 a(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public a_3 b(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public a_3 a(int quality) {
            this.quality = quality;
            return this;
        }

        public a_3 a(String destinationDir) {
            this.destinationDir = destinationDir;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
