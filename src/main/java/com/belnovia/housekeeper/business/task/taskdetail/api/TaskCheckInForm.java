/*
 * A fastjson-mapped request form for a task check-in or check-out. Each @JSONField name ties a
 * public field to its snake_case JSON key, and every field also has a plain getter and setter. The
 * int constants are codes for type, status and source, but nothing here checks that a field holds
 * one of them, so any int is accepted.
 */
package com.belnovia.housekeeper.business.task.taskdetail.api;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskCheckInForm {

    /**
     * The check-in and check-out type codes are 1 and 4, not consecutive, so code that compares
     * type should use these constants.
     */
    public static final int TYPE_CHECK_IN = 1;  //上门签到
    public static final int TYPE_CHECK_OUT = 4;  //签离

    public static final int STATUS_LOCATION_WORK = 10;  //签到地址正常
    public static final int STATUS_LOCATION_NOT_WORK = 20;  //签到地址不正常
    public static final int STATUS_LOCATION_NONE = 30; //位置为空
    public static final int TYPE_SOURCE = 1;

    /**
     * Left at 0 unless set, and 0 matches none of the STATUS_LOCATION constants; type also
     * defaults to 0.
     */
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
