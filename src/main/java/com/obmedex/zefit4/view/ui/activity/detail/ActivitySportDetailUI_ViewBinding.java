/*
 * Connects ActivitySportDetailUI's seven view fields to the views with matching IDs in an inflated
 * layout, and later clears them. ButterKnife.bind in the screen's init creates this object with
 * the inflated root, and unbind reverses the binding once.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

public class ActivitySportDetailUI_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which uses it to detect a second call.
   */
  private ActivitySportDetailUI target;

  @UiThread
  public ActivitySportDetailUI_ViewBinding(ActivitySportDetailUI target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when an ID is absent from source
    // or has another type, naming the field from the description string. A layout change therefore
    // fails at bind time.
    target.iv_activity_sport_detail_sport_icon = Utils.findRequiredViewAsType(source, R.id.iv_activity_sport_detail_sport_icon, "field 'iv_activity_sport_detail_sport_icon'", ImageView.class);
    target.iv_activity_sport_detail_goal_icon = Utils.findRequiredViewAsType(source, R.id.iv_activity_sport_detail_goal_icon, "field 'iv_activity_sport_detail_goal_icon'", ImageView.class);
    target.tv_activity_sport_detail_sport_value = Utils.findRequiredViewAsType(source, R.id.tv_activity_sport_detail_sport_value, "field 'tv_activity_sport_detail_sport_value'", TextView.class);
    target.tv_activity_sport_detail_goal_percentage = Utils.findRequiredViewAsType(source, R.id.tv_activity_sport_detail_goal_percentage, "field 'tv_activity_sport_detail_goal_percentage'", TextView.class);
    target.tv_activity_sport_detail_sport_unit = Utils.findRequiredViewAsType(source, R.id.tv_activity_sport_detail_sport_unit, "field 'tv_activity_sport_detail_sport_unit'", TextView.class);
    target.tv_activity_sport_detail_blank = Utils.findRequiredViewAsType(source, R.id.tv_activity_sport_detail_blank, "field 'tv_activity_sport_detail_blank'", TextView.class);
    target.rl_activity_detail = Utils.findRequiredViewAsType(source, R.id.rl_activity_detail, "field 'rl_activity_detail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper requires overriding subclasses to run this. A repeated call finds target null and
    // throws instead of clearing the fields again.
    ActivitySportDetailUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the UI object no longer holds the views once they are
    // unbound.
    target.iv_activity_sport_detail_sport_icon = null;
    target.iv_activity_sport_detail_goal_icon = null;
    target.tv_activity_sport_detail_sport_value = null;
    target.tv_activity_sport_detail_goal_percentage = null;
    target.tv_activity_sport_detail_sport_unit = null;
    target.tv_activity_sport_detail_blank = null;
    target.rl_activity_detail = null;
  }
}
