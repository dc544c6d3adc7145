/*
 * Replaces part of the watch vendor's SDK for this app: the third-party sign-in interface,
 * declared from the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

import android.content.Context;

/**
 * Sign-in through other services (implemented by {@code PThirdPartyLoginShare}).
 */
public interface PVThirdPartyLoginShare {

    void facebookLogin(Context context, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback);

    void twitterLogin(Context context, String consumerKey, String consumerSecret,
                      PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback);

    void googleLogin(Context context, String clientId, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback);
}
