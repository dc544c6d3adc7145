/*
 * Stands in for the watch: the vendor SDK's forwarding of the phone's text messages to the watch. The
 * watch is a stand-in (StandInWatch), so nothing is forwarded: the manager only starts and stops.
 */
package cn.appscomm.messagepush.manager;

import cn.appscomm.presenter.util.LogUtil;

/**
 * Forwarding of text messages to the watch, started once the app holds the permissions.
 */
public enum SMSManager {
    INSTANCE;

    private static final String TAG = "SMSManager";

    private boolean started;

    public synchronized void start() {
        started = true;
        LogUtil.i(TAG, "started");
    }

    /** Test API: whether the forwarding runs. */
    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void stop() {
        started = false;
        LogUtil.i(TAG, "stopped");
    }
}
