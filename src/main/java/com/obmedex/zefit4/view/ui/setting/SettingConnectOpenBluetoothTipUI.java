/*
 * Shows the step that asks the user to turn on Bluetooth. initData picks the picture for the
 * selected model. Next moves to the light-device tip only after the GPS permission, Bluetooth
 * status and GPS status checks all pass. Back returns to the start-pairing tip.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.DeviceUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingConnectOpenBluetoothTipUI extends BaseUI {

    @BindView(R.id.iv_setting_connect_open_bluetooth_tip)
    ImageView iv_setting_connect_open_bluetooth_tip;
    @BindView(R.id.tv_setting_connect_open_bluetooth_next)
    TextView tv_setting_connect_open_bluetooth_next;

    public SettingConnectOpenBluetoothTipUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_OPEN_BLUETOOTH_TIP";
    }

    @Override
    public void init() {
        middle = (ViewGroup)View.inflate(context,R.layout.ui_setting_connect_open_bluetooth_tip,null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // If the Bluetooth check fails, the picture stays as the layout sets it.
        if (!DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            return;
        }

        // Unlike the other steps, every type other than ZeFit4 HR falls through to the ZeFit4
        // picture.
        switch (AppUtil.selectDeviceType) {
            case "ZeFit4 HR":
                iv_setting_connect_open_bluetooth_tip.setImageResource(R.mipmap.setting_connect_open_bluetooth_tip1);
                break;

            case "ZeFit4":
            default:
                iv_setting_connect_open_bluetooth_tip.setImageResource(R.mipmap.setting_connect_open_bluetooth_tip);
                break;
        }
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_open_bluetooth_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order: GPS permission, then Bluetooth, then GPS status. The
        // first one that fails ends the tap. The permission check casts the current screen's
        // context to an Activity.
        if (!DeviceUtil.checkGPSPermission((Activity)UIManager.INSTANCE.currentUI.getContext())) {
            return;
        }

        if(!DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))){
            return;
        }

        if (!AppUtil.checkGPSStatus(true)) {
            return;
        }

        UIManager.INSTANCE.changeUI(SettingConnectLightDeviceTipUI.class, false);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingConnectStartPairingTipUI.class, false);
    }
}
