/*
 * Fills the five view fields of SettingCameraBackUI from the inflated layout and clears them
 * again. The constructor looks up each id in source as a required view of the given type, and
 * unbind nulls the same fields. The target is dropped before the fields are cleared, so a second
 * unbind throws IllegalStateException.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.camera.CameraPreview;

public class SettingCameraBackUI_ViewBinding implements Unbinder {
  private SettingCameraBackUI target;

  @UiThread
  public SettingCameraBackUI_ViewBinding(SettingCameraBackUI target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name appears in that error.
    target.cgsv_setting_camera_frame = Utils.findRequiredViewAsType(source, R.id.cgsv_setting_camera_frame, "field 'cgsv_setting_camera_frame'", CameraPreview.class);
    target.ib_setting_camera_view_photo = Utils.findRequiredViewAsType(source, R.id.ib_setting_camera_view_photo, "field 'ib_setting_camera_view_photo'", ImageButton.class);
    target.ib_setting_camera_take_photo = Utils.findRequiredViewAsType(source, R.id.ib_setting_camera_take_photo, "field 'ib_setting_camera_take_photo'", ImageButton.class);
    target.ib_setting_camera_change_camera = Utils.findRequiredViewAsType(source, R.id.ib_setting_camera_change_camera, "field 'ib_setting_camera_change_camera'", ImageButton.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCameraBackUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this UI's references to the views while the UI object itself lives
    // on.
    target.cgsv_setting_camera_frame = null;
    target.ib_setting_camera_view_photo = null;
    target.ib_setting_camera_take_photo = null;
    target.ib_setting_camera_change_camera = null;
    target.iv_show = null;
  }
}
