/*
 * Screen for editing one daily goal: steps, distance, calories, active minutes or sleep. initData
 * reads goalType and goalValue from the bundle and fills the header from parallel arrays indexed
 * by goalType. It then builds the list of allowed values for the GoalSettingView picker, with the
 * current value preselected. Each pick overwrites goalValue through onDateChangeListener, and
 * goSave sends that value to the connected device behind a loading dialog. onBluetoothSuccess and
 * onBluetoothFail close the dialog, and success also returns to GoalUI.
 */
package com.obmedex.zefit4.view.ui.goal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

/**
 * 修改目标
 */

public class GoalSettingUI extends BaseUI
{
    private static final String TAG = GoalSettingUI.class.getSimpleName();
    @BindView(R.id.iv_goal_setting_icon)
    ImageView iv_goal_setting_icon;
    @BindView(R.id.tv_goal_setting_name)
    TextView tv_goal_setting_name;
    @BindView(R.id.gs_goal_setting_selector)
    GoalSettingView gs_goal_setting_selector;

    /**
     * These values double as indexes into sportTypeTexts, unitTexts, icons and colors, so the five
     * arrays must keep the same order.
     */
    private final int GOAL_TYPE_STEP = 0;
    private final int GOAL_TYPE_DISTANCE = 1;
    private final int GOAL_TYPE_CALORIES = 2;
    private final int GOAL_TYPE_SPORT_TIME = 3;
    private final int GOAL_TYPE_SLEEP = 4;

    private int goalType;
    /**
     * Holds the value from the bundle until the user picks another one; this is the value goSave
     * sends.
     */
    private int goalValue;

    private String[] content;
    private int[] sportTypeTexts = new int[]{R.string.s_steps, R.string.s_distance, R.string.s_calories, R.string.s_activity_min, R.string.s_sleep};

    private int[] unitTexts = new int[]{R.string.s_steps_capital, R.string.s_km_capital, R.string.s_kcal_capital, R.string.s_min_capital, R.string.s_time_capital};
    private int[] icons = new int[]{R.mipmap.goal_step, R.mipmap.goal_distance, R.mipmap.goal_calories, R.mipmap.goal_sport_time, R.mipmap.reminder_sleep};
    private int[] colors = new int[]{R.color.color_activity_detail_step, R.color.color_activity_detail_distance, R.color.color_activity_detail_calories, R.color.color_activity_detail_sport_time, R.color.color_activity_detail_sleep};


    public GoalSettingUI(Context context) {super(context);}

    @Override
    public String getID() {return "GOAL_SETTING";}

    @Override
    public void init()
    {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_goal_setting, null);
        // Binds the annotated fields from the inflated layout; initData relies on them being set.
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData()
    {
        // showCount is the number of visible picker rows; calories, active minutes and sleep keep
        // the default of 5.
        int showCount = 5;
        int defIndex = 0;

        if (bundle != null)
        {
            goalType = bundle.getInt("goalType");
            goalValue = bundle.getInt("goalValue");
        }
        // Leaving early on an unknown type keeps the array lookups below in range.
        if (goalType < 0 || goalType > 4)
        {
            goBack();
            return;
        }
        iv_goal_setting_icon.setImageResource(icons[goalType]);
        tv_goal_setting_name.setText(sportTypeTexts[goalType]);

        // Unit 0 uses the table entry; any other unit changes only the distance label, to miles.
        int unit = pvSpCall.getUnit() == 0 ? unitTexts[goalType] : (goalType == GOAL_TYPE_DISTANCE ? R.string.s_miles_capital : unitTexts[goalType]);
        gs_goal_setting_selector.setLeftText(unit);

        switch (goalType)
        {
            case GOAL_TYPE_STEP:
                content = new String[100];
                for (int i = 0; i < content.length; i++)
                {
                    content[i] = (i + 1) * 1000 + "";
                }

                // Choices run from 1000 to 100000 in steps of 1000, so the index is value / 1000 -
                // 1: 8000 gives 8 - 1 = 7, which is the entry "8000".
                defIndex = goalValue / 1000;
                defIndex -= 1;

                showCount = 3;

                break;

            case GOAL_TYPE_DISTANCE:
                content = new String[500];
                for (int i = 0; i < content.length; i++)
                {
                    content[i] = (i + 1) + "";
                }

                // Choices are 1 to 500, so the index is the value minus one.
                defIndex = goalValue;
                defIndex -= 1;

                showCount = 7;

                break;

            case GOAL_TYPE_CALORIES:
                content = new String[100];
                for (int i = 0; i < content.length; i++)
                {
                    content[i] = (i + 1) * 50 + "";
                }

                // Choices run from 50 to 5000 in steps of 50; 300 gives 6 - 1 = 5, which is the
                // entry "300".
                defIndex = goalValue / 50;
                defIndex -= 1;

                break;

            case GOAL_TYPE_SPORT_TIME:
                content = new String[10];

                for (int i = 0; i < content.length; i++)
                {
                    content[i] = (i + 1) * 15 + "";
                }

                // Choices run from 15 to 150 minutes in steps of 15; 45 gives 3 - 1 = 2, which is
                // the entry "45".
                defIndex = goalValue / 15;
                defIndex -= 1;

                break;

            case GOAL_TYPE_SLEEP:

                content = new String[24];
                for (int i = 0; i < content.length; i++)
                {
                    content[i] = (i + 1) + "";
                }

                // Choices are 1 to 24 hours, so the index is the value minus one.
                defIndex = goalValue;
                defIndex -= 1;
                break;
        }

        gs_goal_setting_selector.setData(showCount, content, defIndex, colors[goalType], onDateChangeListener);
    }

    @Override
    public void setOnClickListener() {}

    @Override
    public void goBack()
    {
        UIManager.INSTANCE.changeUI(GoalUI.class);
    }

    @Override
    public void goSave(TextView save, TextView edit)
    {
        LogUtil.i(TAG, "-----------保存目标... goalType : " + goalType + " value : " + goalValue);
        // Checking the connection before showing the dialog avoids leaving a loading dialog open
        // when no command is sent.
        if (!pvBluetoothCall.isConnect())
        {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }

        DialogUtil.showLoadingDialog(context, false);
        switch (goalType)
        {
            case GOAL_TYPE_STEP:
                // Raising a goal above the stored one clears the saved achievement marker;
                // lowering or keeping the goal leaves the marker as it is.
                if (goalValue > pvSpCall.getStepGoal())
                {
                    pvSpCall.setGoalAchievementStep("");
                }
                pvBluetoothCall.setStepGoal(pvBluetoothCallback, goalValue);
                break;

            case GOAL_TYPE_DISTANCE:
                if (goalValue > pvSpCall.getDistanceGoal())
                {
                    pvSpCall.setGoalAchievementDistance("");
                }
                pvBluetoothCall.setDistanceGoal(pvBluetoothCallback, goalValue);
                break;

            case GOAL_TYPE_CALORIES:
                if (goalValue > pvSpCall.getCaloriesGoal())
                {
                    pvSpCall.setGoalAchievementCalories("");
                }
                pvBluetoothCall.setCaloriesGoal(pvBluetoothCallback, goalValue);
                break;

            case GOAL_TYPE_SPORT_TIME:
                pvBluetoothCall.setSportTimeGoal(pvBluetoothCallback, goalValue);
                break;

            case GOAL_TYPE_SLEEP:
                if (goalValue > pvSpCall.getSleepGoal())
                {
                    pvSpCall.setGoalAchievementSleep("");
                }
                pvBluetoothCall.setSleepGoal(pvBluetoothCallback, goalValue);
                break;
        }
    }


    /***
     * 目标设置的监听器
     */
    private GoalSettingView.OnDateChangeListener onDateChangeListener = new GoalSettingView.OnDateChangeListener()
    {

        @Override
        public void onDateChange(String date)
        {
            // Every picker entry is built from an int, so parseInt never receives non-numeric
            // text.
            goalValue = Integer.parseInt(date);
        }
    };

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType)
    {
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_successful, Toast.LENGTH_LONG).show();
        UIManager.INSTANCE.changeUI(GoalUI.class);
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType)
    {
        // On failure the screen stays open with the chosen value, so the user can save again.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_LONG).show();
    }

}
