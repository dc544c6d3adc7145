/*
 * Robolectric tests of the Goals tab. Each test starts logged in, with or without a paired and
 * connected watch, and opens the tab through start or directly. The change helper taps a goal row,
 * turns its wheel and saves. The tests then compare what StandInWatch holds, what PSP stores and
 * what the list and the dashboard show. A save needs the connected watch; without it the goal
 * screen stays open and nothing changes.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.goal.GoalSettingUI;
import com.obmedex.zefit4.view.ui.goal.GoalUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/**
 * The Goals tab lists the five goals as stored, each opening its goal screen. A goal
 * changed there (wheel, Save) goes to the connected watch and is shown on the list and the
 * dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /**
     * paired false gives a logged-in user with no connected watch, which the refused-goal test
     * relies on.
     */
    private void start(boolean paired) {
        app = AppHost.startLoggedIn(paired);
        app.click(R.id.rb_bottom_goals);
    }

    /** The value the goal's row shows, with its unit. */
    private String row(int id) {
        // The value is the row's right-hand text, read from its tv_lv_text_right view.
        return ((TextView) app.view(id).findViewById(R.id.tv_lv_text_right)).getText().toString();
    }

    /** Taps the goal's row, turns the goal wheel to this item (9 = 10000 steps, 8 = 9 h of sleep), Save. */
    private void change(int id, int item) {
        // The wheel starts from item 0; the item number picks the goal value, as the examples in
        // the comment above give.
        app.click(id);
        Taps.turnWheel(app.view(R.id.gs_goal_setting_selector), 0, item);
        app.click(R.id.tv_title_right_save);
    }

    @Test
    public void goalsTabListsTheStoredGoals() {
        app = AppHost.startLoggedIn(true);
        // Unit 1 is set before the tab opens, so the distance row shows miles.
        PSP.INSTANCE.setUnit(1);
        app.click(R.id.rb_bottom_goals);

        assertSame(GoalUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals("7000 STEPS", row(R.id.clv_goal_step));
        assertEquals("5 MILES", row(R.id.clv_goal_distance));
        assertEquals("350 KCAL", row(R.id.clv_goal_calories));
        assertEquals("60 MIN", row(R.id.clv_goal_sport_time));
        assertEquals("8 h", row(R.id.clv_goal_sleep));

        app.click(R.id.clv_goal_calories);
        assertSame(GoalSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_calories), app.text(R.id.tv_goal_setting_name));
        // The wheel opens on the stored goal's index, 6 for the stored 350 kcal.
        assertEquals(6, ((GoalSettingView) app.view(R.id.gs_goal_setting_selector)).getFirstIndex());
    }

    @Test
    public void changeStepGoal() {
        start(true);
        // Item 9 is 10000 steps; the save must return to the list with a success toast and store
        // the goal on both the watch and the phone.
        change(R.id.clv_goal_step, 9);

        assertSame(GoalUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(10000, StandInWatch.INSTANCE.get(SPKey.STEP_GOAL));
        assertEquals(10000, PSP.INSTANCE.getStepGoal());
        assertEquals("10000 STEPS", row(R.id.clv_goal_step));
        app.click(R.id.rb_bottom_activity);
        // The step tile is the view with id 1 inside the dashboard's content. Its progress bar is
        // the third child of its second child, so a layout change of the tile breaks this lookup.
        ViewGroup stepTile = app.view(R.id.ll_activity_item_content).findViewById(1);
        assertEquals(10000, ((ProgressBar) ((ViewGroup) stepTile.getChildAt(1)).getChildAt(2)).getMax());
    }

    @Test
    public void disconnectedWatchRefusesTheGoal() {
        start(false);
        // Without a connected watch, Save stays on the goal screen with the disconnected toast.
        // The watch keeps 8 and the list still shows 8 h.
        change(R.id.clv_goal_sleep, 8);

        assertSame(GoalSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertEquals(8, StandInWatch.INSTANCE.get(SPKey.SLEEP_GOAL));
        app.click(R.id.rb_bottom_goals);
        assertEquals("8 h", row(R.id.clv_goal_sleep));
    }

    /** Today's "achieved" marker goes when a goal is raised, and stays when it is lowered. */
    @Test
    public void raisingAGoalClearsTodaysAchievement() {
        start(true);
        // Both markers are set to the same day before the two changes.
        PSP.INSTANCE.setGoalAchievementStep("2025-01-01");
        PSP.INSTANCE.setGoalAchievementSleep("2025-01-01");
        change(R.id.clv_goal_sleep, 8);
        change(R.id.clv_goal_step, 5);

        // Sleep went up from 8 to 9, so its marker is cleared. Steps went down from 7000 to 6000
        // (item 5), so the step marker keeps its value.
        assertEquals(9, PSP.INSTANCE.getSleepGoal());
        assertEquals("", PSP.INSTANCE.getGoalAchievementSleep());
        assertEquals(6000, PSP.INSTANCE.getStepGoal());
        assertEquals("2025-01-01", PSP.INSTANCE.getGoalAchievementStep());
    }
}
