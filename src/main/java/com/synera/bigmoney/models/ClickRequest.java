/*
 * Holds one task_type string behind a getter and setter; it stays null until set.
 */
package com.synera.bigmoney.models;

public class ClickRequest {

    private String task_type;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
}
