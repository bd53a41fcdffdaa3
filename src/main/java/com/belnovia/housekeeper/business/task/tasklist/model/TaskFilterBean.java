/*
 * Parses the task list's filter response. fastjson fills list from the list key. Each ListBean
 * carries one group's code, display name and sort number, plus its FilterBean choices from items.
 */
package com.belnovia.housekeeper.business.task.tasklist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.belnovia.housekeeper.widget.filter.FilterBean;

import java.util.List;

/**
 * The task list's filter groups (getSearchItemForServer): code category, server_status or
 * comment_status, each with its choices.
 */
public class TaskFilterBean {

    @JSONField(name = "list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * sort is stored as received; nothing in this class orders the groups or their items by it.
     */
    public static class ListBean {
        @JSONField(name = "code")
        public String code;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "sort")
        public int sort;
        /**
         * Null when the group has no items key. The getter returns the list itself, so edits to it
         * change this bean.
         */
        @JSONField(name = "items")
        public List<FilterBean> items;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<FilterBean> getItems() {
            return items;
        }

        public void setItems(List<FilterBean> items) {
            this.items = items;
        }
    }
}
