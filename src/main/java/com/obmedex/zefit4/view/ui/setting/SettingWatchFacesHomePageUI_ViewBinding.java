/*
 * Attaches the single WatchFacesHomePageImage of the watch-face home screen to its field and
 * removes it on unbind, which throws if called again.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.custom.WatchFacesHomePageImage;

/**
 * Binds the fields of {@link SettingWatchFacesHomePageUI} to the views of its layout. Every view is required,
 * so a missing id or a view of another type fails at bind time.
 */
public class SettingWatchFacesHomePageUI_ViewBinding implements Unbinder {
  private SettingWatchFacesHomePageUI target;

  @UiThread
  public SettingWatchFacesHomePageUI_ViewBinding(SettingWatchFacesHomePageUI target, View source) {
    this.target = target;

    // The view under this id must be a WatchFacesHomePageImage or a subclass of it, or the typed
    // lookup throws.
    target.wfhp_setting_watch_face_home_page_add = Utils.findRequiredViewAsType(source, R.id.wfhp_setting_watch_face_home_page_add, "field 'wfhp_setting_watch_face_home_page_add'", WatchFacesHomePageImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWatchFacesHomePageUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching target first is what makes a second call fail.
    this.target = null;

    target.wfhp_setting_watch_face_home_page_add = null;
  }
}
