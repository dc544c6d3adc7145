/*
 * Stands in for the Facebook, Twitter and Google sign-in of the watch vendor's SDK, which cannot
 * be had here: each provider signs in one local stand-in identity, an account of the cloud
 * replacement (CloudStore), with no sign-in screen.
 */
package cn.appscomm.presenter.implement;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.security.SecureRandom;

import cn.appscomm.presenter.interfaces.PVThirdPartyLoginShare;
import cn.appscomm.presenter.interfaces.PVThirdPartyLoginShareCallback;
import cn.appscomm.presenter.util.LogUtil;

/**
 * {@link PVThirdPartyLoginShare}. The first sign-in with a provider creates its identity's
 * account (e-mail "user@&lt;provider&gt;.local", validated, a random password) and reports
 * {@code onLoginSuccess(true)}; later ones report {@code onLoginSuccess(false)}. Either way the
 * session is kept in the preferences as {@code PServer.login} keeps it, with the third-party flag
 * on. The answer comes on the main thread. The keys and ids passed in are not used.
 */
public enum PThirdPartyLoginShare implements PVThirdPartyLoginShare {
    INSTANCE;

    private static final String TAG = PThirdPartyLoginShare.class.getSimpleName();

    private Handler handler;

    @Override
    public void facebookLogin(Context context, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        signIn("facebook", pvThirdPartyLoginShareCallback);
    }

    @Override
    public void twitterLogin(Context context, String consumerKey, String consumerSecret,
                             PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        signIn("twitter", pvThirdPartyLoginShareCallback);
    }

    @Override
    public void googleLogin(Context context, String clientId, PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback) {
        signIn("google", pvThirdPartyLoginShareCallback);
    }

    /** The stand-in opens no sign-in screen, so no result concerns it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private void signIn(final String provider, final PVThirdPartyLoginShareCallback callback) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                boolean isNew;
                try {
                    CloudStore.Account account = CloudStore.INSTANCE.accountByProvider(provider);
                    isNew = account == null;
                    if (isNew) {
                        byte[] secret = new byte[12];
                        new SecureRandom().nextBytes(secret);
                        String password = Base64.encodeToString(secret, Base64.URL_SAFE | Base64.NO_WRAP);
                        long id = CloudStore.INSTANCE.addAccount("user@" + provider + ".local", password, provider, true);
                        account = CloudStore.INSTANCE.accountById(id);
                    }
                    PServer.INSTANCE.startSession(account);
                } catch (RuntimeException e) {
                    LogUtil.e(TAG, provider + " sign-in failed: " + e);
                    if (callback != null) {
                        callback.onLoginFail();
                    }
                    return;
                }
                LogUtil.i(TAG, provider + " signed in, new: " + isNew);
                if (callback != null) {
                    callback.onLoginSuccess(isNew);
                }
            }
        });
    }
}
