/*
 * Replaces part of the watch vendor's SDK for this app: the transfer progress callback, declared
 * from the app's calls alone.
 */
package cn.appscomm.ota.interfaces;

/**
 * Progress of a firmware or watch-face transfer. Implemented by the app.
 */
public interface IUpdateProgressCallBack {

    /** Packages sent so far. */
    void curUpdateProgress(int curPackage);

    /** Total number of packages. */
    void curUpdateMax(int totalPackage);

    void updateResult(boolean result);
}
