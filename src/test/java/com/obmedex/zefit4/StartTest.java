/*
 * Checks which screen the app shows first, and which bars it shows, both for a new user and for a
 * stored login. Each test seeds any login before AppHost.start, because the start path picks the
 * first screen. The test then reads UIManager's current UI class and the visibility of the
 * activity's title and bottom bars.
 */
package com.obmedex.zefit4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.WelcomeUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app opens on the welcome screen for a new user, on the dashboard after a login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Assigned in every test, because stopApp calls stop on it after each one.
     */
    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    @Test
    public void newUserSeesWelcomeWithoutBars() {
        app = AppHost.start();

        assertSame(WelcomeUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The middle frame's first child must be the very view the current UI hands out, not only
        // a view of the right type.
        assertSame(UIManager.INSTANCE.currentUI.getMiddle(), ((android.view.ViewGroup) app.activity.get().findViewById(R.id.fl_main_middle)).getChildAt(0));
        assertEquals(View.GONE, app.activity.get().findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, app.activity.get().findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void loggedInUserSeesDashboardUnderBothBars() {
        // Seeded before start, so the start path finds the login and skips the welcome screen.
        AppHost.loggedIn("ann@example.com", "secret1");

        app = AppHost.start();

        assertSame(ActivityUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(View.VISIBLE, app.activity.get().findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.VISIBLE, app.activity.get().findViewById(R.id.rl_bottom).getVisibility());
        // The dashboard's tab in the bottom bar starts checked.
        assertTrue(((RadioButton) app.activity.get().findViewById(R.id.rb_bottom_activity)).isChecked());
    }
}
