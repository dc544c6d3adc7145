/*
 * Connects ActivityUI's eleven dashboard view fields to its layout and releases them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind reverses this and
 * can run only once. Some fields have the app's own types CycleViewPager and DragRecyclerView, and
 * one has the support library's SwipeRefreshLayout. The layout must therefore declare those
 * classes, or subclasses of them, at these ids, or the type check fails.
 */
package com.obmedex.zefit4.view.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.widget.CycleViewPager;
import com.obmedex.zefit4.view.ui.widget.DragRecyclerView;

/**
 * Binds the fields of {@link ActivityUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class ActivityUI_ViewBinding implements Unbinder {
  private ActivityUI target;

  @UiThread
  public ActivityUI_ViewBinding(ActivityUI target, View source) {
    // The screen is stored before any lookup so that unbind can find it later; if a lookup throws,
    // the fields already set stay assigned.
    this.target = target;

    target.ll_activity_update = Utils.findRequiredViewAsType(source, R.id.ll_activity_update, "field 'll_activity_update'", LinearLayout.class);
    target.vp_activity_ad = Utils.findRequiredViewAsType(source, R.id.vp_activity_ad, "field 'vp_activity_ad'", CycleViewPager.class);
    target.ll_activity_time_pre = Utils.findRequiredViewAsType(source, R.id.ll_activity_time_pre, "field 'll_activity_time_pre'", LinearLayout.class);
    target.tv_activity_time_top = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_top, "field 'tv_activity_time_top'", TextView.class);
    target.tv_activity_time_bottom = Utils.findRequiredViewAsType(source, R.id.tv_activity_time_bottom, "field 'tv_activity_time_bottom'", TextView.class);
    target.ll_activity_time_next = Utils.findRequiredViewAsType(source, R.id.ll_activity_time_next, "field 'll_activity_time_next'", LinearLayout.class);
    target.iv_activity_time_next = Utils.findRequiredViewAsType(source, R.id.iv_activity_time_next, "field 'iv_activity_time_next'", ImageView.class);
    // The scroll view and the swipe-to-sync container are bound separately, so each must exist at
    // its own id.
    target.sv_activity_scroll = Utils.findRequiredViewAsType(source, R.id.sv_activity_scroll, "field 'sv_activity_scroll'", ScrollView.class);
    target.srl_activity_sync = Utils.findRequiredViewAsType(source, R.id.srl_activity_sync, "field 'srl_activity_sync'", SwipeRefreshLayout.class);
    target.ll_activity_item_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_item_content, "field 'll_activity_item_content'", LinearLayout.class);
    target.dr_activity_drag_list = Utils.findRequiredViewAsType(source, R.id.dr_activity_drag_list, "field 'dr_activity_drag_list'", DragRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUI target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, so the screen stops holding the views of
    // the layout it has left.
    target.ll_activity_update = null;
    target.vp_activity_ad = null;
    target.ll_activity_time_pre = null;
    target.tv_activity_time_top = null;
    target.tv_activity_time_bottom = null;
    target.ll_activity_time_next = null;
    target.iv_activity_time_next = null;
    target.sv_activity_scroll = null;
    target.srl_activity_sync = null;
    target.ll_activity_item_content = null;
    target.dr_activity_drag_list = null;
  }
}
