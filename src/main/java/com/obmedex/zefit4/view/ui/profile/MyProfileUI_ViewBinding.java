/*
 * Connects MyProfileUI to its layout and releases it again. The constructor looks up each bound
 * view by id in the inflated layout, casts it and assigns it to the matching field, and unbind
 * clears the same eleven fields.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;
import com.obmedex.zefit4.view.ui.widget.EditViewItem;

public class MyProfileUI_ViewBinding implements Unbinder {
  private MyProfileUI target;

  @UiThread
  public MyProfileUI_ViewBinding(MyProfileUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.civ_profile_name_change_avatar = Utils.findRequiredViewAsType(source, R.id.civ_profile_name_change_avatar, "field 'civ_profile_name_change_avatar'", CircleImageView.class);
    target.et_profile_name_user_name = Utils.findRequiredViewAsType(source, R.id.et_profile_name_user_name, "field 'et_profile_name_user_name'", EditText.class);
    target.ev_my_profile_first_name = Utils.findRequiredViewAsType(source, R.id.ev_my_profile_first_name, "field 'ev_my_profile_first_name'", EditViewItem.class);
    target.ev_my_profile_last_name = Utils.findRequiredViewAsType(source, R.id.ev_my_profile_last_name, "field 'ev_my_profile_last_name'", EditViewItem.class);
    target.clv_my_profile_email = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_email, "field 'clv_my_profile_email'", ListViewItem.class);
    target.clv_my_profile_password = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_password, "field 'clv_my_profile_password'", ListViewItem.class);
    target.clv_my_profile_gender = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_gender, "field 'clv_my_profile_gender'", ListViewItem.class);
    target.clv_my_profile_birth = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_birth, "field 'clv_my_profile_birth'", ListViewItem.class);
    target.clv_my_profile_weight = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_weight, "field 'clv_my_profile_weight'", ListViewItem.class);
    target.clv_my_profile_height = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_height, "field 'clv_my_profile_height'", ListViewItem.class);
    target.clv_my_profile_country = Utils.findRequiredViewAsType(source, R.id.clv_my_profile_country, "field 'clv_my_profile_country'", ListViewItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileUI target = this.target;
    // A second unbind fails at once, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before its fields, so this binding keeps no reference to the screen
    // afterward.
    this.target = null;

    target.civ_profile_name_change_avatar = null;
    target.et_profile_name_user_name = null;
    target.ev_my_profile_first_name = null;
    target.ev_my_profile_last_name = null;
    target.clv_my_profile_email = null;
    target.clv_my_profile_password = null;
    target.clv_my_profile_gender = null;
    target.clv_my_profile_birth = null;
    target.clv_my_profile_weight = null;
    target.clv_my_profile_height = null;
    target.clv_my_profile_country = null;
  }
}
