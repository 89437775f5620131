/*
 * Plain mutable holder of three strings with no parsing or validation. Each field stays null until
 * its setter runs, and nothing checks that the version or URL are well formed.
 */
package com.ys.yunfan.data;

/**
 * The newest firmware: its version, its notes and where to download it.
 */
public class OtaInfo {
    private String upgradableVersion;
    private String upgradeNode;
    private String firmwareFileUrl;

    public String getUpgradableVersion() {
        return upgradableVersion;
    }

    public String getUpgradeNode() {
        return upgradeNode;
    }

    public String getFirmwareFileUrl() {
        return firmwareFileUrl;
    }

    public void setUpgradableVersion(String upgradableVersion) {
        this.upgradableVersion = upgradableVersion;
    }

    public void setUpgradeNode(String upgradeNode) {
        this.upgradeNode = upgradeNode;
    }

    public void setFirmwareFileUrl(String firmwareFileUrl) {
        this.firmwareFileUrl = firmwareFileUrl;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as "null".
        return "OtaInfo{upgradableVersion=" + upgradableVersion + ", upgradeNode=" + upgradeNode + ", firmwareFileUrl=" + firmwareFileUrl + '}';
    }
}
