/*
 * Request body that Spin sends when a spin's countdown ends. The field names task_type, point and
 * position become the JSON keys, and every value is sent as a string, numbers included.
 */
package com.synera.bigmoney.models;

public class UpdateTaskRequest {

    private String task_type;
    private String point;
    private String position;

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
