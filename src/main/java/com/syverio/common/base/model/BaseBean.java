/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.syverio.common.base.model;

public class BaseBean {
}
