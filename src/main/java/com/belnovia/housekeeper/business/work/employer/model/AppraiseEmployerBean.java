/*
 * Models an employer-appraisal response that fastjson fills from snake_case JSON keys named in
 * each @JSONField. The fields hold the employer's name, code and picture URL, the goods name, an
 * out_ext string and the service start and end times. They also hold two lists: star rating
 * entries and key/value star names. Every field is public and also has a getter and setter, so it
 * can be reached either way. Nothing is parsed or checked here, so any key absent from the JSON
 * leaves its field null.
 */
package com.belnovia.housekeeper.business.work.employer.model;

import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AppraiseEmployerBean {
    @JSONField(name = "emp_name")
    public String empName;
    @JSONField(name = "star_config_list")
    public List<UserAppraiseListBean.ListBean.StartBean> starConfigList;
    @JSONField(name = "star_name_list")
    public List<StarNameListBean> starNameList;
    @JSONField(name = "pic_url")
    public String picUrl;
    /**
     * Start and end times stay raw strings; no date parsing or validation happens in this class.
     */
    @JSONField(name = "real_server_start_time")
    public String realServerStartTime;
    @JSONField(name = "real_server_end_time")
    public String realServerEndTime;
    @JSONField(name = "out_ext")
    public String outExt;
    @JSONField(name = "goods_name")
    public String goodsName;
    @JSONField(name = "emp_code")
    public String empCode;

    /**
     * One key/value pair from the "star_name_list" array, with JSON keys "key" and "value".
     */
    public static class StarNameListBean {
        @JSONField(name = "key")
        public String key;
        @JSONField(name = "value")
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOutExt() {
        return outExt;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRealServerEndTime() {
        return realServerEndTime;
    }

    public String getRealServerStartTime() {
        return realServerStartTime;
    }

    public List<UserAppraiseListBean.ListBean.StartBean> getStarConfigList() {
        return starConfigList;
    }

    public List<StarNameListBean> getStarNameList() {
        return starNameList;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOutExt(String outExt) {
        this.outExt = outExt;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRealServerEndTime(String realServerEndTime) {
        this.realServerEndTime = realServerEndTime;
    }

    public void setRealServerStartTime(String realServerStartTime) {
        this.realServerStartTime = realServerStartTime;
    }

    public void setStarConfigList(List<UserAppraiseListBean.ListBean.StartBean> starConfigList) {
        this.starConfigList = starConfigList;
    }

    public void setStarNameList(List<StarNameListBean> starNameList) {
        this.starNameList = starNameList;
    }
}
