/*
 * Robolectric tests of the app's foreground service and of two phone-wide events. The first test
 * follows the service's foreground notification, its content intent and its Stop action, then
 * checks that the service, activity and process all end. The second changes the JVM default
 * locale, broadcasts the change and checks the watch's language; then it logs out and switches
 * Bluetooth off and on. stopApp restores the locale captured when the test instance was built,
 * because Locale.setDefault changes it for every later test in the same JVM.
 */
package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obmedex.zefit4.jobs.Taps.string;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Process;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.GlobalTask;
import com.obmedex.zefit4.MainActivity;
import com.obmedex.zefit4.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.Locale;

import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/** The foreground notification and its Stop, and Bluetooth and language changes of the phone. */
@RunWith(RobolectricTestRunner.class)
public class GlobalTaskJobsTest {

    private AppHost app;
    /**
     * Captured when the test instance is created, before any test changes the default locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stopApp() {
        Locale.setDefault(locale);
        app.stop();
    }

    @Test
    public void stopInTheNotificationClosesTheApp() throws Exception {
        app = AppHost.start();
        Notification notification = shadowOf(app.service.get()).getLastForegroundNotification();
        assertEquals(string(R.string.s_zetime_is_running), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Stop is expected to be the notification's first action.
        Notification.Action stop = notification.actions[0];
        assertEquals(string(R.string.s_stop_zetime_capital), stop.title.toString());

        // Sending the action's PendingIntent, then idling, lets the service handle Stop.
        stop.actionIntent.send();
        AppHost.idle();

        // Stop must end the foreground state, stop GlobalTask, finish the activity and kill the
        // process; ShadowProcess records the kill instead of ending the JVM.
        assertTrue(shadowOf(app.service.get()).isForegroundStopped());
        assertEquals(GlobalTask.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(app.activity.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Bluetooth back on reconnects elsewhere (DeviceJobsTest), but not on the login screen. */
    @Test
    public void theWatchFollowsTheLanguageAndLoginScreenDoesNotReconnect() {
        app = AppHost.startLoggedIn(true);

        // The default locale is changed before the broadcast, so the app reads German when it
        // reacts; the watch must then hold "de".
        Locale.setDefault(Locale.GERMAN);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        AppHost.idle();
        assertEquals("de", StandInWatch.INSTANCE.get(SPKey.LANGUAGE));

        app.click(R.id.rb_bottom_settings);
        // After logging out, the app stays on the login screen, and the Bluetooth off/on cycle
        // below must not reconnect.
        app.click(R.id.clv_setting_log_out);
        Taps.tapDialog(R.string.s_yes_capital);
        AppHost.bluetooth(false);
        AppHost.bluetooth(true);
        assertFalse(PBluetooth.INSTANCE.isConnect());
    }
}
