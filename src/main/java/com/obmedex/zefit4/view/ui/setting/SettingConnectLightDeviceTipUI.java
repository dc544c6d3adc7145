/*
 * Shows the step that asks the user to light up the device before the search. initData builds the
 * instruction text and picks the picture for the selected model. Next goes on to the device search
 * only if Bluetooth passes its check. Back returns to the open-Bluetooth tip.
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
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingConnectLightDeviceTipUI extends BaseUI {

    @BindView(R.id.tv_setting_connect_light_device_text)
    TextView tv_setting_connect_light_device_text;
    @BindView(R.id.iv_setting_connect_light_device_img)
    ImageView iv_setting_connect_light_device_img;
    @BindView(R.id.tv_setting_connect_light_device_next)
    TextView tv_setting_connect_light_device_next;

    public SettingConnectLightDeviceTipUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_LIGHT_DEVICE_TIP";
    }

    @Override
    public void init() {
        middle = (ViewGroup)View.inflate(context,R.layout.ui_setting_connect_light_device_tip,null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {

        // The text is built in three parts: the first string plus ZeFit, then a model suffix
        // passed through FormatUtil.stringToSup, then a space and the second string. For ZeFit4 HR
        // the suffix is 4HR; for ZeFit4 it is 4.
        tv_setting_connect_light_device_text.setText(context.getString(R.string.s_light_device_text1) + " ZeFit");
        // Any other type gets no suffix and keeps the layout's image, so the text is the first
        // string, ZeFit, then the second string.
        switch (AppUtil.selectDeviceType) {
            case "ZeFit4 HR":
                tv_setting_connect_light_device_text.append(FormatUtil.stringToSup("4HR"));
                iv_setting_connect_light_device_img.setImageResource(R.mipmap.setting_connect_light_device_zefit4_hr_tip);
                break;
            case "ZeFit4":
                tv_setting_connect_light_device_text.append(FormatUtil.stringToSup("4"));
                iv_setting_connect_light_device_img.setImageResource(R.mipmap.setting_connect_light_device_zefit4_tip);
                break;
        }
        tv_setting_connect_light_device_text.append(" " + context.getString(R.string.s_light_device_text2));
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_light_device_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // If the Bluetooth check fails, the user stays on this screen.
        if (!DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            return;
        }
        UIManager.INSTANCE.changeUI(SettingConnectFindDeviceUI.class, false);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingConnectOpenBluetoothTipUI.class, false);
    }
}
