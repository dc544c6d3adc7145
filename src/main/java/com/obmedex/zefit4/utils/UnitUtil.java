/*
 * Static conversions between pixels and sp, and from whole metres to kilometres or miles truncated
 * to two decimals.
 */
package com.obmedex.zefit4.utils;

import com.obmedex.zefit4.GlobalApplication;

/**
 * Unit conversions: text sizes, and distances in metres to kilometres or miles.
 */
public class UnitUtil {

    public static final float METERS_PER_MILE = 1609.344f;

    private UnitUtil() {
    }

    /** Pixels to scaled pixels (sp) with the application's font scale. */
    public static float px2sp(float px) {
        return px / GlobalApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    /** Metres to kilometres, cut (not rounded) to two decimals: 12345 gives 12.34. */
    public static float meterToKM(int meters) {
        // The integer division by 10 drops the last metre digit before the float division, which
        // cuts instead of rounding; negative input is cut toward zero.
        return meters / 10 / 100f;
    }

    /** Metres to miles, cut (not rounded) to two decimals: 12345 gives 7.67. */
    public static float meterToMile(int meters) {
        return (int) (meters / METERS_PER_MILE * 100) / 100f;
    }
}
