/*
 * Replaces part of the watch vendor's SDK for this app: the CRC16 of preset-reply texts and
 * watch-face data.
 */
package cn.appscomm.presenter.util;

import java.nio.charset.StandardCharsets;

/**
 * CRC-16/CCITT-FALSE: polynomial 0x1021, initial value 0xFFFF, no reflection, no final XOR
 * (check value of "123456789": 0x29B1). The watch stand-in and {@code OtaUtil.crc16} use the
 * same CRC through {@link #crc16(byte[])}.
 */
public class CRCUtil {

    /** CRC16 of the text's UTF-8 bytes, 0..0xFFFF. */
    public static int stringToCRC16(String text) {
        return crc16(text.getBytes(StandardCharsets.UTF_8));
    }

    /** CRC16 of the bytes, 0..0xFFFF. */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
