/*
 * Shows the device's do-not-disturb setting: an on/off switch, and a start-to-end time row that is
 * visible only while the switch is on. On a fresh entry it fills its fields from stored
 * preferences and asks the connected device for its current values, then refreshes the screen when
 * that read succeeds. On return from SettingDoNotDisturbTimeUI it takes the values from the bundle
 * instead. The switch and four time fields are the state that the bundle, the display and the save
 * command all read. Saving sends them over Bluetooth and goes back to the advanced settings screen
 * only on success.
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

/**
 * 免打扰界面
 */

public class SettingDoNotDisturbUI extends BaseUI {
    private String TAG = SettingDoNotDisturbUI.class.getSimpleName();

    @BindView(R.id.clv_setting_do_not_disturb_item)
    ListViewItem clv_setting_do_not_disturb_item;

    @BindView(R.id.clv_setting_do_not_disturb_time)
    ListViewItem clv_setting_do_not_disturb_time;

    /**
     * Tag value given to the switch button so onClick can tell it apart from the time row.
     */
    private final int ID_DO_NOT_DISTURB = 1;

    /**
     * Start and end of the quiet period. This screen never edits them; it only loads them from
     * preferences, the device read or the bundle, and passes them on.
     */
    private int sHour;
    private int sMin;
    private int eHour;
    private int eMin;
    private boolean sw = false;

    public SettingDoNotDisturbUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_DO_NOT_DISTURB";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_do_not_disturb, null);

        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // The switch is read from preferences in both branches, but the bundle branch overwrites
        // it, so a value carried back in the bundle wins.
        sw = pvSpCall.getDoNotDisturbSwitch();
        // A null bundle marks a fresh entry; a non-null one holds the state this screen packed in
        // onClick before opening the time screen.
        if (bundle == null) {
            sHour = pvSpCall.getDoNotDisturbStartHour();
            sMin = pvSpCall.getDoNotDisturbStartMin();
            eHour = pvSpCall.getDoNotDisturbEndHour();
            eMin = pvSpCall.getDoNotDisturbEndMin();

            // The read is asynchronous: the reply arrives in onBluetoothSuccess or onBluetoothFail
            // with GET_DO_NOT_DISTURB, and until then the stored values stay on screen.
            pvBluetoothCall.getDoNotDisturb(pvBluetoothCallback);
        } else {
            sw = bundle.getBoolean("doNotDisturbSwitch");
            sHour = bundle.getInt("doNotDisturbStartTimeHour");
            sMin = bundle.getInt("doNotDisturbStartTimeMin");
            eHour = bundle.getInt("doNotDisturbEndTimeHour");
            eMin = bundle.getInt("doNotDisturbEndTimeMin");
        }

        LogUtil.i(TAG, sHour + ":" + sMin + " " + eHour + ":" + eMin);

        clv_setting_do_not_disturb_item.setSwitchViewAndChecked(true, sw);
        // INVISIBLE rather than GONE keeps the row's space in the layout while the switch is off.
        clv_setting_do_not_disturb_time.setVisibility(sw ? View.VISIBLE : View.INVISIBLE);

        showTime();
    }

    @Override
    public void setOnClickListener() {
        clv_setting_do_not_disturb_item.getSwitchToggleButton().setOnClickListener(this);
        // The tag is how onClick recognises the switch, since it checks the tag rather than the
        // view id.
        clv_setting_do_not_disturb_item.setToggleButtonIdByTag(ID_DO_NOT_DISTURB);

        clv_setting_do_not_disturb_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clv_setting_do_not_disturb_time:
                LogUtil.i(TAG, "免打扰时间设置");
                if (bundle == null) {
                    bundle = new Bundle();
                }

                // These keys are the same ones initData reads back, so renaming one side breaks
                // restoring the state on return.
                bundle.putBoolean("doNotDisturbSwitch", sw);
                bundle.putInt("doNotDisturbStartTimeHour", sHour);
                bundle.putInt("doNotDisturbStartTimeMin", sMin);
                bundle.putInt("doNotDisturbEndTimeHour", eHour);
                bundle.putInt("doNotDisturbEndTimeMin", eMin);

                UIManager.INSTANCE.changeUI(SettingDoNotDisturbTimeUI.class, bundle, false);
                break;
        }

        // Every click reaches this check, the time row included; only a view tagged
        // ID_DO_NOT_DISTURB updates sw and the row's visibility.
        Object tag = v.getTag();
        if (tag == null) return;
        if (tag instanceof Integer) {
            if ((int) tag == ID_DO_NOT_DISTURB) {
                sw = clv_setting_do_not_disturb_item.getSwitchChecked();
                clv_setting_do_not_disturb_time.setVisibility(sw ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // With no connection nothing is sent and no dialog is shown, so the user stays on this
        // screen.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }

        DialogUtil.showLoadingDialog(context, false);
        // The switch's live checked state is sent as is, while the times come from the fields.
        boolean isChecked = clv_setting_do_not_disturb_item.getSwitchChecked();
        pvBluetoothCall.setDoNotDisturb(pvBluetoothCallback, isChecked, sHour, sMin, eHour, eMin);
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType type) {
        if (type == PVBluetoothCallback.BluetoothCommandType.SET_DO_NOT_DISTURB) {

            DialogUtil.closeDialog();

            LogUtil.i(TAG, "设置免打扰成功");
            Toast.makeText(context, context.getString(R.string.s_successful), Toast.LENGTH_SHORT).show();
            goBack();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.GET_DO_NOT_DISTURB) {
            // Takes the values from preferences rather than from the callback, which carries only
            // the command type.
            sw = pvSpCall.getDoNotDisturbSwitch();
            sHour = pvSpCall.getDoNotDisturbStartHour();
            sMin = pvSpCall.getDoNotDisturbStartMin();
            eHour = pvSpCall.getDoNotDisturbEndHour();
            eMin = pvSpCall.getDoNotDisturbEndMin();

            clv_setting_do_not_disturb_item.setSwitchViewAndChecked(true, sw);
            clv_setting_do_not_disturb_time.setVisibility(sw ? View.VISIBLE : View.INVISIBLE);

            showTime();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType type) {
        if (type == PVBluetoothCallback.BluetoothCommandType.SET_DO_NOT_DISTURB) {
            DialogUtil.closeDialog();

            LogUtil.i(TAG, "设置免打扰失败");
            // On failure the dialog closes but the screen stays open, so saving can be tried
            // again.
            Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.GET_DO_NOT_DISTURB) {
            // A failed read leaves the values loaded from preferences on screen.
            LogUtil.i(TAG, "获取免打扰失败");
        }
    }

    private void showTime() {
        // Only the minutes pass through FormatUtil.addZero, and the hours are joined as stored, so
        // start 22 and end 7 show as 22 and 7.
        String time = sHour + ":" + FormatUtil.addZero(sMin) + " - " + eHour + ":" + FormatUtil.addZero(eMin);

        clv_setting_do_not_disturb_time.setTextRightView(true, time);
    }
}
