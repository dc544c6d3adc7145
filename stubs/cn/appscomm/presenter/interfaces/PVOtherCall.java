/*
 * Replaces part of the watch vendor's SDK for this app: the find-phone registration, declared
 * from the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * Other watch features (implemented by {@code POther}).
 */
public interface PVOtherCall {

    /** The watch's "find my phone" requests go to this control. */
    void registerRemoteFindPhone(IRemoteFindPhotoControl iRemoteFindPhotoControl);
}
