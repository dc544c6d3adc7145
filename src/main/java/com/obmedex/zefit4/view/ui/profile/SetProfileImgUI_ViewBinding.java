/*
 * Fills the fourteen view fields of a SetProfileImgUI with the views found by resource id under
 * the given source view, and empties them again on unbind. There are twelve avatar items, the
 * round preview image and the OK text. The screen's init reaches this binding through
 * ButterKnife.bind on the inflated layout. Its avatar list is built from these fields, so the
 * fields must be set before that list is filled and before click listeners are attached. After
 * unbind every field is null again, and the screen may not use any of them until it is bound anew.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.AvatarChooseItemView;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;

public class SetProfileImgUI_ViewBinding implements Unbinder {
  private SetProfileImgUI target;

  @UiThread
  public SetProfileImgUI_ViewBinding(SetProfileImgUI target, View source) {
    // The target is kept so unbind can clear the same object's fields later.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted field name is used in that error message.
    target.civ_profile_avatar_custom = Utils.findRequiredViewAsType(source, R.id.civ_profile_avatar_custom, "field 'civ_profile_avatar_custom'", CircleImageView.class);
    // These twelve items become the avatar list in the same order, 01 to 12, which lines up with
    // iconNum 1 to 12 and the screen's AVATARS array.
    target.ac_profile_avatar_01 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_01, "field 'ac_profile_avatar_01'", AvatarChooseItemView.class);
    target.ac_profile_avatar_02 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_02, "field 'ac_profile_avatar_02'", AvatarChooseItemView.class);
    target.ac_profile_avatar_03 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_03, "field 'ac_profile_avatar_03'", AvatarChooseItemView.class);
    target.ac_profile_avatar_04 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_04, "field 'ac_profile_avatar_04'", AvatarChooseItemView.class);
    target.ac_profile_avatar_05 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_05, "field 'ac_profile_avatar_05'", AvatarChooseItemView.class);
    target.ac_profile_avatar_06 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_06, "field 'ac_profile_avatar_06'", AvatarChooseItemView.class);
    target.ac_profile_avatar_07 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_07, "field 'ac_profile_avatar_07'", AvatarChooseItemView.class);
    target.ac_profile_avatar_08 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_08, "field 'ac_profile_avatar_08'", AvatarChooseItemView.class);
    target.ac_profile_avatar_09 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_09, "field 'ac_profile_avatar_09'", AvatarChooseItemView.class);
    target.ac_profile_avatar_10 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_10, "field 'ac_profile_avatar_10'", AvatarChooseItemView.class);
    target.ac_profile_avatar_11 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_11, "field 'ac_profile_avatar_11'", AvatarChooseItemView.class);
    target.ac_profile_avatar_12 = Utils.findRequiredViewAsType(source, R.id.ac_profile_avatar_12, "field 'ac_profile_avatar_12'", AvatarChooseItemView.class);
    // The OK view is bound even when the screen hides it in profile mode, so the layout must
    // contain it in both modes.
    target.tv_profile_avatar_ok = Utils.findRequiredViewAsType(source, R.id.tv_profile_avatar_ok, "field 'tv_profile_avatar_ok'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    SetProfileImgUI target = this.target;
    // A null target means this binding was already unbound, so a second unbind fails instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so none of the screen's fields still
    // points into the old layout.
    target.civ_profile_avatar_custom = null;
    target.ac_profile_avatar_01 = null;
    target.ac_profile_avatar_02 = null;
    target.ac_profile_avatar_03 = null;
    target.ac_profile_avatar_04 = null;
    target.ac_profile_avatar_05 = null;
    target.ac_profile_avatar_06 = null;
    target.ac_profile_avatar_07 = null;
    target.ac_profile_avatar_08 = null;
    target.ac_profile_avatar_09 = null;
    target.ac_profile_avatar_10 = null;
    target.ac_profile_avatar_11 = null;
    target.ac_profile_avatar_12 = null;
    target.tv_profile_avatar_ok = null;
  }
}
