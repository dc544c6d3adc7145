/*
 * Replaces part of the watch vendor's SDK for this app: the find-phone control (the name is the
 * vendor's), declared from the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * The watch asks the phone to ring or to stop. Implemented by the app.
 */
public interface IRemoteFindPhotoControl {

    void startFindPhone();

    void endFindPhone();
}
