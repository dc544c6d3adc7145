/*
 * Binds the two LinearLayout options of the watch-face photo screen to its fields, then nulls them
 * on unbind. The constructor must run after the layout exists, and unbind must be called at most
 * once.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Binds the fields of {@link SettingWatchFacesAddChgPhotoUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingWatchFacesAddChgPhotoUI_ViewBinding implements Unbinder {
  private SettingWatchFacesAddChgPhotoUI target;

  @UiThread
  public SettingWatchFacesAddChgPhotoUI_ViewBinding(SettingWatchFacesAddChgPhotoUI target, View source) {
    this.target = target;

    // Both options are LinearLayout containers, so a layout that swaps either for another view
    // class fails here.
    target.ll_setting_watch_face_take_photo = Utils.findRequiredViewAsType(source, R.id.ll_setting_watch_face_take_photo, "field 'll_setting_watch_face_take_photo'", LinearLayout.class);
    target.ll_setting_watch_face_album = Utils.findRequiredViewAsType(source, R.id.ll_setting_watch_face_album, "field 'll_setting_watch_face_album'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWatchFacesAddChgPhotoUI target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are emptied so the screen holds no views after unbind.
    target.ll_setting_watch_face_take_photo = null;
    target.ll_setting_watch_face_album = null;
  }
}
