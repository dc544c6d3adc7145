/*
 * Replaces part of the watch vendor's SDK for this app: the downloaded firmware files of an
 * update.
 */
package cn.appscomm.ota.mode;

/**
 * Local paths of the firmware files of one update ("" = none) and the server's version.
 */
public class OTAPathVersion {

    public String nordicPath = "";
    public String touchPanelPath = "";
    public String freeScalePath = "";
    public String heartRatePath = "";
    public String[] picturePathArray = new String[0];
    private final String version;

    public OTAPathVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
