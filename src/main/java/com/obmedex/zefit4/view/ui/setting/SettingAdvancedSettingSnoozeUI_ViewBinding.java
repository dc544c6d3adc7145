/*
 * Butter Knife binding for SettingAdvancedSettingSnoozeUI. The constructor finds gs_setting_snooze
 * in the inflated view and assigns it to the target's field. unbind clears that field and drops
 * the target.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

public class SettingAdvancedSettingSnoozeUI_ViewBinding implements Unbinder {
    private SettingAdvancedSettingSnoozeUI target;

    @UiThread
    public SettingAdvancedSettingSnoozeUI_ViewBinding(SettingAdvancedSettingSnoozeUI target, View source) {
        this.target = target;

        target.gs_setting_snooze = Utils.findRequiredViewAsType(source, R.id.gs_setting_snooze, "field 'gs_setting_snooze'", GoalSettingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingAdvancedSettingSnoozeUI target = this.target;
        // A second unbind throws because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gs_setting_snooze = null;
    }
}
