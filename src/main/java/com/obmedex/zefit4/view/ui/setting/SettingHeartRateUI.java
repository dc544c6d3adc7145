/*
 * Heart-rate settings screen: it shows automatic tracking with its frequency, and a range alert
 * with low and high limits, all held in one HeartRateSettingBean. On a fresh open, initData fills
 * the bean from local storage and, when a watch is connected, asks the watch for its settings.
 * Switch taps change the bean and redraw at once. Taps on the value rows pass the bean in the
 * shared bundle to an editing screen, and initData takes it back from that bundle later. goSave
 * sends both settings to the watch, and the Bluetooth callbacks close the dialog and show the
 * result.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.sp.SPDefaultCommonValue;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.io.Serializable;

/**
 * 功能：心率设置UI
 */
public class SettingHeartRateUI extends BaseUI {
    private static final String TAG = SettingHeartRateUI.class.getSimpleName();
    /**
     * Tags for the five clickable controls. onClick switches on them, and the three value rows
     * also pass them on to the next screen as setting_value_type.
     */
    private final int HEARTRATE_AUTOTRACK = 1;
    private final int HEARTRATE_FREQUENCY = 2;
    private final int HEARTRATE_RANGEALERT = 3;
    private final int HEARTRATE_LOWLIMIT = 4;
    private final int HEARTRATE_HIGHTLIMIT = 5;

    @BindView(R.id.clv_setting_heartRate_autoTrack)
    ListViewItem clv_setting_heartRate_autoTrack;
    @BindView(R.id.clv_setting_heartRate_frequency)
    ListViewItem clv_setting_heartRate_frequency;
    @BindView(R.id.clv_setting_heartRate_rangeAlert)
    ListViewItem clv_setting_heartRate_rangeAlert;
    @BindView(R.id.clv_setting_heartRate_lowLimit)
    ListViewItem clv_setting_heartRate_lowLimit;
    @BindView(R.id.clv_setting_heartRate_hightLimit)
    ListViewItem clv_setting_heartRate_hightLimit;

    /**
     * 心率设置数据
     */
    private HeartRateSettingBean heartRateSettingBean;

    public SettingHeartRateUI(Context context) {
        super(context);
    }

    /**
     * 获取UI的ID
     */
    @Override
    public String getID() {
        return "SETTING_HEART_RATE";
    }

    @Override
    public void init() {
        // Binding looks the rows up inside middle, so it has to come after the inflate.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_heart_rate, null);
        ButterKnife.bind(this, middle);
    }


    @Override
    public void initData() {
        // A null bundle means a fresh open, so the settings come from storage and, if connected,
        // from the watch. A non-null bundle carries the bean under set_value, the key onClick
        // stores it under before moving to a value screen, so the bean is redrawn without
        // rereading anything.
        if (bundle == null) {
            //从手表获取新的设置
            if (pvBluetoothCall.isConnect()) {
                pvBluetoothCall.getAutoHeartRateFrequency(pvBluetoothCallback);
                pvBluetoothCall.getHeartRateAlarmThreshold(pvBluetoothCallback);
            }
            // The bean is created only once, and getSpValue then overwrites all five of its
            // fields.
            if (heartRateSettingBean == null) {
                heartRateSettingBean = new HeartRateSettingBean();
            }
            getSpValue();
            setView();
        } else {
            //刷新UI
            heartRateSettingBean = (HeartRateSettingBean) bundle.getSerializable("set_value");
            setView();
        }
        LogUtil.i(TAG, "heartRateSettingBean = " + heartRateSettingBean.toString());
    }

    @Override
    public void setOnClickListener() {
        // The two switches carry their tag on the toggle button and the value rows carry it on the
        // row itself, so each of the five controls reaches onClick with an Integer tag from 1 to
        // 5.
        clv_setting_heartRate_autoTrack.setToggleButtonIdByTag(HEARTRATE_AUTOTRACK).setOnClickListener(this);
        clv_setting_heartRate_frequency.setTag(HEARTRATE_FREQUENCY);
        clv_setting_heartRate_frequency.setOnClickListener(this);
        clv_setting_heartRate_rangeAlert.setToggleButtonIdByTag(HEARTRATE_RANGEALERT).setOnClickListener(this);
        clv_setting_heartRate_lowLimit.setTag(HEARTRATE_LOWLIMIT);
        clv_setting_heartRate_hightLimit.setTag(HEARTRATE_HIGHTLIMIT);
        clv_setting_heartRate_lowLimit.setOnClickListener(this);
        clv_setting_heartRate_hightLimit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();

        // Views with no Integer tag are only logged and ignored.
        if (tag == null || !(tag instanceof Integer)) {
            LogUtil.i(TAG, "tag为null或tag不为整数...!!!");
            return;
        }

        switch ((Integer) tag) {
            case HEARTRATE_AUTOTRACK: {
                LogUtil.i(TAG, "心率:自动跟踪");
                // A switch change only updates the bean and the visible rows; nothing reaches the
                // watch until goSave.
                heartRateSettingBean.autoTrack = clv_setting_heartRate_autoTrack.getSwitchChecked();
                setView();
                break;
            }
            case HEARTRATE_FREQUENCY: {
                LogUtil.i(TAG, "心率:频次");
                // The inherited bundle is reused. The type tells the value screen which setting to
                // edit, and the bean goes along under set_value.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("setting_value_type", HEARTRATE_FREQUENCY);
                bundle.putSerializable("set_value", heartRateSettingBean);
                UIManager.INSTANCE.changeUI(SettingValueUI.class, bundle, false);
                break;
            }
            case HEARTRATE_RANGEALERT: {
                LogUtil.i(TAG, "心率:报警范围");
                heartRateSettingBean.alert = clv_setting_heartRate_rangeAlert.getSwitchChecked();
                setView();
                break;
            }
            // The low and high limits share one editing screen, told apart by setting_value_type 4
            // or 5.
            case HEARTRATE_LOWLIMIT: {
                LogUtil.i(TAG, "心率:最小值报警");
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("setting_value_type", HEARTRATE_LOWLIMIT);
                bundle.putSerializable("set_value", heartRateSettingBean);
                UIManager.INSTANCE.changeUI(SettingHeartRateLimitValueUI.class, bundle, false);
                break;
            }
            case HEARTRATE_HIGHTLIMIT: {
                LogUtil.i(TAG, "心率:最大值报警");
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt("setting_value_type", HEARTRATE_HIGHTLIMIT);
                bundle.putSerializable("set_value", heartRateSettingBean);
                UIManager.INSTANCE.changeUI(SettingHeartRateLimitValueUI.class, bundle, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 读取本地保存的心率设置,超出范围的上下限使用默认值
     */
    private void getSpValue() {
        heartRateSettingBean.autoTrack = pvSpCall.getHeartRateAutoTrackSwitch();
        heartRateSettingBean.frequency = pvSpCall.getHeartRateFrequency();
        heartRateSettingBean.alert = pvSpCall.getHeartRateRangeAlertSwitch();
        // Stored limits below the floor fall back to defaults. For example, a stored min of 30
        // becomes DEFAULT_HEART_RATE_MIN, a stored max of 40 becomes DEFAULT_HEART_RATE_MAX, and a
        // max of 41 is kept.
        heartRateSettingBean.min = pvSpCall.getHeartRateMin() < 40 ? SPDefaultCommonValue.DEFAULT_HEART_RATE_MIN : pvSpCall.getHeartRateMin();
        heartRateSettingBean.max = pvSpCall.getHeartRateMax() < 41 ? SPDefaultCommonValue.DEFAULT_HEART_RATE_MAX : pvSpCall.getHeartRateMax();
        LogUtil.i(TAG, heartRateSettingBean.toString());
        // A stored frequency of 0 or less is replaced with 5, so the row never shows a value that
        // is not positive.
        if (heartRateSettingBean.frequency <= 0) {
            heartRateSettingBean.frequency = 5;
        }
    }

    /**
     * 根据各项值设置显示
     */
    private void setView() {
        // The frequency row shows only while auto tracking is on, and both limit rows only while
        // the alert is on. Their texts are refreshed even while the rows are hidden.
        clv_setting_heartRate_autoTrack.setSwitchViewAndChecked(true, heartRateSettingBean.autoTrack);
        clv_setting_heartRate_frequency.setVisibility(heartRateSettingBean.autoTrack ? View.VISIBLE : View.GONE);
        clv_setting_heartRate_rangeAlert.setSwitchViewAndChecked(true, heartRateSettingBean.alert);

        clv_setting_heartRate_lowLimit.setVisibility(heartRateSettingBean.alert ? View.VISIBLE : View.GONE);
        clv_setting_heartRate_hightLimit.setVisibility(heartRateSettingBean.alert ? View.VISIBLE : View.GONE);

        clv_setting_heartRate_frequency.setTextRightView(true, heartRateSettingBean.frequency + context.getString(R.string.s_min_lower));
        clv_setting_heartRate_lowLimit.setTextRightView(true, heartRateSettingBean.min + context.getString(R.string.s_activity_detail_unit_bpm));
        clv_setting_heartRate_hightLimit.setTextRightView(true, heartRateSettingBean.max + context.getString(R.string.s_activity_detail_unit_bpm));
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, context.getString(R.string.s_public_ble_disconnected), Toast.LENGTH_SHORT).show();
        } else {
            DialogUtil.showLoadingDialog(context, false);
            // With auto tracking off the frequency is sent as 0. With the alert off the flag is
            // sent as 0, but the current min and max are still sent. Both commands go out back to
            // back with the same callback.
            pvBluetoothCall.setAutoHeartRateFrequency(pvBluetoothCallback, heartRateSettingBean.autoTrack ? heartRateSettingBean.frequency : 0);
            pvBluetoothCall.setHeartRateAlarmThreshold(pvBluetoothCallback, heartRateSettingBean.alert ? 1 : 0, heartRateSettingBean.min, heartRateSettingBean.max);
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }


    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType type) {
        // Once the watch answers the threshold query, the bean is refilled from storage and
        // redrawn, which replaces any unsaved edits.
        if (type == PVBluetoothCallback.BluetoothCommandType.GET_HEART_RATE_ALARM_THRESHOLD) {
            getSpValue();
            setView();
        }
        // Only a successful threshold write closes the loading dialog and returns to the settings
        // list.
        if (type == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_ALARM_THRESHOLD) {
            DialogUtil.closeDialog();
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
            UIManager.INSTANCE.changeUI(SettingUI.class);
        }
        if (type == PVBluetoothCallback.BluetoothCommandType.SET_HEART_RATE_FREQUENCY) {

        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType type) {
        // Any failed command, read or write, closes the dialog and shows the failure toast.
        DialogUtil.closeDialog();
        Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
    }

    /**
     * Serializable holder so the values can travel in the bundle. min and max are shown with the
     * bpm unit text, and frequency with the s_min_lower text.
     */
    public class HeartRateSettingBean implements Serializable {
        boolean autoTrack;
        int frequency;
        boolean alert;
        int min;
        int max;

        @Override
        public String toString() {
            return "HeartRateSettingBean{" +
                    "autoTrack=" + autoTrack +
                    ", frequency=" + frequency +
                    ", alert=" + alert +
                    ", min=" + min +
                    ", max=" + max +
                    '}';
        }
    }
}
