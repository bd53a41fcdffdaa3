/*
 * Declares an empty class with no fields or methods.
 */
package com.belnovia.housekeeper.business.task.tasklist.model;

public class TaskListBean {

}
