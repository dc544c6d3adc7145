/*
 * Connects the bind/unbind settings screen to its layout. The constructor finds two device images,
 * the bind panel, the unbind image, the next text and the unbind panel in source, and stores each
 * one in the screen's field of the same name. unbind sets those fields back to null. Each binding
 * should be released exactly once.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SettingConnectBindUnbindUI_ViewBinding implements Unbinder {
    private SettingConnectBindUnbindUI target;

    @UiThread
    public SettingConnectBindUnbindUI_ViewBinding(SettingConnectBindUnbindUI target, View source) {
        this.target = target;

        // Each lookup is required. If source lacks the id, or the view there has a different type,
        // the call throws and the quoted field name appears in the error message.
        target.iv_setting_connect_bind_zefit4 = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_bind_zefit4, "field 'iv_setting_connect_bind_zefit4'", ImageView.class);
        target.iv_setting_connect_bind_zefit4_hr = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_bind_zefit4_hr, "field 'iv_setting_connect_bind_zefit4_hr'", ImageView.class);
        target.ll_setting_connect_bind = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_bind, "field 'll_setting_connect_bind'", LinearLayout.class);
        target.iv_setting_connect_unbind_img = Utils.findRequiredViewAsType(source, R.id.iv_setting_connect_unbind_img, "field 'iv_setting_connect_unbind_img'", ImageView.class);
        target.tv_setting_connect_unbind_next = Utils.findRequiredViewAsType(source, R.id.tv_setting_connect_unbind_next, "field 'tv_setting_connect_unbind_next'", TextView.class);
        target.ll_setting_connect_unbind = Utils.findRequiredViewAsType(source, R.id.ll_setting_connect_unbind, "field 'll_setting_connect_unbind'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingConnectBindUnbindUI target = this.target;
        // Because target is set to null below, a second unbind call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_setting_connect_bind_zefit4 = null;
        target.iv_setting_connect_bind_zefit4_hr = null;
        target.ll_setting_connect_bind = null;
        target.iv_setting_connect_unbind_img = null;
        target.tv_setting_connect_unbind_next = null;
        target.ll_setting_connect_unbind = null;
    }
}
