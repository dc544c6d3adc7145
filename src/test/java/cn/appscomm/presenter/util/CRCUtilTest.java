/*
 * Checks that CRCUtil.stringToCRC16 of the nine digits one to nine gives the expected 16-bit
 * value, so any change to the CRC computation shows up here.
 */
package cn.appscomm.presenter.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CRCUtilTest {

    /** Preset replies are matched with the watch by this CRC: CRC-16/CCITT-FALSE's check value. */
    @Test
    public void crcOfTheStandardCheckString() {
        assertEquals(0x29B1, CRCUtil.stringToCRC16("123456789"));
    }
}
