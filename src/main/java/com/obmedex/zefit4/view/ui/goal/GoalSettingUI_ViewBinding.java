/*
 * Binds the three view fields of GoalSettingUI to their views in the inflated layout and clears
 * them again on unbind; ButterKnife.bind in GoalSettingUI.init reaches this constructor.
 */
package com.obmedex.zefit4.view.ui.goal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

public class GoalSettingUI_ViewBinding implements Unbinder {
  private GoalSettingUI target;

  @UiThread
  public GoalSettingUI_ViewBinding(GoalSettingUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, naming the
    // field in the message.
    target.iv_goal_setting_icon = Utils.findRequiredViewAsType(source, R.id.iv_goal_setting_icon, "field 'iv_goal_setting_icon'", ImageView.class);
    target.tv_goal_setting_name = Utils.findRequiredViewAsType(source, R.id.tv_goal_setting_name, "field 'tv_goal_setting_name'", TextView.class);
    target.gs_goal_setting_selector = Utils.findRequiredViewAsType(source, R.id.gs_goal_setting_selector, "field 'gs_goal_setting_selector'", GoalSettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalSettingUI target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goal_setting_icon = null;
    target.tv_goal_setting_name = null;
    target.gs_goal_setting_selector = null;
  }
}
