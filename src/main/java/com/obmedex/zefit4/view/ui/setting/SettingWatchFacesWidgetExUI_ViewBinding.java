/*
 * Connects eighteen views of the watch-face widget editor to its fields: ten widget ImageViews,
 * four WatchFacesImageView icon slots, a second-hand image, a scale ImageView, a CircleImageView
 * and a RelativeLayout container. The constructor runs every lookup in order on the UI thread, and
 * the first missing or mistyped view throws before the later fields are set. unbind mirrors the
 * list, clearing target first and then each field, so the assignments in both methods must stay in
 * step when views are added or removed.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;
import com.obmedex.zefit4.view.ui.custom.WatchFacesImageView;

/**
 * Binds the fields of {@link SettingWatchFacesWidgetExUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingWatchFacesWidgetExUI_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind resets it to null so that a repeat call is detected.
   */
  private SettingWatchFacesWidgetExUI target;

  @UiThread
  public SettingWatchFacesWidgetExUI_ViewBinding(SettingWatchFacesWidgetExUI target, View source) {
    this.target = target;

    // The first ten lookups all expect plain ImageViews.
    target.iv_watch_faces_widget_heart_rate = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_heart_rate, "field 'iv_watch_faces_widget_heart_rate'", ImageView.class);
    target.iv_watch_faces_widget_step = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_step, "field 'iv_watch_faces_widget_step'", ImageView.class);
    target.iv_watch_faces_widget_calories = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_calories, "field 'iv_watch_faces_widget_calories'", ImageView.class);
    target.iv_watch_faces_widget_distance = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_distance, "field 'iv_watch_faces_widget_distance'", ImageView.class);
    target.iv_watch_faces_widget_date = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_date, "field 'iv_watch_faces_widget_date'", ImageView.class);
    target.iv_watch_faces_widget_dial = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_dial, "field 'iv_watch_faces_widget_dial'", ImageView.class);
    target.iv_watch_faces_widget_weather = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_weather, "field 'iv_watch_faces_widget_weather'", ImageView.class);
    // The second-hand widget icon; the separate second_hand_img field below is another ImageView
    // with its own id.
    target.iv_watch_faces_widget_second_hand = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_second_hand, "field 'iv_watch_faces_widget_second_hand'", ImageView.class);
    target.iv_watch_faces_widget_battery = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_battery, "field 'iv_watch_faces_widget_battery'", ImageView.class);
    target.iv_watch_faces_widget_sport_time = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_sport_time, "field 'iv_watch_faces_widget_sport_time'", ImageView.class);
    // Four numbered slots of the project's WatchFacesImageView type; each id must name that class
    // in the layout.
    target.wiv_setting_watch_face_custom_icon_1 = Utils.findRequiredViewAsType(source, R.id.wiv_setting_watch_face_custom_icon_1, "field 'wiv_setting_watch_face_custom_icon_1'", WatchFacesImageView.class);
    target.wiv_setting_watch_face_custom_icon_2 = Utils.findRequiredViewAsType(source, R.id.wiv_setting_watch_face_custom_icon_2, "field 'wiv_setting_watch_face_custom_icon_2'", WatchFacesImageView.class);
    target.wiv_setting_watch_face_custom_icon_3 = Utils.findRequiredViewAsType(source, R.id.wiv_setting_watch_face_custom_icon_3, "field 'wiv_setting_watch_face_custom_icon_3'", WatchFacesImageView.class);
    target.wiv_setting_watch_face_custom_icon_4 = Utils.findRequiredViewAsType(source, R.id.wiv_setting_watch_face_custom_icon_4, "field 'wiv_setting_watch_face_custom_icon_4'", WatchFacesImageView.class);
    target.iv_watch_faces_widget_second_hand_img = Utils.findRequiredViewAsType(source, R.id.iv_watch_faces_widget_second_hand_img, "field 'iv_watch_faces_widget_second_hand_img'", ImageView.class);
    // Bound after the second-hand image and before the circle view.
    target.iv_setting_watch_face_scale = Utils.findRequiredViewAsType(source, R.id.iv_setting_watch_face_scale, "field 'iv_setting_watch_face_scale'", ImageView.class);
    // Typed as CircleImageView here, while the add-or-change screen binds the same id as a plain
    // ImageView; each binding checks against its own layout.
    target.clv_setting_watch_face_custom_img = Utils.findRequiredViewAsType(source, R.id.clv_setting_watch_face_custom_img, "field 'clv_setting_watch_face_custom_img'", CircleImageView.class);
    // The only layout container in this binding, a RelativeLayout.
    target.rl_watch_face_widget_custom_img = Utils.findRequiredViewAsType(source, R.id.rl_watch_face_widget_custom_img, "field 'rl_watch_face_widget_custom_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWatchFacesWidgetExUI target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound in the constructor.
    target.iv_watch_faces_widget_heart_rate = null;
    target.iv_watch_faces_widget_step = null;
    target.iv_watch_faces_widget_calories = null;
    target.iv_watch_faces_widget_distance = null;
    target.iv_watch_faces_widget_date = null;
    target.iv_watch_faces_widget_dial = null;
    target.iv_watch_faces_widget_weather = null;
    target.iv_watch_faces_widget_second_hand = null;
    target.iv_watch_faces_widget_battery = null;
    target.iv_watch_faces_widget_sport_time = null;
    // The four icon slots are released together, like the widget images above.
    target.wiv_setting_watch_face_custom_icon_1 = null;
    target.wiv_setting_watch_face_custom_icon_2 = null;
    target.wiv_setting_watch_face_custom_icon_3 = null;
    target.wiv_setting_watch_face_custom_icon_4 = null;
    target.iv_watch_faces_widget_second_hand_img = null;
    target.iv_setting_watch_face_scale = null;
    // The CircleImageView and RelativeLayout come last, matching their binding order.
    target.clv_setting_watch_face_custom_img = null;
    target.rl_watch_face_widget_custom_img = null;
  }
}
