/*
 * Introduces the pairing step with a tip text and picture that match the selected device type,
 * then sends the user on to the open-bluetooth tip. A bluetooth status check gates both setting up
 * the content and moving on. Back returns to the start tip.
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

public class SettingConnectStartPairingTipUI extends BaseUI {

    @BindView(R.id.tv_setting_connect_start_setup_tip)
    TextView tv_setting_connect_start_setup_tip;

    @BindView(R.id.iv_setting_connect_start_setup_img)
    ImageView iv_setting_connect_start_setup_img;

    @BindView(R.id.tv_setting_connect_setup_next)
    TextView tv_setting_connect_setup_next;

    public SettingConnectStartPairingTipUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_START_PAIRING_TIP";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_start_pairing_tip, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // If the check fails nothing is set, so the layout's own text and image stay in place.
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            // The default label shares the first branch, so any type other than the HR string
            // shows the standard tip and picture. Placing default first does not change which case
            // matches.
            switch (AppUtil.selectDeviceType) {
                case "ZeFit4":
                default:
                    tv_setting_connect_start_setup_tip.setText(context.getString(R.string.s_connect_zefit_with_phone));
                    iv_setting_connect_start_setup_img.setImageResource(R.mipmap.setting_connect_start_pairing_zefit4_tip);
                    break;
                case "ZeFit4 HR":
                    tv_setting_connect_start_setup_tip.setText(context.getString(R.string.s_connect_zefithr_with_phone));
                    iv_setting_connect_start_setup_img.setImageResource(R.mipmap.setting_connect_start_pairing_zefit4_hr_tip);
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
        // Tapping next while the check fails keeps the user on this screen.
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            switch (v.getId()) {
                case R.id.tv_setting_connect_setup_next:
                    UIManager.INSTANCE.changeUI(SettingConnectOpenBluetoothTipUI.class, false);
                    break;
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingConnectStartTipUI.class, false);
    }
}
