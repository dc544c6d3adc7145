/*
 * Read-only once built; passing getFirmwareName's value to AppUtil.getDeviceTypeByDeviceName gives
 * the watch model.
 */
package com.obmedex.watch.cloudlibrary.entity;

/**
 * A watch paired to the account on the cloud: its server id and its firmware (device) name.
 */
public class DeviceDetails {

    private String id;
    private String firmwareName;

    public DeviceDetails(String id, String firmwareName) {
        this.id = id;
        this.firmwareName = firmwareName;
    }

    public String getId() {
        return id;
    }

    public String getFirmwareName() {
        return firmwareName;
    }
}
