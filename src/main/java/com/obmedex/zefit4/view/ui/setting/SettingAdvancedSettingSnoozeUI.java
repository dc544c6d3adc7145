/*
 * Lets the user pick a snooze length of 1 to 20 minutes on a GoalSettingView wheel and sends it to
 * the device. initData seeds curMin from storage, fills the wheel labels, and asks the device for
 * its value; a GET_SNOOZE success then re-reads storage. Wheel moves update curMin through the
 * listener. goSave sends curMin, and a SET_SNOOZE success goes back.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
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
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

public class SettingAdvancedSettingSnoozeUI extends BaseUI {

    private    String                  TAG               = SettingAdvancedSettingSnoozeUI.class.getSimpleName();
    /**
     * Wheel labels: index i holds i+1, so the wheel index is always the minute count minus one.
     */
    private    String[]                content           = new String[20];
    /**
     * Chosen minutes. Every assignment caps it at 20, and the storage reads also raise values of 0
     * or less to 1.
     */
    private    int                     curMin            = 0;
    @BindView(R.id.gs_setting_snooze)
    GoalSettingView gs_setting_snooze; //时间设置控件

    private GoalSettingView.OnDateChangeListener onDateChangeListener = new GoalSettingView.OnDateChangeListener() {
        @Override
        public void onDateChange(String value) {
            // Integer.valueOf throws NumberFormatException if the value is not a decimal integer.
            SettingAdvancedSettingSnoozeUI.this.curMin = Integer.valueOf(value);
            SettingAdvancedSettingSnoozeUI.this.curMin = curMin <= 20 ? curMin : 20;
            setView();
        }
    };


    public SettingAdvancedSettingSnoozeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING_SNOOZE";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_snooze, null);
        ButterKnife.bind(this,middle);
    }

    @Override
    public void initData() {

        // A stored value of 0 or less becomes 1, and the next line caps it, so a stored 35 becomes
        // 20.
        this.curMin = this.pvSpCall.getSnoozeTime() > 0 ? this.pvSpCall.getSnoozeTime() : 1;
        this.curMin = this.curMin > 20 ? 20 : this.curMin;
        for (int i = 0; i < content.length; i++) {
            content[i] = String.valueOf(i + 1);
        }
        LogUtil.i(TAG,"curMin : " + curMin);
        gs_setting_snooze.setLeftText(R.string.s_duration_capital);
        // The starting index is curMin−1, so 5 minutes selects index 4, the label "5".
        gs_setting_snooze.setData(7, this.content, curMin > 0 ? curMin-1 : 0,R.color.color_snooze_do_not_disturb_text_bg, this.onDateChangeListener);
        // The request is sent without a connection check, unlike goSave. A failed GET is ignored
        // by onBluetoothFail.
        pvBluetoothCall.getSnoozeTime(this.pvBluetoothCallback);
        setView();
    }

    @Override
    public void setOnClickListener() {

    }

    @Override
    public void goSave(TextView saveTextView,TextView editTextView) {
        if(!pvBluetoothCall.isConnect()) {
            Toast.makeText(context,R.string.s_public_ble_disconnected,Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtil.showLoadingDialog(context,false);
        pvBluetoothCall.setSnoozeTime(pvBluetoothCallback,this.curMin);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The dialog is closed only for SET_SNOOZE. The GET reply refreshes the view without
        // touching any dialog.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_SNOOZE) {
            DialogUtil.closeDialog();
            Toast.makeText(this.context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            goBack();
        }else if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_SNOOZE) {
            // The GET_SNOOZE reply is read back through the stored value and kept within 1..20
            // as in initData.
            this.curMin = this.pvSpCall.getSnoozeTime() > 0 ? this.pvSpCall.getSnoozeTime() : 1;
            this.curMin = this.curMin <= 20 ? this.curMin : 20;
            this.setView();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_SNOOZE) {
            DialogUtil.closeDialog();
            Toast.makeText(this.context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }


    /**
     * Updates the label and the wheel position from curMin. For example, 20 minutes selects index
     * 19, the last label.
     */
    private void setView() {
        this.gs_setting_snooze.setRightText(curMin + " " + context.getResources().getString(R.string.s_min_lower));
        this.gs_setting_snooze.setFirstIndex(this.curMin - 1);
    }
}
