/*
 * Screen that lets the user pick the watch's date order, day-month-year or month-day-year, and
 * shows a check mark beside the chosen row. Marks are drawn first from the stored value read
 * through pvSpCall, and again after a successful read from the watch while connected. A tap sends
 * the whole time-surface setting over Bluetooth with only the date value changed, shows a loading
 * dialog and flips the marks at once; the Bluetooth callbacks close the dialog and, on a failed
 * write, put the marks back. Taps while disconnected only show a toast.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

/**
 * 日期格式 - UI
 */
public class SettingAdvancedSettingDateFormatUI extends BaseUI {
    private String TAG = SettingAdvancedSettingDateFormatUI.class.getSimpleName();
    /**
     * The views below stay null until init runs ButterKnife.bind, so init must come before
     * setOnClickListener, initData or any handler that touches them.
     */
    @BindView(R.id.rl_setting_advanced_settings_date_dmy)
    RelativeLayout rl_setting_advanced_settings_date_dmy;
    @BindView(R.id.iv_setting_advanced_settings_date_dmy_check)
    ImageView iv_setting_advanced_settings_date_dmy_check;
    @BindView(R.id.rl_setting_advanced_settings_date_mdy)
    RelativeLayout rl_setting_advanced_settings_date_mdy;
    @BindView(R.id.iv_setting_advanced_settings_date_mdy_check)
    ImageView iv_setting_advanced_settings_date_mdy_check;
    @BindView(R.id.rl_setting_advanced_settings_date_ymd)
    RelativeLayout rl_setting_advanced_settings_date_ymd;
    @BindView(R.id.iv_setting_advanced_settings_date_ydm_check)
    ImageView iv_setting_advanced_settings_date_ydm_check;

    public SettingAdvancedSettingDateFormatUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING_DATE_FORMAT";
    }

    @Override
    public void init() {
        // The inflated layout becomes the inherited middle view, with no parent, and the bind that
        // follows searches it for each @BindView id.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_date_format, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // Marks come from the stored value first so the screen is not blank while the watch is
        // asked; the GET reply then redraws them through onBluetoothSuccess.
        setViewFormSp();
        if (pvBluetoothCall.isConnect()) {
            pvBluetoothCall.getTimeSurfaceSetting(pvBluetoothCallback);
        }
    }

    /**
     * 显示方式：月、日、年：0x05
     *          日、月、年：0x06
     */
    private void setViewFormSp() {
        // Only 5 and 6 choose a mark: 5 shows the month-day-year check and 6 the day-month-year
        // check. Any other value, such as 0, hides both, so no row looks selected.
        int dateType = pvSpCall.getDateFormat();
        switch (dateType) {
            case 5:
                iv_setting_advanced_settings_date_dmy_check.setVisibility(View.GONE);
                iv_setting_advanced_settings_date_mdy_check.setVisibility(View.VISIBLE);
                break;
            case 6:
                iv_setting_advanced_settings_date_dmy_check.setVisibility(View.VISIBLE);
                iv_setting_advanced_settings_date_mdy_check.setVisibility(View.GONE);
                break;
            default:
                iv_setting_advanced_settings_date_dmy_check.setVisibility(View.GONE);
                iv_setting_advanced_settings_date_mdy_check.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setOnClickListener() {
        rl_setting_advanced_settings_date_dmy.setOnClickListener(this);
        rl_setting_advanced_settings_date_mdy.setOnClickListener(this);
        rl_setting_advanced_settings_date_ymd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
        } else {
            switch (v.getId()) {
                case R.id.rl_setting_advanced_settings_date_dmy://日月年
                    // Sends 6 as the date value and passes every other field back as currently
                    // stored, so the write changes only the date order on the watch.
                    pvBluetoothCall.setTimeSurfaceSetting(pvBluetoothCallback, 6, pvSpCall.getTimeFormat(), pvSpCall.getBatteryShow(),
                            pvSpCall.getLunarFormat(), pvSpCall.getScreenFormat(), pvSpCall.getBackgroundStyle(), pvSpCall.getSportDataShow(), pvSpCall.getUsernameFormat());
                    // The dialog is closed in onBluetoothSuccess or onBluetoothFail for
                    // SET_TIME_SURFACE_SETTING. The marks below change right away, before the
                    // watch replies; a failure redraws them from the stored value.
                    DialogUtil.showLoadingDialog(context, false);
                    iv_setting_advanced_settings_date_dmy_check.setVisibility(View.VISIBLE);
                    iv_setting_advanced_settings_date_mdy_check.setVisibility(View.GONE);
                    break;
                case R.id.rl_setting_advanced_settings_date_mdy://月日年
                    // Same write with 5 for month-day-year; the dialog and the mark swap follow
                    // the same rule as the row above.
                    pvBluetoothCall.setTimeSurfaceSetting(pvBluetoothCallback, 5, pvSpCall.getTimeFormat(), pvSpCall.getBatteryShow(),
                            pvSpCall.getLunarFormat(), pvSpCall.getScreenFormat(), pvSpCall.getBackgroundStyle(), pvSpCall.getSportDataShow(), pvSpCall.getUsernameFormat());
                    DialogUtil.showLoadingDialog(context, false);
                    iv_setting_advanced_settings_date_dmy_check.setVisibility(View.GONE);
                    iv_setting_advanced_settings_date_mdy_check.setVisibility(View.VISIBLE);
                    break;
                case R.id.rl_setting_advanced_settings_date_ymd://年月日
                    break;
            }
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A confirmed write closes the dialog and toasts; the marks already show the new choice
        // from onClick. Other command types are ignored here.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "设置日期格式成功");
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
        }
        // A read of the watch's setting redraws from pvSpCall.getDateFormat(), so the marks follow
        // the stored value, not anything carried by this callback.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING) {
            LogUtil.i(TAG, "获取时间格式成功");
            setViewFormSp();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Only a failed write is handled; a failed read leaves the marks as drawn from the stored
        // value in initData.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "设置日期格式失败");
            setViewFormSp(); // the marks go back to the stored date order
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class, false);
    }
}
