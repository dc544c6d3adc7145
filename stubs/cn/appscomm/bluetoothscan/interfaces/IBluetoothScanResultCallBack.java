/*
 * Replaces part of the watch vendor's SDK for this app: the scan result callback, declared from
 * the app's calls alone.
 */
package cn.appscomm.bluetoothscan.interfaces;

import android.bluetooth.BluetoothDevice;

/**
 * Results of a watch scan. Implemented by the app; may be called off the main thread.
 */
public interface IBluetoothScanResultCallBack {

    void onLeScan(BluetoothDevice bluetoothDevice, int rssi);

    void onStopScan(boolean stopped);
}
