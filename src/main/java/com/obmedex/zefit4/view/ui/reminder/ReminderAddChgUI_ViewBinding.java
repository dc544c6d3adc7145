/*
 * Finds seven views of ReminderAddChgUI's layout, from the time picker to the personal reminder's
 * text entry, and assigns them to its fields in the constructor; unbind nulls the same fields and
 * drops the target. The constructor runs on the UI thread and must run before ReminderAddChgUI
 * reads any of these fields; unbind may run at most once, and after it those fields are null.
 */
package com.obmedex.zefit4.view.ui.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.GoalSettingView;

/**
 * Binds the fields of {@link ReminderAddChgUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ReminderAddChgUI_ViewBinding implements Unbinder {
  private ReminderAddChgUI target;

  @UiThread
  public ReminderAddChgUI_ViewBinding(ReminderAddChgUI target, View source) {
    this.target = target;

    // Each call checks both that the view exists and its type, naming the field in the error, so a
    // layout change that removes or retypes one of these ids fails here at once rather than later
    // when the field is used.
    target.gs_reminder_add_chg_time = Utils.findRequiredViewAsType(source, R.id.gs_reminder_add_chg_time, "field 'gs_reminder_add_chg_time'", GoalSettingView.class);
    target.iv_reminder_add_chg_icon = Utils.findRequiredViewAsType(source, R.id.iv_reminder_add_chg_icon, "field 'iv_reminder_add_chg_icon'", ImageView.class);
    target.tv_reminder_add_chg_type = Utils.findRequiredViewAsType(source, R.id.tv_reminder_add_chg_type, "field 'tv_reminder_add_chg_type'", TextView.class);
    target.tv_reminder_add_chg_date = Utils.findRequiredViewAsType(source, R.id.tv_reminder_add_chg_date, "field 'tv_reminder_add_chg_date'", TextView.class);
    target.rl_personal_reminder = Utils.findRequiredViewAsType(source, R.id.rl_personal_reminder, "field 'rl_personal_reminder'", RelativeLayout.class);
    target.et_personal_reminder = Utils.findRequiredViewAsType(source, R.id.et_personal_reminder, "field 'et_personal_reminder'", EditText.class);
    target.ll_reminder_add_main = Utils.findRequiredViewAsType(source, R.id.ll_reminder_add_main, "field 'll_reminder_add_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAddChgUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.gs_reminder_add_chg_time = null;
    target.iv_reminder_add_chg_icon = null;
    target.tv_reminder_add_chg_type = null;
    target.tv_reminder_add_chg_date = null;
    target.rl_personal_reminder = null;
    target.et_personal_reminder = null;
    target.ll_reminder_add_main = null;
  }
}
