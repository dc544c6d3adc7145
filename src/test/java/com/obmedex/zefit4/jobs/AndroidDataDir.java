/*
 * A Robolectric shadow of Environment: getDataDirectory makes an android-data folder beside the
 * app's data folder and returns it as the data root, with a symbolic link at data/<package> that
 * points back to the app's data folder.
 */
package com.obmedex.zefit4.jobs;

import android.content.Context;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The host's file layout: on Android an app's data directory is data/&lt;package&gt; under
 * {@link Environment#getDataDirectory()}; Robolectric keeps it in a temporary folder. This shadow
 * gives a data root in which data/&lt;package&gt; is that folder (a link to it).
 */
@Implements(Environment.class)
public class AndroidDataDir extends ShadowEnvironment {

    @Implementation
    protected static File getDataDirectory() {
        Context app = RuntimeEnvironment.getApplication();
        // Until Robolectric has an application, the plain /data path is returned and nothing is
        // created.
        if (app == null) {
            return new File("/data");
        }
        File appDir = new File(app.getApplicationInfo().dataDir);
        File root = new File(appDir.getParentFile(), "android-data");
        File link = new File(root, "data/" + app.getPackageName());
        // The link is made on the first call and reused after that; if it cannot be created, the
        // call fails with IllegalStateException.
        if (!link.exists()) {
            link.getParentFile().mkdirs();
            try {
                Files.createSymbolicLink(link.toPath(), appDir.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return root;
    }
}
