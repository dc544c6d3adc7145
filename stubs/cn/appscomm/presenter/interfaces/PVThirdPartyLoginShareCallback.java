/*
 * Replaces part of the watch vendor's SDK for this app: the third-party sign-in callback, declared
 * from the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * Result of a third-party sign-in. Implemented by the app.
 */
public interface PVThirdPartyLoginShareCallback {

    /** Signed in; isNew = first sign-in of this account. */
    void onLoginSuccess(boolean isNew);

    void onLoginFail();
}
