/*
 * Replaces part of the watch vendor's SDK for this app: the firmware update interface, declared
 * from the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

import cn.appscomm.ota.interfaces.IUpdateProgressCallBack;

/**
 * Firmware and watch-face image transfers to the watch (implemented by {@code POta}).
 */
public interface PVOtaCall {

    /** Sends the given firmware files (empty path = none); p4 and p6 are always "". */
    void update(String dfuName, String touchPanelPath, String heartRatePath, String p4, String picturePath,
                String p6, String nordicPath, IUpdateProgressCallBack iUpdateProgressCallBack);

    /** Sends a watch-face image to the given flash address, followed by the end block. */
    void updateImage(String dfuName, byte[] address, byte[] data, byte[] end,
                     IUpdateProgressCallBack iUpdateProgressCallBack);

    void clearCallback();

    /** Bluetooth was turned off: abort any transfer. */
    void onBluetoothClose();
}
