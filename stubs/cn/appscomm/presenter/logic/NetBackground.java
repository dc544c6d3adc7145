/*
 * Stands in for the watch: the vendor SDK's background connection to the bound watch, here to the
 * stand-in watch (StandInWatch) through PBluetooth.
 */
package cn.appscomm.presenter.logic;

import cn.appscomm.presenter.implement.PBluetooth;

/**
 * Reconnects the bound watch in the background. Once started by {@link #init()}, and whenever
 * connecting is allowed again, it connects to the bound watch if not connected
 * ({@code PBluetooth.connectByScan()}). It is not allowed while the app scans for a watch or
 * updates its firmware.
 */
public enum NetBackground {
    INSTANCE;

    private boolean started;
    private boolean allowConnect = true;

    public void init() {
        synchronized (this) {
            started = true;
        }
        connectIfAllowed();
    }

    public void setIsAllowConnect(boolean allow) {
        synchronized (this) {
            allowConnect = allow;
        }
        connectIfAllowed();
    }

    private void connectIfAllowed() {
        synchronized (this) {
            if (!started || !allowConnect) {
                return;
            }
        }
        PBluetooth.INSTANCE.connectByScan();
    }
}
