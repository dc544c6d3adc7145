package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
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

/** Jobs J62 (the foreground notification and its Stop) and J64 (Bluetooth and language changes of the phone). */
@RunWith(RobolectricTestRunner.class)
public class GlobalTaskJobsTest {

    private AppHost app;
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
        Notification.Action stop = notification.actions[0];
        assertEquals(string(R.string.s_stop_zetime_capital), stop.title.toString());

        stop.actionIntent.send();
        AppHost.idle();

        assertTrue(shadowOf(app.service.get()).isForegroundStopped());
        assertEquals(GlobalTask.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(app.activity.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Bluetooth back on reconnects elsewhere (DeviceJobsTest), but not on the login screen. */
    @Test
    public void theWatchFollowsTheLanguageAndLoginScreenDoesNotReconnect() {
        AppHost.loggedIn("ann@example.com", "secret1");
        AppHost.phoneReadyForWatch();
        app = AppHost.start();
        app.pairWatch();

        Locale.setDefault(Locale.GERMAN);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        AppHost.idle();
        assertEquals("de", StandInWatch.INSTANCE.get(SPKey.LANGUAGE));

        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_log_out);
        AccountJobsTest.tapDialog(string(R.string.s_yes_capital));
        bluetooth(false);
        bluetooth(true);
        assertFalse(PBluetooth.INSTANCE.isConnect());
    }

    /** The user turns Bluetooth off or on; the system says so to the apps. */
    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        AppHost.idle();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
