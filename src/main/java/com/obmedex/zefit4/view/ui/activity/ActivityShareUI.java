package com.obmedex.zefit4.view.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Shareable summary of the day's activity, opened from ActivityUI's share icon; the title's share
 * button shares a picture of it. Its job is not written yet: the screen is empty, and Back
 * returns to ActivityUI.
 */
public class ActivityShareUI extends BaseUI {

    public ActivityShareUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_SHARE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_share, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }
}
