/*
 * Connects the device search screen to its layout. The constructor finds the model image, the
 * searching, list and failure panels, the tip text, the try-again, cancel and next buttons, and
 * the device list in source. It assigns each one to the screen's field of the same name. unbind
 * sets all of them back to null. Binding has to happen before the screen's initData or its click
 * wiring run, because both use these views directly.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingConnectFindDeviceUI_ViewBinding implements Unbinder {
    private SettingConnectFindDeviceUI target;

    @UiThread
    public SettingConnectFindDeviceUI_ViewBinding(SettingConnectFindDeviceUI target, View source) {
        this.target = target;

        // Every lookup is required. A layout that lacks one of these ids, or holds a different
        // view type there, makes the constructor throw with the quoted field name in the message.
        target.iv_setting_connect_find_device_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_find_device_img, "field 'iv_setting_connect_find_device_img'", ImageView.class);
        target.ll_setting_connect_find_device_tip = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_find_device_tip, "field 'll_setting_connect_find_device_tip'", LinearLayout.class);
        target.tv_setting_connect_find_device_text_tip = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_find_device_text_tip, "field 'tv_setting_connect_find_device_text_tip'", TextView.class);
        target.tv_setting_connect_find_device_try_again = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_find_device_try_again, "field 'tv_setting_connect_find_device_try_again'", TextView.class);
        target.ll_setting_connect_find_device_fail = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_find_device_fail, "field 'll_setting_connect_find_device_fail'", LinearLayout.class);
        target.tv_setting_connect_find_device_cancel = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_find_device_cancel, "field 'tv_setting_connect_find_device_cancel'", TextView.class);
        target.tv_setting_connect_find_device_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_find_device_next, "field 'tv_setting_connect_find_device_next'", TextView.class);
        target.lv_setting_connect_find_device_item = Utils.findRequiredViewAsType(source, R.id.lv_setting_connect_find_device_item, "field 'lv_setting_connect_find_device_item'", ListView.class);
        target.ll_setting_connect_find_device_search = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_find_device_search, "field 'll_setting_connect_find_device_search'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingConnectFindDeviceUI target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call fails the check above and
        // throws instead of running twice.
        this.target = null;

        // After this, the screen's view fields are null, so its code that uses them must not run
        // until the screen is bound again.
        target.iv_setting_connect_find_device_img = null;
        target.ll_setting_connect_find_device_tip = null;
        target.tv_setting_connect_find_device_text_tip = null;
        target.tv_setting_connect_find_device_try_again = null;
        target.ll_setting_connect_find_device_fail = null;
        target.tv_setting_connect_find_device_cancel = null;
        target.tv_setting_connect_find_device_next = null;
        target.lv_setting_connect_find_device_item = null;
        target.ll_setting_connect_find_device_search = null;
    }
}
