/*
 * Starts the app through AppHost with native graphics so the capture has real pixels, then prints
 * which UI class UIManager shows beside the saved file's path.
 */
package com.obmedex.zefit4;

import com.obmedex.zefit4.view.manager.UIManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in Robolectric, the Android host here, and saves a picture of its first screen
 * as target/first-screen.png. Not a test (the name keeps it out of `mvn test`); run it with
 * `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost app = AppHost.start();
        File file = new File("target/first-screen.png");
        app.screenshot(file);
        // The name comes from UIManager's shared current UI, read after start and the capture, so
        // it names the screen in the picture.
        System.out.println("First screen: " + UIManager.INSTANCE.currentUI.getClass().getSimpleName()
                + ", saved as " + file.getAbsolutePath());
    }
}
