/*
 * Holds the signed-in employee's profile: avatar URL, name, code, account name, phone, tincode,
 * and province, city, district and street ids and names, plus address. fastjson fills it through
 * snake_case keys, and the object crosses Android component boundaries as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write fields in exactly the same order and with the
 * same types, or values land in the wrong fields.
 */
package com.belnovia.housekeeper.business.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 我的个人信息bean
 */
public class UserInfoBean implements Parcelable {
    /**
     * 头像地址
     */
    @JSONField(name = "head_img_url")
    public String headImgUrl;

    /**
     * 员工姓名
     */
    @JSONField(name = "emp_name")
    public String empName;

    /**
     * 员工code
     */
    @JSONField(name = "emp_code")
    public String empCode;

    /**
     * 员工账号名
     */
    @JSONField(name = "emp_user_name")
    public String empUserName;

    /**
     * 员工电话
     */
    public String tel;

    public String tincode;

    /**
     * 员工所属的省id
     */
    @JSONField(name = "emp_province_id")
    public int empProvinceId;

    /**
     * 员工所属的省名称
     */
    @JSONField(name = "emp_province_name")
    public String empProvinceName;
    /**
     * 员工所属市id
     */
    @JSONField(name = "emp_city_id")
    public int empCityId;
    /**
     * 员工所属市名称
     */
    @JSONField(name = "emp_city_name")
    public String empCityName;
    /**
     * 员工所属区/县 id
     */
    @JSONField(name = "emp_district_id")
    public int empDistrictId;
    /**
     * 员工所属区/县 名称
     */
    @JSONField(name = "emp_district_name")
    public String empDistrictName;


    /**
     * 员工所属街道(镇)ID
     */
    @JSONField(name = "emp_street_id")
    public int empStreetId;

    /**
     * 员工所属街道(镇)名称
     */
    @JSONField(name = "emp_street_name")
    public String empStreetName;
    /**
     * 员工地址
     */
    @JSONField(name = "emp_address")
    public String empAddress;

    public String getEmpAddress() {
        return empAddress;
    }

    public int getEmpCityId() {
        return empCityId;
    }

    public String getEmpCityName() {
        return empCityName;
    }

    public String getEmpCode() {
        return empCode;
    }

    public int getEmpDistrictId() {
        return empDistrictId;
    }

    public String getEmpDistrictName() {
        return empDistrictName;
    }

    public String getEmpName() {
        return empName;
    }

    public int getEmpProvinceId() {
        return empProvinceId;
    }

    public String getEmpProvinceName() {
        return empProvinceName;
    }

    public int getEmpStreetId() {
        return empStreetId;
    }

    public String getEmpStreetName() {
        return empStreetName;
    }

    public String getEmpUserName() {
        return empUserName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getTel() {
        return tel;
    }

    public String getTincode() {
        return tincode;
    }

    public void setEmpAddress(String empAddress) {
        this.empAddress = empAddress;
    }

    public void setEmpCityId(int empCityId) {
        this.empCityId = empCityId;
    }

    public void setEmpCityName(String empCityName) {
        this.empCityName = empCityName;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setEmpDistrictId(int empDistrictId) {
        this.empDistrictId = empDistrictId;
    }

    public void setEmpDistrictName(String empDistrictName) {
        this.empDistrictName = empDistrictName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpProvinceId(int empProvinceId) {
        this.empProvinceId = empProvinceId;
    }

    public void setEmpProvinceName(String empProvinceName) {
        this.empProvinceName = empProvinceName;
    }

    public void setEmpStreetId(int empStreetId) {
        this.empStreetId = empStreetId;
    }

    public void setEmpStreetName(String empStreetName) {
        this.empStreetName = empStreetName;
    }

    public void setEmpUserName(String empUserName) {
        this.empUserName = empUserName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTincode(String tincode) {
        this.tincode = tincode;
    }

    /**
     * The order here matches writeToParcel field for field, including empAddress coming before the
     * street id and name. Any field added or moved must change in both places.
     */
    public UserInfoBean(Parcel in) {
        headImgUrl=in.readString();
        empName=in.readString();
        empCode=in.readString();
        empUserName=in.readString();
        tel=in.readString();
        tincode=in.readString();
        // Ints are read with readInt at the same positions where writeToParcel uses writeInt;
        // swapping them for strings would misalign every later read.
        empProvinceId=in.readInt();
        empProvinceName=in.readString();
        empCityId=in.readInt();
        empCityName=in.readString();
        empDistrictId=in.readInt();
        empDistrictName=in.readString();
        empAddress=in.readString();
        empStreetId=in.readInt();
        empStreetName=in.readString();
    }

    /**
     * The flags are ignored; every field is written unconditionally, and null strings are written
     * as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(headImgUrl);
        out.writeString(empName);
        out.writeString(empCode);
        out.writeString(empUserName);
        out.writeString(tel);
        out.writeString(tincode);
        out.writeInt(empProvinceId);
        out.writeString(empProvinceName);
        out.writeInt(empCityId);
        out.writeString(empCityName);
        out.writeInt(empDistrictId);
        out.writeString(empDistrictName);
        out.writeString(empAddress);
        out.writeInt(empStreetId);
        out.writeString(empStreetName);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    /**
     * The no-argument constructor lets fastjson create an empty bean and then fill its fields.
     */
    public UserInfoBean(){

    }

}
