/*
 * Connects the four view fields of SettingAdvancedSettingTimeZoneUI to views found by id under the
 * given root view, and clears them again on unbind.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

public class SettingAdvancedSettingTimeZoneUI_ViewBinding implements Unbinder {
    private SettingAdvancedSettingTimeZoneUI target;

    /**
     * Each findRequiredViewAsType call throws, naming the field in its message, if the id is
     * absent or the view has another type.
     */
    @UiThread
    public SettingAdvancedSettingTimeZoneUI_ViewBinding(SettingAdvancedSettingTimeZoneUI target, View source) {
        this.target = target;

        target.wv_setting_advanced_settings_timezone_all = Utils.findRequiredViewAsType(source, R.id.wv_setting_advanced_settings_timezone_all, "field 'wv_setting_advanced_settings_timezone_all'", WheelView.class);
        target.iv_setting_advanced_settings_find = Utils.findRequiredViewAsType(source, R.id.iv_setting_advanced_settings_find, "field 'iv_setting_advanced_settings_find'", ImageView.class);
        target.tv_setting_advanced_settings_cancel = Utils.findRequiredViewAsType(source, R.id.tv_setting_advanced_settings_cancel, "field 'tv_setting_advanced_settings_cancel'", TextView.class);
        target.et_setting_advanced_settings_words = Utils.findRequiredViewAsType(source, R.id.et_setting_advanced_settings_words, "field 'et_setting_advanced_settings_words'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingAdvancedSettingTimeZoneUI target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws; after
        // unbind the UI's view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_setting_advanced_settings_timezone_all = null;
        target.iv_setting_advanced_settings_find = null;
        target.tv_setting_advanced_settings_cancel = null;
        target.et_setting_advanced_settings_words = null;
    }
}
