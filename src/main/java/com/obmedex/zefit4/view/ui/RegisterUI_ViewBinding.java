/*
 * Generated ButterKnife binder for RegisterUI. The constructor looks up twelve views in the
 * inflated layout and stores each in the matching package-visible field of the target. unbind
 * clears those fields and the binder's own reference, and it may run only once.
 */
package com.obmedex.zefit4.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmedex.zefit4.R;

/**
 * Holds the target between binding and unbind. A null target marks the binder as already cleared.
 */
public class RegisterUI_ViewBinding implements Unbinder {
  private RegisterUI target;

  @UiThread
  public RegisterUI_ViewBinding(RegisterUI target, View source) {
    this.target = target;

    target.rl_login_main = Utils.findRequiredViewAsType(source, R.id.rl_login_main, "field 'rl_login_main'", RelativeLayout.class);
    target.tv_register_service = Utils.findRequiredViewAsType(source, R.id.tv_register_service, "field 'tv_register_service'", TextView.class);
    target.tv_register_policy = Utils.findRequiredViewAsType(source, R.id.tv_register_policy, "field 'tv_register_policy'", TextView.class);
    target.tv_register_policy_long = Utils.findRequiredViewAsType(source, R.id.tv_register_policy_long, "field 'tv_register_policy_long'", TextView.class);
    target.cb_register_agree = Utils.findRequiredViewAsType(source, R.id.cb_register_agree, "field 'cb_register_agree'", CheckBox.class);
    target.et_register_email = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'et_register_email'", EditText.class);
    target.et_register_password = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'et_register_password'", EditText.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.rl_register_facebook = Utils.findRequiredViewAsType(source, R.id.rl_register_facebook, "field 'rl_register_facebook'", RelativeLayout.class);
    target.rl_register_twitter = Utils.findRequiredViewAsType(source, R.id.rl_register_twitter, "field 'rl_register_twitter'", RelativeLayout.class);
    target.rl_register_wechat = Utils.findRequiredViewAsType(source, R.id.rl_register_wechat, "field 'rl_register_wechat'", RelativeLayout.class);
    target.rl_register_google = Utils.findRequiredViewAsType(source, R.id.rl_register_google, "field 'rl_register_google'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterUI target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure part-way still leaves
    // the binder unusable.
    this.target = null;

    target.rl_login_main = null;
    target.tv_register_service = null;
    target.tv_register_policy = null;
    target.tv_register_policy_long = null;
    target.cb_register_agree = null;
    target.et_register_email = null;
    target.et_register_password = null;
    target.tv_register = null;
    target.rl_register_facebook = null;
    target.rl_register_twitter = null;
    target.rl_register_wechat = null;
    target.rl_register_google = null;
  }
}
