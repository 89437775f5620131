/*
 * Holds the app update information: file name and size, forced-update flag, download URL, version
 * code, log and version number. Every field is a String, so any numeric or yes/no meaning must be
 * parsed by the caller.
 */
package com.ys.yunfan.data.response;

/**
 * APP升级
 * */
public class AppUpdateData {

    /**
     * 文件名
     * */
    private String fileName;
    /**
     * 文件大小
     * */
    private String fileSize;
    /**
     * 是否强制更新
     * */
    private String isForce;
    /**
     * apk下载地址
     * */
    private String url;
    /**
     * 版本编码
     * */
    private String versionCode;
    /**
     * 版本日志
     * */
    private String versionLog;
    /**
     * 版本号
     * */
    private String versionNum;

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * Returns the raw string, not a boolean; deciding whether an update is forced means comparing
     * this text against whatever value the server sends.
     */
    public String getIsForce() {
        return isForce;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Also a string; ordering two versions by this value needs a numeric parse first, because
     * comparing strings would put "10" before "9".
     */
    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionLog() {
        return versionLog;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionLog(String versionLog) {
        this.versionLog = versionLog;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
