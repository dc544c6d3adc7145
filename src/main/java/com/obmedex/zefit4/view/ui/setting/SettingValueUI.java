/*
 * Edits one settings value on a single screen and returns it to the screen that owns it. The value
 * is one of six kinds: heart-rate frequency, preset bed or awake time, or inactivity-alert
 * interval, start or end. setBundle must run before getID, initData, goSave or goBack, because all
 * of them branch on the type it stores. initData casts the Serializable bean under "set_value"
 * into the matching field and sets up the shared GoalSettingView picker. goSave writes the picked
 * value into that same bean, puts it back under "set_value" and switches screens through
 * UIManager. goBack switches to the same screen without writing anything.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

public class SettingValueUI extends BaseUI
{
    private final String                                                        TAG                       = SettingValueUI.class.getSimpleName();
    /**
     * Mode selector copied from the bundle. If "setting_value_type" is missing, Bundle.getInt
     * yields 0, which matches no constant below, so every method here does nothing or returns "".
     */
    private int                                                                 type;
    /**
     * The six values that type can take. Callers must put one of these exact numbers under
     * "setting_value_type", because other values are ignored.
     */
    private final int                                                           HEARTRATE_FREQUENCY       = 2;//心率间隔频率
    private final int                                                           PRESET_SLEEP_BEDTIME      = 7;//睡觉时间
    private final int                                                           PRESET_SLEEP_AWAKETIME    = 8;//起床时间
    private final int                                                           INACTIVITY_ALERT_INTERVAL = 10;//休眠警告间隔
    private final int                                                           INACTIVITY_ALERT_START    = 11;//休眠警告开始时间
    private final int                                                           INACTIVITY_ALERT_END      = 12;//休眠警告结束时间

    /**
     * The only picker on the screen, reused in every mode. It shows a single list for frequency
     * and interval, and two hour/minute lists for the four time modes.
     */
    @BindView(R.id.gs_setting_heart_rate_value)
    GoalSettingView                                                             gs_setting_heart_rate_value;
    private SettingHeartRateUI.HeartRateSettingBean                             heartRateSettingBean;//心率设定
    private SettingAdvancedSettingPresetSleepUI.PresetSleepSettingBean          presetSleepSettingBean;//预置睡眠设定
    private SettingAdvancedSettingInactivityAlertUI.InActivityAlertBean         inActivityAlertBean;//休眠警告设定
    /**
     * Updated by the picker listener, so goSave stores the last scrolled value. Before any scroll
     * it keeps the clamped value loaded in initData.
     */
    private int                                                                 frequency;//心率频率
    /**
     * Hour and minute are used only to fill the picker and its label when the screen opens. goSave
     * reads the picker indices again and does not use these fields.
     */
    private int                                                                 hour;//预置睡眠就寝时间，起床时间
    private int                                                                 min;
    /**
     * Interval in minutes, updated by the picker listener the same way as frequency.
     */
    private int                                                                 interval;//休眠警告间隔
    /**
     * Option lists are built on first use and kept on this instance, so they are not rebuilt when
     * the screen is shown again.
     */
    private String[]                                                            arrHeartRateFrequency;//心率频率数组
    private String[]                                                            arrInactivityAlertInterval;//休眠警告间隔数组

    public SettingValueUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        // Gives one ID per group of modes, so the two sleep modes share one ID and the three alert
        // modes share another. An unknown type gets "".
        if (type == HEARTRATE_FREQUENCY) {
            return "HEART_RATE_VALUE";
        } else if (type == PRESET_SLEEP_BEDTIME || type == PRESET_SLEEP_AWAKETIME) {
            return "PRESET_SLEEP";
        } else if (type == INACTIVITY_ALERT_INTERVAL || type == INACTIVITY_ALERT_START || type == INACTIVITY_ALERT_END) {
            return "INACTIVITY_ALERT";
        }
        return "";
    }

    @Override
    public void setBundle(Bundle data) {
        super.setBundle(data);
        // Only the type is read here. The bean itself is read later in initData.
        type = data.getInt("setting_value_type");
    }

    @Override
    public void init() {
        // All modes use the same layout. ButterKnife binds the picker field from it, so init must
        // run before initData.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_heart_rate_value, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // Without a bundle there is no bean to show, and the picker stays as the layout left it.
        if (bundle != null) {
            if (type == HEARTRATE_FREQUENCY) {
                // Requires "set_value" to hold a HeartRateSettingBean when the type is heart-rate
                // frequency.
                heartRateSettingBean = (SettingHeartRateUI.HeartRateSettingBean) bundle.getSerializable("set_value");
                if (arrHeartRateFrequency == null) {
                    arrHeartRateFrequency = new String[]{"5", "10", "15", "30", "45", "60"};
                }
                frequency = heartRateSettingBean.frequency;
                // Values below 5 are raised to 5, the first option. A value that is not in the
                // list, such as 20, leaves firstIndex at 0. The picker then opens on "5", but
                // frequency stays 20 until the user scrolls.
                frequency = frequency < 5 ? 5 : frequency;
                int firstIndex = 0;
                for (int i = 0; i < arrHeartRateFrequency.length; i++) {
                    if (frequency == Integer.parseInt(arrHeartRateFrequency[i])) {
                        firstIndex = i;
                        break;
                    }
                }
                LogUtil.i(TAG, "frequency = " + frequency);
                gs_setting_heart_rate_value.setLeftText(R.string.s_duration_capital);
                gs_setting_heart_rate_value.setRightUnitText(context.getString(R.string.s_min));
                // The listener parses the chosen label back into minutes. For example, choosing
                // "30" sets frequency to 30.
                gs_setting_heart_rate_value.setData(7, arrHeartRateFrequency, firstIndex, R.color.color_activity_detail_calories,
                                                    new GoalSettingView.OnDateChangeListener() {
                                                        @Override
                                                        public void onDateChange(String s) {
                                                            frequency = Integer.parseInt(s);
                                                        }
                                                    });
            }
            if (type == PRESET_SLEEP_BEDTIME) {
                presetSleepSettingBean = (SettingAdvancedSettingPresetSleepUI.PresetSleepSettingBean) bundle.getSerializable("set_value");
                // Hour and minute are passed as indices into PublicConstant.hourContent and
                // minuteContent. goSave stores picker indices back as hour and minute, so the code
                // treats index and value as the same number.
                hour = presetSleepSettingBean.bedHour;
                min = presetSleepSettingBean.bedMin;
                LogUtil.i(TAG, "hour = " + hour + ",min = " + min);
                gs_setting_heart_rate_value.setLeftText(R.string.s_bed_time);
                // No zero padding is added, so 7 and 5 show as "7:5".
                gs_setting_heart_rate_value.setRightText(hour + ":" + min);
                gs_setting_heart_rate_value.setRightUnitText("");
                // No listener is given. The chosen hour and minute are read from the picker by
                // index when saving.
                gs_setting_heart_rate_value.setData(7, PublicConstant.hourContent, hour, PublicConstant.minuteContent, min,
                                                    R.color.color_inactivity_text_color, null);
            }
            if (type == PRESET_SLEEP_AWAKETIME) {
                presetSleepSettingBean = (SettingAdvancedSettingPresetSleepUI.PresetSleepSettingBean) bundle.getSerializable("set_value");
                hour = presetSleepSettingBean.awakeHour;
                min = presetSleepSettingBean.awakeMin;
                LogUtil.i(TAG, "hour = " + hour + ",min = " + min);
                gs_setting_heart_rate_value.setLeftText(R.string.s_awake_time);
                gs_setting_heart_rate_value.setRightText(hour + ":" + min);
                gs_setting_heart_rate_value.setRightUnitText("");
                gs_setting_heart_rate_value.setData(7, PublicConstant.hourContent, hour, PublicConstant.minuteContent, min,
                                                    R.color.color_inactivity_text_color, null);
            }
            if (type == INACTIVITY_ALERT_INTERVAL) {
                inActivityAlertBean = (SettingAdvancedSettingInactivityAlertUI.InActivityAlertBean) bundle.getSerializable("set_value");
                if (arrInactivityAlertInterval == null) {
                    // Builds 16 labels in steps of 15 minutes, from i=0 giving "15" up to i=15
                    // giving "240".
                    arrInactivityAlertInterval = new String[16];
                    for (int i = 0; i < arrInactivityAlertInterval.length; i++) {
                        arrInactivityAlertInterval[i] = "" + (15 * i + 15);
                    }
                }
                interval = inActivityAlertBean.interval;
                LogUtil.i(TAG, "interval = " + interval);
                gs_setting_heart_rate_value.setLeftText(R.string.s_setting_AD_inactivity_alert_interval);
                gs_setting_heart_rate_value.setRightUnitText(context.getString(R.string.s_min));
                // The starting index is interval/15-1, floored at 0. For example, 45 gives index 2
                // ("45"). Values that are not multiples of 15 round down, so 50 also gives index
                // 2. Any value below 30, including 0, opens on "15".
                gs_setting_heart_rate_value.setData(7, arrInactivityAlertInterval, interval / 15 - 1 >= 0 ? interval / 15 - 1 : 0, R.color
                                                            .color_inactivity_text_color,
                                                    new GoalSettingView.OnDateChangeListener() {
                                                        @Override
                                                        public void onDateChange(String s) {
                                                            interval = Integer.parseInt(s);
                                                        }
                                                    });
            }
            if (type == INACTIVITY_ALERT_START) {
                inActivityAlertBean = (SettingAdvancedSettingInactivityAlertUI.InActivityAlertBean) bundle.getSerializable("set_value");
                // Handled the same way as the sleep times, but reads the start fields of the
                // inactivity bean.
                hour = inActivityAlertBean.startHour;
                min = inActivityAlertBean.startMin;
                LogUtil.i(TAG, "hour = " + hour + ",min = " + min);
                gs_setting_heart_rate_value.setLeftText(R.string.s_start);
                gs_setting_heart_rate_value.setRightText(hour + ":" + min);
                gs_setting_heart_rate_value.setRightUnitText("");
                gs_setting_heart_rate_value.setData(7, PublicConstant.hourContent, hour, PublicConstant.minuteContent, min, R.color
                                                            .color_inactivity_text_color, null);
            }
            if (type == INACTIVITY_ALERT_END) {
                inActivityAlertBean = (SettingAdvancedSettingInactivityAlertUI.InActivityAlertBean) bundle.getSerializable("set_value");
                // Same again, using the end fields of the inactivity bean.
                hour = inActivityAlertBean.endHour;
                min = inActivityAlertBean.endMin;
                LogUtil.i(TAG, "hour = " + hour + ",min = " + min);
                gs_setting_heart_rate_value.setLeftText(R.string.s_end);
                gs_setting_heart_rate_value.setRightText(hour + ":" + min);
                gs_setting_heart_rate_value.setRightUnitText("");
                gs_setting_heart_rate_value.setData(7, PublicConstant.hourContent, hour, PublicConstant.minuteContent, min, R.color
                                                            .color_inactivity_text_color, null);
            }
        }
    }

    /**
     * There is nothing to wire here. All input comes through the picker and its listeners.
     */
    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Each case needs the bean that initData loaded for the same type, so initData must have
        // run first. List modes save the field kept by the listener. Time modes read the two
        // picker indices at the moment of saving.
        switch (type) {
            case HEARTRATE_FREQUENCY:

                heartRateSettingBean.frequency = frequency;
                // The same bean object is changed and put back under "set_value", so the target
                // screen reads the edited copy from this bundle.
                bundle.putSerializable("set_value", heartRateSettingBean);
                UIManager.INSTANCE.changeUI(SettingHeartRateUI.class, bundle, false);
                break;
            case PRESET_SLEEP_BEDTIME:
                // The first picker index becomes the hour and the second becomes the minute. This
                // relies on index and value being the same number in the hour and minute tables.
                presetSleepSettingBean.bedHour = gs_setting_heart_rate_value.getFirstIndex();
                presetSleepSettingBean.bedMin = gs_setting_heart_rate_value.getSecondeIndex();
                bundle.putSerializable("set_value", presetSleepSettingBean);
                UIManager.INSTANCE.changeUI(SettingAdvancedSettingPresetSleepUI.class, bundle, false);
                break;
            case PRESET_SLEEP_AWAKETIME:
                presetSleepSettingBean.awakeHour = gs_setting_heart_rate_value.getFirstIndex();
                presetSleepSettingBean.awakeMin = gs_setting_heart_rate_value.getSecondeIndex();
                bundle.putSerializable("set_value", presetSleepSettingBean);
                UIManager.INSTANCE.changeUI(SettingAdvancedSettingPresetSleepUI.class, bundle, false);
                break;
            case INACTIVITY_ALERT_INTERVAL:
                // Stores the minutes reported by the listener, or the original interval if the
                // user never scrolled.
                inActivityAlertBean.interval = interval;
                bundle.putSerializable("set_value", inActivityAlertBean);
                UIManager.INSTANCE.changeUI(SettingAdvancedSettingInactivityAlertUI.class, bundle, false);
                break;
            case INACTIVITY_ALERT_START:
                inActivityAlertBean.startHour = gs_setting_heart_rate_value.getFirstIndex();
                inActivityAlertBean.startMin = gs_setting_heart_rate_value.getSecondeIndex();
                bundle.putSerializable("set_value", inActivityAlertBean);
                UIManager.INSTANCE.changeUI(SettingAdvancedSettingInactivityAlertUI.class, bundle, false);
                break;
            case INACTIVITY_ALERT_END:
                inActivityAlertBean.endHour = gs_setting_heart_rate_value.getFirstIndex();
                inActivityAlertBean.endMin = gs_setting_heart_rate_value.getSecondeIndex();
                bundle.putSerializable("set_value", inActivityAlertBean);
                UIManager.INSTANCE.changeUI(SettingAdvancedSettingInactivityAlertUI.class, bundle, false);
                break;
        }
    }

    @Override
    public void goBack() {
        // Leaves without writing to the bean, so the target screen gets "set_value" with whatever
        // initData loaded.
        if (type == HEARTRATE_FREQUENCY) {
            UIManager.INSTANCE.changeUI(SettingHeartRateUI.class, bundle, false);
        }
        if (type == PRESET_SLEEP_BEDTIME || type == PRESET_SLEEP_AWAKETIME) {
            UIManager.INSTANCE.changeUI(SettingAdvancedSettingPresetSleepUI.class, bundle, false);
        }
        if (type == INACTIVITY_ALERT_INTERVAL || type == INACTIVITY_ALERT_START || type == INACTIVITY_ALERT_END) {
            UIManager.INSTANCE.changeUI(SettingAdvancedSettingInactivityAlertUI.class, bundle, false);
        }
    }
}
