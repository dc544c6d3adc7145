/*
 * Screen for the watch's inactivity reminder: an on/off switch, a reminder interval, a start and
 * end time, and seven day toggles. All its state lives in one InActivityAlertBean, filled from
 * pvSpCall or, when the screen is shown again with a bundle, from the bean passed back under
 * "set_value"; setView redraws every row from that bean. Tapping the interval or a time row puts
 * the bean and a value type in the bundle and opens SettingValueUI to edit it. goSave checks the
 * bean and writes it to the watch over Bluetooth; a confirmed write returns to the advanced
 * settings screen.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 久坐提醒 - UI
 */
public class SettingAdvancedSettingInactivityAlertUI extends BaseUI implements CompoundButton.OnCheckedChangeListener {
    private final String TAG = SettingAdvancedSettingInactivityAlertUI.class.getSimpleName();
    @BindView(R.id.clv_setting_AD_inactivity_alert_switch)
    ListViewItem clv_setting_AD_inactivity_alert_switch;
    @BindView(R.id.clv_setting_AD_inactivity_alert_interval)
    ListViewItem clv_setting_AD_inactivity_alert_interval;
    @BindView(R.id.clv_setting_AD_inactivity_alert_start)
    ListViewItem clv_setting_AD_inactivity_alert_start;
    @BindView(R.id.clv_setting_AD_inactivity_alert_end)
    ListViewItem clv_setting_AD_inactivity_alert_end;
    @BindView(R.id.tv_setting_AD_inactivity_alert_cycle_name)
    TextView tv_setting_AD_inactivity_alert_cycle_name;
    @BindView(R.id.ll_setting_AD_inactivity_alert_cycle)
    LinearLayout ll_setting_AD_inactivity_alert_cycle;
    /**
     * Day toggles in Monday-to-Sunday order; index i matches bit i of the cycle mask, so the order
     * of the adds in init must not change.
     */
    private List<ToggleButton> toggleButtons;
    /**
     * Tags for the clickable rows; onClick switches on them, and the same number is passed to
     * SettingValueUI as "setting_value_type".
     */
    private final int INACTIVITY_ALERT_ENABLE = 9;
    private final int INACTIVITY_ALERT_INTERVAL = 10;
    private final int INACTIVITY_ALERT_START = 11;
    private final int INACTIVITY_ALERT_END = 12;

    /**
     * Working copy of all settings that setView draws and goSave sends; null until initData fills
     * it.
     */
    private InActivityAlertBean inActivityAlertBean;

    public SettingAdvancedSettingInactivityAlertUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_INACTIVITY_ALERT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_settings_inactivity_alert, null);
        ButterKnife.bind(this, middle);
        // The day buttons are looked up by hand rather than bound, added Monday first so list
        // index equals day bit.
        toggleButtons = new ArrayList<>();
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_monday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_tuesday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_wednesday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_thursday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_friday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_saturday));
        toggleButtons.add((ToggleButton) this.findViewById(R.id.tb_setting_AD_inactivity_alert_sunday));
    }

    @Override
    public void initData() {
        // No bundle means a fresh entry: load the stored values and, if connected, ask the watch,
        // whose reply reloads them in onBluetoothSuccess. With a bundle, the bean comes back from
        // the editor screen under "set_value" and the watch is not asked, so the edits are kept.
        if (bundle == null) {
            getSpValue();
            //获取久坐数据
            if (pvBluetoothCall.isConnect()) {
                pvBluetoothCall.getInactivityAlert(pvBluetoothCallback);
            }
        } else {
            inActivityAlertBean = (InActivityAlertBean) bundle.getSerializable("set_value");
        }
        setView();
    }

    private void getSpValue() {

        // An existing bean is reused, so a GET reply overwrites its fields in place instead of
        // replacing the object.
        if (inActivityAlertBean == null) {
            inActivityAlertBean = new InActivityAlertBean();
        }
        inActivityAlertBean.enable = pvSpCall.getInactivityAlertSwitch();
        inActivityAlertBean.interval = pvSpCall.getInactivityAlertInterval();
        inActivityAlertBean.startHour = pvSpCall.getInactivityAlertStartHour();
        inActivityAlertBean.startMin = pvSpCall.getInactivityAlertStartMin();
        inActivityAlertBean.endHour = pvSpCall.getInactivityAlertEndHour();
        inActivityAlertBean.endMin = pvSpCall.getInactivityAlertEndMin();
        inActivityAlertBean.cycle = pvSpCall.getInactivityAlertCycle();
    }

    private void setView() {
        LogUtil.i(TAG, "inActivityAlertBean = " + inActivityAlertBean.toString());
        clv_setting_AD_inactivity_alert_switch.setSwitchViewAndChecked(true, inActivityAlertBean.enable);
        // Every row except the switch hides while the reminder is off, but the interval and times
        // are still written so they read correctly once it is turned on.
        clv_setting_AD_inactivity_alert_interval.setVisibility(inActivityAlertBean.enable ? View.VISIBLE : View.GONE);
        clv_setting_AD_inactivity_alert_interval.setTextRightView(true, inActivityAlertBean.interval + " " + context.getString(R.string.s_min));
        clv_setting_AD_inactivity_alert_start.setVisibility(inActivityAlertBean.enable ? View.VISIBLE : View.GONE);
        clv_setting_AD_inactivity_alert_start.setTextRightView(true, FormatUtil.addZero(inActivityAlertBean.startHour) + ":" + FormatUtil.addZero(inActivityAlertBean.startMin));
        clv_setting_AD_inactivity_alert_end.setVisibility(inActivityAlertBean.enable ? View.VISIBLE : View.GONE);
        clv_setting_AD_inactivity_alert_end.setTextRightView(true, FormatUtil.addZero(inActivityAlertBean.endHour) + ":" + FormatUtil.addZero(inActivityAlertBean.endMin));
        tv_setting_AD_inactivity_alert_cycle_name.setVisibility(inActivityAlertBean.enable ? View.VISIBLE : View.GONE);
        ll_setting_AD_inactivity_alert_cycle.setVisibility(inActivityAlertBean.enable ? View.VISIBLE : View.GONE);
        setToggleButtons(inActivityAlertBean.cycle);
    }


    @Override
    public void setOnClickListener() {
        clv_setting_AD_inactivity_alert_switch.setToggleButtonIdByTag(INACTIVITY_ALERT_ENABLE).setOnClickListener(this);
        clv_setting_AD_inactivity_alert_interval.setTag(INACTIVITY_ALERT_INTERVAL);
        clv_setting_AD_inactivity_alert_interval.setOnClickListener(this);
        clv_setting_AD_inactivity_alert_start.setTag(INACTIVITY_ALERT_START);
        clv_setting_AD_inactivity_alert_start.setOnClickListener(this);
        clv_setting_AD_inactivity_alert_end.setTag(INACTIVITY_ALERT_END);
        clv_setting_AD_inactivity_alert_end.setOnClickListener(this);
        for (int i = 0; i < toggleButtons.size(); i++) {
            toggleButtons.get(i).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for a user tap, so this recolors on touch and leaves the
        // setChecked calls in setToggleButtons, which set the color themselves, alone.
        if (buttonView.isPressed()) {
            if (isChecked) {
                buttonView.setTextColor(ContextCompat.getColor(context, R.color.color_wheel_text_bg));
            } else {
                buttonView.setTextColor(ContextCompat.getColor(context, R.color.color_watchfaces_text_select));
            }

        }
    }

    @Override
    public void onClick(View v) {
        Object tag;
        // Only views given an Integer tag in setOnClickListener are handled; any other click does
        // nothing.
        if (null != (tag = v.getTag()) && tag instanceof Integer) {
            int type = (int) tag;
            // The days ticked so far go into the bean, which setView redraws the buttons from.
            inActivityAlertBean.cycle = getToggleButtons();
            switch (type) {
                case INACTIVITY_ALERT_ENABLE://久坐提醒 开关
                    // Reads the switch after the tap and redraws so the rows below appear or hide
                    // at once; nothing reaches the watch until goSave.
                    inActivityAlertBean.enable = clv_setting_AD_inactivity_alert_switch.getSwitchChecked();
                    setView();
                    break;
                case INACTIVITY_ALERT_INTERVAL://间隔时长
                    // One bundle object is reused across taps; putInt and putSerializable
                    // overwrite the previous type and bean, and the non-null bundle is what makes
                    // initData take the bean back on return.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    bundle.putInt("setting_value_type", INACTIVITY_ALERT_INTERVAL);
                    bundle.putSerializable("set_value", inActivityAlertBean);
                    UIManager.INSTANCE.changeUI(SettingValueUI.class, bundle, false);
                    break;
                case INACTIVITY_ALERT_START://开始时间
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    bundle.putInt("setting_value_type", INACTIVITY_ALERT_START);
                    bundle.putSerializable("set_value", inActivityAlertBean);
                    UIManager.INSTANCE.changeUI(SettingValueUI.class, bundle, false);
                    break;
                case INACTIVITY_ALERT_END://结束时间
                    if (bundle == null) {
                        bundle = new Bundle();
                    }

                    bundle.putInt("setting_value_type", INACTIVITY_ALERT_END);
                    bundle.putSerializable("set_value", inActivityAlertBean);
                    UIManager.INSTANCE.changeUI(SettingValueUI.class, bundle, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置周期
     */
    private void setToggleButtons(int cycle) {
        // Bit i of cycle checks button i, Monday at bit 0 up to Sunday at bit 6; higher bits are
        // ignored. Example: cycle 21, binary 10101, checks Monday, Wednesday and Friday and
        // unchecks the rest.
        for (int i = 0; i < 7; i++) {
            if (((cycle >> i) & 1) == 1) {
                toggleButtons.get(i).setChecked(true);
                toggleButtons.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_wheel_text_bg));
            } else {
                toggleButtons.get(i).setChecked(false);
                toggleButtons.get(i).setTextColor(ContextCompat.getColor(context, R.color.color_watchfaces_text_select));
            }
        }
    }

    /**
     * 获取周期
     */
    private int getToggleButtons() {
        // Inverse of setToggleButtons: each checked button adds its bit. Example: Monday and
        // Friday checked gives 1 + 16 = 17; none checked gives 0.
        int cycle = 0;
        int bit = 1;
        for (int i = 0; i < toggleButtons.size(); i++) {
            if (toggleButtons.get(i).isChecked()) {
                cycle = cycle + bit;
            }
            bit = bit << 1;
        }
        return cycle;
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
        } else {
            // Checks run in order and the first failure shows a toast and stops: the interval must
            // be 15 to 240 minutes even while the reminder is off; an enabled reminder needs at
            // least one day and a start time that differs from the end time, so 09:00 to 09:00 is
            // refused.
            if (inActivityAlertBean.interval < 15 || inActivityAlertBean.interval > 240) {
                Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
            } else if (getToggleButtons() == 0 && inActivityAlertBean.enable) {
                Toast.makeText(context, context.getString(R.string.s_setting_AD_inactivity_alert_no_select_cycle), Toast.LENGTH_SHORT).show();
            } else if (inActivityAlertBean.enable && (inActivityAlertBean.startHour == inActivityAlertBean.endHour && inActivityAlertBean.startMin == inActivityAlertBean.endMin)) {
                Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
            } else {
                // The dialog stays until a SET_INACTIVITY_ALERT callback closes it. The cycle is
                // read fresh from the buttons here, and enable is sent as 1 or 0.
                DialogUtil.showLoadingDialog(context, true);
                pvBluetoothCall.setInactivityAlert(pvBluetoothCallback, inActivityAlertBean.enable ? 1 : 0, getToggleButtons(), inActivityAlertBean.interval, inActivityAlertBean.startHour, inActivityAlertBean.startMin,
                        inActivityAlertBean.endHour, inActivityAlertBean.endMin);
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_INACTIVITY_ALERT) {
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "设置久坐提醒成功");
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
            // A confirmed write leaves the screen, so nothing is redrawn here.
            UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_INACTIVITY_ALERT) {
            LogUtil.i(TAG, "获取久坐提醒成功");
            // The GET reply rebuilds the bean from pvSpCall, dropping any unsaved edits made on
            // this screen, then redraws.
            getSpValue();
            setView();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_INACTIVITY_ALERT) {
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "设置久坐提醒失败");
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_INACTIVITY_ALERT) {
            // A failed read leaves the values drawn in initData in place.
            LogUtil.i(TAG, "获取久坐提醒失败");

        }
    }

    /**
     * 久坐提醒对象
     */
    class InActivityAlertBean implements Serializable {
        /**
         * Serializable so the whole bean can travel in the bundle to SettingValueUI and back.
         */
        boolean enable;//使能
        int interval;//提醒间隔时间
        int startHour;//开始时间 小时
        int startMin;//开始时间 分钟
        int endHour;//结束时间 小时
        int endMin;//结束时间 分钟
        /**
         * Day mask in the same bit order as the toggles, bit 0 for Monday.
         */
        int cycle;

        @Override
        public String toString() {
            return "InActivityAlertBean{" +
                    "enable=" + enable +
                    ", interval=" + interval +
                    ", startHour=" + startHour +
                    ", startMin=" + startMin +
                    ", endHour=" + endHour +
                    ", endMin=" + endMin +
                    ", cycle=" + cycle +
                    '}';
        }
    }

}
