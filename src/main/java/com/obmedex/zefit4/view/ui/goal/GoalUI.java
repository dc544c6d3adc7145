/*
 * Builds the goal rows in init, writes each row's stored value and unit in initData, and tags the
 * rows in setOnClickListener; the last two both use listViewItems, so init must run first. A tap
 * reads the row's tag as the goalType, reads that goal again from the preferences and passes both
 * to GoalSettingUI.
 */
package com.obmedex.zefit4.view.ui.goal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Goals tab: the five goals as stored, one row each, each opening GoalSettingUI with its goalType
 * and goalValue. Back asks about exiting, as on the other tabs.
 */
public class GoalUI extends BaseUI {

    /**
     * Row i is goalType i of GoalSettingUI: 0 steps, 1 distance, 2 calories, 3 active minutes,
     * 4 sleep. Each row's tag is its goalType.
     */
    private List<ListViewItem> listViewItems;

    /** Units in goalType order; distance is in miles when the unit is not 0, as GoalSettingUI shows it. */
    private int[] unitTexts = new int[]{R.string.s_steps_capital, R.string.s_km_capital, R.string.s_kcal_capital, R.string.s_min_capital, R.string.s_h};

    public GoalUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.GOAL;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_goal, null);
        listViewItems = new ArrayList<>();
        // The order of adding must match goalType order, because the row index serves as the
        // goalType in the tags, in unitTexts and in getGoals.
        listViewItems.add((ListViewItem) findViewById(R.id.clv_goal_step));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_goal_distance));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_goal_calories));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_goal_sport_time));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_goal_sleep));
    }

    @Override
    public void initData() {
        int[] goals = getGoals();
        for (int i = 0; i < listViewItems.size(); i++) {
            // Only row 1, distance, changes unit; the stored number is shown as it is, and only
            // its label switches to miles.
            int unit = (i == 1 && pvSpCall.getUnit() != 0) ? R.string.s_miles_capital : unitTexts[i];
            listViewItems.get(i).setTextRightView(true, goals[i] + " " + context.getString(unit));
        }
    }

    @Override
    public void setOnClickListener() {
        for (int i = 0; i < listViewItems.size(); i++) {
            listViewItems.get(i).setTag(i);
            listViewItems.get(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a view that carries no Integer tag.
        if (v.getTag() instanceof Integer) {
            int goalType = (int) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putInt("goalType", goalType);
            // Read again rather than taken from the row text, so the value passed on is the stored
            // int.
            bundle.putInt("goalValue", getGoals()[goalType]);
            UIManager.INSTANCE.changeUI(GoalSettingUI.class, bundle, false);
        }
    }

    @Override
    public void goBack() {
        DialogUtil.showDoubleExitSystem(context);
    }

    /** The stored goals in goalType order. */
    private int[] getGoals() {
        // A new array on each call, in the order of the five rows.
        return new int[]{pvSpCall.getStepGoal(), pvSpCall.getDistanceGoal(), pvSpCall.getCaloriesGoal(),
                pvSpCall.getSportTimeGoal(), pvSpCall.getSleepGoal()};
    }
}
