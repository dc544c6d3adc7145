/*
 * Checks for a camera and turns camera image data into bitmaps. Byte arrays are decoded at a
 * shared downsampling factor that grows after each out-of-memory failure. Decoded bitmaps can then
 * be mirrored and rotated. The helpers are static and share only that factor.
 */
package com.obmedex.zefit4.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.appscomm.presenter.util.LogUtil;

public class Utils {
    /**
     * Shared decode factor for Bytes2Bitmap; it is doubled on each out-of-memory retry and set
     * back to 1 after a decode that does not throw.
     */
    private static int sampleSize = 1;

    public static boolean checkCameraHardware(Context context) {
        if (context == null) {
            return false;
        }
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    // 根据数据源与对应的拍照角度，以及是否翻转进行一些旋转
    public static Bitmap rotate(Bitmap b, int degrees, boolean isRotate) {
        // A zero angle or a null bitmap returns the input unchanged, so mirroring alone never
        // happens with degrees 0.
        if (degrees != 0 && b != null) {
            Matrix m = new Matrix();
            if (isRotate) {
                m.setScale(-1, 1); // 先翻转
                // The flip maps x to -x, so shifting by the width moves the image back into view:
                // with width 640, x 0 lands at 640 and x 640 at 0.
                m.postTranslate(b.getWidth(), 0);
            }
            m.postRotate(degrees);
            try {
                Paint paint = new Paint();
                Bitmap newbm = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
                        b.getHeight(), m, true);
                Canvas canvas = new Canvas(newbm);
                canvas.drawBitmap(b, m, paint);
                if (b.isRecycled()) {
                    b.recycle();
                    b = null;
                }
                b = newbm;
            } catch (OutOfMemoryError e) {
                LogUtil.i("Utils","内存泄漏了...");
            }
        }
        return b;
    }

    // byte[] to Bitmap
    public static Bitmap Bytes2Bitmap(byte[] b) {
        Bitmap bitmap = null;
        // An empty array returns null without decoding.
        if (b.length != 0) {
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = sampleSize;
                opt.inJustDecodeBounds = false;
                LogUtil.i("test_test", "sampleSize : " + sampleSize);
                bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, opt);
                sampleSize = 1;
            } catch (OutOfMemoryError e) {
                // Each retry halves both decoded dimensions: a 4000x3000 image that fails at
                // factor 1 is retried at 2 and decodes as 2000x1500.
                sampleSize *= 2;
                bitmap = Bytes2Bitmap(b);
            }
        }
        return bitmap;
    }

}
