/*
 * Hooks four ImageViews and a save TextView of the custom watch-face editor into its fields and
 * clears them on unbind. Fields are bound in the order of the constructor's lines. unbind nulls
 * the same five fields after detaching target, so a field added to the screen needs a line in both
 * methods.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link SettingWatchFacesAddChgUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingWatchFacesAddChgUI_ViewBinding implements Unbinder {
  /**
   * Set in the constructor, cleared in unbind.
   */
  private SettingWatchFacesAddChgUI target;

  @UiThread
  public SettingWatchFacesAddChgUI_ViewBinding(SettingWatchFacesAddChgUI target, View source) {
    this.target = target;

    target.setting_watch_face_custom_photo = Utils.findRequiredViewAsType(source, R.id.setting_watch_face_custom_photo, "field 'setting_watch_face_custom_photo'", ImageView.class);
    target.setting_watch_face_custom_widget = Utils.findRequiredViewAsType(source, R.id.setting_watch_face_custom_widget, "field 'setting_watch_face_custom_widget'", ImageView.class);
    // The only TextView in this binding; the others are all ImageViews.
    target.tv_setting_watch_faces_save = Utils.findRequiredViewAsType(source, R.id.tv_setting_watch_faces_save, "field 'tv_setting_watch_faces_save'", TextView.class);
    // Bound as a plain ImageView here, while the watch-face widget binding types a field with the
    // same id as CircleImageView.
    target.clv_setting_watch_face_custom_img = Utils.findRequiredViewAsType(source, R.id.clv_setting_watch_face_custom_img, "field 'clv_setting_watch_face_custom_img'", ImageView.class);
    target.iv_setting_watch_face_custom_wallpaper = Utils.findRequiredViewAsType(source, R.id.iv_setting_watch_face_custom_wallpaper, "field 'iv_setting_watch_face_custom_wallpaper'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWatchFacesAddChgUI target = this.target;
    // Repeated unbind calls stop here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_watch_face_custom_photo = null;
    target.setting_watch_face_custom_widget = null;
    target.tv_setting_watch_faces_save = null;
    target.clv_setting_watch_face_custom_img = null;
    target.iv_setting_watch_face_custom_wallpaper = null;
  }
}
