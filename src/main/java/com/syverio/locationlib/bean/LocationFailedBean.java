/*
 * Carries a failed location result: a code, a short message and a detail string, written through
 * setters and read as public fields.
 */
package com.syverio.locationlib.bean;

/**
 * 定位失败的结果
 */
public class LocationFailedBean {

    public String errorInfo;
    public String errorDetail;
    public int errorCode;

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
