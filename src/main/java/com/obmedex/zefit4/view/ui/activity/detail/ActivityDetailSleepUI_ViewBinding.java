/*
 * Connects ActivityDetailSleepUI's sleep chart and its three labels to the layout, and unbind
 * releases them. The same four ids serve the week and month subclasses, because both inherit this
 * binding's target type. The chart must be a DetailSleepWeekView at its id, or the type check
 * fails. The binding is built first, and unbind can run only once.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.DetailSleepWeekView;

/**
 * Binds the fields of {@link ActivityDetailSleepUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ActivityDetailSleepUI_ViewBinding implements Unbinder {
  private ActivityDetailSleepUI target;

  @UiThread
  public ActivityDetailSleepUI_ViewBinding(ActivityDetailSleepUI target, View source) {
    this.target = target;

    // The chart field has the app's DetailSleepWeekView type; the month screen binds the same
    // view.
    target.ds_activity_detail_sleep_week = Utils.findRequiredViewAsType(source, R.id.ds_activity_detail_sleep_week, "field 'ds_activity_detail_sleep_week'", DetailSleepWeekView.class);
    target.tv_activity_detail_sleep_week_sleep_time = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail_sleep_week_sleep_time, "field 'tv_activity_detail_sleep_week_sleep_time'", TextView.class);
    target.tv_activity_detail_sleep_week_sleep_goal = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail_sleep_week_sleep_goal, "field 'tv_activity_detail_sleep_week_sleep_goal'", TextView.class);
    target.tv_activity_detail_sleep_week_goal_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_detail_sleep_week_goal_name, "field 'tv_activity_detail_sleep_week_goal_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailSleepUI target = this.target;
    // A second unbind throws; the screen reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ds_activity_detail_sleep_week = null;
    target.tv_activity_detail_sleep_week_sleep_time = null;
    target.tv_activity_detail_sleep_week_sleep_goal = null;
    target.tv_activity_detail_sleep_week_goal_name = null;
  }
}
