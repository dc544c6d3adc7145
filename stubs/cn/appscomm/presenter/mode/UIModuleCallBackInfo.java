/*
 * Replaces part of the watch vendor's SDK for this app: the EventBus message between the SDK and
 * the screens.
 */
package cn.appscomm.presenter.mode;

import java.util.List;

import cn.appscomm.ota.mode.OTAPathVersion;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;

/**
 * An EventBus message. {@code msgType} is a plain string, e.g. "MSG_TYPE_NEW_VERSION" (with
 * serverVersion and otaPathVersion), "MSG_TYPE_UPDATE_ACTIVITY_IMAGE" (with bannerList),
 * "MSG_TYPE_SYNC_SUCCESS" (with bluetoothCommandType), "MSG_TYPE_UPDATE_SPORT_DATA",
 * "MSG_TYPE_UPDATE_SLEEP_DATA", "MSG_TYPE_SYNC_ALL_SUCCESS", "MSG_TYPE_SYNC_ING",
 * "MSG_TYPE_TOKEN_EXPIRED", "MSG_TYPE_PASSWORD_ERROR", "MSG_TYPE_ACCOUNT_MIGRATION".
 */
public class UIModuleCallBackInfo {

    public String msgType;
    public String serverVersion;
    public OTAPathVersion otaPathVersion;
    /** Banner image paths or URLs, in display order. */
    public List<String> bannerList;
    public PVBluetoothCallback.BluetoothCommandType bluetoothCommandType;

    public UIModuleCallBackInfo(String msgType) {
        this.msgType = msgType;
    }
}
