/*
 * Connects ActivityAddSleepUI's bed-time and awake-time rows and their time pickers to its layout,
 * then releases them on unbind. The two ListViewItem fields and the two AddSleepSelectTimeView
 * fields are looked up by id and type. Those exact classes, or subclasses of them, must sit at
 * those ids. The binding is built first, and unbind may run only once.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.widget.AddSleepSelectTimeView;

/**
 * Binds the fields of {@link ActivityAddSleepUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ActivityAddSleepUI_ViewBinding implements Unbinder {
  private ActivityAddSleepUI target;

  @UiThread
  public ActivityAddSleepUI_ViewBinding(ActivityAddSleepUI target, View source) {
    // The screen is kept for unbind; any lookup that throws leaves the earlier fields set.
    this.target = target;

    target.lv_add_sleep_bed_time = Utils.findRequiredViewAsType(source, R.id.lv_add_sleep_bed_time, "field 'lv_add_sleep_bed_time'", ListViewItem.class);
    target.lv_add_sleep_awake_time = Utils.findRequiredViewAsType(source, R.id.lv_add_sleep_awake_time, "field 'lv_add_sleep_awake_time'", ListViewItem.class);
    target.ass_add_sleep_bed_time = Utils.findRequiredViewAsType(source, R.id.ass_add_sleep_bed_time, "field 'ass_add_sleep_bed_time'", AddSleepSelectTimeView.class);
    target.ass_add_sleep_awake_time = Utils.findRequiredViewAsType(source, R.id.ass_add_sleep_awake_time, "field 'ass_add_sleep_awake_time'", AddSleepSelectTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind takes the screen, refuses a second call and then clears the reference before nulling
    // the four fields.
    ActivityAddSleepUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_add_sleep_bed_time = null;
    target.lv_add_sleep_awake_time = null;
    target.ass_add_sleep_bed_time = null;
    target.ass_add_sleep_awake_time = null;
  }
}
