/*
 * Stands in for the watch: the vendor SDK's scan for watches, which finds the stand-in watch
 * (StandInWatch) instead of scanning the air over Bluetooth Low Energy.
 */
package cn.appscomm.presenter.implement;

import android.bluetooth.BluetoothAdapter;

import cn.appscomm.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.appscomm.presenter.interfaces.PVBluetoothScanCall;

/**
 * {@link PVBluetoothScanCall} over the {@link StandInWatch}. A scan reports the watch once, on
 * the main thread, as {@code BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)} (its name
 * is the host's part, see StandInWatch), if the adapter is on and the watch in range; it ends by
 * itself after {@link #SCAN_MILLIS} with {@code onStopScan(true)}, at once if the adapter is off.
 * {@link #stopScan()} ends it without a report.
 */
public enum PBluetoothScan implements PVBluetoothScanCall {
    INSTANCE;

    public static final long SCAN_MILLIS = 10000;
    private static final int RSSI = -60;

    private IBluetoothScanResultCallBack callBack;

    private final Runnable found = new Runnable() {
        @Override
        public void run() {
            IBluetoothScanResultCallBack cb = callBack;
            String mac = StandInWatch.INSTANCE.getMac();
            if (cb != null && StandInWatch.INSTANCE.reachable(mac)) {
                cb.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), RSSI);
            }
        }
    };

    private final Runnable stop = new Runnable() {
        @Override
        public void run() {
            IBluetoothScanResultCallBack cb = callBack;
            callBack = null;
            if (cb != null) {
                cb.onStopScan(true);
            }
        }
    };

    @Override
    public synchronized void startScan(IBluetoothScanResultCallBack iBluetoothScanResultCallBack) {
        stopScan();
        callBack = iBluetoothScanResultCallBack;
        if (StandInWatch.adapterOn()) {
            StandInWatch.post(found);
            StandInWatch.mainHandler().postDelayed(stop, SCAN_MILLIS);
        } else {
            StandInWatch.post(stop);
        }
    }

    @Override
    public synchronized void stopScan() {
        StandInWatch.mainHandler().removeCallbacks(found);
        StandInWatch.mainHandler().removeCallbacks(stop);
        callBack = null;
    }
}
