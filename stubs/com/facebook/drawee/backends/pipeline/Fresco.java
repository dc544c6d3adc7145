/*
 * Stands in for Fresco's entry point (com.facebook.fresco), for its one call in this app:
 * GlobalApplication's Fresco.initialize(this). The real initialize cannot run in this host (its
 * SoLoader stops on ApplicationInfo.nativeLibraryDir, which is null under Robolectric), and the
 * app uses nothing else of Fresco (no drawee view, no image pipeline), so there is nothing to set
 * up: this stand-in does nothing.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * Fresco's entry point, reduced to the one call the app makes.
 */
public class Fresco {

    private Fresco() {
    }

    /** Does nothing: nothing of Fresco is used after it. */
    public static void initialize(Context context) {
    }
}
