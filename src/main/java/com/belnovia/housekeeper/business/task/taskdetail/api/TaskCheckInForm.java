package com.belnovia.housekeeper.business.task.taskdetail.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

/**
 * Carries one check-in or check-out record. type takes TYPE_CHECK_IN or TYPE_CHECK_OUT, and status
 * takes one of the STATUS_LOCATION_ codes.
 */
public class TaskCheckInForm {

    /**
     * The type codes are not consecutive: check-out is 4, not 2. Always compare against these
     * constants.
     */
    public static final int TYPE_CHECK_IN = 1;  //上门签到
    public static final int TYPE_CHECK_OUT = 4;  //签离

    /**
     * The location codes step by ten: 10 is a matching address, 20 a mismatched one, 30 no
     * position at all.
     */
    public static final int STATUS_LOCATION_WORK = 10;  //签到地址正常
    public static final int STATUS_LOCATION_NOT_WORK = 20;  //签到地址不正常
    public static final int STATUS_LOCATION_NONE = 30; //位置为空
    public static final int TYPE_SOURCE = 1;

    /**
     * The check-in rule that check-in and check-out share. A device coordinate ≤ 0 is a failed fix
     * (STATUS_LOCATION_NONE); a task coordinate ≤ 0, or a haversine distance on a sphere of radius
     * 6371.393 km that is over 500 m once rounded half-up to 2 decimals, is STATUS_LOCATION_NOT_WORK
     * (500.004 m passes, 500.005 m fails); otherwise STATUS_LOCATION_WORK.
     */
    public static int locationStatus(double taskLatitude, double taskLongitude, double latitude, double longitude) {
        if (longitude <= 0 || latitude <= 0) {
            return STATUS_LOCATION_NONE;
        }
        if (taskLatitude <= 0 || taskLongitude <= 0) {
            return STATUS_LOCATION_NOT_WORK;
        }
        double radLat1 = taskLatitude * (Math.PI / 180.0);
        double radLat2 = latitude * (Math.PI / 180.0);
        double sinA = Math.sin((radLat1 - radLat2) / 2);
        double sinB = Math.sin((taskLongitude - longitude) * (Math.PI / 180.0) / 2);
        double s = 2 * Math.asin(Math.sqrt(Math.cos(radLat2) * Math.cos(radLat1) * sinB * sinB + sinA * sinA));
        s *= 6371.393 * 1000;
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() <= 500
                ? STATUS_LOCATION_WORK : STATUS_LOCATION_NOT_WORK;
    }

    @JSONField(name = "status")
    public int status;   //签到状态
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "source")
    public int source;
    @JSONField(name = "third_ono")
    public String thirdOno;
    @JSONField(name = "img_list")
    public String imgList;
    /**
     * Coordinates are kept as strings, so this class checks no numeric range.
     */
    @JSONField(name = "lat")
    public String lat; //纬度
    @JSONField(name = "lng")
    public String lng; //经度
    @JSONField(name = "remark")
    public String remark; //备注


    public String getImgList() {
        return imgList;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getRemark() {
        return remark;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getThirdOno() {
        return thirdOno;
    }

    public int getType() {
        return type;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdOno(String thirdOno) {
        this.thirdOno = thirdOno;
    }

    public void setType(int type) {
        this.type = type;
    }
}
