package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.obmedex.zefit4.jobs.Taps.string;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.TextView;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.HeartRatePoint;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityShareUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.activity.detail.*;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import cn.appscomm.bluetooth.mode.SleepBT;
import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PDB;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.TimeUtil;

/** The dashboard and the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /**
     * Set by each test from AppHost.start after its setup; the helpers read views and the activity
     * through it, and stopApp stops it.
     */
    private AppHost app;
    /**
     * Default time zone saved by clockAt before it changes it; null when the test never called
     * clockAt, and then stopApp leaves the zone as it is.
     */
    private TimeZone zone;

    @After
    public void stopApp() {
        app.stop();
        if (zone != null) {
            TimeZone.setDefault(zone);
        }
    }

    /** Tiles in the stored order, the day's values, previous and next day (never past today). */
    @Test
    public void daySummary() {
        bound();
        // With the stored order "5312", the tiles it names come first, followed by 6, which it
        // does not name; tile 4 is expected to be absent.
        PSP.INSTANCE.setActivityViewSort("5312");
        // Today gets 1234 steps and yesterday 4321, so the first tile tells the two days apart.
        saveSport(0, 1234, 0, 0, 0);
        saveSport(1, 4321, 0, 0, 0);
        app = AppHost.start();

        assertEquals("[5, 3, 1, 2, 6]", tileIds().toString());
        assertTrue(tileText(1).contains("1234"));
        app.click(R.id.ll_activity_time_pre);
        assertTrue(tileText(1).contains("4321"));
        // The first "next" returns to today and the second is refused, so the tile still shows
        // today's 1234 and the label reads today.
        app.click(R.id.ll_activity_time_next);
        app.click(R.id.ll_activity_time_next);
        assertTrue(tileText(1).contains("1234"));
        assertEquals(string(R.string.s_today_capital), app.text(R.id.tv_activity_time_top));
    }

    /** The date picker refuses the next month and a day after today. */
    @Test
    public void datePickerRefusesFutureDates() {
        bound();
        app = AppHost.start();

        app.click(R.id.tv_activity_time_bottom);
        // The picker's next-month arrow is refused with the "after today" toast.
        Taps.popupView(app, R.id.ll_select_date_next).performClick();
        assertEquals(string(R.string.s_time_after_today_error), ShadowToast.getTextOfLatestToast());
        // The toast is cleared so the assertion below can only pass on a new toast from the cell
        // tap.
        ShadowToast.reset();
        GridView grid = (GridView) Taps.popupView(app, R.id.gv_select_date_calendar);
        // Position 41, at the end of the grid, is taken to be a day after today; tapping it must
        // repeat the error, keep the picker open and leave the dashboard on today.
        grid.performItemClick(grid.getAdapter().getView(41, null, grid), 41, 41);
        AppHost.idle();
        assertEquals(string(R.string.s_time_after_today_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(Taps.popupView(app, R.id.gv_select_date_calendar));
        assertEquals(string(R.string.s_today_capital), app.text(R.id.tv_activity_time_top));
    }

    /** Records put on the watch reach the tiles by a pull to refresh. */
    @Test
    public void pullToRefreshSyncsTheWatch() throws Exception {
        bound();
        app = AppHost.start();
        Calendar now = Calendar.getInstance();
        // Only the first value, 2500 steps for the current hour, is checked, on tile 1.
        StandInWatch.INSTANCE.setSportHour(now, 2500, 1800, 90000, 25);
        // The night runs from 23:00 yesterday to 06:30 today, which is 7 h 30 min on the sleep
        // tile.
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_START, at(-1, 23, 0));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_END, at(0, 6, 30));

        pull();

        assertTrue(tileText(1).contains("2500"));
        assertTrue(tileText(5).contains("7 h 30 min"));
        assertTrue(PSP.INSTANCE.getLastSyncTime() > 0);
    }

    /** Not connected → scan and "light up the device"; unbound → bind screen and "failed". */
    @Test
    public void pullWhenDisconnectedOrUnbound() throws Exception {
        bound();
        app = AppHost.start();

        // After a disconnect, a pull must show the "light up the device" toast and leave the watch
        // connected again.
        PBluetooth.INSTANCE.disConnect();
        pull();
        assertEquals(string(R.string.s_light_device), ShadowToast.getTextOfLatestToast());
        assertTrue(PBluetooth.INSTANCE.isConnect());

        // An empty watch ID counts as unbound: the pull moves to the bind screen and toasts
        // "failed".
        PSP.INSTANCE.setWatchID("");
        pull();
        assertSame(SettingConnectBindUnbindUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The watch's live heart rate shows on its tile and is kept. */
    @Test
    public void liveHeartRate() {
        bound();
        app = AppHost.start();

        StandInWatch.INSTANCE.setRealTimeHeartRate(72, System.currentTimeMillis());
        // Idling the main looper lets the watch's reading reach both the tile and the stored
        // value.
        AppHost.idle();

        assertTrue(tileText(6).contains("72"));
        assertEquals(72, PSP.INSTANCE.getLastRealTimeHeartrate());
    }

    /** Long-press a tile, drag it down one place, tap to leave edit mode: new order, stored. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reorderTiles() {
        bound();
        app = AppHost.start();
        assertEquals("[1, 2, 3, 4, 5, 6]", tileIds().toString());

        // A long press on tile 1 enters edit mode, which shows the drag list.
        app.view(R.id.ll_activity_item_content).findViewById(1).performLongClick();
        AppHost.idle();
        ViewGroup list = app.view(R.id.dr_activity_drag_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The row height is read before the drag because the closing tap is placed by it.
        float row = list.getChildAt(0).getHeight();
        Taps.dragTopRowDown(list, 8);
        AppHost.idle();
        // The tap lands at 2.5 row heights, in the middle of the third row. For example, with 60
        // px rows it lands at y = 150. That tap ends edit mode and hides the list.
        Taps.touch(list, 50, row * 2.5f);

        assertEquals(View.GONE, list.getVisibility());
        assertEquals("[2, 1, 3, 4, 5, 6]", tileIds().toString());
        // The stored order string must match the new tile order, one digit per tile type.
        assertEquals("213456", PSP.INSTANCE.getActivityViewSort());
    }

    /** Today's steps over the goal pop up "goal reached" once a day. */
    @Test
    public void goalReachedPopsUpOncePerDay() {
        CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true); // validated: no e-mail prompt
        bound();
        saveSport(0, 8000, 0, 0, 0);
        app = AppHost.start();

        // Today's 8000 steps are over the 7000 goal that the pop-up names.
        assertTrue(popupText().contains("7000"));
        // The day the goal was reached is stored in the same date format (2) used for the database
        // rows. This date is what stops the pop-up from showing again on the same day.
        assertEquals(TimeUtil.timeStampToString(System.currentTimeMillis(), 2), PSP.INSTANCE.getGoalAchievementStep());
        // The pop-up is expected to be gone after three rounds of pending main-thread work.
        AppHost.idle();
        AppHost.idle();
        AppHost.idle();
        assertEquals("", popupText());
        // Leaving today and coming back does not show it again, because the stored date is today.
        app.click(R.id.ll_activity_time_pre);
        app.click(R.id.ll_activity_time_next);
        assertEquals("", popupText());
    }

    /** Back twice within 2 s closes the app; a second Back after 2 s is a first one again. */
    @Test
    public void backTwiceExits() throws InterruptedException {
        bound();
        app = AppHost.start();

        // The first Back only shows the "press again" toast.
        back();
        assertEquals(string(R.string.s_public_press_again_exit), ShadowToast.getTextOfLatestToast());
        // 2.2 s of real time goes by, past the 2 s window, so the next Back counts as a first
        // press and the activity does not finish. The Back after that falls within the window and
        // finishes it.
        Thread.sleep(2200);
        back();
        assertFalse(app.activity.get().isFinishing());
        back();
        assertTrue(app.activity.get().isFinishing());
    }

    /** Steps by day (total, % of goal), week, a swipe to the week before and back, month. */
    @Test
    public void stepDetail() {
        bound();
        saveSport(0, 1234, 0, 0, 0);
        // Seven days ago always lies in the week before this one, so that week holds only these
        // 500 steps.
        saveSport(7, 500, 0, 0, 0);
        app = AppHost.start();

        app.view(R.id.ll_activity_item_content).findViewById(1).performClick();
        AppHost.idle();
        assertSame(ActivityDetailStepDayUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("1234", app.text(R.id.tv_activity_sport_detail_sport_value));
        // 1234 out of the 7000 goal is 17.628…%, shown cut down to two decimals as 17.62, not
        // rounded up to 17.63.
        assertEquals("17.62%", app.text(R.id.tv_activity_sport_detail_goal_percentage));
        more(R.id.custom_activity_detail_week);
        assertSame(ActivityDetailStepWeekUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("1234", app.text(R.id.tv_activity_sport_detail_sport_value));
        // A 300 px swipe to the right goes to the previous week, which holds only the 500 steps.
        swipe(300);
        assertEquals("500", app.text(R.id.tv_activity_sport_detail_sport_value));
        // The first left swipe comes back to this week. The second would move past today and is
        // refused, so 1234 stays.
        swipe(-300);
        swipe(-300);
        assertEquals("1234", app.text(R.id.tv_activity_sport_detail_sport_value));
        more(R.id.custom_activity_detail_month);
        assertSame(ActivityDetailStepMonthUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The month total includes the 500 only when seven days ago falls in the current month:
        // 1234 + 500 = 1734.
        boolean sameMonth = daysAgo(7).get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(sameMonth ? "1734" : "1234", app.text(R.id.tv_activity_sport_detail_sport_value));
    }

    /** Distance by day in km, then in miles once the unit is imperial. */
    @Test
    public void distanceDetail() {
        bound();
        // 2500 m is shown as 2.5 km.
        saveSport(0, 0, 2500, 0, 0);
        app = AppHost.start();

        openTile(2, ActivityDetailDistanceDayUI.class);
        assertEquals("2.5", app.text(R.id.tv_activity_sport_detail_sport_value));
        assertEquals(string(R.string.s_km_lower), app.text(R.id.tv_activity_sport_detail_sport_unit));
        // Unit 1 switches to imperial. The week view then shows the same 2500 m as 1.553… miles,
        // shown as 1.55.
        PSP.INSTANCE.setUnit(1);
        more(R.id.custom_activity_detail_week);
        assertSame(ActivityDetailDistanceWeekUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("1.55", app.text(R.id.tv_activity_sport_detail_sport_value));
        assertEquals(string(R.string.s_miles_lower), app.text(R.id.tv_activity_sport_detail_sport_unit));
    }

    /** Calories (kept in 1/1000 kcal, shown in whole kcal) by day and month. */
    @Test
    public void caloriesDetail() {
        bound();
        // 253400 thousandths of a kcal is 253.4 kcal, shown as a whole 253.
        saveSport(0, 0, 0, 253400, 0);
        app = AppHost.start();

        assertTrue(tileText(3).contains("253"));
        openTile(3, ActivityDetailCaloriesDayUI.class);
        assertEquals("253", app.text(R.id.tv_activity_sport_detail_sport_value));
        more(R.id.custom_activity_detail_month);
        assertSame(ActivityDetailCaloriesMonthUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("253", app.text(R.id.tv_activity_sport_detail_sport_value));
    }

    /** The active-minutes tile of a watch that counts them, by day and week. */
    @Test
    public void activeMinutesDetail() {
        bound();
        // 25 active minutes go on today's record and are read on tile 4, then on the week.
        saveSport(0, 0, 0, 0, 25);
        app = AppHost.start();

        openTile(4, ActivityDetailSportTimeDayUI.class);
        assertEquals("25", app.text(R.id.tv_activity_sport_detail_sport_value));
        more(R.id.custom_activity_detail_week);
        assertSame(ActivityDetailSportTimeWeekUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("25", app.text(R.id.tv_activity_sport_detail_sport_value));
    }

    /**
     * The title's share icon shows the dashboard's day (yesterday, distance in miles) against
     * the goals, shares a picture of it, and Back returns to that day.
     */
    @Test
    public void shareTheDay() throws Exception {
        bound();
        PSP.INSTANCE.setUnit(1);
        // Yesterday gets all four sport values, and the units are imperial before the app starts.
        saveSport(1, 1234, 2500, 253400, 25);
        app = AppHost.start();
        // A night ending yesterday at 06:30 is synced, giving yesterday 7 h 30 min of sleep.
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_START, at(-2, 23, 0));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_END, at(-1, 6, 30));
        pull();

        // The dashboard is moved to yesterday before sharing, so the share screen must show that
        // day and not today.
        app.click(R.id.ll_activity_time_pre);
        app.click(R.id.iv_title_right_share);
        assertSame(ActivityShareUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("STEPS\n1234 / 7000 steps", app.text(R.id.tv_activity_share_steps));
        // 2500 m is 1.55 miles against a 5-mile goal. The other goals expected are 7000 steps, 350
        // kcal, 60 min and 8 h.
        assertEquals("DISTANCE\n1.55 / 5 miles", app.text(R.id.tv_activity_share_distance));
        assertEquals("CALORIES\n253 / 350 kcal", app.text(R.id.tv_activity_share_calories));
        assertEquals("ACTIVE MIN\n25 / 60 min", app.text(R.id.tv_activity_share_sport_time));
        assertEquals("SLEEP\n7 h 30 min / 8 h", app.text(R.id.tv_activity_share_sleep));

        // On the share screen, the same icon now shares a JPEG picture through the system chooser.
        app.click(R.id.iv_title_right_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The title's left button goes back to the dashboard, which must still show yesterday's
        // 1234.
        app.click(R.id.rl_title_left);
        assertSame(ActivityUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertTrue(tileText(1).contains("1234"));
    }

    /** Detail screens: more → Share offers a picture of the screen to the share targets. */
    @Test
    public void shareFromDetail() {
        bound();
        app = AppHost.start();

        openTile(1, ActivityDetailStepDayUI.class);
        // Even without data, the Share entry starts a chooser whose inner intent carries a JPEG.
        more(R.id.custom_activity_detail_share);

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/jpeg", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * The heart rate of a day from the local rows, with their average; the watch's minutes
     * (minute 1 among them) join the cloud's (minute 11), each at its own time.
     */
    @Test
    public void heartRateDetail() {
        bound();
        HeartRateDB row = new HeartRateDB();
        row.setDate(TimeUtil.timeStampToString(System.currentTimeMillis(), 2));
        row.setAvg(75);
        // The detail field holds the cloud's minute 11 (value 60), and the submit field holds the
        // watch's minutes 1, 600 and 660.
        row.setDetail("11&60,");
        row.setSubmit("1&90,600&70,660&80,");
        row.setFlag(HeartRateDB.FLAG_SUBMIT);
        PDB.INSTANCE.addHeartRate(row);
        app = AppHost.start();

        openTile(6, ActivityDetailHeartRateDayUI.class);
        // The average shown is the row's stored 75, not one worked out from the points.
        assertEquals("75", app.text(R.id.tv_activity_heart_rate_detail_avg));
        List<Integer> values = new ArrayList<>();
        // The chart's points are read from its private "points" field and must come in minute
        // order: 1 (90), 11 (60), 600 (70), 660 (80).
        for (HeartRatePoint point : ReflectionHelpers.<List<HeartRatePoint>>getField(app.view(R.id.hdc_activity_heart_rate_detail), "points")) {
            values.add(point.value);
        }
        assertEquals("[90, 60, 70, 80]", values.toString());
    }

    /** A day without local rows is fetched from the cloud and stored. */
    @Test
    public void heartRateDetailFromCloud() {
        bound();
        String yesterday = TimeUtil.timeStampToString(daysAgo(1).getTimeInMillis(), 2);
        // Only the cloud holds yesterday's heart rate: 60 at minute 600 and 80 at minute 660.
        CloudStore.INSTANCE.saveHeartRate(PServer.INSTANCE.sessionAccountId(), yesterday, "600&60,660&80,");
        app = AppHost.start();

        app.click(R.id.ll_activity_time_pre);
        openTile(6, ActivityDetailHeartRateDayUI.class);

        // With no stored average, the shown value is the mean of the fetched points: (60 + 80) / 2
        // = 70.
        assertEquals("70", app.text(R.id.tv_activity_heart_rate_detail_avg));
        // Opening the day must leave exactly one local row for yesterday.
        assertEquals(1, PDB.INSTANCE.getHeartRateList(yesterday).size());
    }

    /**
     * The sleep tile opens the night synced from the watch (bed and awake times, deep and light
     * sleep, time awake, time asleep against the goal); a swipe to the day before and back; the week
     * and month averages, the week before; back to the day, and a day of last month picked.
     */
    @Test
    public void sleepDetail() throws Exception {
        bound();
        // Time format 1 is 24-hour, unlike format 0 used in the 12-hour test below.
        PSP.INSTANCE.setTimeFormat(1);
        app = AppHost.start();
        // The time from 23:00 to the first deep phase at 00:30 counts as light sleep. Deep runs
        // 00:30–02:30 (2 h). Light is 1 h 30 + 1 h 30 (02:30–04:00) + 2 h 30 (04:15–06:45) = 5 h
        // 30. Awake is 04:00–04:15. Asleep totals 2 h + 5 h 30 = 7 h 30.
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_START, at(-1, 23, 0));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_DEEP, at(0, 0, 30));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_LIGHT, at(0, 2, 30));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_AWAKE, at(0, 4, 0));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_LIGHT, at(0, 4, 15));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_END, at(0, 6, 45));
        pull();

        openTile(5, ActivityDetailSleepDayUI.class);
        assertTrue(app.text(R.id.tv_activity_detail_sleep_day_bed_time).endsWith(" 23:00 "));
        assertTrue(app.text(R.id.tv_activity_detail_sleep_day_awake_time).endsWith(" 6:45 "));
        assertEquals("Deep sleep: 2h00", app.text(R.id.tv_activity_detail_sleep_day_deep));
        assertEquals("Light sleep: 5h30", app.text(R.id.tv_activity_detail_sleep_day_light));
        assertEquals("Awake: 0h15", app.text(R.id.tv_activity_detail_sleep_day_awake));
        assertEquals("7h30", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));
        assertEquals("8h", app.text(R.id.tv_activity_detail_sleep_day_sleep_goal));
        // The day before has no night, so the swipe shows 0h00; the left swipe returns to 7h30.
        swipeScreen(300);
        assertEquals("0h00", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));
        swipeScreen(-300);
        assertEquals("7h30", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));

        more(R.id.custom_activity_detail_week);
        assertSame(ActivityDetailSleepWeekUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The week average spreads the single night's 450 minutes over 7 days: 450 / 7 = 64 min,
        // shown as 1h04.
        assertEquals("1h04", app.text(R.id.tv_activity_detail_sleep_week_sleep_time));
        swipeScreen(300);
        assertEquals("0h00", app.text(R.id.tv_activity_detail_sleep_week_sleep_time));
        swipeScreen(-300);
        more(R.id.custom_activity_detail_month);
        assertSame(ActivityDetailSleepMonthUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The month average divides 450 minutes by the days in the month, with integer division.
        // For example, 450 / 30 = 15 gives 0h15 and 450 / 31 = 14 gives 0h14.
        assertEquals("0h" + 450 / Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH),
                app.text(R.id.tv_activity_detail_sleep_week_sleep_time));
        more(R.id.custom_activity_detail_day);
        assertEquals("7h30", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));
        // The title opens the date picker. "Previous" moves it to last month, and cell 15 there is
        // a day without sleep, so the view shows 0h00.
        app.click(R.id.tv_title_center_top_text);
        Taps.popupView(app, R.id.ll_select_date_pre).performClick();
        GridView grid = (GridView) Taps.popupView(app, R.id.gv_select_date_calendar);
        grid.performItemClick(grid.getAdapter().getView(15, null, grid), 15, 15);
        AppHost.idle();
        assertEquals("0h00", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));
    }

    /** Sleep times in 12-hour format: a night from 23:00 to 12:10 noon reads 11:00 pm to 12:10 pm. */
    @Test
    public void sleepTimesIn12HourFormat() throws Exception {
        bound();
        // Format 0 is 12-hour, so 12:10 after midnight-plus-twelve reads "12:10 pm".
        PSP.INSTANCE.setTimeFormat(0);
        app = AppHost.start();
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_START, at(-1, 23, 0));
        StandInWatch.INSTANCE.addSleepEvent(SleepBT.TYPE_END, at(0, 12, 10));
        pull();

        openTile(5, ActivityDetailSleepDayUI.class);
        assertTrue(app.text(R.id.tv_activity_detail_sleep_day_bed_time).endsWith(" 11:00 pm"));
        assertTrue(app.text(R.id.tv_activity_detail_sleep_day_awake_time).endsWith(" 12:10 pm"));
    }

    /** No day, week or month after today, by a swipe or the date picker. */
    @Test
    public void sleepDetailRefusesTheFuture() {
        bound();
        app = AppHost.start();
        openTile(5, ActivityDetailSleepDayUI.class);

        // A left swipe would go to tomorrow and is refused, so the title still reads today.
        swipeScreen(-300);
        assertEquals(string(R.string.s_today), app.text(R.id.tv_title_center_top_text));
        app.click(R.id.tv_title_center_top_text);
        Taps.popupView(app, R.id.ll_select_date_next).performClick();
        assertEquals(string(R.string.s_time_after_today_error), ShadowToast.getTextOfLatestToast());
        more(R.id.custom_activity_detail_week);
        // The week and month labels are remembered so the checks can show a left swipe left them
        // unchanged.
        String week = app.text(R.id.tv_title_center_bottom_text);
        swipeScreen(-300);
        assertEquals(week, app.text(R.id.tv_title_center_bottom_text));
        more(R.id.custom_activity_detail_month);
        String month = app.text(R.id.tv_title_center_bottom_text);
        swipeScreen(-300);
        assertEquals(month, app.text(R.id.tv_title_center_bottom_text));
    }

    /** Sleep tile → sleep day → "+" → save: uploaded and shown; a second save is refused (409). */
    @Test
    public void addSleepByHand() {
        // At noon the night offered by default lies wholly in the past, so it is saved unchanged:
        // 540 minutes, 9 h.
        clockAt(12);
        bound();
        app = AppHost.start();

        openTile(5, ActivityDetailSleepDayUI.class);
        app.click(R.id.iv_bottom_add);
        assertSame(ActivityAddSleepUI.class, UIManager.INSTANCE.currentUI.getClass());
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        String today = TimeUtil.timeStampToString(System.currentTimeMillis(), 2);
        assertEquals(540, PDB.INSTANCE.getSleepList(today).get(0).getTotal());

        // Saving the same night again is refused by the cloud and gives the "already submitted"
        // toast.
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_already_submit), ShadowToast.getTextOfLatestToast());
        app.click(R.id.rl_title_left);
        assertSame(ActivityDetailSleepDayUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("9h00", app.text(R.id.tv_activity_detail_sleep_day_sleep_time));
    }

    /** Before half past seven, the night offered and saved unchanged ends now, not later. */
    @Test
    public void addSleepBeforeHalfPastSeven() {
        // At 03:00 the default end time would be after now, so the saved end must not be later
        // than the current time.
        clockAt(3);
        bound();
        app = AppHost.start();

        openTile(5, ActivityDetailSleepDayUI.class);
        app.click(R.id.iv_bottom_add);
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        String today = TimeUtil.timeStampToString(System.currentTimeMillis(), 2);
        assertTrue(PDB.INSTANCE.getSleepList(today).get(0).getEndTime() <= System.currentTimeMillis());
    }

    /** Bed or awake time later than now, bed after awake, awake before bed: refused; no network: failed. */
    @Test
    public void addSleepChecks() {
        bound();
        app = AppHost.start();
        openTile(5, ActivityDetailSleepDayUI.class);
        app.click(R.id.iv_bottom_add);

        // Day 1 is today; 23:59 is taken to lie after now and is refused.
        pick(R.id.lv_add_sleep_awake_time, R.id.ass_add_sleep_awake_time, 1, 23, 59);
        assertEquals(string(R.string.s_activity_detail_add_sleep_time_error), ShadowToast.getTextOfLatestToast());
        // Day 0, 22:00 is earlier than the default bed time, so it is refused as awake before bed.
        pick(R.id.lv_add_sleep_awake_time, R.id.ass_add_sleep_awake_time, 0, 22, 0);
        assertEquals(string(R.string.s_add_sleep_awake_later_bed), ShadowToast.getTextOfLatestToast());
        // Awake is set to 23:00 on day 0, which is accepted. A bed time of 23:30 on the same day
        // then falls after it and is refused.
        pick(R.id.lv_add_sleep_awake_time, R.id.ass_add_sleep_awake_time, 0, 23, 0);
        pick(R.id.lv_add_sleep_bed_time, R.id.ass_add_sleep_bed_time, 0, 23, 30);
        assertEquals(string(R.string.s_add_sleep_bed_earlier_awake), ShadowToast.getTextOfLatestToast());

        // With no active network, saving fails with the "failed" toast.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- the user's and the world's part

    /**
     * A logged-in user whose ZeFit4 HR is bound and connected, as the pairing screens leave it
     * (pairing is tested in DeviceJobsTest): the SDK's connect and bind, what SettingConnectPairUI
     * stores, and the cloud's pair call.
     */
    private static void bound() {
        AppHost.loggedIn("ann@example.com", "secret1");
        AppHost.phoneReadyForWatch();
        String mac = StandInWatch.INSTANCE.getMac();
        PBluetooth.INSTANCE.startService();
        PBluetooth.INSTANCE.connect(mac);
        PBluetooth.INSTANCE.bindDevice(null, 0, mac);
        PSP.INSTANCE.setDeviceName(StandInWatch.INSTANCE.getAdvertisedName());
        PSP.INSTANCE.setDeviceType(StandInWatch.DEFAULT_MODEL);
        PSP.INSTANCE.setMAC(mac);
        PSP.INSTANCE.setIsSupportHeartRate(true);
        // The pair call's result is ignored. The idle below lets the call reach the cloud store
        // before the test goes on.
        PServer.INSTANCE.pair(new PVServerCallback() {
            @Override
            public void onSuccess(RequestType requestType, Object[] objects) {
            }

            @Override
            public void onFail(RequestType requestType, int code) {
            }
        });
        AppHost.idle();
    }

    /** Puts the phone in the time zone where it is now this hour of the day (the minutes as in UTC). */
    private void clockAt(int hour) {
        // The zone is saved for stopApp to restore. A second call in the same test would overwrite
        // the saved zone with the one the first call set.
        zone = TimeZone.getDefault();
        // The +24 keeps the offset from going negative under Java's %. For hour 12 at 09 UTC the
        // offset is 3, giving GMT+03:00; at 20 UTC it is (12 − 20 + 24) % 24 = 16, giving
        // GMT+16:00.
        int offset = (hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 24) % 24;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT+%02d:00", offset)));
    }

    /** A day's sport record in the local database, all in its first hour. */
    private static void saveSport(int daysAgo, int steps, int meters, int calories, int minutes) {
        SportDB sportDB = new SportDB();
        sportDB.setDate(TimeUtil.timeStampToString(daysAgo(daysAgo).getTimeInMillis(), 2));
        // The empty detail loses its first character and is appended after each value. The value
        // takes that first place, and the rest of the detail stays empty.
        String zeros = SportDB.EMPTY_DETAIL.substring(1);
        sportDB.setStepDetail(steps + zeros);
        sportDB.setDistanceDetail(meters + zeros);
        sportDB.setCaloriesDetail(calories + zeros);
        sportDB.setSportTimeDetail(minutes + zeros);
        sportDB.setStep(steps);
        sportDB.setDistance(meters);
        sportDB.setCalories(calories);
        sportDB.setSportTime(minutes);
        PDB.INSTANCE.saveSport(sportDB);
    }

    /**
     * A negative count moves forward, so at() turns its offset into days ahead. Hour, minute,
     * seconds and milliseconds stay as they are now.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day;
    }

    /**
     * An offset of −1 is yesterday and 0 is today. Only the hour and minute are set, so seconds
     * and milliseconds keep their current values.
     */
    private static Calendar at(int dayOffset, int hour, int minute) {
        Calendar time = daysAgo(-dayOffset);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }

    /**
     * Pulls the dashboard down. The pull ends in the refresh layout's listener, called by its
     * spinner's animation, which runs only as the window is drawn: Robolectric does not draw it.
     */
    private void pull() throws Exception {
        // The listener is read from the support library's private mListener field. If that field
        // is renamed, getDeclaredField throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(app.view(R.id.srl_activity_sync))).onRefresh();
        AppHost.idle();
    }

    private void back() {
        // Only the key-down event is sent. Idling the main looper then runs what Back posts, such
        // as the toast.
        app.activity.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the detail chart: positive dx to the right (the period before). */
    private void swipe(int dx) {
        // The chart is taken to be the first child of the detail layout.
        View chart = ((ViewGroup) app.view(R.id.rl_activity_detail)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // A down at x 400 and an up at x 400 + dx, 100 ms later, with no move events in between,
        // is all the chart gets to read the swipe from.
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 400 + dx, 100, 0));
        AppHost.idle();
    }

    /** Swipes across the screen, which the sleep screens take: positive dx to the right (the period before). */
    private void swipeScreen(int dx) {
        long down = SystemClock.uptimeMillis();
        // The gesture is centred on x 160, so dx 300 goes from 10 to 310. It is sent to the
        // activity, which handles the swipe for the sleep screens.
        app.activity.get().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160 - dx / 2, 200, 0));
        app.activity.get().dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 160 + dx / 2, 200, 0));
        AppHost.idle();
    }

    private void openTile(int type, Class<?> ui) {
        // Each tile's view ID equals its type number, so findViewById picks the tile by type.
        app.view(R.id.ll_activity_item_content).findViewById(type).performClick();
        AppHost.idle();
        assertSame(ui, UIManager.INSTANCE.currentUI.getClass());
    }

    /** The title's "more" menu, then its entry. */
    private void more(int entry) {
        app.click(R.id.iv_title_right_more_1);
        // The entry is looked up among the pop-up windows, not in the activity's own views.
        Taps.popupView(app, entry).performClick();
        AppHost.idle();
    }

    /** Opens a time picker by its row, turns its day (1 today), hour and minute wheels, taps OK. */
    private void pick(int row, int picker, int day, int hour, int minute) {
        app.click(row);
        ViewGroup view = app.view(picker);
        // The picker's first child holds the day, hour and minute wheels in that order, and its
        // second child is the OK button.
        ViewGroup wheels = (ViewGroup) view.getChildAt(0);
        int[] values = {day, hour, minute};
        for (int i = 0; i < 3; i++) {
            ((com.obmedex.zefit4.view.ui.wheel.WheelView) wheels.getChildAt(i)).setCurrentItem(values[i]);
        }
        view.getChildAt(1).performClick();
        AppHost.idle();
    }

    /**
     * The tiles' IDs in child order, which equal their type numbers and so give the order shown.
     */
    private List<Integer> tileIds() {
        ViewGroup content = app.view(R.id.ll_activity_item_content);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            ids.add(content.getChildAt(i).getId());
        }
        return ids;
    }

    private String tileText(int type) {
        return allText(app.view(R.id.ll_activity_item_content).findViewById(type));
    }

    /** The text of the pop-up windows showing. */
    private String popupText() {
        StringBuilder text = new StringBuilder();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Every window except the activity's own counts as a pop-up. When none is showing, the
            // result is the empty string.
            if (root != app.activity.get().getWindow().getDecorView()) {
                text.append(allText(root));
            }
        }
        return text.toString();
    }

    /**
     * Depth first, each TextView adds its text followed by a space. Views that are neither
     * TextViews nor groups add nothing.
     */
    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
