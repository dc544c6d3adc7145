/*
 * Wires SetProfileNameUI's eight view fields to views found by id in an inflated layout, and nulls
 * them again when unbound. The constructor does all the lookups at once. unbind clears the fields
 * and may run only once per binding.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;

public class SetProfileNameUI_ViewBinding implements Unbinder {
  private SetProfileNameUI target;

  @UiThread
  public SetProfileNameUI_ViewBinding(SetProfileNameUI target, View source) {
    this.target = target;

    // The main LinearLayout is the background tap target that SetProfileNameUI uses to hide the
    // keyboard.
    target.ll_set_profile_name_main = Utils.findRequiredViewAsType(source, R.id.ll_set_profile_name_main, "field 'll_set_profile_name_main'", LinearLayout.class);
    target.civ_profile_name_change_avatar = Utils.findRequiredViewAsType(source, R.id.civ_profile_name_change_avatar, "field 'civ_profile_name_change_avatar'", CircleImageView.class);
    target.et_profile_name_user_name = Utils.findRequiredViewAsType(source, R.id.et_profile_name_user_name, "field 'et_profile_name_user_name'", EditText.class);
    target.et_profile_name_first_name = Utils.findRequiredViewAsType(source, R.id.et_profile_name_first_name, "field 'et_profile_name_first_name'", EditText.class);
    target.et_profile_name_last_name = Utils.findRequiredViewAsType(source, R.id.et_profile_name_last_name, "field 'et_profile_name_last_name'", EditText.class);
    target.ll_profile_name_country = Utils.findRequiredViewAsType(source, R.id.ll_profile_name_country, "field 'll_profile_name_country'", LinearLayout.class);
    target.tv_profile_name_country = Utils.findRequiredViewAsType(source, R.id.tv_profile_name_country, "field 'tv_profile_name_country'", TextView.class);
    target.tv_profile_name_next = Utils.findRequiredViewAsType(source, R.id.tv_profile_name_next, "field 'tv_profile_name_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetProfileNameUI target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes this binding unusable even if a
    // later line throws.
    this.target = null;

    target.ll_set_profile_name_main = null;
    target.civ_profile_name_change_avatar = null;
    target.et_profile_name_user_name = null;
    target.et_profile_name_first_name = null;
    target.et_profile_name_last_name = null;
    target.ll_profile_name_country = null;
    target.tv_profile_name_country = null;
    target.tv_profile_name_next = null;
  }
}
