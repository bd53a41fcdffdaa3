/*
 * Typed wrapper read from each response. Its code is what GeneralObserverSubscriber compares with
 * SUCCESS_CODE.
 */
package com.syverio.networklib.entity;

/**
 * The envelope of every answer of the backend: {"code":200,"msg":"...","data":{...}}.
 */
public class GeneralEntity<T> {
    public int code;
    public String msg;
    public T data;
}
