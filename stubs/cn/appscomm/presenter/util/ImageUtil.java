/*
 * Replaces part of the watch vendor's SDK for this app: its image helpers (decoding, scaling,
 * merging, saving and the watch's 16-bit pixel format).
 */
package cn.appscomm.presenter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.appscomm.presenter.PresenterAppContext;

/**
 * Bitmap helpers. Decoding returns null when the file is missing or not an image; writing
 * failures are logged.
 */
public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /** Longest side that {@link #LoadOrZoomOutImg} keeps. */
    private static final int MAX_SIDE = 1024;

    /** A resource image of the application context, scaled to width x height. */
    public static Bitmap getBitmap(int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(PresenterAppContext.INSTANCE.getContext().getResources(),
                resId, options);
        return getBitmap(bitmap, width, height);
    }

    /** An image file scaled to width x height, null if it cannot be read. */
    public static Bitmap getBitmap(String path, int width, int height) {
        return getBitmap(getBitmapByImagePath(path), width, height);
    }

    /** The bitmap scaled to width x height, null for null. */
    public static Bitmap getBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** An image file as it is, null if it cannot be read. */
    public static Bitmap getBitmapByImagePath(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** An image file decoded at about width x height (sampled down, then scaled). */
    public static Bitmap loadImg(String path, int width, int height) {
        return getBitmap(decodeSampled(path, Math.max(width, height)), width, height);
    }

    /** An image file, sampled down when its longer side exceeds 1024 pixels. */
    public static Bitmap LoadOrZoomOutImg(String path) {
        return decodeSampled(path, MAX_SIDE);
    }

    private static Bitmap decodeSampled(String path, int maxSide) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Draws {@code bitmap}, then {@code cover} over it, at the cover's size (the cover's
     * transparent part shows the bitmap, e.g. a round frame).
     */
    public static Bitmap mergeBitmap(Bitmap bitmap, Bitmap cover) {
        Bitmap result = Bitmap.createBitmap(cover.getWidth(), cover.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, cover.getWidth(), cover.getHeight()), null);
        canvas.drawBitmap(cover, 0, 0, null);
        return result;
    }

    /**
     * A custom watch face: the background, then layer 6 (dial scale), layers 0..3 (widget icons)
     * with their top-left corners at (xy[2i], xy[2i+1]), then layer 4 (hands) and 5 (second hand).
     * Null layers are skipped; full-size layers are drawn at (0, 0).
     */
    public static Bitmap mergeWatchFace(Bitmap background, Bitmap[] bitmaps, float[] xy) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        drawAt(canvas, bitmaps, 6, 0, 0);
        for (int i = 0; i < 4; i++) {
            drawAt(canvas, bitmaps, i, xy[i * 2], xy[i * 2 + 1]);
        }
        drawAt(canvas, bitmaps, 4, 0, 0);
        drawAt(canvas, bitmaps, 5, 0, 0);
        return result;
    }

    private static void drawAt(Canvas canvas, Bitmap[] bitmaps, int index, float x, float y) {
        if (index < bitmaps.length && bitmaps[index] != null) {
            canvas.drawBitmap(bitmaps[index], x, y, null);
        }
    }

    /**
     * The bitmap scaled to width x height as 16-bit pixels, row by row: 5 bits (the {@code bits}
     * argument) per red, green and blue channel, red highest, top bit 0. Two bytes per pixel,
     * big-endian when {@code bigEndian}, else little-endian.
     */
    public static byte[] rgb888ToRGB555(Bitmap bitmap, int width, int height, boolean bigEndian, int bits) {
        Bitmap scaled = getBitmap(bitmap, width, height);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 2];
        int shift = 8 - bits;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = ((pixel >> 16) & 0xFF) >> shift;
            int g = ((pixel >> 8) & 0xFF) >> shift;
            int b = (pixel & 0xFF) >> shift;
            int value = (r << (bits * 2)) | (g << bits) | b;
            data[i * 2] = (byte) (bigEndian ? value >> 8 : value);
            data[i * 2 + 1] = (byte) (bigEndian ? value : value >> 8);
        }
        return data;
    }

    /** Writes the bitmap as PNG for a ".png" path, else as JPEG. */
    public static void saveBitmap(Bitmap bitmap, String path) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = openForWrite(path)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "saveBitmap " + path + ": " + e);
        }
    }

    /** Writes the bitmap as a 24-bit BMP file. */
    public static void saveToBMP(Bitmap bitmap, String path) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowSize = (width * 3 + 3) / 4 * 4;
        int imageSize = rowSize * height;
        byte[] bmp = new byte[54 + imageSize];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putInt(bmp, 2, bmp.length);
        putInt(bmp, 10, 54);
        putInt(bmp, 14, 40);
        putInt(bmp, 18, width);
        putInt(bmp, 22, height);
        bmp[26] = 1;
        bmp[28] = 24;
        putInt(bmp, 34, imageSize);
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, height - 1 - y, width, 1);
            int offset = 54 + y * rowSize;
            for (int x = 0; x < width; x++) {
                bmp[offset + x * 3] = (byte) pixels[x];
                bmp[offset + x * 3 + 1] = (byte) (pixels[x] >> 8);
                bmp[offset + x * 3 + 2] = (byte) (pixels[x] >> 16);
            }
        }
        try (OutputStream out = openForWrite(path)) {
            out.write(bmp);
        } catch (IOException e) {
            LogUtil.e(TAG, "saveToBMP " + path + ": " + e);
        }
    }

    /** Copies a file, creating the target's folder. */
    public static void copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = openForWrite(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "copyFile " + from + " -> " + to + ": " + e);
        }
    }

    /** Rotates the image file in place by the given degrees (clockwise). */
    public static void rotatoin(int degrees, String path, Context context) {
        Bitmap bitmap = getBitmapByImagePath(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        saveBitmap(rotated, path);
    }

    private static OutputStream openForWrite(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return new FileOutputStream(file);
    }

    private static void putInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }
}
