package com.obmedex.zefit4.view.ui.goal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Goals tab: the five goals, each leading to GoalSettingUI. Its job is not written yet: the
 * screen is empty. Back asks about exiting, as on the other tabs.
 */
public class GoalUI extends BaseUI {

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
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        DialogUtil.showDoubleExitSystem(context);
    }
}
