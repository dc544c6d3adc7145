/*
 * Replaces part of the watch vendor's SDK for this app: the watch scan interface, declared from
 * the app's calls alone.
 */
package cn.appscomm.presenter.interfaces;

import cn.appscomm.bluetoothscan.interfaces.IBluetoothScanResultCallBack;

/**
 * Scanning for watches (implemented by {@code PBluetoothScan}).
 */
public interface PVBluetoothScanCall {

    /** Reports each device found through onLeScan and the end through onStopScan. */
    void startScan(IBluetoothScanResultCallBack iBluetoothScanResultCallBack);

    void stopScan();
}
