/*
 * Reads and writes the shared PSP singleton under Robolectric. It covers the raw getSPValue and
 * setSPValue pair, whose int argument picks the value type, and a typed getter with its default.
 */
package cn.appscomm.presenter.implement;

import static org.junit.Assert.assertEquals;

import cn.appscomm.sp.SPKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The preferences, with the defaults the app gives the SDK at start (GlobalApplication).
 */
@RunWith(RobolectricTestRunner.class)
public class PSPTest {

    private final PSP psp = PSP.INSTANCE;

    /** A raw key never stored reads "" (type 1), -1 (type 2) or 0L (type 3). */
    @Test
    public void rawKeyNeverStoredReadsTypedDefault() {
        // Type 1 reads a String, 2 an int and 3 a long, as the defaults expected here show.
        assertEquals("", psp.getSPValue("never_stored", 1));
        assertEquals(-1, psp.getSPValue("never_stored", 2));
        assertEquals(0L, psp.getSPValue("never_stored", 3));
    }

    /** What setSPValue stores, getSPValue gives back with the same type. */
    @Test
    public void rawKeyRoundTripsEachType() {
        psp.setSPValue("ZeFit4VersionMainActivity", "1.4.9");
        psp.setSPValue("int_key", 42);
        psp.setSPValue("heart_rate_values", 1700000000000L);
        assertEquals("1.4.9", psp.getSPValue("ZeFit4VersionMainActivity", 1));
        assertEquals(42, psp.getSPValue("int_key", 2));
        assertEquals(1700000000000L, psp.getSPValue("heart_rate_values", 3));
    }

    /**
     * A typed getter reads the app's default (defaultMap, then stateSPMap) until a value is
     * stored, and again once it is deleted.
     */
    @Test
    public void typedGetterFallsBackToAppDefaultUntilStored() {
        assertEquals(7000, psp.getStepGoal());
        assertEquals(180, psp.getHeartRateMax());
        assertEquals("123456", psp.getActivityViewSort());

        psp.setStepGoal(10000);
        assertEquals(10000, psp.getStepGoal());
        // delSPValue takes the same key the typed setter writes, SPKey.STEP_GOAL, so the getter
        // finds nothing stored and falls back to 7000.
        psp.delSPValue(SPKey.STEP_GOAL);
        assertEquals(7000, psp.getStepGoal());
    }
}
