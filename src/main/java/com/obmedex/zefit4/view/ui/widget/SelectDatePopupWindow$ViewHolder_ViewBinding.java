/*
 * Looks up the holder's date TextView in the given row view when constructed and clears that field
 * again on unbind. The binding keeps the holder only until then, so unbind can reach it.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link SelectDatePopupWindow.ViewHolder} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SelectDatePopupWindow$ViewHolder_ViewBinding implements Unbinder {
  private SelectDatePopupWindow.ViewHolder target;

  @UiThread
  public SelectDatePopupWindow$ViewHolder_ViewBinding(SelectDatePopupWindow.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when the id is absent or the
    // view is not a TextView.
    target.tv_wg_calendar_date = Utils.findRequiredViewAsType(source, R.id.tv_wg_calendar_date, "field 'tv_wg_calendar_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDatePopupWindow.ViewHolder target = this.target;
    // Reading and clearing target before the field makes a second unbind throw instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wg_calendar_date = null;
  }
}
