/*
 * Robolectric tests drive the Reminders tab as a user would, through AppHost and the Taps helpers.
 * They then check that three places agree: the rows on screen, the reminders StandInWatch received
 * and those PDB stored. Each test starts its own AppHost, and the @After method stops it and puts
 * back the default time zone, which one test moves. The private helpers build on one another:
 * addWeekly calls newReminder, tap, time and save, and rowText reads the text views of the child
 * that row returns.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.StandInWatch;

/**
 * The Reminders tab lists the reminders of the local database; with none it shows the
 * types, with some its "+" shows them and its Edit deletes. A reminder added from a type, or
 * changed from its row, in ReminderAddChgUI, and the list afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    private AppHost app;
    /**
     * Read when the test instance is built, before any test body runs, so stopApp can restore the
     * zone that pastReminderDateRefusesEarlierDays may change.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stopApp() {
        app.stop();
        // Restored after each test so that a zone moved by one test does not shift the dates
        // Calendar gives the next.
        TimeZone.setDefault(zone);
    }

    private void start(boolean paired) {
        app = AppHost.startLoggedIn(paired);
        app.click(R.id.rb_bottom_reminders);
    }

    /** Taps the control where it shows on the window, scrolled into sight. */
    private void tap(int id) {
        // Goes through Taps.tapOnScreen, so the test fails when the control stays clipped or lies
        // under the floating "+".
        Taps.tapOnScreen(app.view(id));
    }

    /** Turns the hour (0) or minute (1) wheel. */
    private void time(int hour, int minute) {
        // Both turns act on the same time view; the index picks its first or second WheelView in
        // depth-first order, and the hour wheel is turned before the minute wheel.
        Taps.turnWheel(app.view(R.id.gs_reminder_add_chg_time), 0, hour);
        Taps.turnWheel(app.view(R.id.gs_reminder_add_chg_time), 1, minute);
    }

    private void save() {
        app.click(R.id.tv_title_right_save);
        // Idles the main looper so the save's posted work and any change of screen finish before
        // the caller asserts.
        AppHost.idle();
    }

    /** "+" when the list shows (with none the types show at once), then this type. */
    private void newReminder(int type) {
        // With no reminders the types appear at once and the "+" is hidden, so the click is made
        // only when the list is up.
        if (app.view(R.id.iv_bottom_add).isShown()) {
            app.click(R.id.iv_bottom_add);
        }
        app.click(type);
    }

    /** A new reminder of this type on Monday and Wednesday at this time, Save. */
    private void addWeekly(int type, int hour, int minute) {
        newReminder(type);
        tap(R.id.tb_reminder_add_chg_monday);
        tap(R.id.tb_reminder_add_chg_wednesday);
        time(hour, minute);
        save();
    }

    /** Row i of the list: shown, its type, time, and date or weekdays as the user reads them. */
    private View row(int i) {
        // The rows are siblings of ll_reminder_types in one parent, so child i is the i-th row;
        // rows past the last reminder still exist but are not shown, which the tests check through
        // isShown.
        return ((ViewGroup) app.view(R.id.ll_reminder_types).getParent()).getChildAt(i);
    }

    private String rowText(int i) {
        // Joins type, time and date-or-weekdays with single spaces, giving strings such as "EAT
        // 07:30 Monday, Wednesday".
        return rowText(i, R.id.tv_lv_text_left) + " " + rowText(i, R.id.tv_lv_text_right) + " " + rowText(i, R.id.tv_lv_text_bottom);
    }

    private String rowText(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    @Test
    public void remindersTab() {
        start(true);
        // With no reminders stored, the tab opens on the type choice and shows neither "+" nor
        // Edit.
        assertTrue(app.view(R.id.ll_reminder_types).isShown());
        assertFalse(app.view(R.id.iv_bottom_add).isShown());
        assertFalse(app.view(R.id.tv_title_right_edit).isShown());

        addWeekly(R.id.clv_reminder_type_eat, 7, 30);
        // The second reminder is a one-off: the date popup steps to the next month and cell 20 of
        // its grid is picked, whichever day that cell holds.
        newReminder(R.id.clv_reminder_type_meeting);
        tap(R.id.tv_reminder_add_chg_date);
        Taps.popupView(app, R.id.ll_select_date_next).performClick();
        GridView grid = (GridView) Taps.popupView(app, R.id.gv_select_date_calendar);
        grid.performItemClick(grid.getAdapter().getView(20, null, grid), 20, 20);
        AppHost.idle();
        // Read from the screen because the day in cell 20 depends on the month; the row must later
        // show the same text.
        String nextMonth = app.text(R.id.tv_reminder_add_chg_date);
        time(9, 15);
        save();

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertFalse(app.view(R.id.ll_reminder_types).isShown());
        assertEquals("EAT 07:30 Monday, Wednesday", rowText(0));
        assertEquals("MEETING 09:15 " + nextMonth, rowText(1));
        assertFalse(row(2).isShown());
        assertTrue(app.view(R.id.tv_title_right_edit).isShown());

        // The "+" swaps the rows for the types and hides itself; the title's left control then
        // returns to the list without adding anything.
        app.click(R.id.iv_bottom_add);
        assertTrue(app.view(R.id.ll_reminder_types).isShown());
        assertFalse(row(0).isShown());
        assertFalse(app.view(R.id.iv_bottom_add).isShown());
        app.click(R.id.rl_title_left);
        assertTrue(row(1).isShown());

        // Edit shows each row's delete icon; deleting row 0 removes the eat reminder from the
        // watch and from the database, leaving the meeting, which the watch holds as type 6.
        app.click(R.id.tv_title_right_edit);
        row(0).findViewById(R.id.iv_lv_del).performClick();
        AppHost.idle();
        assertEquals("MEETING 09:15 " + nextMonth, rowText(0));
        assertFalse(row(1).isShown());
        assertEquals(6, StandInWatch.INSTANCE.getReminders().get(0).type);
        assertEquals(1, StandInWatch.INSTANCE.getReminders().size());
        assertEquals(1, PDB.INSTANCE.getReminderCount());
        row(0).findViewById(R.id.iv_lv_del).performClick();
        AppHost.idle();
        // After the last deletion the tab returns to the types, and the title shows neither Save
        // nor Edit.
        assertTrue(app.view(R.id.ll_reminder_types).isShown());
        assertFalse(app.view(R.id.tv_title_right_save).isShown());
        assertFalse(app.view(R.id.tv_title_right_edit).isShown());
        assertEquals(0, StandInWatch.INSTANCE.getReminders().size());
        assertEquals(0, PDB.INSTANCE.getReminderCount());
    }

    @Test
    public void addAndChangeAReminder() {
        start(true);
        addWeekly(R.id.clv_reminder_type_eat, 7, 30);

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        ReminderBT onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        // The eat type reaches the watch as 0, and Monday with Wednesday as cycle 5; the database
        // keeps the same hour, minute and cycle.
        assertEquals("0 7:30 5", onWatch.type + " " + onWatch.hour + ":" + onWatch.min + " " + onWatch.cycle);
        List<ReminderDB> stored = PDB.INSTANCE.getReminderList();
        assertEquals(1, stored.size());
        assertEquals("7:30 5", stored.get(0).getHour() + ":" + stored.get(0).getMin() + " " + stored.get(0).getCycle());

        // Clicking a row opens it for change; Friday is added to its days and the time moved to
        // 8:30.
        row(0).performClick();
        AppHost.idle();
        tap(R.id.tb_reminder_add_chg_friday);
        time(8, 30);
        save();

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        // A change replaces the reminder rather than adding one, so there is still a single entry
        // on the watch and in PDB; adding Friday raises the cycle from 5 to 21.
        assertEquals(1, StandInWatch.INSTANCE.getReminders().size());
        onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        assertEquals("0 8:30 21", onWatch.type + " " + onWatch.hour + ":" + onWatch.min + " " + onWatch.cycle);
        stored = PDB.INSTANCE.getReminderList();
        assertEquals(1, stored.size());
        assertEquals("8:30 21", stored.get(0).getHour() + ":" + stored.get(0).getMin() + " " + stored.get(0).getCycle());
        assertEquals("EAT 08:30 Monday, Wednesday, Friday", rowText(0));
    }

    /** Unbound: the bind screen; disconnected: the message, for a new reminder and a deletion. */
    @Test
    public void aReminderNeedsABoundConnectedWatch() {
        start(false);
        // Unpaired and with no reminders, the tab opens straight on the types, so the type is
        // clicked directly.
        app.click(R.id.clv_reminder_type_eat);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        // Save then leads to the bind screen instead of storing the reminder.
        assertSame(SettingConnectBindUnbindUI.class, UIManager.INSTANCE.currentUI.getClass());

        app.pairWatch();
        app.click(R.id.rb_bottom_reminders);
        addWeekly(R.id.clv_reminder_type_eat, 7, 30);
        // The first add at 7:30 succeeds while the watch is in range; once it is out of range, the
        // 8:30 add shows the disconnected toast and stays on the add screen.
        StandInWatch.INSTANCE.setInRange(false);
        addWeekly(R.id.clv_reminder_type_eat, 8, 30);
        assertEquals(string(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertSame(ReminderAddChgUI.class, UIManager.INSTANCE.currentUI.getClass());

        ShadowToast.reset();
        app.click(R.id.rb_bottom_reminders);
        app.click(R.id.tv_title_right_edit);
        // Deleting while out of range is refused the same way: the row, the watch's reminder and
        // the stored one all remain.
        row(0).findViewById(R.id.iv_lv_del).performClick();
        AppHost.idle();
        assertEquals(string(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertTrue(row(0).isShown());
        assertEquals(1, StandInWatch.INSTANCE.getReminders().size());
        assertEquals(1, PDB.INSTANCE.getReminderCount());
    }

    /**
     * A one-off reminder whose day has passed (the 1st of this month): the calendar refuses an
     * earlier day with the toast and stays open, and takes today.
     */
    @Test
    public void pastReminderDateRefusesEarlierDays() {
        // On the 1st no day of this month has passed: the phone is then where it is another day.
        for (String id : new String[]{"GMT+14:00", "GMT-12:00"}) {
            // Checked before each zone: on the 1st the phone moves to GMT+14:00, and if it is
            // still the 1st there it moves to GMT-12:00. The two zones are 26 hours apart, so they
            // cannot share a date; at noon UTC on the 1st, for example, GMT+14:00 already reads
            // 02:00 on the 2nd.
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
            }
        }
        start(true);
        // Read after the zone is settled, so its day is never the 1st and its month is the one the
        // phone now shows.
        Calendar today = Calendar.getInstance();
        ReminderDB bills = new ReminderDB();
        // The reminder is written straight to PDB as type 8, due on the 1st of the current month
        // at 8:20; Calendar months start at 0, hence the + 1.
        bills.setType(8);
        bills.setYear(today.get(Calendar.YEAR));
        bills.setMonth(today.get(Calendar.MONTH) + 1);
        bills.setDay(1);
        bills.setHour(8);
        bills.setMin(20);
        PDB.INSTANCE.addReminder(bills);
        // Leaving the tab and coming back shows the list again after the direct write, so row 0 is
        // this reminder.
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.rb_bottom_reminders);
        row(0).performClick();
        AppHost.idle();
        // The date the change screen shows before the calendar opens, kept to prove that a refused
        // pick leaves it alone.
        String held = app.text(R.id.tv_reminder_add_chg_date);
        tap(R.id.tv_reminder_add_chg_date);

        GridView grid = (GridView) Taps.popupView(app, R.id.gv_select_date_calendar);
        int first = 0;
        // Walks the grid cells from the start until one shows "1", the first day of the month,
        // since leading cells come before it.
        while (!"1".equals(((TextView) grid.getAdapter().getView(first, null, grid).findViewById(R.id.tv_wg_calendar_date)).getText().toString())) {
            first++;
        }
        grid.performItemClick(grid.getAdapter().getView(first, null, grid), first, first);
        AppHost.idle();
        assertEquals(string(R.string.s_time_earlier_today_error), ShadowToast.getTextOfLatestToast());
        // The popup windows still hold the same grid, so the calendar stayed open after the
        // refusal.
        assertSame(grid, Taps.popupView(app, R.id.gv_select_date_calendar));
        assertEquals(held, app.text(R.id.tv_reminder_add_chg_date));

        // Days follow the 1st in consecutive cells: with the 1st in cell 3 and today the 15th,
        // today sits in cell 17.
        int todayCell = first + today.get(Calendar.DAY_OF_MONTH) - 1;
        grid.performItemClick(grid.getAdapter().getView(todayCell, null, grid), todayCell, todayCell);
        AppHost.idle();
        // The accepted date shows as year/month/day, with month and day padded to two digits.
        assertEquals(String.format("%d/%02d/%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
                app.text(R.id.tv_reminder_add_chg_date));
    }

    /**
     * Not in the past, a weekday or date set, and no other reminder at the same time on an
     * overlapping day (one changed just before included).
     */
    @Test
    public void reminderTimeChecks() {
        start(true);
        // A type chosen and saved with no weekday or date set gives the s_reminder_tip toast.
        app.click(R.id.clv_reminder_type_eat);
        save();
        assertEquals(string(R.string.s_reminder_tip), ShadowToast.getTextOfLatestToast());
        // Monday turned on and off again leaves no day set either, yet Save now answers with
        // s_time_must_be_set.
        tap(R.id.tb_reminder_add_chg_monday);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        assertEquals(string(R.string.s_time_must_be_set), ShadowToast.getTextOfLatestToast());

        app.click(R.id.rb_bottom_reminders);
        addWeekly(R.id.clv_reminder_type_eat, 7, 30);
        // With the same days and time as the eat reminder, the sport reminder is refused as a
        // clash.
        addWeekly(R.id.clv_reminder_type_sport, 7, 30);
        assertEquals(string(R.string.s_reminder_toast_time_same), ShadowToast.getTextOfLatestToast());
        app.click(R.id.rb_bottom_reminders);
        // The eat reminder is moved to 8:30 first, so the next clash check must see its new time
        // rather than 7:30.
        row(0).performClick();
        AppHost.idle();
        time(8, 30);
        save();
        ShadowToast.reset();
        addWeekly(R.id.clv_reminder_type_sport, 8, 30);
        assertEquals(string(R.string.s_reminder_toast_time_same), ShadowToast.getTextOfLatestToast());

        app.click(R.id.rb_bottom_reminders);
        // Only the changed eat reminder exists; neither sport reminder was stored.
        assertEquals(1, PDB.INSTANCE.getReminderList().size());
        assertEquals("EAT 08:30 Monday, Wednesday", rowText(0));
        assertFalse(row(1).isShown());
    }

    /** The tenth row's time reads above the "+" when the list is scrolled to its end. */
    @Test
    public void atMostTenReminders() {
        start(true);
        // Eleven adds at hours 0 to 10; the eleventh is refused with the max-count toast, so ten
        // remain and row 9 is the 09:00 one.
        for (int hour = 0; hour < 11; hour++) {
            // Each add starts from the tab button, so it begins on the list whatever screen the
            // previous add left open.
            app.click(R.id.rb_bottom_reminders);
            addWeekly(R.id.clv_reminder_type_drink_water, hour, 0);
        }
        assertEquals(string(R.string.s_reminder_toast_max_count), ShadowToast.getTextOfLatestToast());
        assertEquals(10, PDB.INSTANCE.getReminderCount());
        assertEquals(10, StandInWatch.INSTANCE.getReminders().size());
        app.click(R.id.rb_bottom_reminders);
        assertEquals("DRINK WATER 09:00 Monday, Wednesday", rowText(9));
        // The ScrollView is the grandparent of the types view; ScrollView clamps a scroll by its
        // content's full height to the end of the list.
        ScrollView list = (ScrollView) app.view(R.id.ll_reminder_types).getParent().getParent();
        list.scrollTo(0, list.getChildAt(0).getHeight());
        AppHost.idle();
        // seen fails if the tenth row's time is clipped or overlaps the "+".
        Taps.seen(row(9).findViewById(R.id.tv_lv_text_right));
    }

    /** The personal reminder's text: required, and at most 16 units where a Chinese character counts 3. */
    @Test
    public void personalReminderText() {
        start(true);
        app.click(R.id.clv_reminder_type_personal);
        EditText content = app.view(R.id.et_personal_reminder);
        // The text field is tapped before anything is typed, and Save with it still empty gives
        // the content-empty toast.
        tap(R.id.et_personal_reminder);
        tap(R.id.tb_reminder_add_chg_monday);
        save();
        assertEquals(string(R.string.s_personal_reminder_content_empty), ShadowToast.getTextOfLatestToast());
        // Two Latin letters plus five Chinese characters count 2 + 15 = 17 units, one over the
        // limit, so Save is refused.
        content.setText("ab\u4e00\u4e8c\u4e09\u56db\u4e94");
        save();
        assertEquals(string(R.string.s_personal_reminder_content_more), ShadowToast.getTextOfLatestToast());
        // Four letters plus four Chinese characters count 4 + 12 = 16 units, exactly the limit, so
        // they are saved.
        content.setText("abcd\u4e00\u4e8c\u4e09\u56db");
        save();

        assertSame(ReminderUI.class, UIManager.INSTANCE.currentUI.getClass());
        ReminderBT onWatch = StandInWatch.INSTANCE.getReminders().get(0);
        // The personal type reaches the watch as 7, with the text unchanged on the watch and in
        // PDB; the row's left text is the personal title, not the content.
        assertEquals(7, onWatch.type);
        assertEquals("abcd\u4e00\u4e8c\u4e09\u56db", onWatch.content);
        assertEquals("abcd\u4e00\u4e8c\u4e09\u56db", PDB.INSTANCE.getReminderList().get(0).getContent());
        assertEquals(string(R.string.s_personal_reminder_capital), rowText(0, R.id.tv_lv_text_left));
    }
}
