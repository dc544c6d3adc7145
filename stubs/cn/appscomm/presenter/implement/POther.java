/*
 * Stands in for the watch: the vendor SDK's registration of the find-phone control, through which
 * the stand-in watch (StandInWatch.pressFindPhone) asks the phone to ring.
 */
package cn.appscomm.presenter.implement;

import cn.appscomm.presenter.interfaces.IRemoteFindPhotoControl;
import cn.appscomm.presenter.interfaces.PVOtherCall;

/**
 * {@link PVOtherCall}: keeps the control that the watch's "find my phone" requests reach.
 */
public enum POther implements PVOtherCall {
    INSTANCE;

    private IRemoteFindPhotoControl remoteFindPhone;

    @Override
    public synchronized void registerRemoteFindPhone(IRemoteFindPhotoControl iRemoteFindPhotoControl) {
        remoteFindPhone = iRemoteFindPhotoControl;
    }

    synchronized IRemoteFindPhotoControl getRemoteFindPhone() {
        return remoteFindPhone;
    }
}
