/*
 * Robolectric tests that run the app through AppHost from its launch and check what each watch job
 * leaves behind. StandInWatch plays the watch that the phone scans, binds and sends commands to.
 * PSP and PDB hold the phone's stored state, and PServer holds the account's cloud records. Most
 * tests call startWith, which assigns app, and stopApp stops that app after every test. The at and
 * visibility helpers read the screen from UIManager.INSTANCE.currentUI. Work the app posts runs
 * only when a test idles the main looper or calls AppHost.idle, so each assertion follows one of
 * these.
 */
package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obmedex.watch.cloudlibrary.entity.DeviceDetails;
import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingAllSetUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectFindDeviceUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectLightDeviceTipUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectOpenBluetoothTipUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectPairResultUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectPairUI;
import com.obmedex.zefit4.view.ui.setting.SettingOTAResultUI;
import com.obmedex.zefit4.view.ui.setting.SettingOTAUpdatingUI;
import com.obmedex.zefit4.view.ui.setting.SettingResetUI;
import com.obmedex.zefit4.view.ui.setting.SettingUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.sp.SPKey;

/**
 * The watch connection and firmware: pairing, unpairing, the connection and its status, the
 * firmware update, the factory reset and the watch ringing the phone, each driven from the app's
 * start as the user drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * Assigned by every test, through startWith, AppHost.start or a restart; stopApp dereferences
     * it, so a test must set it before anything can fail.
     */
    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /** Settings, connect, the model, the tips, the listed watch, pair, All set, dashboard. */
    @Test
    public void pairingBindsTheWatchAndStartsItFresh() {
        // Non-default values are stored before pairing. The assertions after binding expect a step
        // goal of 7000, an empty custom reply and no reminders, so the bind has to reset all
        // three.
        startWith("ZeFit4");
        PSP.INSTANCE.setStepGoal(12000);
        PSP.INSTANCE.setSPValue("customize_reply1", "On my way");
        PDB.INSTANCE.addReminder(new ReminderDB());

        // Exactly one row is expected: the name StandInWatch advertises, with its "#" suffix, for
        // the model set in startWith.
        ListView found = app.scanFor("ZeFit4");
        assertEquals(1, found.getChildCount());
        assertEquals("ZeFit4#4F2A", ((TextView) found.getChildAt(0).findViewById(R.id.tv_list_device)).getText().toString());
        // bindFirstFound binds the first listed row; the success panel of the pair result screen
        // must be visible afterwards.
        app.bindFirstFound();
        assertEquals(View.VISIBLE, visibility(R.id.ll_setting_connect_pair_result_success));
        app.click(R.id.tv_setting_connect_pair_result_next);
        at(SettingAllSetUI.class);
        app.click(R.id.tv_set_all_set_next);

        // The All set screen's Next ends on the dashboard, where the watch's name, model, MAC and
        // ID must all have been stored from StandInWatch.
        at(ActivityUI.class);
        assertEquals("ZeFit4#4F2A", PSP.INSTANCE.getDeviceName());
        assertEquals("ZeFit4", PSP.INSTANCE.getSPValue(SPKey.DEVICE_TYPE, 1));
        assertEquals(StandInWatch.INSTANCE.getMac(), PSP.INSTANCE.getSPValue(SPKey.MAC, 1));
        assertEquals(StandInWatch.INSTANCE.getWatchId(), PSP.INSTANCE.getWatchID());
        // The plain ZeFit4 model reports no heart rate support; the retried bind of "ZeFit4 HR" in
        // unansweredBindTimesOutAndTryAgainPairs expects true.
        assertFalse(PSP.INSTANCE.getIsSupportHeartRate());
        assertEquals(7000, PSP.INSTANCE.getStepGoal());
        assertEquals("", PSP.INSTANCE.getSPValue("customize_reply1", 1));
        assertEquals(0, PDB.INSTANCE.getReminderCount());
        // A one-element list prints as "[id]", so the cloud must list exactly this watch.
        assertEquals("[" + StandInWatch.INSTANCE.getWatchId() + "]", cloudWatches().toString());
        assertTrue(PBluetooth.INSTANCE.isConnect());
    }

    /** Only "model#" names are listed; an empty scan ends on the failure panel; Next needs a row. */
    @Test
    public void scanListsOnlyTheChosenModel() {
        // The watch here is "ZeFit4 HR" while the scan asks for "ZeFit4". Zero rows are expected,
        // so a name that only starts with the model does not count.
        startWith("ZeFit4 HR");

        ListView found = app.scanFor("ZeFit4");
        // Ten seconds of main-looper time let the scan run out; the failure panel is checked only
        // after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(0, found.getAdapter().getCount());
        assertEquals(View.VISIBLE, visibility(R.id.ll_setting_connect_find_device_fail));
        // With no row chosen, Next must leave the find-device screen in place.
        app.click(R.id.tv_setting_connect_find_device_next);
        at(SettingConnectFindDeviceUI.class);
    }

    /** Next on the Bluetooth tip needs the location permission, then location on. */
    @Test
    public void bluetoothTipNeedsLocationPermissionAndLocation() {
        // startWith is not used here because the location permission has to be denied before the
        // app starts.
        AppHost.loggedIn("ann@example.com", "secret1");
        AppHost.phoneReadyForWatch();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app = AppHost.start();
        app.chooseModel("ZeFit4 HR");

        // The first tap runs with the permission denied and must stay on the Bluetooth tip.
        app.click(R.id.tv_setting_connect_open_bluetooth_next);
        at(SettingConnectOpenBluetoothTipUI.class);
        // The permission is now granted but both location providers are off. The started-activity
        // queue is cleared so that the activity read below is the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        app.click(R.id.tv_setting_connect_open_bluetooth_next);
        at(SettingConnectOpenBluetoothTipUI.class);
        // With location off, Next opens the system's location settings instead of moving on.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // GPS alone is enough: the network provider stays off and Next now reaches the
        // light-device tip.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.click(R.id.tv_setting_connect_open_bluetooth_next);
        at(SettingConnectLightDeviceTipUI.class);
    }

    /** A bind the watch never answers fails after 20 s; Try again leads back and pairs. */
    @Test
    public void unansweredBindTimesOutAndTryAgainPairs() {
        startWith("ZeFit4 HR");
        ListView found = app.scanFor("ZeFit4 HR");
        found.performItemClick(found.getChildAt(0), 0, 0);
        app.click(R.id.tv_setting_connect_find_device_next);

        // The click is made on the view itself, so the command queue can be emptied before any
        // looper time passes and the watch never answers.
        app.view(R.id.tv_setting_connect_pair_next).performClick();
        PBluetooth.INSTANCE.clearSendCommand(); // the watch's answer never comes
        // At 19 s the pair screen still waits. The AppHost.idle that follows runs the remaining
        // time, and the 20 s timeout switches to the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        at(SettingConnectPairUI.class);
        AppHost.idle();
        at(SettingConnectPairResultUI.class);
        assertEquals(View.VISIBLE, visibility(R.id.ll_setting_connect_pair_result_fail));
        // A failed bind stores no device name.
        assertEquals("", PSP.INSTANCE.getDeviceName());

        // Try again goes back to the light-device tip, and a second, answered bind succeeds. The
        // "ZeFit4 HR" model reports heart rate support.
        app.click(R.id.tv_setting_connect_pair_result_try_again);
        at(SettingConnectLightDeviceTipUI.class);
        app.click(R.id.tv_setting_connect_light_device_next);
        app.bindFirstFound();
        assertEquals(View.VISIBLE, visibility(R.id.ll_setting_connect_pair_result_success));
        assertTrue(PSP.INSTANCE.getIsSupportHeartRate());
    }

    /** Settings, "Unpair", Next, YES: the cloud forgets the watch, the phone too. */
    @Test
    public void unpairingForgetsTheWatch() {
        startWith("ZeFit4 HR");
        app.pairWatch();
        app.click(R.id.rb_bottom_settings);
        // The row names the model without its space, as "ZeFit4HR".
        assertEquals("Unpair ZeFit4HR", ((ListViewItem) app.view(R.id.clv_setting_connect)).getTextLeftString());

        app.click(R.id.clv_setting_connect);
        assertEquals(View.VISIBLE, visibility(R.id.ll_setting_connect_unbind));
        app.click(R.id.tv_setting_connect_unbind_next);
        Taps.tapDialog("YES");

        // After YES the phone's records are cleared, the cloud lists no watch, the Bluetooth link
        // is down and a "Successful" toast is shown.
        assertUnbound();
        assertEquals("[]", cloudWatches().toString());
        assertFalse(PBluetooth.INSTANCE.isConnect());
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    /** A watch the cloud no longer knows (404) is forgotten on the phone all the same. */
    @Test
    public void unpairingAcceptsAWatchUnknownToTheCloud() {
        startWith("ZeFit4");
        app.pairWatch();
        // Removing the watch from the cloud directly means the app's own unpair request later
        // meets a watch the cloud no longer has.
        PServer.INSTANCE.unPair(null); // another phone of the account unpaired it
        AppHost.idle();

        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_connect);
        app.click(R.id.tv_setting_connect_unbind_next);
        Taps.tapDialog("YES");

        // Even so, the phone's records must be cleared just as in a normal unpair.
        assertUnbound();
    }

    /**
     * The Settings header shows model, battery and last sync; Bluetooth back on reconnects, and
     * so does the next start of the app.
     */
    @Test
    public void settingsShowsTheWatchAndBluetoothOnReconnects() {
        startWith("ZeFit4 HR");
        // After pairing, the current UI must be ActivityUI, because the refresh on the next line
        // casts to it. The sync it starts, run by the idle, sets the sync time that Settings must
        // show.
        app.pairWatch();
        ((ActivityUI) UIManager.INSTANCE.currentUI).onRefresh(); // pull to sync
        AppHost.idle();
        // The battery is set after the sync; the Settings header is expected to show 55 once the
        // tab is opened.
        StandInWatch.INSTANCE.setBattery(55);

        app.click(R.id.rb_bottom_settings);
        assertEquals("My ZeFit4HR", app.text(R.id.tv_setting_device_name));
        // The percentage is read by reflection from the field powerPercent, so renaming that field
        // breaks this test only at run time.
        assertEquals(55, (int) ReflectionHelpers.<Integer>getField(app.view(R.id.bi_setting_battery_icon), "powerPercent"));
        assertFalse(app.text(R.id.tv_setting_sync_time).isEmpty());

        // Bluetooth off drops the link, and Bluetooth on restores it without any user step.
        AppHost.bluetooth(false);
        assertFalse(PBluetooth.INSTANCE.isConnect());
        AppHost.bluetooth(true);
        assertTrue(PBluetooth.INSTANCE.isConnect());
        // The app is stopped and started again, and app is reassigned so that stopApp stops the
        // new instance. The new start alone must reconnect.
        app.stop();
        app = AppHost.start();
        at(ActivityUI.class);
        assertTrue(PBluetooth.INSTANCE.isConnect());
    }

    /** The announced firmware, the dashboard banner, YES, the transfer, the result screen. */
    @Test
    public void firmwareUpdateFromTheDashboardBanner() throws IOException {
        // The newer firmware is announced before the app starts, so the dashboard banner is shown
        // after pairing.
        newestFirmware("ZeFit4 HR", "1.1.0");
        startWith("ZeFit4 HR");
        app.pairWatch();
        assertEquals(View.VISIBLE, visibility(R.id.ll_activity_update));

        app.click(R.id.ll_activity_update);
        // YES is looked up by its text in the latest dialog's view tree.
        Taps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "YES").performClick();
        at(SettingOTAUpdatingUI.class);
        ProgressBar progress = app.view(R.id.pb_setting_ota_updating);
        // One idle runs the whole transfer through to the result screen.
        AppHost.idle();

        at(SettingOTAResultUI.class);
        // newestFirmware's 10 000-byte file counts as 3 packages, so a finished transfer has
        // progress equal to its maximum of 3.
        assertEquals(3, progress.getMax());
        assertEquals(3, progress.getProgress());
        assertEquals("GOOD! UPDATE COMPLETE", app.text(R.id.iv_setting_ota_result_text));
        // Both the watch and the phone's stored version now read 1.1.0, and the Settings update
        // row is gone after Next.
        assertEquals("1.1.0", StandInWatch.INSTANCE.get(SPKey.DEVICE_VERSION));
        assertEquals("1.1.0", PSP.INSTANCE.getDeviceVersion());
        app.click(R.id.tv_setting_ota_result_next);
        at(SettingUI.class);
        assertEquals(View.GONE, visibility(R.id.ll_setting_update));
    }

    /** From the Settings row, a battery under 30 % refuses the update with a toast. */
    @Test
    public void lowBatteryRefusesTheUpdate() throws IOException {
        newestFirmware("ZeFit4", "1.1.0");
        startWith("ZeFit4");
        app.pairWatch();
        // 29 is just under the 30 % floor, so the update is refused.
        StandInWatch.INSTANCE.setBattery(29);
        app.click(R.id.rb_bottom_settings);

        app.click(R.id.ll_setting_update);

        assertEquals("The watch battery is too low for an update. Please charge it first.", ShadowToast.getTextOfLatestToast());
        at(SettingUI.class);
        // The watch keeps the 1.0.0 it reported before, so no transfer took place.
        assertEquals("1.0.0", StandInWatch.INSTANCE.get(SPKey.DEVICE_VERSION));
    }

    /** Settings, Reset, YES: the watch is reset, reminders go, goals and unit are the defaults. */
    @Test
    public void factoryResetRestoresDefaults() {
        startWith("ZeFit4");
        app.pairWatch();
        // A non-default goal, unit and reminder are stored first, so that the reset has something
        // to restore.
        PSP.INSTANCE.setStepGoal(12000);
        PSP.INSTANCE.setUnit(1);
        PDB.INSTANCE.addReminder(new ReminderDB());
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_reset);
        at(SettingResetUI.class);

        app.click(R.id.tv_setting_reset);
        Taps.tapDialog("YES");

        // Reset plus YES restores a step goal of 7000 and unit 0, removes every reminder and shows
        // "Successful".
        assertEquals(7000, PSP.INSTANCE.getStepGoal());
        assertEquals(0, PSP.INSTANCE.getUnit());
        assertEquals(0, PDB.INSTANCE.getReminderCount());
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    /** With the watch out of reach, the reset sends nothing and says so. */
    @Test
    public void factoryResetNeedsTheConnection() {
        startWith("ZeFit4");
        app.pairWatch();
        PSP.INSTANCE.setUnit(1);
        // The watch goes out of range after pairing, so the reset command has no link to go over.
        StandInWatch.INSTANCE.setInRange(false);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_reset);

        app.click(R.id.tv_setting_reset);
        Taps.tapDialog("YES");

        assertEquals("The watch is not connected.", ShadowToast.getTextOfLatestToast());
        // The unit set above survives, so the phone resets nothing on its own when the watch is
        // unreachable.
        assertEquals(1, PSP.INSTANCE.getUnit());
    }

    /** The watch asks: vibration, the looping alarm and the close-ring dialog; its end stops and releases it. */
    @Test
    public void watchRingsThePhoneUntilItEnds() {
        MediaPlayer player = ringingPhone();

        // pressEndFindPhone returns true when the request reached the app. After idling, the
        // player must be in MediaPlayer's END state, the state it enters once released.
        assertTrue(StandInWatch.INSTANCE.pressEndFindPhone());
        AppHost.idle();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** YES on the close-ring dialog stops the ring and releases its player. */
    @Test
    public void closeRingDialogStopsTheRing() {
        MediaPlayer player = ringingPhone();

        // The dialog's YES ends the ring on the phone side, with the same released player as when
        // the watch ends it.
        Taps.tapDialog("YES");

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    // ------------------------------------------------------------ the user's and the host's part

    /** A logged-in user, the phone ready and the stand-in watch of this model at hand, opens the app. */
    private void startWith(String model) {
        // The app starts unpaired; the watch model is chosen before any scan so that the scan sees
        // it.
        app = AppHost.startLoggedIn(false);
        StandInWatch.INSTANCE.setModel(model);
        AppHost.phoneReadyForWatch();
    }

    /** The paired watch with the phone's alarm sound set, after the watch's find-phone request. */
    private MediaPlayer ringingPhone() {
        // The alarm sound is set before the app starts, so that ringingPhone can check a started,
        // looping player for it.
        AppHost.alarmSound(Uri.parse("content://media/internal/audio/media/7"));
        startWith("ZeFit4");
        app.pairWatch();

        // pressFindPhone returns true when the request reached the app, and the idle lets the
        // service react.
        assertTrue(StandInWatch.INSTANCE.pressFindPhone());
        AppHost.idle();

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The phone vibrates for 1500 ms as part of the ring.
        assertEquals(1500, shadowOf(vibrator).getMilliseconds());
        // The player is read by reflection from the service's field mediaPlayer, so renaming that
        // field breaks this test at run time.
        MediaPlayer player = ReflectionHelpers.getField(app.service.get(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // The close-ring dialog is found by its full text in the latest dialog.
        assertNotNull(Taps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Your watch is ringing this phone. Tap YES to stop the ring."));
        return player;
    }

    /** The cloud's newest firmware for this model: one 10 000-byte file (3 packages). */
    private static void newestFirmware(String model, String version) throws IOException {
        // The file goes in the app's cache directory and is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "firmware.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10000]);
        }
        // The version string and the file path are the parts the app reads from the announced
        // firmware.
        OTAPathVersion firmware = new OTAPathVersion(version);
        firmware.nordicPath = file.getAbsolutePath();
        PServer.INSTANCE.setNewestFirmware(model, firmware);
    }

    /** The watch IDs of the account's watches in the cloud. */
    private static List<String> cloudWatches() {
        // The list is filled by the success callback. onFail leaves it empty, so a failing request
        // reads as "no watches".
        final List<String> ids = new ArrayList<>();
        PServer.INSTANCE.getPairDevice(new PVServerCallback() {
            @Override
            public void onSuccess(RequestType requestType, Object[] objects) {
                for (Object device : (List<?>) objects[0]) {
                    ids.add(((DeviceDetails) device).getId());
                }
            }

            @Override
            public void onFail(RequestType requestType, int code) {
            }
        });
        // The idle lets a callback delivered through the looper run before the list is returned.
        AppHost.idle();
        return ids;
    }

    /**
     * Watch ID, name and MAC must all be empty and heart rate support off. The bind/unbind screen
     * must be current, with its bind panel visible.
     */
    private static void assertUnbound() {
        assertEquals("", PSP.INSTANCE.getWatchID());
        assertEquals("", PSP.INSTANCE.getDeviceName());
        assertEquals("", PSP.INSTANCE.getSPValue(SPKey.MAC, 1));
        assertFalse(PSP.INSTANCE.getIsSupportHeartRate());
        at(SettingConnectBindUnbindUI.class);
        assertEquals(View.VISIBLE, UIManager.INSTANCE.currentUI.getMiddle().findViewById(R.id.ll_setting_connect_bind).getVisibility());
    }

    /**
     * assertSame compares exact classes, so a subclass of the expected screen does not match.
     */
    private static void at(Class<?> ui) {
        assertSame(ui, UIManager.INSTANCE.currentUI.getClass());
    }

    private int visibility(int id) {
        return app.view(id).getVisibility();
    }
}
