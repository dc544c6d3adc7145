/*
 * Shows the device picture and icon for the selected device type as the first step of connecting,
 * once a bluetooth status check passes. Tapping next, again only when the check passes, opens the
 * start-pairing tip. Back goes to the bind/unbind screen.
 */
package com.obmedex.zefit4.view.ui.setting;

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

public class SettingConnectStartTipUI extends BaseUI {

    @BindView(R.id.iv_zefit4_img)
    ImageView iv_zefit4_img;

    @BindView(R.id.iv_zefit4_icon)
    ImageView iv_zefit4_icon;

    @BindView(R.id.tv_setting_connect_setup_next)
    TextView tv_setting_connect_setup_next;

    public SettingConnectStartTipUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_START_TIP";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_start_tip, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // When the check fails the images are left as the layout defines them.
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            // Every type except the HR string, including unknown values, gets the standard picture
            // and icon.
            switch (AppUtil.selectDeviceType) {
                case "ZeFit4":
                default:
                    iv_zefit4_img.setImageResource(R.mipmap.zefit4_img);
                    iv_zefit4_icon.setImageResource(R.mipmap.zefit4_icon);
                    break;
                case "ZeFit4 HR":
                    iv_zefit4_img.setImageResource(R.mipmap.zefit4_hr_img);
                    iv_zefit4_icon.setImageResource(R.mipmap.zefit4_hr_icon);
                    break;
            }
        }
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_setup_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The view id is not checked, so any view routed to this listener moves on. Only the next
        // button is registered in setOnClickListener.
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            UIManager.INSTANCE.changeUI(SettingConnectStartPairingTipUI.class, false);
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
    }
}
