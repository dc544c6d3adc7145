/*
 * Stands in for the watch: the vendor SDK's firmware and watch-face image transfers, received by
 * the stand-in watch (StandInWatch) instead of a device over Bluetooth Low Energy.
 */
package cn.appscomm.presenter.implement;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.appscomm.ota.interfaces.IUpdateProgressCallBack;
import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.interfaces.PVOtaCall;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.sp.SPKey;

/**
 * {@link PVOtaCall} over the {@link StandInWatch}. A transfer is sent in packages of
 * {@link #PACKAGE_SIZE} bytes (at least one per file); on the main thread it reports
 * {@code curUpdateMax(total)}, {@code curUpdateProgress(n)} for each package and
 * {@code updateResult}. It fails (updateResult(false)) while not connected, when a given file is
 * missing or nothing is given, when the connection drops and on {@link #onBluetoothClose()}.
 * <p>
 * The watch cannot read a real firmware's version, so it takes the version of the firmware the
 * cloud announced: the OTAPathVersion of the last "MSG_TYPE_NEW_VERSION" message on EventBus. A
 * finished {@code update} whose files are among that announcement's paths sets the watch's
 * version to its {@code getVersion()}; other files leave the version as it was. A finished
 * {@code updateImage} leaves the custom face's images on the watch under the CRC16 in the end
 * block's first two bytes.
 */
public enum POta implements PVOtaCall {
    INSTANCE;

    private static final String TAG = "POta";
    /** Bytes of one package. */
    public static final int PACKAGE_SIZE = 4096;

    private IUpdateProgressCallBack callBack;
    private Transfer transfer;
    private volatile OTAPathVersion announced;

    POta() {
        EventBus.getDefault().register(this);
    }

    /** Keeps the announced firmware, whose version a finished update gives the watch. */
    @Subscribe
    public void onCallBackHandle(UIModuleCallBackInfo info) {
        if (info != null && "MSG_TYPE_NEW_VERSION".equals(info.msgType) && info.otaPathVersion != null) {
            announced = info.otaPathVersion;
        }
    }

    /** One transfer: each run sends the next package, then reports the end. */
    private final class Transfer implements Runnable {
        final int packages;
        final String version;
        final int faceCrc;
        int sent = -1;

        Transfer(int packages, String version, int faceCrc) {
            this.packages = packages;
            this.version = version;
            this.faceCrc = faceCrc;
        }

        @Override
        public void run() {
            IUpdateProgressCallBack cb;
            synchronized (INSTANCE) {
                if (transfer != this) {
                    return;
                }
                cb = callBack;
            }
            if (packages == 0 || !PBluetooth.INSTANCE.isConnect()) {
                finish(this, false);
                return;
            }
            if (sent < 0) {
                sent = 0;
                if (cb != null) {
                    cb.curUpdateMax(packages);
                }
            } else {
                sent++;
                if (cb != null) {
                    cb.curUpdateProgress(sent);
                }
            }
            if (sent == packages) {
                finish(this, true);
            } else {
                StandInWatch.post(this);
            }
        }
    }

    private void finish(Transfer done, boolean result) {
        IUpdateProgressCallBack cb;
        synchronized (this) {
            if (transfer != done) {
                return;
            }
            transfer = null;
            cb = callBack;
        }
        if (result && done.version != null) {
            StandInWatch.INSTANCE.set(SPKey.DEVICE_VERSION, done.version);
        }
        if (result && done.faceCrc >= 0) {
            StandInWatch.INSTANCE.set(StandInWatch.KEY_FACE_CRC, done.faceCrc);
        }
        LogUtil.i(TAG, "transfer finished: " + result);
        if (cb != null) {
            cb.updateResult(result);
        }
    }

    /** Starts a transfer of this many packages (0 = fails), replacing any running one. */
    private synchronized void start(IUpdateProgressCallBack cb, int packages, String version, int faceCrc) {
        if (transfer != null) {
            StandInWatch.mainHandler().removeCallbacks(transfer);
        }
        callBack = cb;
        transfer = new Transfer(PBluetooth.INSTANCE.isConnect() ? packages : 0, version, faceCrc);
        StandInWatch.post(transfer);
    }

    private static int packages(long bytes) {
        return (int) Math.max(1, (bytes + PACKAGE_SIZE - 1) / PACKAGE_SIZE);
    }

    @Override
    public void update(String dfuName, String touchPanelPath, String heartRatePath, String p4, String picturePath,
                       String p6, String nordicPath, IUpdateProgressCallBack iUpdateProgressCallBack) {
        String[] paths = {touchPanelPath, heartRatePath, p4, picturePath, p6, nordicPath};
        int packages = 0;
        boolean filesOk = true;
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                filesOk &= file.isFile();
                packages += packages(file.length());
            }
        }
        start(iUpdateProgressCallBack, filesOk ? packages : 0, announcedVersion(paths), -1);
    }

    /** The announced version if every given path is one of the announcement's files, else null. */
    private String announcedVersion(String[] paths) {
        OTAPathVersion version = announced;
        if (version == null) {
            return null;
        }
        List<String> known = new ArrayList<>(Arrays.asList(version.nordicPath, version.touchPanelPath,
                version.heartRatePath, version.freeScalePath));
        if (version.picturePathArray != null) {
            known.addAll(Arrays.asList(version.picturePathArray));
        }
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && !known.contains(path)) {
                return null;
            }
        }
        return version.getVersion();
    }

    @Override
    public void updateImage(String dfuName, byte[] address, byte[] data, byte[] end,
                            IUpdateProgressCallBack iUpdateProgressCallBack) {
        int packages = data == null || data.length == 0 ? 0 : packages(data.length);
        start(iUpdateProgressCallBack, packages, null, StandInWatch.crcValue(end));
    }

    /** Later reports of the running transfer go nowhere. */
    @Override
    public synchronized void clearCallback() {
        callBack = null;
    }

    /** Bluetooth went off: a running transfer fails. */
    @Override
    public void onBluetoothClose() {
        final Transfer running;
        synchronized (this) {
            running = transfer;
            if (running == null) {
                return;
            }
            StandInWatch.mainHandler().removeCallbacks(running);
        }
        StandInWatch.post(new Runnable() {
            @Override
            public void run() {
                finish(running, false);
            }
        });
    }

    /** No transfer, no callback, no announcement. */
    synchronized void reset() {
        if (transfer != null) {
            StandInWatch.mainHandler().removeCallbacks(transfer);
        }
        transfer = null;
        callBack = null;
        announced = null;
    }
}
