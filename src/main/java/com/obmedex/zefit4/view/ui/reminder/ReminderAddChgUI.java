/*
 * Adds or edits one reminder on the bound watch over Bluetooth. init must run first: it inflates
 * the layout and collects the seven weekday toggles that initData, the listeners and the cycle
 * helpers all index into. initData resets the form to the current time and today's date. It then
 * reads the bundle to set up either a new reminder of a given device type or an existing reminder
 * with its weekday mask or one-off date. The shared flag isCycle switches between
 * repeating-by-weekday and one-off-date mode, driven by toggle taps and the date popup. goSave
 * validates the input, checks for clashes against stored reminders, and sends an add or change
 * command; the Bluetooth callbacks close the progress dialog and return to the reminder list.
 */
package com.obmedex.zefit4.view.ui.reminder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.bluetooth.mode.ReminderBT;
import cn.appscomm.db.mode.ReminderDB;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class ReminderAddChgUI extends BaseUI {

    private static final String TAG = "ReminderAddChgUI.class";

    @BindView(R.id.gs_reminder_add_chg_time)
    GoalSettingView gs_reminder_add_chg_time;
    @BindView(R.id.iv_reminder_add_chg_icon)
    ImageView iv_reminder_add_chg_icon;
    @BindView(R.id.tv_reminder_add_chg_type)
    TextView tv_reminder_add_chg_type;
    @BindView(R.id.tv_reminder_add_chg_date)
    TextView tv_reminder_add_chg_date;
    @BindView(R.id.rl_personal_reminder)
    RelativeLayout rl_personal_reminder;
    @BindView(R.id.et_personal_reminder)
    EditText et_personal_reminder;
    @BindView(R.id.ll_reminder_add_main)
    LinearLayout ll_reminder_add_main;

    /**
     * Reminder built by goSave and handed to the Bluetooth add or change call.
     */
    private ReminderBT reminderSave;
    /**
     * Stored reminder being edited, or null when adding. Its id excludes it from the clash checks,
     * and its id and type are kept when changing.
     */
    private ReminderDB reminderEdit;
    /**
     * Weekday toggles in Monday-to-Sunday order. Position i corresponds to bit i of the cycle mask
     * used by setReminderCycle and getReminderCycle.
     */
    private List<ToggleButton> toggleButtons;
    /**
     * isCycle is true in repeating mode. A user tap on a toggle sets it true, and picking a date
     * in the popup sets it false, so the two modes never apply together.
     */
    private boolean isAddFlag, isCycle;
    /**
     * Device type code from the bundle in add mode. It is passed unchanged into ReminderBT and is
     * not an array position; see index.
     */
    private int reminderType;
    private String reminderContent = "";
    /**
     * Position into the icons, types, colors, drawables and selectWeekDrawables arrays, derived
     * from the device type by getReminderTypeIndex.
     */
    private int index;
    /**
     * Date of a one-off reminder with a 1-based month, so December is 12 here while Calendar.MONTH
     * gives 11.
     */
    private int reminderYear, reminderMonth, reminderDay;

    /**
     * These constants are array positions, not device codes. All five resource arrays below must
     * list their entries in this same order.
     */
    private final int TYPE_SPORT = 0,
            TYPE_SLEEP = 1,
            TYPE_EAT = 2,
            TYPE_MEDICINE = 3,
            TYPE_WAKE_UP = 4,
            TYPE_MEETING = 5,
            TYPE_DRINK_WATER = 6,
            TYPE_BILLS = 7,
            TYPE_PERSONNAL_REMINDER = 8;
    private int[] icons = {R.mipmap.reminder_sport, R.mipmap.reminder_sleep, R.mipmap.reminder_eat, R.mipmap.reminder_medicine,
            R.mipmap.reminder_wake_up, R.mipmap.reminder_meeting, R.mipmap.reminder_drink_water, R.mipmap.reminder_bills,
            R.mipmap.reminder_personal_reminder};
    private int[] types = {R.string.s_sport_capital, R.string.s_sleep_capital, R.string.s_eat_capital, R.string.s_medicine_capital,
            R.string.s_wake_up_capital, R.string.s_meeting_capital, R.string.s_drink_water_capital, R.string.s_bills_capital,
            R.string.s_personal_reminder_capital};
    private int[] colors = {R.color.color_reminder_step, R.color.color_reminder_sleep, R.color.color_reminder_eat, R.color.color_reminder_medicine,
            R.color.color_reminder_wakeup, R.color.color_reminder_meeting, R.color.color_reminder_drink,
            R.color.color_reminder_bills, R.color.color_reminder_personal_reminder};
    private int[] drawables = {
            R.drawable.bar_select_date_bg_step, R.drawable.bar_select_date_bg_sleep, R.drawable.bar_select_date_bg_eat,
            R.drawable.bar_select_date_bg_medicine, R.drawable.bar_select_date_bg_wakeup, R.drawable.bar_select_date_bg_meeting,
            R.drawable.bar_select_date_bg_drink, R.drawable.bar_select_date_bg_bills, R.drawable.bar_select_date_bg_personal
    };
    private int[] selectWeekDrawables = {
            R.drawable.bar_select_week_step_bg, R.drawable.bar_select_week_sleep_bg, R.drawable.bar_select_week_eat_bg,
            R.drawable.bar_select_week_medicine_bg, R.drawable.bar_select_week_wakeup_bg, R.drawable.bar_select_week_meeting_bg,
            R.drawable.bar_select_week_drink_bg, R.drawable.bar_select_week_bills_bg, R.drawable.bar_select_week_personal_bg
    };

    public ReminderAddChgUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "REMINDER_ADD_CHG";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_reminder_add_chg, null);
        ButterKnife.bind(this, middle);
        toggleButtons = new ArrayList<>();
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_monday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_tuesday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_wednesday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_thursday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_friday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_saturday));
        toggleButtons.add((ToggleButton) findViewById(R.id.tb_reminder_add_chg_sunday));
    }

    @Override
    public void initData() {
        // Clears ticks left over from a previous use of this screen. It relies on toggleButtons
        // having been built by init.
        resetToggleButton();
        isCycle = false;
        // The result is split at ':' into hour and minute, so for "09:30" the wheel starts at hour
        // 9 and minute 30.
        String time = TimeUtil.timeStampToString(System.currentTimeMillis(), 4);
        LogUtil.i(TAG, "time = " + time);
        gs_reminder_add_chg_time.setData(7, PublicConstant.hourContent, Integer.parseInt(time.split(":")[0]),
                PublicConstant.minuteContent, Integer.parseInt(time.split(":")[1]), colors[reminderType], null);
        gs_reminder_add_chg_time.setRightText(time);
        String date = TimeUtil.timeStampToString(System.currentTimeMillis(), 9);
        LogUtil.i(TAG, "date = " + date);
        // The default one-off date is today. The month gets +1 because Calendar.MONTH is
        // zero-based, e.g. March comes back as 2 and is stored as 3.
        reminderYear = Calendar.getInstance().get(Calendar.YEAR);
        reminderMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        reminderDay = Calendar.getInstance().get(Calendar.DATE);
        tv_reminder_add_chg_date.setText(date);
        tv_reminder_add_chg_date.setTextColor(ContextCompat.getColor(context, R.color.color_calendar_select_date));
        gs_reminder_add_chg_time.setLeftText(R.string.s_time_capital);
        rl_personal_reminder.setVisibility(View.GONE);
        et_personal_reminder.setText("");
        reminderContent = "";
        // Without a bundle the form keeps these defaults, and index keeps whatever value it last
        // had.
        if (bundle != null) {
            isAddFlag = bundle.getBoolean("isAddFlag");
            if (isAddFlag) {
                reminderEdit = null;
                reminderType = bundle.getInt("reminderType");
                // Converts the device code to an array position, e.g. device code 0 gives TYPE_EAT
                // = 2, so entry 2 of every resource array is used.
                index = getReminderTypeIndex(reminderType);
                setSelectWeekBg();
                iv_reminder_add_chg_icon.setImageDrawable(context.getResources().getDrawable(icons[index]));
                tv_reminder_add_chg_type.setText(types[index]);
                gs_reminder_add_chg_time.setMiddleColor(colors[index]);
                tv_reminder_add_chg_date.setTextColor(ContextCompat.getColor(context, colors[index]));
                if (index == TYPE_PERSONNAL_REMINDER) {
                    rl_personal_reminder.setVisibility(View.VISIBLE);
                }
            } else {
                // Edit mode: the stored reminder decides the type, the mode, the date or weekdays,
                // and the time.
                reminderEdit = (ReminderDB) bundle.getSerializable("reminderEdit");
                if (reminderEdit != null) {
                    index = getReminderTypeIndex(reminderEdit.getType());
                    setSelectWeekBg();
                    iv_reminder_add_chg_icon.setImageDrawable(context.getResources().getDrawable(icons[index]));
                    tv_reminder_add_chg_type.setText(types[index]);
                    if (index == TYPE_PERSONNAL_REMINDER) {
                        rl_personal_reminder.setVisibility(View.VISIBLE);
                        et_personal_reminder.setText(reminderEdit.getContent());
                    }
                    // A nonzero cycle means a repeating reminder. For example, cycle 5 (binary
                    // 101) ticks Monday and Wednesday.
                    if (reminderEdit.getCycle() != 0) {
                        isCycle = true;
                        setReminderCycle(reminderEdit.getCycle());
                    } else {
                        isCycle = false;
                        // Shows the stored one-off date as year/MM/DD with zero-padded month and
                        // day, and copies it into the fields that goSave and the date popup read.
                        tv_reminder_add_chg_date.setText(reminderEdit.getYear() + "/" + FormatUtil.addZero(reminderEdit.getMonth()) + "/" + FormatUtil.addZero(reminderEdit.getDay()));
                        tv_reminder_add_chg_date.setTextColor(ContextCompat.getColor(context, colors[index]));
                        reminderYear = reminderEdit.getYear();
                        reminderMonth = reminderEdit.getMonth();
                        reminderDay = reminderEdit.getDay();
                        LogUtil.i(TAG, "reminderYear = " + reminderYear + ",reminderMonth = " + reminderMonth + ",reminderDay = " + reminderDay);

                    }
                    gs_reminder_add_chg_time.setMiddleColor(colors[index]);
                    gs_reminder_add_chg_time.setRightText(FormatUtil.addZero(reminderEdit.getHour()) + ":" + FormatUtil.addZero(reminderEdit.getMin()));
                    // goSave reads these wheel indices back directly as hour and minute, so they
                    // are set to the stored values.
                    gs_reminder_add_chg_time.setFirstIndex(reminderEdit.getHour());
                    gs_reminder_add_chg_time.setSecondIndex(reminderEdit.getMin());
                }
            }
        }
    }

    @Override
    public void setOnClickListener() {
        tv_reminder_add_chg_date.setOnClickListener(this);
        ll_reminder_add_main.setOnClickListener(this);
        for (ToggleButton toggleButton : toggleButtons) {
            toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is true only for a real touch, so programmatic setChecked calls
                    // from resetToggleButton or setReminderCycle do not switch the screen into
                    // repeating mode.
                    if (buttonView.isPressed()) {
                        isCycle = true;
                        // Greys the date text to show that the one-off date no longer applies once
                        // a weekday is tapped.
                        tv_reminder_add_chg_date.setTextColor(ContextCompat.getColor(context, R.color.color_calendar_select_date));
                        if (isChecked) {
                            buttonView.setTextColor(ContextCompat.getColor(context, R.color.color_wheel_text_bg));
                        } else {
                            buttonView.setTextColor(ContextCompat.getColor(context, R.color.color_watchfaces_text_select));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reminder_add_main:
                closeInputMethod();
                break;
            case R.id.tv_reminder_add_chg_date:
                LogUtil.i(TAG, "reminderYear = " + reminderYear + ",reminderMonth = " + reminderMonth + ",reminderDay=" + reminderDay);
                Calendar calendar = Calendar.getInstance();
                // Converts the stored 1-based month back to Calendar's zero-based month, so the
                // popup opens on the current choice.
                calendar.set(reminderYear, reminderMonth - 1, reminderDay);
                tv_reminder_add_chg_date.setTextColor(ContextCompat.getColor(context, colors[index]));
                SelectDatePopupWindow selectDatePopupWindow = new SelectDatePopupWindow(context, calendar, 2, false,
                        drawables[index], new SelectDatePopupWindow.CallBack() {
                    @Override
                    public void callBack(Calendar setCalendar) {
                        LogUtil.i(TAG, "设置时间为:" + setCalendar.get(Calendar.YEAR) + "-" + setCalendar.get(Calendar.MONTH) + "-" + setCalendar.get(Calendar.DAY_OF_MONTH));
                        // Choosing a date unticks every weekday and leaves repeating mode, because
                        // the two modes are exclusive.
                        resetToggleButton();
                        reminderYear = setCalendar.get(Calendar.YEAR);
                        reminderMonth = setCalendar.get(Calendar.MONTH) + 1;
                        reminderDay = setCalendar.get(Calendar.DAY_OF_MONTH);
                        isCycle = false;
                        LogUtil.i(TAG, "reminderYear = " + reminderYear + ",reminderMonth = " + reminderMonth + ",reminderDay = " + reminderDay);
                        tv_reminder_add_chg_date.setText(reminderYear + "/" + FormatUtil.addZero(reminderMonth) + "/" + FormatUtil.addZero(reminderDay));
                    }
                });
                // Opens the date picker anchored at the bottom centre of the root UI view.
                selectDatePopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        LogUtil.i(TAG, "goBack() end ");
        closeInputMethod();
        // Leaves without saving; any edits on the form are dropped.
        UIManager.INSTANCE.changeUI(ReminderUI.class);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        closeInputMethod();
        // An unbound device leads to the binding screen, and a disconnected one only shows a
        // toast. In both cases nothing is sent and no progress dialog appears.
        if (!DeviceUtil.checkBind()) {
            UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
            return;
        }
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        int reminderCycle = getReminderCycle();
        int currentHour = gs_reminder_add_chg_time.getFirstIndex();
        int currentMin = gs_reminder_add_chg_time.getSecondeIndex();
        LogUtil.i(TAG, "currentHour = " + currentHour + ",currentMin = " + currentMin);
        // The limit of 10 stored reminders applies only when adding, because an edit does not
        // change the count.
        if (isAddFlag && (pvDbCall.getReminderCount() >= 10)) {
            Toast.makeText(context, R.string.s_reminder_toast_max_count, Toast.LENGTH_SHORT).show();
            return;
        }
        // Repeating mode with every weekday unticked (mask 0) is rejected.
        if (isCycle && (reminderCycle == 0)) {
            Toast.makeText(context, R.string.s_time_must_be_set, Toast.LENGTH_SHORT).show();
            return;
        }
        if (isCycle) {
            LogUtil.i(TAG, "*******星期检查重复");
            if (checkReminder(currentHour, currentMin, getReminderCycle())) {
                Toast.makeText(context, R.string.s_reminder_toast_time_same, Toast.LENGTH_SHORT).show();
                LogUtil.i(TAG, "时间相同 = reminderCycle！=0");
                return;
            }
        } else {
            // One-off mode needs a full date; a zero in any field is treated as unset.
            if ((reminderYear == 0) || (reminderMonth == 0) || (reminderDay == 0)) {
                Toast.makeText(context, R.string.s_time_must_be_set, Toast.LENGTH_SHORT).show();
                return;
            }
            LogUtil.i(TAG, "*******日期检查重复");
            // Rejects a one-off time that is now or already past.
            if (checkDateTime(currentHour, currentMin, reminderYear, reminderMonth, reminderDay)) {
                Toast.makeText(context, R.string.s_reminder_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rejects a one-off reminder that lands at the same minute and on the same day as
            // another stored reminder.
            if (checkReminder(currentHour, currentMin, reminderYear, reminderMonth, reminderDay)) {
                Toast.makeText(context, R.string.s_reminder_toast_time_same, Toast.LENGTH_SHORT).show();
                LogUtil.i(TAG, "时间相同 = reminderCycle==0");
                return;
            }
        }
        // Personal reminders need non-empty trimmed text of at most 16 units by StringLength. For
        // example, five Chinese characters count 15 and pass, while six count 18 and are rejected.
        if (index == TYPE_PERSONNAL_REMINDER) {
            reminderContent = et_personal_reminder.getText().toString().trim();
            if (TextUtils.isEmpty(reminderContent)) {
                Toast.makeText(context, R.string.s_personal_reminder_content_empty, Toast.LENGTH_SHORT).show();
                et_personal_reminder.setFocusable(true);
                return;
            } else {
                LogUtil.i(TAG, "reminderContent.getBytes().length() = " + reminderContent.getBytes().length);
                if (ReminderAddChgUI.StringLength(reminderContent) > 16) {
                    Toast.makeText(context, R.string.s_personal_reminder_content_more, Toast.LENGTH_SHORT).show();
                    et_personal_reminder.setFocusable(true);
                    return;
                }
            }
        }
        // A new reminder uses id 0 and the device type code. Repeating mode zeroes the date and
        // carries the weekday mask, which fits in 7 bits and so survives the byte cast. One-off
        // mode carries the date with a cycle of 0.
        if (isAddFlag) {
            if (isCycle) {
                reminderSave = new ReminderBT(0, reminderType, 0, 0, 0, currentHour, currentMin,
                        (byte) getReminderCycle(), true, reminderContent);
            } else {
                reminderSave = new ReminderBT(0, reminderType, reminderYear, reminderMonth, reminderDay, currentHour, currentMin,
                        (byte) 0, true, reminderContent);
            }
            DialogUtil.showProgressDialog(context, R.string.s_loading, false);
            LogUtil.i(TAG, "isAddFlag----reminderSave = " + reminderSave.toString());
            pvBluetoothCall.addReminder(pvBluetoothCallback, reminderSave);
        } else {
            // A change keeps the stored id and type. It passes the stored reminder, converted to
            // ReminderBT, together with the new one. The progress dialog stays open until
            // onBluetoothSuccess or onBluetoothFail closes it.
            if (isCycle) {
                reminderSave = new ReminderBT(reminderEdit.getId(), reminderEdit.getType(), 0, 0, 0, currentHour, currentMin,
                        (byte) getReminderCycle(), true, reminderContent);
            } else {
                reminderSave = new ReminderBT(reminderEdit.getId(), reminderEdit.getType(), reminderYear, reminderMonth,
                        reminderDay, currentHour, currentMin, (byte) 0, true, reminderContent);
            }
            DialogUtil.showProgressDialog(context, R.string.s_loading, false);
            LogUtil.i(TAG, "reminderEdit = " + reminderEdit.toString());
            LogUtil.i(TAG, "reminderSave = " + reminderSave.toString());
            pvBluetoothCall.changeReminder(pvBluetoothCallback, ModeConvertUtil.reminderDBToReminderBT(reminderEdit), reminderSave);
        }
    }

    /**
     * Length of the text as the device counts it: a Chinese character counts as 3, any other character as 1.
     */
    public static int StringLength(String value) {
        int valueLength = 0;
        // Matches single characters in the range U+4E00 to U+9FA5 and checks the text one char at
        // a time. For example, "ab中" counts 1 + 1 + 3 = 5.
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 3;
            } else {
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * Gives every weekday toggle the background matching the current type's colour.
     */
    private void setSelectWeekBg() {
        for (ToggleButton toggleButton : toggleButtons) {
            toggleButton.setBackgroundDrawable(ContextCompat.getDrawable(context, selectWeekDrawables[index]));
        }
    }

    /**
     * Unticks all toggles and restores their unticked text colour. The guard lets it run safely
     * when the list is null or empty.
     */
    private void resetToggleButton() {
        if ((toggleButtons != null) && (toggleButtons.size() > 0)) {
            for (ToggleButton toggleButton : toggleButtons) {
                toggleButton.setChecked(false);
                toggleButton.setTextColor(ContextCompat.getColor(context, R.color.color_watchfaces_text_select));
            }
        }
    }

    // Maps the device's reminder type to the index used by the icon/text/color arrays
    private int getReminderTypeIndex(int reminderType) {
        // Unknown codes fall through to 0, which is TYPE_SPORT. For example, device code 7 maps to
        // TYPE_PERSONNAL_REMINDER = 8, and code 8 maps to TYPE_BILLS = 7.
        int type = 0;
        if (reminderType == 0) {
            type = TYPE_EAT;
        } else if (reminderType == 1) {
            type = TYPE_MEDICINE;
        } else if (reminderType == 2) {
            type = TYPE_DRINK_WATER;
        } else if (reminderType == 3) {
            type = TYPE_SLEEP;
        } else if (reminderType == 4) {
            type = TYPE_WAKE_UP;
        } else if (reminderType == 5) {
            type = TYPE_SPORT;
        } else if (reminderType == 6) {
            type = TYPE_MEETING;
        } else if (reminderType == 7) {
            type = TYPE_PERSONNAL_REMINDER;
        } else if (reminderType == 8) {
            type = TYPE_BILLS;
        }
        return type;
    }

    /**
     * Ticks toggle i when bit i of the mask is set. For example, 65 (binary 1000001) ticks Monday
     * and Sunday and unticks the rest.
     */
    private void setReminderCycle(int cycle) {
        int day;
        for (int i = 0; i < 7; i++) {
            day = (cycle >> i) & 1;
            if (day == 1) {
                toggleButtons.get(i).setChecked(true);
                toggleButtons.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_wheel_text_bg));
            } else {
                toggleButtons.get(i).setChecked(false);
                toggleButtons.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_watchfaces_text_select));
            }
        }
    }

    /**
     * The inverse of setReminderCycle: Monday adds 1, Tuesday 2, and so on up to Sunday 64. For
     * example, Tuesday plus Friday gives 2 + 16 = 18, and no ticks give 0.
     */
    private int getReminderCycle() {
        int cycle = 0;
        int count = 1;
        for (int i = 0; i < toggleButtons.size(); i++) {
            if (toggleButtons.get(i).isChecked()) {
                cycle += count;
            }
            count = count << 1;
        }
        return cycle;
    }


    /**
     * Repeating-mode clash check. It gathers stored reminders at the same hour and minute,
     * skipping the one being edited, and reports a clash if one of them shares a weekday with the
     * mask or is a one-off whose date falls on a ticked weekday. It returns false for a null list
     * or when no reminder shares the time.
     */
    private boolean checkReminder(int hour, int minute, int cycle) {
        boolean isSame = true;
        List<ReminderDB> reminderDBList = pvDbCall.getReminderList();
        LogUtil.i(TAG, "reminderDBList.SIZE = " + (reminderDBList == null ? 0 : reminderDBList.size()));
        List<ReminderDB> targetList = new ArrayList<ReminderDB>();
        int editId = -1;
        if (reminderEdit != null) {
            editId = reminderEdit.getId();
        }
        if (reminderDBList == null) {
            return false;
        } else {
            for (ReminderDB reminderDB : reminderDBList) {
                LogUtil.i(TAG, "reminderDB.getId() = " + reminderDB.getId());
                if (reminderDB != null)
                    if (editId != reminderDB.getId()) {
                        if ((reminderDB.getHour() == hour) && (reminderDB.getMin() == minute)) {
                            targetList.add(reminderDB);
                        }
                    }
            }
        }
        LogUtil.i(TAG, "targetList.SIZE = " + targetList.size());
        if (targetList.size() > 0) {
            for (ReminderDB reminderDB : targetList) {
                if (reminderDB.getCycle() != 0) {
                    if (checkCycle(reminderDB.getCycle(), cycle)) {
                        return true;
                    }
                } else {
                    if (checkCycle(reminderDB.getYear(), reminderDB.getMonth(), reminderDB.getDay(), cycle)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            isSame = false;
        }
        return isSame;
    }

    /**
     * Both moments are built as zero-padded "year-MM-dd HH:mm" strings, so string comparison
     * follows time order as long as years have four digits. A result of 0 or less means the set
     * time is in the current minute or earlier, so it counts as past.
     */
    private boolean checkDateTime(int hour, int minute, int year, int month, int day) {
        String setDateTime = year + "-" + TimeUtil.addZero(month) + "-" + TimeUtil.addZero(day) + " " + TimeUtil.addZero(hour) + ":" + TimeUtil.addZero(minute);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String curDateTime = calendar.get(Calendar.YEAR) + "-" + TimeUtil.addZero(calendar.get(Calendar.MONTH) + 1) + "-" +
                TimeUtil.addZero(calendar.get(Calendar.DATE)) + " " + TimeUtil.addZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + TimeUtil.addZero(calendar.get(Calendar.MINUTE));
        LogUtil.i(TAG, "setDateTime.compareTo(curDateTime):" + setDateTime.compareTo(curDateTime));
        return setDateTime.compareTo(curDateTime) <= 0;
    }

    /**
     * One-off clash check. Among stored reminders at the same hour and minute, other than the one
     * being edited, a clash is a one-off on the same year, month and day, or a repeating reminder
     * whose mask includes this date's weekday.
     */
    private boolean checkReminder(int hour, int minute, int year, int month, int day) {
        boolean isSame = true;
        List<ReminderDB> reminderDBList = pvDbCall.getReminderList();
        LogUtil.i(TAG, "reminderDBList.SIZE = " + (reminderDBList == null ? 0 : reminderDBList.size()));
        List<ReminderDB> targetList = new ArrayList<ReminderDB>();
        int editId = -1;
        if (reminderEdit != null) {
            editId = reminderEdit.getId();
        }
        if (reminderDBList == null) {
            return false;
        } else {
            for (ReminderDB reminderDB : reminderDBList) {
                LogUtil.i(TAG, "reminderDB.getId() = " + reminderDB.getId());
                if (reminderDB != null)
                    if (editId != reminderDB.getId()) {
                        if ((reminderDB.getHour() == hour) && (reminderDB.getMin() == minute)) {
                            targetList.add(reminderDB);
                        }
                    }
            }
        }
        LogUtil.i(TAG, "targetList.SIZE = " + targetList.size());
        if (targetList.size() > 0) {
            for (ReminderDB reminderDB : targetList) {
                if (reminderDB.getCycle() != 0) {
                    if (checkCycle(year, month, day, reminderDB.getCycle())) {
                        return true;
                    }
                } else {
                    if (reminderDB.getDay() == day && reminderDB.getMonth() == month && reminderDB.getYear() == year) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            isSame = false;
        }
        return isSame;
    }

    /**
     * True when the two masks share any weekday bit. For example, 3 (Monday and Tuesday) & 6
     * (Tuesday and Wednesday) = 2, which is greater than 0.
     */
    private boolean checkCycle(int cycle1, int cycle2) {
        LogUtil.i(TAG, "cycle1 = " + cycle1 + ",cycle2 =" + cycle2);
        if ((cycle1 & cycle2) > 0) {
            return true;
        } else {
            return false;
        }
    }

    // Checks whether the weekday of the given date is set in the cycle (bit 0 = Monday ... bit 6 = Sunday)
    private boolean checkCycle(int year, int month, int day, int cycle2) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7 whatever the first day of the week is.
        // Subtracting 1 gives Monday = 1 up to Saturday = 6, and Sunday is forced to 7. Bit week-1
        // is then tested; for example, a Wednesday gives 4 - 1 = 3, which tests bit 2 (value 4).
        LogUtil.i(TAG, "year = " + year + "month = " + month + "day = " + day);
        int week = 7;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        }
        LogUtil.i(TAG, "week = " + week);
        return (((cycle2 >> (week - 1)) & 1) == 1);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Both add and change success return to the reminder list; any other command type only
        // closes the dialog.
        DialogUtil.closeDialog();
        if (bluetoothCommandType.equals(PVBluetoothCallback.BluetoothCommandType.NEW_REMINDER)) {
            UIManager.INSTANCE.changeUI(ReminderUI.class);
        }
        if (bluetoothCommandType.equals(PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER)) {
            UIManager.INSTANCE.changeUI(ReminderUI.class);
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // On failure the form stays as filled in, so the user can retry the save.
        DialogUtil.closeDialog();
        if (bluetoothCommandType.equals(PVBluetoothCallback.BluetoothCommandType.NEW_REMINDER)) {
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        }
        if (bluetoothCommandType.equals(PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER)) {
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the soft keyboard using the personal-text field's window token. It is called on a
     * background tap, on back and at the start of a save.
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_personal_reminder.getWindowToken(), 0);
    }


}
