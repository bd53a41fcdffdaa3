/*
 * Holds one filter option read from JSON, its id and name, plus a clicked flag kept only in
 * memory.
 */
package com.belnovia.housekeeper.widget.filter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One choice of a filter group; clicked is the dialog's tick, not sent by the server.
 */
public class FilterBean {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;
    /**
     * Left out of JSON in both directions, so a parsed bean always starts unticked and the flag is
     * never written out.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean clicked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
