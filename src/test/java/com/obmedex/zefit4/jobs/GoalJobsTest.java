package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.goal.GoalSettingUI;
import com.obmedex.zefit4.view.ui.goal.GoalUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/**
 * J27: change a goal. The goals list (J26, GoalUI) is not written yet, so the goal screen is
 * opened from the Goals tab with the bundle the list gives it: goalType 0-4 and the goal's value.
 */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    private void start(boolean paired) {
        app = AppHost.startLoggedIn(paired);
        app.click(R.id.rb_bottom_goals);
    }

    /** What the goals list does when a goal is tapped. */
    private void openGoal(int goalType, int goalValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("goalType", goalType);
        bundle.putInt("goalValue", goalValue);
        UIManager.INSTANCE.changeUI(GoalSettingUI.class, bundle, false);
        AppHost.idle();
    }

    /** Turns the goal wheel to this item (index 9 = 10000 steps, 8 = 9 h of sleep). */
    private void wheelTo(int item) {
        Taps.turnWheel(app.activity.get().findViewById(R.id.gs_goal_setting_selector), 0, item);
    }

    private void save() {
        app.click(R.id.tv_title_right_save);
        AppHost.idle();
    }

    @Test
    public void changeStepGoal() {
        start(true);
        openGoal(0, PSP.INSTANCE.getStepGoal());
        wheelTo(9);
        save();

        assertSame(GoalUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(10000, StandInWatch.INSTANCE.get(SPKey.STEP_GOAL));
        assertEquals(10000, PSP.INSTANCE.getStepGoal());
    }

    @Test
    public void disconnectedWatchRefusesTheGoal() {
        start(false);
        openGoal(4, 8);
        wheelTo(8);
        save();

        assertSame(GoalSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_public_ble_disconnected), ShadowToast.getTextOfLatestToast());
        assertEquals(8, StandInWatch.INSTANCE.get(SPKey.SLEEP_GOAL));
    }

    /** Today's "achieved" marker goes when a goal is raised, and stays when it is lowered. */
    @Test
    public void raisingAGoalClearsTodaysAchievement() {
        start(true);
        PSP.INSTANCE.setGoalAchievementStep("2025-01-01");
        PSP.INSTANCE.setGoalAchievementSleep("2025-01-01");
        openGoal(4, PSP.INSTANCE.getSleepGoal());
        wheelTo(8);
        save();
        openGoal(0, PSP.INSTANCE.getStepGoal());
        wheelTo(5);
        save();

        assertEquals(9, PSP.INSTANCE.getSleepGoal());
        assertEquals("", PSP.INSTANCE.getGoalAchievementSleep());
        assertEquals(6000, PSP.INSTANCE.getStepGoal());
        assertEquals("2025-01-01", PSP.INSTANCE.getGoalAchievementStep());
    }
}
