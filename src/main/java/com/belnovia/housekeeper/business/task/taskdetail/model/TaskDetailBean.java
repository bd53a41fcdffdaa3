/*
 * A fastjson-mapped model of one task's details: ids and sequence number, service content, order
 * source, status code with display text, timestamps, location, address, remarks, employer contact,
 * work pictures and staff comments. Each public field has a @JSONField key plus a getter and
 * setter that read or write it directly, with no checks. The time fields come in two widths:
 * check-in, check-out, comment, create and update times are int, while cancel, service start and
 * service end times are long.
 */
package com.belnovia.housekeeper.business.task.taskdetail.model;

import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TaskDetailBean {
    /**
     * id is the numeric task id, and osSeq below is a separate string sequence under the same
     * os_seq key that TaskDetailForm sends.
     */
    @JSONField(name = "id")
    public int id; //任务id
    @JSONField(name = "emp_name")
    public String empName; //服务人员姓名
    @JSONField(name = "sno")
    public int sno; //编号
    @JSONField(name = "os_seq")
    public String osSeq; //任务编号
    @JSONField(name = "goods_name")
    public String goodsName; //服务内容
    @JSONField(name = "category_str")
    public String categoryStr; //服务明细
    @JSONField(name = "order_source")
    public String orderSource; //订单来源
    /**
     * status is the raw int code and statusStr is its text form; they are set separately, and
     * nothing here keeps them in step.
     */
    @JSONField(name = "status")
    public int status; //状态
    /**
     * checkinTime and checkoutTime, like empCommentTime, createTime and updateTime, are int, so
     * they top out at Integer.MAX_VALUE, while the cancel and service times are long.
     */
    @JSONField(name = "checkin_time")
    public int checkinTime; //签到时间
    @JSONField(name = "checkout_time")
    public int checkoutTime; //签离时间
    @JSONField(name = "cancel_time")
    public long cancelTime; //取消时间
    @JSONField(name = "server_start_time")
    public long serverStartTime; //开始时间
    @JSONField(name = "server_end_time")
    public long serverEndTime; //结束时间
    /**
     * The coordinates stay strings as received; nothing here parses them into numbers, and they
     * stay null when the key is absent.
     */
    @JSONField(name = "longitude")
    public String longitude; //经度
    @JSONField(name = "latitude")
    public String latitude; //纬度
    @JSONField(name = "address")
    public String address; //地址
    @JSONField(name = "emp_comment_time")
    public int empCommentTime; //点评时间
    @JSONField(name = "create_time")
    public int createTime; //创建时间
    @JSONField(name = "update_time")
    public int updateTime; //更新时间
    /**
     * A list of plain strings that stays null when the JSON has no work_pic key.
     */
    @JSONField(name = "work_pic")
    public List<String> workPic;
    @JSONField(name = "status_str")
    public String statusStr; //状态文字
    @JSONField(name = "remark")
    public String remark; //备注
    /**
     * employer and employerMobile are plain strings, and the phone number gets no format check.
     */
    @JSONField(name = "employer")
    public String employer; //业主姓名
    @JSONField(name = "employer_mobile")
    public String employerMobile; //业主电话
    /**
     * employeeRemark is separate from remark: the keys employee_remark and remark fill different
     * fields.
     */
    @JSONField(name = "employee_remark")
    public String employeeRemark;
    /**
     * Each entry uses StartBean nested in UserAppraiseListBean.ListBean, from the appraisal model,
     * so changes there change what this key parses into.
     */
    @JSONField(name = "staff_comment")
    public List<UserAppraiseListBean.ListBean.StartBean> staffComment; //服务点评
    /**
     * The Java name differs from its key: JSON {"staff_comment_remark":"ok"} fills
     * customerCommentRemark, and serializing writes the value back under staff_comment_remark.
     */
    @JSONField(name = "staff_comment_remark")
    public String customerCommentRemark; //备注服务点评

    public String getAddress() {
        return address;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public int getCheckinTime() {
        return checkinTime;
    }

    public int getCheckoutTime() {
        return checkoutTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getCustomerCommentRemark() {
        return customerCommentRemark;
    }

    public int getEmpCommentTime() {
        return empCommentTime;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEmployeeRemark() {
        return employeeRemark;
    }

    public String getEmployer() {
        return employer;
    }

    public String getEmployerMobile() {
        return employerMobile;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOsSeq() {
        return osSeq;
    }

    public String getRemark() {
        return remark;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public int getSno() {
        return sno;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean.
     */
    public List<UserAppraiseListBean.ListBean.StartBean> getStaffComment() {
        return staffComment;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public List<String> getWorkPic() {
        return workPic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public void setCheckinTime(int checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckoutTime(int checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCustomerCommentRemark(String customerCommentRemark) {
        this.customerCommentRemark = customerCommentRemark;
    }

    public void setEmpCommentTime(int empCommentTime) {
        this.empCommentTime = empCommentTime;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmployeeRemark(String employeeRemark) {
        this.employeeRemark = employeeRemark;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public void setEmployerMobile(String employerMobile) {
        this.employerMobile = employerMobile;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOsSeq(String osSeq) {
        this.osSeq = osSeq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Both overloads write serverEndTime. A call with an int argument picks this one, and the
     * value is widened to long without loss, so 1700 stays 1700.
     */
    public void setServerEndTime(int endTime) {
        serverEndTime = endTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public void setStaffComment(List<UserAppraiseListBean.ListBean.StartBean> staffComment) {
        this.staffComment = staffComment;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here.
     */
    public void setWorkPic(List<String> workPic) {
        this.workPic = workPic;
    }
}
