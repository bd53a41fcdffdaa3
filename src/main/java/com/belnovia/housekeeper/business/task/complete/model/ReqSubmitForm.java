/*
 * Carries the fields of a task-completion submit request, with each field mapped to a snake_case
 * JSON key through fastjson's JSONField names. Getters and setters are plain field access, so the
 * object works with serializers that use either fields or bean properties.
 */
package com.belnovia.housekeeper.business.task.complete.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 提交表单
 */
public class ReqSubmitForm {
    /**
     * On the wire this is "third_ono", not "thirdOno", so renaming the Java field leaves the JSON
     * unchanged.
     */
    @JSONField(name = "third_ono")
    public String thirdOno;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "remark")
    public String remark;
    /**
     * The image list travels as a single string rather than an array, so callers must build that
     * string themselves.
     */
    @JSONField(name = "img_list")
    public String imgList;
    @JSONField(name = "source")
    public int source;
    /**
     * Latitude and longitude are strings, so no numeric range or format is checked here.
     */
    @JSONField(name = "lat")
    public String lat;
    @JSONField(name = "lng")
    public String lng;
    /**
     * The int fields status, source and type default to 0 when a JSON key is absent or never set.
     */
    @JSONField(name = "type")
    public int type;

    public void setThirdOno(String thirdOno) {
        this.thirdOno = thirdOno;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getThirdOno() {
        return thirdOno;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgList() {
        return imgList;
    }

    public int getSource() {
        return source;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getType() {
        return type;
    }
}
