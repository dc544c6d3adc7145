/*
 * Drives the UIManager singleton through real setting and welcome screens inside an app started
 * afresh for each test. Within a test the calls depend on their order: the current screen, the
 * last screen and the cached screens all carry over from one changeUI to the next.
 */
package com.obmedex.zefit4.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.setting.SettingAboutUsUI;
import com.obmedex.zefit4.view.ui.setting.SettingHelpUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UIManager's rules, with the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class UIManagerTest {

    private AppHost app;

    @Before
    public void startApp() {
        // AppHost.start gives the running app whose activity the title and tab bar checks read.
        app = AppHost.start();
    }

    @After
    public void stopApp() {
        app.stop();
    }

    @Test
    public void aScreenIsBuiltOnceAndReusedUntilDeleted() {
        // The first show of a class builds the screen; switching away and back must hand out that
        // same object.
        UIManager.INSTANCE.changeUI(SettingHelpUI.class);
        BaseUI help = UIManager.INSTANCE.currentUI;
        UIManager.INSTANCE.changeUI(SettingAboutUsUI.class);
        UIManager.INSTANCE.changeUI(SettingHelpUI.class);
        assertSame(help, UIManager.INSTANCE.currentUI);

        // Deleting first makes the next show build About Us anew, so the check below does not rest
        // on the instance cached a moment ago.
        UIManager.INSTANCE.deleteUI(SettingAboutUsUI.class);
        UIManager.INSTANCE.changeUI(SettingAboutUsUI.class);
        BaseUI aboutUs = UIManager.INSTANCE.currentUI;
        // After this delete the cache holds no About Us, so the next show must build a different
        // object.
        UIManager.INSTANCE.deleteUI(SettingAboutUsUI.class);
        UIManager.INSTANCE.changeUI(SettingAboutUsUI.class);
        assertNotSame(aboutUs, UIManager.INSTANCE.currentUI);
    }

    @Test
    public void aShowHandsOverItsBundleOrNullAndNamesThePreviousScreen() {
        Bundle bundle = new Bundle();
        // assertSame holds only if the screen keeps the very Bundle object the caller passed.
        UIManager.INSTANCE.changeUI(SettingHelpUI.class, bundle, false);
        assertSame(bundle, UIManager.INSTANCE.currentUI.bundle);

        UIManager.INSTANCE.changeUI(SettingAboutUsUI.class);
        // lastUI holds the simple class name of the screen shown before the current one.
        assertEquals("SettingHelpUI", UIManager.INSTANCE.lastUI);
        UIManager.INSTANCE.changeUI(SettingHelpUI.class);
        // Showing the cached help screen again without a bundle replaces its earlier bundle with
        // null instead of keeping it.
        assertNull(UIManager.INSTANCE.currentUI.bundle);
        assertEquals("SettingAboutUsUI", UIManager.INSTANCE.lastUI);
    }

    @Test
    public void theTitleAndTabBarsFollowTheScreenShown() {
        UIManager.INSTANCE.changeUI(SettingHelpUI.class);
        assertEquals(View.VISIBLE, app.activity.get().findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.VISIBLE, app.activity.get().findViewById(R.id.rl_bottom).getVisibility());
        // Showing a settings screen also checks the settings tab in the bottom bar.
        assertTrue(((RadioButton) app.activity.get().findViewById(R.id.rb_bottom_settings)).isChecked());

        // The welcome screen hides both the title bar and the tab bar.
        UIManager.INSTANCE.changeUI(WelcomeUI.class);
        assertEquals(View.GONE, app.activity.get().findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, app.activity.get().findViewById(R.id.rl_bottom).getVisibility());
    }
}
