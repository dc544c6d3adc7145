/*
 * Binds the light-device tip screen to its layout. The constructor finds the instruction text, the
 * device image and the next button in source and stores them in the screen's fields. unbind clears
 * those fields and its own target.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingConnectLightDeviceTipUI_ViewBinding implements Unbinder {
    private SettingConnectLightDeviceTipUI target;

    @UiThread
    public SettingConnectLightDeviceTipUI_ViewBinding(SettingConnectLightDeviceTipUI target, View source) {
        this.target = target;

        // Each view is required; a missing id or a wrong view type throws with the quoted field
        // name in the message.
        target.tv_setting_connect_light_device_text = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_light_device_text, "field 'tv_setting_connect_light_device_text'", TextView.class);
        target.iv_setting_connect_light_device_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_light_device_img, "field 'iv_setting_connect_light_device_img'", ImageView.class);
        target.tv_setting_connect_light_device_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_light_device_next, "field 'tv_setting_connect_light_device_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingConnectLightDeviceTipUI target = this.target;
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_setting_connect_light_device_text = null;
        target.iv_setting_connect_light_device_img = null;
        target.tv_setting_connect_light_device_next = null;
    }
}
