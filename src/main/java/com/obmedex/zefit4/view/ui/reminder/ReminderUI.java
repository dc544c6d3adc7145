/*
 * Keeps the stored reminders in reminderList and shows them through updateView, which picks
 * between the ten reminder rows and the type list using two flags: isAddOne, set by the tab bar's
 * "+", and isEditStatus, set by Edit and cleared by Save. initData resets both flags and reads the
 * database again. Clicks are told apart only by their Integer tags, so the ranges set in
 * setOnClickListener and read in onClick must not overlap. A delete goes to the device over
 * Bluetooth first; its success reads the list again, and when the last reminder is gone the screen
 * is changed again, so getID reports REMINDER_NULL.
 */
package com.obmedex.zefit4.view.ui.reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.ModeConvertUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders tab: the reminders of the local database, one row each (type, time, and the date or
 * the weekdays); a tap changes one in ReminderAddChgUI. With none the screen is REMINDER_NULL and
 * shows the reminder types; with some it is REMINDER, whose tab-bar "+" shows the types
 * (REMINDER_ADD_ONE, back returns to the list) and whose title Edit shows a delete mark on each
 * row. A type opens ReminderAddChgUI for a new reminder of it. Back asks about exiting, as on the
 * other tabs.
 */
public class ReminderUI extends BaseUI {

    /** Reminder rows are tagged 0-9, their delete marks 100-109, the types 200 + the type code. */
    private final int TAG_DEL = 100, TAG_TYPE = 200;

    /**
     * Ten fixed rows from the layout; reminders after the tenth are never shown.
     */
    private List<ListViewItem> listViewItems;
    private View ll_reminder_types;
    /**
     * Row tag i and delete mark tag TAG_DEL + i both index into this list, so it must be the same
     * list that updateView last drew.
     */
    private List<ReminderDB> reminderList = new ArrayList<>();
    /**
     * isAddOne switches the view to the types and changes what back does; isEditStatus shows the
     * delete marks and blocks "+".
     */
    private boolean isEditStatus, isAddOne;

    /** The type rows of the layout, in its order, and their device type codes. */
    private int[] typeIds = {R.id.clv_reminder_type_sport, R.id.clv_reminder_type_sleep, R.id.clv_reminder_type_eat,
            R.id.clv_reminder_type_medicine, R.id.clv_reminder_type_wake_up, R.id.clv_reminder_type_meeting,
            R.id.clv_reminder_type_drink_water, R.id.clv_reminder_type_bills, R.id.clv_reminder_type_personal};
    /**
     * Parallel to typeIds: the sport row, first in the layout, carries code 5 and the personal row
     * code 7, so sport's tag is 205.
     */
    private int[] typeCodes = {5, 3, 0, 1, 4, 6, 2, 8, 7};
    /** Icon and name by device type code (0 eat, 1 medicine ... 7 personal, 8 bills). */
    private int[] icons = {R.mipmap.reminder_eat, R.mipmap.reminder_medicine, R.mipmap.reminder_drink_water, R.mipmap.reminder_sleep,
            R.mipmap.reminder_wake_up, R.mipmap.reminder_sport, R.mipmap.reminder_meeting, R.mipmap.reminder_personal_reminder,
            R.mipmap.reminder_bills};
    /**
     * Same order as icons; both are indexed directly by ReminderDB.getType(), so stored type codes
     * must lie between 0 and 8.
     */
    private int[] types = {R.string.s_eat_capital, R.string.s_medicine_capital, R.string.s_drink_water_capital, R.string.s_sleep_capital,
            R.string.s_wake_up_capital, R.string.s_sport_capital, R.string.s_meeting_capital, R.string.s_personal_reminder_capital,
            R.string.s_bills_capital};

    public ReminderUI(Context context) {
        super(context);
    }

    /** Read on every show, so the title and tab bars follow the stored reminders. */
    @Override
    public String getID() {
        return pvDbCall.getReminderCount() == 0 ? ID.REMINDER_NULL : ID.REMINDER;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_reminder, null);
        ll_reminder_types = findViewById(R.id.ll_reminder_types);
        listViewItems = new ArrayList<>();
        int[] ids = {R.id.clv_reminder_item1, R.id.clv_reminder_item2, R.id.clv_reminder_item3, R.id.clv_reminder_item4,
                R.id.clv_reminder_item5, R.id.clv_reminder_item6, R.id.clv_reminder_item7, R.id.clv_reminder_item8,
                R.id.clv_reminder_item9, R.id.clv_reminder_item10};
        for (int id : ids) {
            listViewItems.add((ListViewItem) findViewById(id));
        }
    }

    @Override
    public void initData() {
        isEditStatus = false;
        isAddOne = false;
        // Read again on every show, so the rows reflect the current database.
        reminderList = pvDbCall.getReminderList();
        updateView();
    }

    @Override
    public void setOnClickListener() {
        for (int i = 0; i < listViewItems.size(); i++) {
            listViewItems.get(i).setTag(i);
            listViewItems.get(i).setOnClickListener(this);
            // Delete mark i deletes the reminder of row i.
            listViewItems.get(i).getDelImageView().setTag(TAG_DEL + i);
            listViewItems.get(i).getDelImageView().setOnClickListener(this);
        }
        for (int i = 0; i < typeIds.length; i++) {
            // Each type row is looked up by id again here, since no field holds them.
            findViewById(typeIds[i]).setTag(TAG_TYPE + typeCodes[i]);
            findViewById(typeIds[i]).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int tag = (int) v.getTag();
        Bundle bundle = new Bundle();
        // Ranges are tested from the top down: 200 and above is a type, 100 to 199 a delete mark,
        // below 100 a row. For example tag 205 opens a new sport reminder and tag 102 deletes
        // reminderList item 2.
        if (tag >= TAG_TYPE) {
            bundle.putBoolean("isAddFlag", true);
            bundle.putInt("reminderType", tag - TAG_TYPE);
            UIManager.INSTANCE.changeUI(ReminderAddChgUI.class, bundle, false);
        } else if (tag >= TAG_DEL) {
            // Without a device connection nothing is sent and the list stays as it is.
            if (!pvBluetoothCall.isConnect()) {
                Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
                return;
            }
            DialogUtil.showLoadingDialog(context, false);
            // The database row is converted to the device form; the answer comes back through
            // onBluetoothSuccess or onBluetoothFail.
            pvBluetoothCall.delReminder(pvBluetoothCallback, ModeConvertUtil.reminderDBToReminderBT(reminderList.get(tag - TAG_DEL)));
        } else {
            bundle.putBoolean("isAddFlag", false);
            // The tapped row's own reminder is passed on for editing.
            bundle.putSerializable("reminderEdit", reminderList.get(tag));
            UIManager.INSTANCE.changeUI(ReminderAddChgUI.class, bundle, false);
        }
    }

    /** The tab bar's "+": the types, with the bars of REMINDER_ADD_ONE. Blocked in edit mode. */
    @Override
    public void addReminder() {
        if (!isEditStatus) {
            isAddOne = true;
            // Posted so the title and tab bars switch to REMINDER_ADD_ONE; updateView then swaps
            // the rows for the types.
            EventBus.getDefault().post(ID.REMINDER_ADD_ONE);
            updateView();
        }
    }

    @Override
    public void goEdit(TextView saveView, TextView editView) {
        isEditStatus = true;
        saveView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.GONE);
        updateView();
    }

    @Override
    public void goSave(TextView saveView, TextView editView) {
        // Leaving edit mode only hides the marks; each deletion already went to the device when
        // its mark was tapped.
        isEditStatus = false;
        saveView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
        updateView();
    }

    @Override
    public void goBack() {
        if (isAddOne) {
            // Shows the screen again instead of asking about exit, which leaves the add view.
            UIManager.INSTANCE.changeUI(ReminderUI.class);
        } else {
            DialogUtil.showDoubleExitSystem(context);
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.DEL_REMINDER) {
            DialogUtil.closeDialog();
            // Read again rather than removed locally, so the rows follow the database.
            reminderList = pvDbCall.getReminderList();
            // The last one gone, the screen is shown again as REMINDER_NULL.
            if (reminderList.size() == 0) {
                UIManager.INSTANCE.changeUI(ReminderUI.class);
            } else {
                updateView();
            }
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Any failed command closes the loading dialog and reports failure; the list is left
        // unchanged.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    /** The types with none stored or after "+", otherwise the reminders in the ten rows. */
    private void updateView() {
        // The types replace the rows both when nothing is stored and during "+", even with
        // reminders stored.
        boolean showTypes = isAddOne || reminderList.size() == 0;
        ll_reminder_types.setVisibility(showTypes ? View.VISIBLE : View.GONE);
        for (int i = 0; i < listViewItems.size(); i++) {
            ListViewItem listViewItem = listViewItems.get(i);
            if (!showTypes && i < reminderList.size()) {
                ReminderDB reminderDB = reminderList.get(i);
                listViewItem.setVisibility(View.VISIBLE);
                // Icon and name are both looked up by the reminder's type code.
                listViewItem.setIconView(icons[reminderDB.getType()]);
                listViewItem.setTextLeftView(true, types[reminderDB.getType()]);
                listViewItem.setTextBottomView(true, getDays(reminderDB));
                listViewItem.setTextRightView(true, FormatUtil.addZero(reminderDB.getHour()) + ":" + FormatUtil.addZero(reminderDB.getMin()));
                // The delete mark is visible only in edit mode.
                listViewItem.setDelView(isEditStatus);
            } else {
                listViewItem.setVisibility(View.GONE);
            }
        }
    }

    /** A one-off reminder's date, as ReminderAddChgUI shows it, or a weekly one's weekdays. */
    private String getDays(ReminderDB reminderDB) {
        // Cycle 0 means no repeat, so the stored date is shown as year/month/day.
        if (reminderDB.getCycle() == 0) {
            return reminderDB.getYear() + "/" + FormatUtil.addZero(reminderDB.getMonth()) + "/" + FormatUtil.addZero(reminderDB.getDay());
        }
        StringBuilder days = new StringBuilder();
        // Bit 0 is Monday (Calendar.MONDAY = 2) ... bit 6 Sunday (Calendar.SUNDAY = 1).
        for (int i = 0; i < 7; i++) {
            // For example cycle 5 sets bits 0 and 2, giving the weekday strings for Monday and
            // Wednesday joined by a comma.
            if (((reminderDB.getCycle() >> i) & 1) == 1) {
                // The separator goes in only before the second and later names.
                days.append(days.length() > 0 ? ", " : "").append(FormatUtil.getWeekString((i + 1) % 7 + 1));
            }
        }
        return days.toString();
    }
}
