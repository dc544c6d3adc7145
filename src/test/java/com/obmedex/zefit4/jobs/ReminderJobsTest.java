package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.widget.EditText;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.reminder.ReminderAddChgUI;
import com.obmedex.zefit4.view.ui.reminder.ReminderUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.StandInWatch;

/**
 * J32: add or change a reminder. The reminders list (J31, ReminderUI) is not written yet: its
 * "+" opens a new reminder of the first type (eat, 0); a personal reminder and a change are
 * opened with the bundle the list gives (reminderType, or reminderEdit).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    private void start(boolean paired) {
        app = AppHost.startLoggedIn(paired);
        app.click(R.id.rb_bottom_reminders);
    }

    private void tap(int id) {
        Taps.touch(app.view(id), 1, 1);
    }

    /** Turns the hour (0) or minute (1) wheel. */
    private void time(int hour, int minute) {
        Taps.turnWheel(app.view(R.id.gs_reminder_add_chg_time), 0, hour);
        Taps.turnWheel(app.view(R.id.gs_reminder_add_chg_time), 1, minute);
    }

    private void save() {
        app.click(R.id.tv_title_right_save);
        AppHost.idle();
    }

    /** "+", Monday and Wednesday at this time, Save. */
    private void addWeekly(int hour, int minute) {
        app.click(R.id.iv_bottom_add);
        tap(R.id.tb_reminder_add_chg_monday);
        tap(R.id.tb_reminder_add_chg_wednesday);
        time(hour, minute);
        save();
    }

    @Test
    public void addAndChangeAReminder() {
        start(true);
        addWeekly(7, 30);

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        ReminderBT onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        assertEquals("0 7:30 5", onWatch.type + " " + onWatch.hour + ":" + onWatch.min + " " + onWatch.cycle);
        List<ReminderDB> stored = PDB.INSTANCE.getReminderList();
        assertEquals(1, stored.size());
        assertEquals("7:30 5", stored.get(0).getHour() + ":" + stored.get(0).getMin() + " " + stored.get(0).getCycle());

        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddFlag", false);
        bundle.putSerializable("reminderEdit", stored.get(0));
        UIManager.INSTANCE.changeUI(ReminderAddChgUI.class, bundle, false);
        AppHost.idle();
        tap(R.id.tb_reminder_add_chg_friday);
        time(8, 30);
        save();

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(1, StandInWatch.INSTANCE.getReminders().size());
        onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        assertEquals("0 8:30 21", onWatch.type + " " + onWatch.hour + ":" + onWatch.min + " " + onWatch.cycle);
        stored = PDB.INSTANCE.getReminderList();
        assertEquals(1, stored.size());
        assertEquals("8:30 21", stored.get(0).getHour() + ":" + stored.get(0).getMin() + " " + stored.get(0).getCycle());
    }

    @Test
    public void aReminderNeedsABoundConnectedWatch() {
        start(false);
        app.click(R.id.iv_bottom_add);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        assertSame(SettingConnectBindUnbindUI.class, UIManager.INSTANCE.currentUI.getClass());

        app.pairWatch();
        StandInWatch.INSTANCE.setInRange(false);
        app.click(R.id.rb_bottom_reminders);
        addWeekly(7, 30);
        assertEquals(string(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertSame(ReminderAddChgUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(0, StandInWatch.INSTANCE.getReminders().size());
    }

    @Test
    public void reminderTimeChecks() {
        start(true);
        app.click(R.id.iv_bottom_add);
        save();
        assertEquals(string(R.string.s_reminder_tip), ShadowToast.getTextOfLatestToast());
        tap(R.id.tb_reminder_add_chg_monday);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        assertEquals(string(R.string.s_time_must_be_set), ShadowToast.getTextOfLatestToast());

        app.click(R.id.rb_bottom_reminders);
        addWeekly(7, 30);
        addWeekly(7, 30);
        assertEquals(string(R.string.s_reminder_toast_time_same), ShadowToast.getTextOfLatestToast());
        assertEquals(1, PDB.INSTANCE.getReminderList().size());
    }

    @Test
    public void atMostTenReminders() {
        start(true);
        for (int hour = 0; hour < 11; hour++) {
            app.click(R.id.rb_bottom_reminders);
            addWeekly(hour, 0);
        }
        assertEquals(string(R.string.s_reminder_toast_max_count), ShadowToast.getTextOfLatestToast());
        assertEquals(10, PDB.INSTANCE.getReminderCount());
        assertEquals(10, StandInWatch.INSTANCE.getReminders().size());
    }

    /** The personal reminder's text: required, and at most 16 units where a Chinese character counts 3. */
    @Test
    public void personalReminderText() {
        start(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddFlag", true);
        bundle.putInt("reminderType", 7);
        UIManager.INSTANCE.changeUI(ReminderAddChgUI.class, bundle, false);
        AppHost.idle();
        EditText content = app.view(R.id.et_personal_reminder);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        assertEquals(string(R.string.s_personal_reminder_content_empty), ShadowToast.getTextOfLatestToast());
        content.setText("ab\u4e00\u4e8c\u4e09\u56db\u4e94");
        save();
        assertEquals(string(R.string.s_personal_reminder_content_more), ShadowToast.getTextOfLatestToast());
        content.setText("abcd\u4e00\u4e8c\u4e09\u56db");
        save();

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        ReminderBT onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        assertEquals(7, onWatch.type);
        assertEquals("abcd\u4e00\u4e8c\u4e09\u56db", onWatch.content);
        assertEquals("abcd\u4e00\u4e8c\u4e09\u56db", PDB.INSTANCE.getReminderList().get(0).getContent());
    }
}
