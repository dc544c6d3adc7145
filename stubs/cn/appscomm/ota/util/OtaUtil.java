/*
 * Stands in for the watch: the vendor SDK's firmware-update helpers used with the stand-in
 * watch's transfers (POta).
 */
package cn.appscomm.ota.util;

import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.util.CRCUtil;

/**
 * CRC of watch-face data, the check of a finished firmware update and the removal of old
 * firmware files.
 */
public class OtaUtil {

    /** Names of firmware files that {@link #clearDirectory} removes end in one of these. */
    private static final String[] FIRMWARE_EXTENSIONS = {".bin", ".hex", ".img", ".zip"};

    /** CRC16 of the data ({@link CRCUtil#crc16}), high byte first. */
    public static byte[] crc16(byte[] data) {
        int crc = CRCUtil.crc16(data);
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    /** Whether the watch now reports the version of the firmware it was sent. */
    public static boolean checkIsSuccessByVersion(OTAPathVersion otaPathVersion, String deviceVersion) {
        return otaPathVersion != null && !TextUtils.isEmpty(deviceVersion)
                && !TextUtils.isEmpty(otaPathVersion.getVersion())
                && deviceVersion.trim().equalsIgnoreCase(otaPathVersion.getVersion().trim());
    }

    /**
     * Deletes the firmware files (.bin, .hex, .img, .zip) directly in the directory, left from an
     * earlier download; other files stay.
     */
    public static void clearDirectory(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            for (String extension : FIRMWARE_EXTENSIONS) {
                if (file.isFile() && name.endsWith(extension)) {
                    file.delete();
                    break;
                }
            }
        }
    }
}
