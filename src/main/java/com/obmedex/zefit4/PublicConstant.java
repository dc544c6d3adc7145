/*
 * Constants only, all computed once when the class loads: the storage root, the paths built on it,
 * and the zero-padded hour and minute strings.
 */
package com.obmedex.zefit4;

import android.os.Environment;

import java.io.File;

/**
 * App-wide file locations on external storage, and the fixed hour and minute pick lists.
 */
public class PublicConstant {

    /**
     * Private, so the class is never instantiated.
     */
    private PublicConstant() {
    }

    /** Root of the external storage; photos go to its DCIM/Camera folder when that exists. */
    public static final File FILE_PHOTO = Environment.getExternalStorageDirectory();

    /** The app's own folder (ends with a separator), created once storage permission is granted. */
    public static final String PATH_OBMEDEX = FILE_PHOTO.getAbsolutePath() + "/ZeFit4/";

    /** The avatar being chosen or taken, before it is uploaded or copied. */
    public static final String PATH_TEMP_PHOTO = PATH_OBMEDEX + "tempPhoto.jpg";

    /**
     * Watch-face photo, full size and small. Both end with "Temp.bmp": saved faces are kept as
     * the same name with "Temp.bmp" replaced by the slot number and ".bmp" (1 to 10).
     */
    public static final String PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP = PATH_OBMEDEX + "watchFaceBigTemp.bmp";
    /**
     * Example: slot 3 of the small face is "watchFaceSmall3.bmp", which is this name with
     * "Temp.bmp" replaced by "3.bmp".
     */
    public static final String PATH_WATCH_FACE_TAKE_PHOTO_SMALL_TEMP = PATH_OBMEDEX + "watchFaceSmallTemp.bmp";

    /** Prefix of the merged face of a slot (prefix + slot + ".bmp"); holds no "Temp.bmp". */
    public static final String PATH_WATCH_FACE_MERGE = PATH_OBMEDEX + "watchFaceMerge";

    /** Prefix of the face copy being sent to the watch (prefix + time + ".bmp"). */
    public static final String PATH_WATCH_FACE_SYNC = PATH_OBMEDEX + "watchFaceSync";

    /** Hours "00" to "23": position i shows hour i. */
    public static final String[] hourContent = numbers(24);

    /** Minutes "00" to "59": position i shows minute i. */
    public static final String[] minuteContent = numbers(60);

    /**
     * Builds count strings for 0 to count-1 and pads single digits with a leading zero:
     * numbers(24)[7] is "07" and [12] is "12". A count of 0 gives an empty array.
     */
    private static String[] numbers(int count) {
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = i < 10 ? "0" + i : String.valueOf(i);
        }
        return values;
    }
}
