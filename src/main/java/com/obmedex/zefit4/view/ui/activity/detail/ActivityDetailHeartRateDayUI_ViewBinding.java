/*
 * Connects ActivityDetailHeartRateDayUI's minimum, maximum and average labels and its day chart to
 * the layout. unbind releases all four fields. Each view is looked up by id and cast to its
 * field's type. The binding is built first, and unbind can run only once.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.HeartRateDayDetailChart;

/**
 * Binds the fields of {@link ActivityDetailHeartRateDayUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ActivityDetailHeartRateDayUI_ViewBinding implements Unbinder {
  private ActivityDetailHeartRateDayUI target;

  @UiThread
  public ActivityDetailHeartRateDayUI_ViewBinding(ActivityDetailHeartRateDayUI target, View source) {
    // Kept so that unbind can later null the fields of the same screen.
    this.target = target;

    target.tv_activity_heart_rate_detail_min = Utils.findRequiredViewAsType(source, R.id.tv_activity_heart_rate_detail_min, "field 'tv_activity_heart_rate_detail_min'", TextView.class);
    target.tv_activity_heart_rate_detail_max = Utils.findRequiredViewAsType(source, R.id.tv_activity_heart_rate_detail_max, "field 'tv_activity_heart_rate_detail_max'", TextView.class);
    target.tv_activity_heart_rate_detail_avg = Utils.findRequiredViewAsType(source, R.id.tv_activity_heart_rate_detail_avg, "field 'tv_activity_heart_rate_detail_avg'", TextView.class);
    // The chart field has the app's HeartRateDayDetailChart type, so a plain View at this id fails
    // the type check.
    target.hdc_activity_heart_rate_detail = Utils.findRequiredViewAsType(source, R.id.hdc_activity_heart_rate_detail, "field 'hdc_activity_heart_rate_detail'", HeartRateDayDetailChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailHeartRateDayUI target = this.target;
    // A second unbind throws; the reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activity_heart_rate_detail_min = null;
    target.tv_activity_heart_rate_detail_max = null;
    target.tv_activity_heart_rate_detail_avg = null;
    target.hdc_activity_heart_rate_detail = null;
  }
}
