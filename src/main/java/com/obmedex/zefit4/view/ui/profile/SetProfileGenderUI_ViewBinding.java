/*
 * Copies the views of the inflated gender layout into SetProfileGenderUI's fields, and clears them
 * again on unbind. ButterKnife.bind in the screen's init leads here. The constructor looks up each
 * of the five views by id under source and casts it to the field's type, and unbind nulls the same
 * five fields.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class SetProfileGenderUI_ViewBinding implements Unbinder {
    private SetProfileGenderUI target;

    /**
     * Each lookup is required. The quoted field name goes into the error raised when the id is
     * missing under source or the view has a different type.
     */
    @UiThread
    public SetProfileGenderUI_ViewBinding(SetProfileGenderUI target, View source) {
        this.target = target;

        target.rl_profile_gender_women = Utils.findRequiredViewAsType(source, R.id.rl_profile_gender_women, "field 'rl_profile_gender_women'", RelativeLayout.class);
        target.iv_profile_gender_women = Utils.findRequiredViewAsType(source, R.id.iv_profile_gender_women, "field 'iv_profile_gender_women'", ImageView.class);
        target.rl_profile_gender_man = Utils.findRequiredViewAsType(source, R.id.rl_profile_gender_man, "field 'rl_profile_gender_man'", RelativeLayout.class);
        target.iv_profile_gender_man = Utils.findRequiredViewAsType(source, R.id.iv_profile_gender_man, "field 'iv_profile_gender_man'", ImageView.class);
        target.tv_profile_gender_next = Utils.findRequiredViewAsType(source, R.id.tv_profile_gender_next, "field 'tv_profile_gender_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetProfileGenderUI target = this.target;
        // A second unbind finds target already null and throws, so a binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the screen.
        this.target = null;

        target.rl_profile_gender_women = null;
        target.iv_profile_gender_women = null;
        target.rl_profile_gender_man = null;
        target.iv_profile_gender_man = null;
        target.tv_profile_gender_next = null;
    }
}
