/*
 * Fills seven view fields of the popup from the inflated source view in one pass at construction,
 * and nulls all of them on unbind so the popup stops holding its views. The binding keeps a
 * reference to the popup only between the two calls, and unbind works only once.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link SelectDatePopupWindow} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SelectDatePopupWindow_ViewBinding implements Unbinder {
  private SelectDatePopupWindow target;

  @UiThread
  public SelectDatePopupWindow_ViewBinding(SelectDatePopupWindow target, View source) {
    this.target = target;

    // Lookups run in order, and one that throws stops the rest, leaving earlier fields set and
    // later ones untouched; the quoted name identifies the field in the exception.
    target.tv_select_date_show = Utils.findRequiredViewAsType(source, R.id.tv_select_date_show, "field 'tv_select_date_show'", TextView.class);
    target.gv_select_date_calendar = Utils.findRequiredViewAsType(source, R.id.gv_select_date_calendar, "field 'gv_select_date_calendar'", GridView.class);
    target.ll_select_date_monday = Utils.findRequiredViewAsType(source, R.id.ll_select_date_monday, "field 'll_select_date_monday'", LinearLayout.class);
    target.ll_select_date_sunday = Utils.findRequiredViewAsType(source, R.id.ll_select_date_sunday, "field 'll_select_date_sunday'", LinearLayout.class);
    target.ll_select_date_pre = Utils.findRequiredViewAsType(source, R.id.ll_select_date_pre, "field 'll_select_date_pre'", LinearLayout.class);
    target.ll_select_date_next = Utils.findRequiredViewAsType(source, R.id.ll_select_date_next, "field 'll_select_date_next'", LinearLayout.class);
    target.ll_select_date_all = Utils.findRequiredViewAsType(source, R.id.ll_select_date_all, "field 'll_select_date_all'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDatePopupWindow target = this.target;
    // target is read and cleared before the fields, so calling unbind twice throws on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too, or the popup keeps that view after unbind.
    target.tv_select_date_show = null;
    target.gv_select_date_calendar = null;
    target.ll_select_date_monday = null;
    target.ll_select_date_sunday = null;
    target.ll_select_date_pre = null;
    target.ll_select_date_next = null;
    target.ll_select_date_all = null;
  }
}
