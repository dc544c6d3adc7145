/*
 * Stands in for the watch: the vendor SDK's route from the watch's camera shutter to the phone's
 * camera screen; the stand-in watch (StandInWatch.pressShutter) presses the shutter.
 */
package cn.appscomm.presenter.remotecontrol;

import cn.appscomm.presenter.interfaces.IRemoteTakePhotoControl;

/**
 * Keeps the camera screen's control that the watch's shutter presses reach.
 */
public enum RemoteControlManager {
    INSTANCE;

    private IRemoteTakePhotoControl remoteTakePhoto;

    public synchronized void registerRemoteTakePhoto(IRemoteTakePhotoControl iRemoteTakePhotoControl) {
        remoteTakePhoto = iRemoteTakePhotoControl;
    }

    /** The registered control, for the stand-in watch; null if none. */
    public synchronized IRemoteTakePhotoControl getRemoteTakePhoto() {
        return remoteTakePhoto;
    }
}
