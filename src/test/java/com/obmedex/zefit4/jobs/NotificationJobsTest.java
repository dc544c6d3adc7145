/*
 * Robolectric tests of the settings that reach the watch: notification switches and vibration
 * modes, do-not-disturb, heart rate tracking and limits, the inactivity alert, auto-sync, preset
 * sleep and snooze. Most also cover the first start's permission request and the call, SMS and
 * calendar forwarding. Each test starts paired through openSettings or openAdvanced, drives the
 * screens with the helpers at the end, and compares StandInWatch's values through WATCH. A save
 * reaches the watch only while it is in range; otherwise a toast is all that happens. Helpers that
 * touch views idle afterwards so that the posted work finishes before the next assertion.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingAdvancedSettingUI;
import com.obmedex.zefit4.view.ui.setting.SettingDoNotDisturbTimeUI;
import com.obmedex.zefit4.view.ui.setting.SettingNotificationUI;
import com.obmedex.zefit4.view.ui.setting.SettingNotificationsShockUI;
import com.obmedex.zefit4.view.ui.setting.SettingUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import cn.appscomm.messagepush.manager.CalendarManager;
import cn.appscomm.messagepush.manager.CallManager;
import cn.appscomm.messagepush.manager.SMSManager;
import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/** Notifications and alerts on the watch, set from a paired, connected phone. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Shorthand for the singleton watch, whose values all asserts read by SPKey.
     */
    private static final StandInWatch WATCH = StandInWatch.INSTANCE;

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /** Each toggle of Settings → Notifications sets its own switch on the watch. */
    @Test
    public void eachNotificationToggleSetsItsSwitchOnTheWatch() {
        openSettings(R.id.clv_setting_notifications);
        int[] rows = {R.id.clv_setting_notification_call, R.id.clv_setting_notification_miss_call,
                R.id.clv_setting_notification_sms, R.id.clv_setting_notification_email,
                R.id.clv_setting_notification_social, R.id.clv_setting_notification_calendar,
                R.id.clv_setting_notification_anti};
        String[] keys = {SPKey.CALL_SWITCH, SPKey.MISS_CALL_SWITCH, SPKey.SMS_SWITCH, SPKey.EMAIL_SWITCH,
                SPKey.SOCIAL_SWITCH, SPKey.CALENDAR_SWITCH, SPKey.ANTI_SWITCH};
        // rows and keys are paired by index, so both arrays must list the same seven settings in
        // the same order.
        for (int i = 0; i < rows.length; i++) {
            boolean before = (Boolean) WATCH.get(keys[i]);
            // The key is the message, so a failure names the setting; the row's switch must show
            // the watch's value before the tap.
            assertEquals(keys[i], before, row(rows[i]).getSwitchChecked());
            toggle(rows[i]);
            assertEquals(keys[i], !before, WATCH.get(keys[i]));
            assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        }
    }

    /** E-mail offers none/single/double; double goes to the watch as e-mail's mode, the mark follows. */
    @Test
    public void vibrationChoiceGoesToTheWatchAndTheMarkMoves() {
        openSettings(R.id.clv_setting_notifications);
        app.click(R.id.clv_setting_notification_email);
        assertSame(SettingNotificationsShockUI.class, UIManager.INSTANCE.currentUI.getClass());
        // E-mail offers no "always" choice, and single vibration is marked at the start.
        assertEquals(View.GONE, app.view(R.id.rl_setting_notifications_shock_always_vibration).getVisibility());
        assertEquals(R.mipmap.setting_notifications_shock_select, mark(R.id.iv_setting_notifications_shock_single_vibration_select));

        app.click(R.id.rl_setting_notifications_shock_double_vibration);

        // After "double", e-mail holds 0x04 while social keeps 0x02, so only e-mail's mode
        // changed.
        assertEquals(0x04, WATCH.get(SPKey.EMAIL_SHOCK));
        assertEquals(0x02, WATCH.get(SPKey.SOCIAL_SHOCK));
        assertEquals(R.mipmap.setting_notifications_shock_select, mark(R.id.iv_setting_notifications_shock_double_vibration_select));
        assertEquals(R.mipmap.setting_notifications_shock_no_select, mark(R.id.iv_setting_notifications_shock_single_vibration_select));
    }

    /** With the watch gone, a vibration choice, a toggle and a row tap only say so. */
    @Test
    public void notificationTapsWithoutConnectionOnlySaySo() {
        openSettings(R.id.clv_setting_notifications);
        // The call row opens its vibration screen; the watch goes out of range only after that.
        app.click(R.id.clv_setting_notification_call);
        WATCH.setInRange(false);
        String disconnected = string(R.string.s_public_ble_disconnected);

        app.click(R.id.rl_setting_notifications_shock_no_vibration);
        assertEquals(disconnected, ShadowToast.getTextOfLatestToast());
        // The watch keeps the call mode it held before the tap.
        assertEquals(0x07, WATCH.get(SPKey.CALL_SHOCK));

        app.click(R.id.rl_title_left);
        // The toasts are cleared so that the next toast read comes from the toggle, not from the
        // earlier tap.
        ShadowToast.reset();
        toggle(R.id.clv_setting_notification_sms);
        assertEquals(disconnected, ShadowToast.getTextOfLatestToast());
        assertEquals(true, WATCH.get(SPKey.SMS_SWITCH));
        // Tapping the SMS row now stays on the notifications list instead of opening its vibration
        // screen.
        app.click(R.id.clv_setting_notification_sms);
        assertSame(SettingNotificationUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** With the permissions held, the dashboard starts forwarding calls, SMS and calendar. */
    @Test
    public void heldPermissionsStartTheForwardingOnTheDashboard() {
        // All permissions are granted before the start, so the app requests none (null) and starts
        // the three forwarders at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSION_ALL);
        assertNull(firstStartRequest());

        assertTrue(CallManager.INSTANCE.isStarted());
        assertTrue(SMSManager.INSTANCE.isStarted());
        assertTrue(CalendarManager.INSTANCE.isStarted());
    }

    /** A first start asks for all permissions (34316); once granted, the app's folder is made and forwarding starts. */
    @Test
    public void firstStartAsksForAllPermissionsAndPreparesOnceGranted() {
        // The app's folder is deleted first, so that its creation after the grant can be seen.
        delete(new File(PublicConstant.PATH_OBMEDEX));
        ShadowActivity.PermissionsRequest request = firstStartRequest();
        assertEquals(PermissionUtil.REQUEST_CODE_ALL, request.requestCode);
        // The request must include every message-push permission, and nothing is prepared before
        // it is answered.
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(PermissionUtil.PERMISSION_MESSAGE_PUSH)));
        assertFalse(new File(PublicConstant.PATH_OBMEDEX).exists());
        assertFalse(CallManager.INSTANCE.isStarted());

        // Robolectric's permission state is granted first, so that checks the app makes after the
        // answer also see the permissions as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        answer(request, PackageManager.PERMISSION_GRANTED);

        assertTrue(new File(PublicConstant.PATH_OBMEDEX).isDirectory());
        assertTrue(CallManager.INSTANCE.isStarted());
        assertTrue(SMSManager.INSTANCE.isStarted());
        assertTrue(CalendarManager.INSTANCE.isStarted());
    }

    /** Permissions denied on the first start: the permission dialog shows and forwarding stays off. */
    @Test
    public void deniedPermissionsShowTheDialogAndForwardNothing() {
        ShadowActivity.PermissionsRequest request = firstStartRequest();
        // The settings dialog must not show before the answer, only after a denial.
        assertFalse(Taps.dialogShows(string(R.string.s_settings_capital)));
        answer(request, PackageManager.PERMISSION_DENIED);

        assertTrue(Taps.dialogShows(string(R.string.s_settings_capital)));
        assertFalse(CallManager.INSTANCE.isStarted());
        assertFalse(SMSManager.INSTANCE.isStarted());
    }

    /** A new process (no forwarding running) opens the dashboard of a stored session; the permission request it makes, if any. */
    private ShadowActivity.PermissionsRequest firstStartRequest() {
        // Stopping the three forwarders and storing a session makes the start look like a new
        // process opening the dashboard.
        CallManager.INSTANCE.stop();
        SMSManager.INSTANCE.stop();
        CalendarManager.INSTANCE.stop();
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();
        // getLastRequestedPermission gives null when the activity asked for nothing.
        return shadowOf(app.activity.get()).getLastRequestedPermission();
    }

    /** The user answers the system's permission request, the same for every permission. */
    private void answer(ShadowActivity.PermissionsRequest request, int result) {
        // One result per requested permission, all the same. The activity's callback is called
        // directly, as the system would call it.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        app.activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppHost.idle();
    }

    /** Switched on, 23:30 to 06:15 picked on the time screen and saved reach the watch, and show again. */
    @Test
    public void doNotDisturbTimesAreSavedToTheWatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_do_not_disturb);
        // The time row stays invisible until the switch is turned on.
        assertEquals(View.INVISIBLE, app.view(R.id.clv_setting_do_not_disturb_time).getVisibility());
        toggle(R.id.clv_setting_do_not_disturb_item);
        assertEquals(View.VISIBLE, app.view(R.id.clv_setting_do_not_disturb_time).getVisibility());
        app.click(R.id.clv_setting_do_not_disturb_time);
        assertSame(SettingDoNotDisturbTimeUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The second argument of turnWheel is the wheel, 0 for hours and 1 for minutes. Here start
        // becomes 23:30 and end 6:15.
        Taps.turnWheel(app.view(R.id.gs_setting_do_not_disturb_start), 0, 23);
        Taps.turnWheel(app.view(R.id.gs_setting_do_not_disturb_start), 1, 30);
        Taps.turnWheel(app.view(R.id.gs_setting_do_not_disturb_end), 0, 6);
        Taps.turnWheel(app.view(R.id.gs_setting_do_not_disturb_end), 1, 15);
        // This Save only leaves the time screen and updates the row. The Save below, on the
        // do-not-disturb screen, sends to the watch.
        app.click(R.id.tv_title_right_save);
        assertEquals("23:30 - 6:15", rightText(R.id.clv_setting_do_not_disturb_time));

        app.click(R.id.tv_title_right_save);

        assertEquals(true, WATCH.get(SPKey.DO_NOT_DISTURB_SWITCH));
        assertEquals(Arrays.asList(23, 30, 6, 15), Arrays.asList(WATCH.get(SPKey.DO_NOT_DISTURB_START_HOUR),
                WATCH.get(SPKey.DO_NOT_DISTURB_START_MIN), WATCH.get(SPKey.DO_NOT_DISTURB_END_HOUR),
                WATCH.get(SPKey.DO_NOT_DISTURB_END_MIN)));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingAdvancedSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        // Reopening the screen must show the switch on and the saved times, read back from
        // storage.
        app.click(R.id.clv_setting_advancedSettings_do_not_disturb);
        assertTrue(row(R.id.clv_setting_do_not_disturb_item).getSwitchChecked());
        assertEquals("23:30 - 6:15", rightText(R.id.clv_setting_do_not_disturb_time));
    }

    /** Back from the time screen keeps the old times; Save without the watch only says so. */
    @Test
    public void doNotDisturbBackKeepsTimesAndSaveNeedsTheWatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_do_not_disturb);
        toggle(R.id.clv_setting_do_not_disturb_item);
        app.click(R.id.clv_setting_do_not_disturb_time);
        Taps.turnWheel(app.view(R.id.gs_setting_do_not_disturb_start), 0, 20);
        // Back discards the wheel change, so the row still shows the 22:00 - 7:00 it had.
        app.click(R.id.rl_title_left);
        assertEquals("22:00 - 7:00", rightText(R.id.clv_setting_do_not_disturb_time));
        assertTrue(row(R.id.clv_setting_do_not_disturb_item).getSwitchChecked());

        // Out of range, Save shows the disconnected toast and the watch keeps its switch off.
        WATCH.setInRange(false);
        app.click(R.id.tv_title_right_save);

        assertEquals(string(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertEquals(false, WATCH.get(SPKey.DO_NOT_DISTURB_SWITCH));
    }

    /** Auto-tracking every 15 min and a range alert up to 183 bpm are saved to the watch. */
    @Test
    public void heartRateTrackingAndAlarmAreSavedToTheWatch() {
        openSettings(R.id.clv_setting_heart_rate);
        toggle(R.id.clv_setting_heartRate_autoTrack);
        app.click(R.id.clv_setting_heartRate_frequency);
        // One row up on the frequency wheel gives the 15 minutes shown in the row.
        turn(R.id.gs_setting_heart_rate_value, 0, 1);
        app.click(R.id.tv_title_right_save);
        assertEquals("15" + string(R.string.s_min_lower), rightText(R.id.clv_setting_heartRate_frequency));
        toggle(R.id.clv_setting_heartRate_rangeAlert);
        app.click(R.id.clv_setting_heartRate_hightLimit);
        // Holding add for 250 ms raises the high limit to the 183 asserted below; the low limit
        // keeps 60.
        hold(R.id.iv_heart_rate_limit_add, 250);
        app.click(R.id.tv_title_right_save);

        // The third Save, on the heart rate screen, sends all values and returns to Settings.
        app.click(R.id.tv_title_right_save);

        assertEquals(true, WATCH.get(SPKey.HEART_RATE_AUTO_TRACK_SWITCH));
        assertEquals(15, WATCH.get(SPKey.HEART_RATE_FREQUENCY));
        assertEquals(true, WATCH.get(SPKey.HEART_RATE_RANGE_ALERT_SWITCH));
        assertEquals(60, WATCH.get(SPKey.HEART_RATE_MIN));
        assertEquals(183, WATCH.get(SPKey.HEART_RATE_MAX));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** The low limit stays within 40 … high-1 and the high limit within low+1 … 220, each with its toast. */
    @Test
    public void heartRateLimitsStopAtTheirBounds() {
        openSettings(R.id.clv_setting_heart_rate);
        toggle(R.id.clv_setting_heartRate_rangeAlert);
        app.click(R.id.clv_setting_heartRate_lowLimit);
        // A 3 s hold on reduce stops at 40 and shows the low-bound toast once.
        hold(R.id.iv_heart_rate_limit_reduce, 3000);
        assertLimit("40", R.string.s_heart_rate_min);
        // A 20 s hold on add stops at 179, one below the high limit, with the must-be-less toast.
        hold(R.id.iv_heart_rate_limit_add, 20000);
        assertLimit("179", R.string.s_heart_rate_min_must_less_max);
        app.click(R.id.tv_title_right_save);

        app.click(R.id.clv_setting_heartRate_hightLimit);
        // With the low limit saved at 179, reducing the high limit stops at 180. A 6 s hold on add
        // then stops at 220.
        hold(R.id.iv_heart_rate_limit_reduce, 300);
        assertLimit("180", R.string.s_heart_rate_min_must_less_max);
        hold(R.id.iv_heart_rate_limit_add, 6000);
        assertLimit("220", R.string.s_heart_rate_max);

        // A hold the system cancels instead of a lift stops the steps as well.
        View reduce = app.view(R.id.iv_heart_rate_limit_reduce);
        // A down event followed by a cancel, without an up, must stop the repeats too. Ten more
        // seconds of looper time must not change the value.
        reduce.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        reduce.dispatchTouchEvent(MotionEvent.obtain(0, 250, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        String stopped = app.text(R.id.iv_heart_rate_limit_value);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(stopped, app.text(R.id.iv_heart_rate_limit_value));
    }

    /** Every 75 min on We, Sa and Su until 19:00, the days ticked before the times are set, is saved to the watch. */
    @Test
    public void inactivityAlertIsSavedToTheWatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_inactivityAlert);
        toggle(R.id.clv_setting_AD_inactivity_alert_switch);
        // The taps untick Monday, Tuesday, Thursday and Friday and tick Saturday and Sunday, which
        // leaves Wednesday, Saturday and Sunday on.
        for (int day : new int[]{R.id.tb_setting_AD_inactivity_alert_monday, R.id.tb_setting_AD_inactivity_alert_tuesday,
                R.id.tb_setting_AD_inactivity_alert_thursday, R.id.tb_setting_AD_inactivity_alert_friday,
                R.id.tb_setting_AD_inactivity_alert_saturday, R.id.tb_setting_AD_inactivity_alert_sunday}) {
            app.click(day);
        }
        app.click(R.id.clv_setting_AD_inactivity_alert_interval);
        // The interval wheel goes one row up to 75 min. The end wheel below goes one row up to 19,
        // one hour past the 18 the watch holds at the start.
        turn(R.id.gs_setting_heart_rate_value, 0, 1);
        app.click(R.id.tv_title_right_save);
        app.click(R.id.clv_setting_AD_inactivity_alert_end);
        turn(R.id.gs_setting_heart_rate_value, 0, 1);
        app.click(R.id.tv_title_right_save);
        // The day ticks must survive the trips to the two wheel screens.
        assertTrue(((ToggleButton) app.view(R.id.tb_setting_AD_inactivity_alert_sunday)).isChecked());

        app.click(R.id.tv_title_right_save);

        assertEquals(true, WATCH.get(SPKey.INACTIVITY_ALERT_SWITCH));
        assertEquals(75, WATCH.get(SPKey.INACTIVITY_ALERT_INTERVAL));
        // One bit per weekday; the three days give 4 + 32 + 64 = 100.
        assertEquals(4 + 32 + 64, WATCH.get(SPKey.INACTIVITY_ALERT_CYCLE));
        assertEquals(9, WATCH.get(SPKey.INACTIVITY_ALERT_START_HOUR));
        assertEquals(19, WATCH.get(SPKey.INACTIVITY_ALERT_END_HOUR));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingAdvancedSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** An enabled alert needs a weekday, and its end may not equal its start; nothing is sent. */
    @Test
    public void inactivityAlertNeedsAWeekdayAndDistinctStartAndEnd() {
        openAdvanced(R.id.clv_setting_advancedSettings_inactivityAlert);
        toggle(R.id.clv_setting_AD_inactivity_alert_switch);
        // Unticking the five weekdays leaves no day on, so Save is refused with the no-cycle
        // toast.
        for (int day : new int[]{R.id.tb_setting_AD_inactivity_alert_monday, R.id.tb_setting_AD_inactivity_alert_tuesday,
                R.id.tb_setting_AD_inactivity_alert_wednesday, R.id.tb_setting_AD_inactivity_alert_thursday,
                R.id.tb_setting_AD_inactivity_alert_friday}) {
            app.click(day);
        }
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_setting_AD_inactivity_alert_no_select_cycle), ShadowToast.getTextOfLatestToast());

        app.click(R.id.tb_setting_AD_inactivity_alert_monday);
        app.click(R.id.clv_setting_AD_inactivity_alert_end);
        // Nine rows down takes the end from 18 to 9, equal to the 09:00 start, so the next Save
        // fails.
        turn(R.id.gs_setting_heart_rate_value, 0, -9);
        app.click(R.id.tv_title_right_save);
        assertEquals("09:00", rightText(R.id.clv_setting_AD_inactivity_alert_end));
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());

        // Neither refusal sends anything: the watch keeps its switch off and its end hour of 18.
        assertEquals(false, WATCH.get(SPKey.INACTIVITY_ALERT_SWITCH));
        assertEquals(18, WATCH.get(SPKey.INACTIVITY_ALERT_END_HOUR));
    }

    /** Turning auto-sync on is confirmed in a dialog, then stored. */
    @Test
    public void autoSyncTurnedOnAfterConfirmationIsStored() {
        openSettings(R.id.clv_setting_advanced_setting);
        assertFalse(PSP.INSTANCE.getAutoSyncSwitch());

        // The toggle only opens the confirmation dialog; nothing is stored until YES.
        toggle(R.id.clv_setting_advancedSettings_autoSync);
        assertFalse(PSP.INSTANCE.getAutoSyncSwitch());
        Taps.tapDialog(R.string.s_yes_capital);

        assertTrue(PSP.INSTANCE.getAutoSyncSwitch());
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
    }

    /** "No" keeps auto-sync off and the switch shows it; turning it off needs no dialog. */
    @Test
    public void autoSyncRefusedStaysOffAndTurnsOffWithoutDialog() {
        openSettings(R.id.clv_setting_advanced_setting);
        toggle(R.id.clv_setting_advancedSettings_autoSync);
        // "No" must leave both the stored value and the switch off.
        Taps.tapDialog(R.string.s_no_capital);
        assertFalse(PSP.INSTANCE.getAutoSyncSwitch());
        assertFalse(row(R.id.clv_setting_advancedSettings_autoSync).getSwitchChecked());

        toggle(R.id.clv_setting_advancedSettings_autoSync);
        Taps.tapDialog(R.string.s_yes_capital);
        // The YES dialog is remembered so that turning auto-sync off can be shown to open no new
        // dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        toggle(R.id.clv_setting_advancedSettings_autoSync);

        assertFalse(PSP.INSTANCE.getAutoSyncSwitch());
        assertSame(confirm, ShadowDialog.getLatestDialog());
    }

    /** Preset sleep switched on with bed time 23:00 goes to the watch (switch 3 and times). */
    @Test
    public void presetSleepIsSavedToTheWatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_presetSleep);
        toggle(R.id.clv_setting_advanced_presetSleep_enable);
        app.click(R.id.clv_setting_advanced_presetSleep_bedTime);
        // One row up on the bed-time wheel gives 23; the awake time stays at 7.
        turn(R.id.gs_setting_heart_rate_value, 0, 1);
        app.click(R.id.tv_title_right_save);

        app.click(R.id.tv_title_right_save);

        assertEquals(true, WATCH.get(SPKey.AUTO_SLEEP_SWITCH));
        assertEquals(23, WATCH.get(SPKey.BEDTIME_HOUR));
        assertEquals(7, WATCH.get(SPKey.AWAKE_TIME_HOUR));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingAdvancedSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** A bed time equal to the awake time is refused; nothing is sent. */
    @Test
    public void presetSleepWithBedEqualToAwakeFails() {
        openAdvanced(R.id.clv_setting_advancedSettings_presetSleep);
        app.click(R.id.clv_setting_advanced_presetSleep_awakeTime);
        // Fifteen rows up takes the awake time from 7 to 22. That equals the bed time, which is 22
        // by default because one row up gives 23 in the test above.
        turn(R.id.gs_setting_heart_rate_value, 0, 15);
        app.click(R.id.tv_title_right_save);

        app.click(R.id.tv_title_right_save);

        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        // The failed Save sends nothing, so the watch keeps its awake hour of 7.
        assertEquals(7, WATCH.get(SPKey.AWAKE_TIME_HOUR));
    }

    /** The snooze wheel turned from 5 to 8 minutes is saved to the watch. */
    @Test
    public void snoozeIsSavedToTheWatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_snooze);
        // Three rows up takes snooze from 5 to 8 minutes.
        turn(R.id.gs_setting_snooze, 0, 3);

        app.click(R.id.tv_title_right_save);

        assertEquals(8, WATCH.get(SPKey.SNOOZE_TIME));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingAdvancedSettingUI.class, UIManager.INSTANCE.currentUI.getClass());

        // The watch holds 0 minutes (set there through the SDK, as another phone would): the
        // screen takes the least it offers, 1.
        PBluetooth.INSTANCE.setSnoozeTime(null, 0);
        // The SDK's setSnoozeTime stores 0 on the watch. Reopening the screen and saving must then
        // send the wheel's lowest value, 1.
        AppHost.idle();
        app.click(R.id.clv_setting_advancedSettings_snooze);
        app.click(R.id.tv_title_right_save);
        assertEquals(1, WATCH.get(SPKey.SNOOZE_TIME));
    }

    // ------------------------------------------------------------ the user's steps

    /** Starts logged in, pairs the watch and taps this row of Settings. */
    private void openSettings(int rowId) {
        // Every test of this class that uses this helper starts paired and connected.
        app = AppHost.startLoggedIn(true);
        app.click(R.id.rb_bottom_settings);
        app.click(rowId);
    }

    /** Starts paired and taps this row of Settings → Advanced. */
    private void openAdvanced(int rowId) {
        openSettings(R.id.clv_setting_advanced_setting);
        app.click(rowId);
    }

    private ListViewItem row(int id) {
        return (ListViewItem) app.view(id);
    }

    private void toggle(int rowId) {
        // The switch button is clicked directly, not the row. The idle lets the command, toast or
        // dialog that follows run.
        row(rowId).getSwitchToggleButton().performClick();
        AppHost.idle();
    }

    private String rightText(int rowId) {
        return ((TextView) row(rowId).findViewById(R.id.tv_lv_text_right)).getText().toString();
    }

    private int mark(int imageId) {
        // The drawable's resource id tells which mark image the choice shows.
        return shadowOf(((ImageView) app.view(imageId)).getDrawable()).getCreatedFromResId();
    }

    /** Drags a wheel of the picker (0 first, 1 second) up by this many rows (down when negative). */
    private void turn(int pickerId, int wheel, int rows) {
        // Wheels sit at odd child positions: wheel 0 is child 1 and wheel 1 is child 3.
        View wheelView = ((GoalSettingView) app.view(pickerId)).getChildAt(1 + 2 * wheel);
        // Seven rows fill the wheel's height. With a height of 700, each row is 100 px; a turn of
        // 1 drags from 350 to 250, and a turn of -9 from 350 to 1250.
        float row = wheelView.getHeight() / 7f;
        float from = wheelView.getHeight() / 2f;
        float to = from - rows * row;
        // The down, move and up events are 1 s apart.
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheelView.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, to, 0));
        AppHost.idle();
    }

    /** Holds a button down for this many milliseconds. */
    private void hold(int buttonId, long millis) {
        View button = app.view(buttonId);
        // The toasts are cleared so that assertLimit counts only the toasts of this hold.
        ShadowToast.reset();
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The looper time between down and up runs the repeated steps the hold posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
    }

    private void assertLimit(String value, int toast) {
        assertEquals(value, app.text(R.id.iv_heart_rate_limit_value));
        assertEquals(string(toast), ShadowToast.getTextOfLatestToast());
        // Exactly one toast per hold, even though the hold keeps pressing against the bound.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** A phone's storage without this file or folder. */
    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion. A
        // failed delete is ignored, so a path that never existed is fine.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
