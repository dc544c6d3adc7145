package com.obmedex.zefit4.view.ui.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * Reminders tab: the watch's reminders, with the tab bar's add button and the title's Edit. Its
 * job is not written yet: the list is empty, and add opens ReminderAddChgUI for a new reminder.
 * Back asks about exiting, as on the other tabs.
 */
public class ReminderUI extends BaseUI {

    public ReminderUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.REMINDER;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_reminder, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void addReminder() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddFlag", true);
        UIManager.INSTANCE.changeUI(ReminderAddChgUI.class, bundle, false);
    }

    /** Nothing is listed yet, so there is nothing to edit. */
    @Override
    public void goEdit(TextView saveView, TextView editView) {
    }

    @Override
    public void goBack() {
        DialogUtil.showDoubleExitSystem(context);
    }
}
