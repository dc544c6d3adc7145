/*
 * Replaces part of the watch vendor's SDK for this app: the remote camera control, declared from
 * the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

/**
 * The watch's shutter button. Implemented by the app's camera screens.
 */
public interface IRemoteTakePhotoControl {

    void startTakePhoto();

    void endTakePhoto();
}
