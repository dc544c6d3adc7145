/*
 * Lets the user choose 12-hour or 24-hour time display on the device, with a check mark beside the
 * current choice. The marks are drawn from the stored time format when the screen opens and again
 * after a GET_TIME_SURFACE_SETTING reply. A tap sends the whole time-surface setting: every other
 * field comes from storage, and only the format is new. The marks move at once, and a failed write
 * redraws them from storage.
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

public class SettingAdvancedSettingTimeFormatUI extends BaseUI {
    private        String    TAG       = SettingAdvancedSettingTimeFormatUI.class.getSimpleName();
    @BindView(R.id.rl_setting_advanced_settings_time_12th)
    RelativeLayout rl_setting_advanced_settings_time_12th;
    @BindView(R.id.rl_setting_advanced_settings_time_24th)
    RelativeLayout rl_setting_advanced_settings_time_24th;
    @BindView(R.id.iv_setting_advanced_settings_time_12th_check)
    ImageView      iv_setting_advanced_settings_time_12th_check;
    @BindView(R.id.iv_setting_advanced_settings_time_24th_check)
    ImageView      iv_setting_advanced_settings_time_24th_check;


    public SettingAdvancedSettingTimeFormatUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING_TIME_FORMAT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_time_format, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        setViewFormSp();
        if (this.pvBluetoothCall.isConnect())
            this.pvBluetoothCall.getTimeSurfaceSetting(this.pvBluetoothCallback);
    }

    private void setViewFormSp() {
        //1 24小时 2 12小时
        int timeFormat = this.pvSpCall.getTimeFormat();
        // Any stored value other than 1 or 2 hides both marks.
        switch (timeFormat) {
            case 1:
                this.iv_setting_advanced_settings_time_12th_check.setVisibility(View.GONE);
                this.iv_setting_advanced_settings_time_24th_check.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.iv_setting_advanced_settings_time_12th_check.setVisibility(View.VISIBLE);
                this.iv_setting_advanced_settings_time_24th_check.setVisibility(View.GONE);
                break;
            default:
                this.iv_setting_advanced_settings_time_12th_check.setVisibility(View.GONE);
                this.iv_setting_advanced_settings_time_24th_check.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setOnClickListener() {
        this.rl_setting_advanced_settings_time_12th.setOnClickListener(this);
        this.rl_setting_advanced_settings_time_24th.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // While disconnected a tap only shows a toast, and the marks stay as they were.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.rl_setting_advanced_settings_time_12th:
                // The command carries every time-surface field, so the stored values are resent
                // unchanged. Only the third argument differs: 2 here for 12-hour, matching
                // setViewFormSp.
                this.pvBluetoothCall.setTimeSurfaceSetting(this.pvBluetoothCallback, this.pvSpCall.getDateFormat(), 2, this.pvSpCall.getBatteryShow(), this.pvSpCall.getLunarFormat(), this.pvSpCall.getScreenFormat(), this.pvSpCall.getBackgroundStyle(), this.pvSpCall.getSportDataShow(), pvSpCall.getUsernameFormat());
                DialogUtil.showLoadingDialog(this.context, false);
                // The marks change before the device replies. If the write fails, onBluetoothFail
                // redraws them from storage.
                this.iv_setting_advanced_settings_time_12th_check.setVisibility(View.VISIBLE);
                this.iv_setting_advanced_settings_time_24th_check.setVisibility(View.GONE);
                break;
            case R.id.rl_setting_advanced_settings_time_24th:
                this.pvBluetoothCall.setTimeSurfaceSetting(this.pvBluetoothCallback, this.pvSpCall.getDateFormat(), 1, this.pvSpCall.getBatteryShow(), this.pvSpCall.getLunarFormat(), this.pvSpCall.getScreenFormat(), this.pvSpCall.getBackgroundStyle(), this.pvSpCall.getSportDataShow(), pvSpCall.getUsernameFormat());
                DialogUtil.showLoadingDialog(this.context, false);
                this.iv_setting_advanced_settings_time_12th_check.setVisibility(View.GONE);
                this.iv_setting_advanced_settings_time_24th_check.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // On success the marks are left alone because they already show the choice. Only the SET
        // command's reply closes the dialog.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            DialogUtil.closeDialog();
            LogUtil.i(TAG, "设置时间格式成功");
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
        }
        // A reply to the GET sent in initData redraws the marks from storage.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING)
            setViewFormSp();
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A failed GET is ignored, so the marks keep showing the stored format.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING) {
            LogUtil.i(TAG, "设置时间格式失败");
            DialogUtil.closeDialog();
            setViewFormSp(); //设置失败恢复原来的设置值
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class, false);
    }
}
