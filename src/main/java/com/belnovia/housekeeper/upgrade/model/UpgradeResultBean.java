/*
 * Holds the result of an upgrade check, filled by fastjson from a JSON object whose snake_case
 * keys @JSONField maps onto the fields. The fields are public and also have plain getters and
 * setters, so callers can read them either way. Nothing here checks or converts the values.
 */
package com.belnovia.housekeeper.upgrade.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeResultBean {

    /**
     * 文件大小
     */
    @JSONField(name = "apk_size")
    public long apkSize;
    /**
     * MD5
     */
    @JSONField(name = "apk_md5")
    public String apkMd5;
    /**
     * 下载URL
     */
    @JSONField(name = "down_url")
    public String downUrl;

    /**
     * 应用版本
     */
    @JSONField(name = "app_version")
    public String appVersion;
    /**
     * 升级类型
     */
    @JSONField(name = "update_type")
    public int updateType;
    /**
     * 是否提示信息
     */
    @JSONField(name = "is_show_alert")
    public int isShowAlert;
    /**
     * 提示信息
     */
    @JSONField(name = "update_desc")
    public String updateDesc;

    /**
     * The accessors only read or write the matching field. A key missing from the JSON leaves its
     * field at the Java default: 0 for the numbers and null for the strings.
     */
    public String getApkMd5() {
        return apkMd5;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsShowAlert() {
        return isShowAlert;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsShowAlert(int isShowAlert) {
        this.isShowAlert = isShowAlert;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
