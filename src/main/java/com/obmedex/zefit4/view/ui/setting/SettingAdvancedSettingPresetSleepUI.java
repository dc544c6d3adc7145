/*
 * Edits the watch's preset sleep setting: an on/off switch plus a bed time and an awake time, all
 * held in one serializable bean. When the screen opens with no bundle, the bean is filled from the
 * stored preferences and shown. If the device is connected, it is also asked for its switch and
 * auto-sleep settings. When a bundle is present, the bean stored under "set_value" is shown
 * instead; onClick uses that same key to hand the bean to SettingValueUI. Saving sends the switch
 * and the times to the device, and a SET_AUTO_SLEEP success returns to SettingAdvancedSettingUI.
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

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.io.Serializable;

public class SettingAdvancedSettingPresetSleepUI extends BaseUI {

    private String                     TAG                    = SettingAdvancedSettingPresetSleepUI.class.getSimpleName();
    @BindView(R.id.clv_setting_advanced_presetSleep_enable)
    ListViewItem                  clv_setting_advanced_presetSleep_enable;
    @BindView(R.id.clv_setting_advanced_presetSleep_bedTime)
    ListViewItem                  clv_setting_advanced_presetSleep_bedTime;
    @BindView(R.id.clv_setting_advanced_presetSleep_awakeTime)
    ListViewItem                  clv_setting_advanced_presetSleep_awakeTime;
    /**
     * Working copy of the values on screen. Edits change only this object until goSave sends it to
     * the device, and getSpValue overwrites it with stored values.
     */
    private       PresetSleepSettingBean presetSleepSettingBean;
    /**
     * Tag values that onClick switches on. Bed time and awake time are also written under
     * "setting_value_type" so SettingValueUI receives the same number.
     */
    private final int                    PRESET_SLEEP_ENABLE    = 6, PRESET_SLEEP_BEDTIME = 7, PRESET_SLEEP_AWAKE_TIME = 8;


    public SettingAdvancedSettingPresetSleepUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING_PRESET_SLEEP";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_preset_sleep, null);
        ButterKnife.bind(this,middle);
    }

    @Override
    public void initData() {
        // No bundle means a fresh entry, so the values come from storage. Otherwise the edited
        // bean carried in the bundle is used, and no device request is made.
        if(bundle == null) {
            presetSleepSettingBean = new PresetSleepSettingBean();
            getSpValue();
            setView();
            // The two GET requests are only sent while connected. Their replies arrive in
            // onBluetoothSuccess or onBluetoothFail.
            if(pvBluetoothCall.isConnect()){
                pvBluetoothCall.getSwitchSetting(pvBluetoothCallback);
                pvBluetoothCall.getAutoSleep(pvBluetoothCallback);
            }
        }else{
            presetSleepSettingBean = (PresetSleepSettingBean) bundle.getSerializable("set_value");
            setView();
        }
    }

    /**
     * Copies all five stored values into the bean, replacing unsaved edits. It runs on a fresh
     * entry and again after a GET_AUTO_SLEEP success, so the screen then shows whatever the store
     * holds at that moment.
     */
    private void getSpValue() {
        this.presetSleepSettingBean.enable = pvSpCall.getAutoSleepSwitch();
        this.presetSleepSettingBean.bedHour = pvSpCall.getBedtimeHour();
        this.presetSleepSettingBean.bedMin = pvSpCall.getBedTimeMin();
        this.presetSleepSettingBean.awakeHour = pvSpCall.getAwakeTimeHour();
        this.presetSleepSettingBean.awakeMin = pvSpCall.getAwakeTimeMin();
    }

    /**
     * Shows the bean on screen. Each time is built as hour, then the s_h string, then minute, with
     * both numbers passed through FormatUtil.addZero. It must run after any change to the bean,
     * because the rows do not read the bean themselves.
     */
    private void setView() {
        this.clv_setting_advanced_presetSleep_enable.setSwitchViewAndChecked(true, this.presetSleepSettingBean.enable);
        this.clv_setting_advanced_presetSleep_bedTime.setTextRightView(true, FormatUtil.addZero(this.presetSleepSettingBean.bedHour) + context.getString(R.string.s_h) + FormatUtil.addZero(this.presetSleepSettingBean.bedMin));
        this.clv_setting_advanced_presetSleep_awakeTime.setTextRightView(true, FormatUtil.addZero(this.presetSleepSettingBean.awakeHour) + context.getString(R.string.s_h) + FormatUtil.addZero(this.presetSleepSettingBean.awakeMin));
    }

    @Override
    public void setOnClickListener() {
        // The switch row tags its toggle button with PRESET_SLEEP_ENABLE and registers the
        // listener on what setToggleButtonIdByTag returns. The time rows carry their tags
        // directly, because onClick dispatches only on tags.
        this.clv_setting_advanced_presetSleep_enable.setToggleButtonIdByTag(PRESET_SLEEP_ENABLE).setOnClickListener(this);
        this.clv_setting_advanced_presetSleep_bedTime.setTag(PRESET_SLEEP_BEDTIME);
        this.clv_setting_advanced_presetSleep_bedTime.setOnClickListener(this);
        this.clv_setting_advanced_presetSleep_awakeTime.setTag(PRESET_SLEEP_AWAKE_TIME);
        this.clv_setting_advanced_presetSleep_awakeTime.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views with a null or non-Integer tag are ignored.
        if (tag != null && tag instanceof Integer) { //处理需要跳转到具体设置值的类型
            switch ((int) tag) {
                case PRESET_SLEEP_ENABLE:
                    LogUtil.i(this.TAG, "睡眠预设开启");
                    // The switch state is read after the click has toggled it, and it is only kept
                    // in the bean. Nothing reaches the device until goSave.
                    this.presetSleepSettingBean.enable = this.clv_setting_advanced_presetSleep_enable.getSwitchChecked();
                    setView();
                    break;
                case PRESET_SLEEP_BEDTIME:
                    LogUtil.i(this.TAG, "睡眠时间");
                    // The bundle is reused if present, so the type and bean keys are overwritten
                    // on each tap rather than piling up.
                    if (this.bundle == null) this.bundle = new Bundle();
                    this.bundle.putInt("setting_value_type", PRESET_SLEEP_BEDTIME);
                    this.bundle.putSerializable("set_value", this.presetSleepSettingBean);
                    UIManager.INSTANCE.changeUI(SettingValueUI.class, this.bundle, false);
                    break;
                case PRESET_SLEEP_AWAKE_TIME:
                    LogUtil.i(this.TAG, "起床时间");
                    if (this.bundle == null) this.bundle = new Bundle();
                    this.bundle.putInt("setting_value_type", PRESET_SLEEP_AWAKE_TIME);
                    this.bundle.putSerializable("set_value", this.presetSleepSettingBean);
                    UIManager.INSTANCE.changeUI(SettingValueUI.class, this.bundle, false);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class,false);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Nothing is sent while disconnected, and the bean keeps its edits.
        if(!pvBluetoothCall.isConnect()) {
            Toast.makeText(context,R.string.s_public_ble_disconnected,Toast.LENGTH_SHORT).show();
            return;
        }
        // Identical bed and awake times are rejected. For example, 23:00 to 23:00 shows s_failed
        // and sends nothing, while 23:00 to 23:01 passes.
        if (this.presetSleepSettingBean.bedHour == this.presetSleepSettingBean.awakeHour && this.presetSleepSettingBean.bedMin == this.presetSleepSettingBean.awakeMin) {
            Toast.makeText(this.context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is closed by the first reply of any command type. With two commands sent back
        // to back, that is normally the reply to whichever finishes first.
        DialogUtil.showLoadingDialog(this.context,false);
        int settingType = 3;
        pvBluetoothCall.setSwitchSetting(pvBluetoothCallback,settingType,this.presetSleepSettingBean.enable);
        // The switch and the times go out as two separate commands, each reporting through its own
        // callback. A failed switch write does not stop the time write.
        pvBluetoothCall.setAutoSleep(pvBluetoothCallback, this.presetSleepSettingBean.bedHour, this.presetSleepSettingBean.bedMin, this.presetSleepSettingBean.awakeHour, this.presetSleepSettingBean.awakeMin, 127);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothSuccess(bluetoothCommandType);
        // The dialog closes for every command type, including the GET replies from initData.
        DialogUtil.closeDialog();
        if(bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_AUTO_SLEEP){
            LogUtil.i(TAG,"获取自动睡眠时间成功");
            // Reloads the bean from storage, discarding edits that were made before this reply
            // arrived.
            getSpValue();
            this.setView();
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_AUTO_SLEEP) {
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
            // Only SET_AUTO_SLEEP leaves the screen. SET_SWITCH just shows a toast, so a fully
            // successful save shows two toasts.
            UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class,false);
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothFail(bluetoothCommandType);
        DialogUtil.closeDialog();
        if(bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_AUTO_SLEEP){
            LogUtil.i(TAG,"获取自动睡眠时间失败");
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_AUTO_SLEEP) {
            // On failure the screen stays open with the bean unchanged, so the user can save
            // again.
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_SWITCH) {
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Holds the values carried between this screen and SettingValueUI in a Bundle. The fields are
     * package-private and are read and written directly.
     */
    public class PresetSleepSettingBean implements Serializable{
        boolean    enable;
        int        bedHour;
        int        bedMin;
        int        awakeHour;
        int        awakeMin;

        @Override
        public String toString() {
            return "PresetSleepSettingBean{" +
                    "enable=" + enable +
                    ", bedHour=" + bedHour +
                    ", bedMin=" + bedMin +
                    ", awakeHour=" + awakeHour +
                    ", awakeMin=" + awakeMin +
                    '}';
        }
    }

}
