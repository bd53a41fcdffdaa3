/*
 * Response of the task list. fastjson fills list and page by key, and each ListBean row maps the
 * server's snake_case keys onto public fields. Rows are read through getters. Only checkinTime,
 * checkoutTime and empCommentTime have setters, so these are the values that can change on a row
 * after parsing.
 */
package com.belnovia.housekeeper.business.work.schedule.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of tasks.
 */
public class ScheduleListBean {
    /**
     * Null when the response has no list key.
     */
    @JSONField(name = "list")
    public List<ListBean> list;
    @JSONField(name = "page")
    public int page;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    /**
     * A task row.
     */
    public static class ListBean {
        /**
         * osSeq is kept as a String, exactly as received.
         */
        @JSONField(name = "os_seq")
        public String osSeq;
        /**
         * The service window bounds are parsed into longs, while checkin_time and checkout_time
         * below are parsed into ints.
         */
        @JSONField(name = "server_start_time")
        public long serverStartTime;
        @JSONField(name = "server_end_time")
        public long serverEndTime;
        /**
         * status is the numeric state and statusStr is its text as sent; nothing here derives one
         * from the other.
         */
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "status_str")
        public String statusStr;
        @JSONField(name = "address")
        public String address;
        @JSONField(name = "employer")
        public String employer;
        @JSONField(name = "employer_mobile")
        public String employerMobile;
        @JSONField(name = "category_str")
        public String categoryStr;
        @JSONField(name = "goods_name")
        public String goodsName;
        @JSONField(name = "remark")
        public String remark;
        @JSONField(name = "checkin_time")
        public int checkinTime;
        @JSONField(name = "checkout_time")
        public int checkoutTime;
        @JSONField(name = "emp_comment_time")
        public long empCommentTime;
        /**
         * Coordinates arrive as Strings, so they must be parsed before any numeric use.
         */
        @JSONField(name = "longitude")
        public String longitude;
        @JSONField(name = "latitude")
        public String latitude;

        public String getOsSeq() {
            return osSeq;
        }

        public long getServerStartTime() {
            return serverStartTime;
        }

        public long getServerEndTime() {
            return serverEndTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getAddress() {
            return address;
        }

        public String getEmployer() {
            return employer;
        }

        public String getEmployerMobile() {
            return employerMobile;
        }

        public String getCategoryStr() {
            return categoryStr;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getRemark() {
            return remark;
        }

        public int getCheckinTime() {
            return checkinTime;
        }

        /**
         * This setter lets the row be updated in place after parsing.
         */
        public void setCheckinTime(int checkinTime) {
            this.checkinTime = checkinTime;
        }

        public int getCheckoutTime() {
            return checkoutTime;
        }

        public void setCheckoutTime(int checkoutTime) {
            this.checkoutTime = checkoutTime;
        }

        public long getEmpCommentTime() {
            return empCommentTime;
        }

        public void setEmpCommentTime(long empCommentTime) {
            this.empCommentTime = empCommentTime;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
