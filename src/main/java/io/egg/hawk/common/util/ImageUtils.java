/*
 * Reads EXIF rotation, rotates, downscales and blurs bitmaps, and encodes or decodes them.
 * readExifRotation yields the degree value that rotateBitmap takes, and createThumbnail stores its
 * result through saveBitmap.
 */
package io.egg.hawk.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Various utilities for image manipulation.
 */
public class ImageUtils {

    public static int readExifRotation(String filePath) {
        int rotationInDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing tag reads as ORIENTATION_NORMAL and, like mirrored or transposed values,
            // maps to 0 in the default branch.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
                default:
                    rotationInDegrees = 0;
                    break;
            }
        } catch (IOException e) {
            // An unreadable file is only logged, so it returns 0 just like an upright image.
            e.printStackTrace();
        }
        return rotationInDegrees;
    }

    public static Bitmap rotateBitmap(Bitmap bmp, int rotationInDegrees) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        // For 0 the same bitmap comes back; otherwise a new one is built and the input is not
        // recycled. A 90 turn swaps the sides, e.g. 400x300 becomes 300x400.
        if (rotationInDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationInDegrees);
            bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, false);
        }

        return bmp;
    }

    public static Bitmap createThumbnail(Bitmap bitmap, File file) {
        try {
            // Each side is cut to a truncated quarter, e.g. 1200x800 gives 300x200; a side under 4
            // pixels gives 0, createBitmap throws and null is returned.
            Bitmap backgroundBitmap = Bitmap.createBitmap(
                    (int)(bitmap.getWidth() / 4f),
                    (int)(bitmap.getHeight() / 4f),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backgroundBitmap);
            // The matching 0.25 scale makes the full bitmap drawn at 0,0 fill the small one; the
            // filter flag smooths the shrink.
            canvas.scale(0.25f, 0.25f);
            Paint paint = new Paint();
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            StackBlur.blur(backgroundBitmap, 25);
            // The save result is not checked, so a failed write still returns the blurred bitmap.
            saveBitmap(backgroundBitmap, file, 100);
            return backgroundBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, int quality) {
        boolean result = true;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
            } finally {
                // Closing in finally releases the file even when the write throws; a file that
                // cannot be opened also ends in the catch.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public static byte[] toJpegBytes(Bitmap bitmap) {
        // The buffer starts at the pixel count, e.g. 10,000 bytes for 100x100, and grows if
        // needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        return baos.toByteArray();
    }

    public static Bitmap decodeBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
