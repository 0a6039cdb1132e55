/*
 * Holds one task's settings and progress as Gson reads them from JSON, with each of its ten fields
 * bound to a snake_case key. Nine fields are Strings kept exactly as sent, and breakTime is the
 * only boolean. Callers must parse the numeric and time values themselves.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskData {

    @SerializedName("task_position_name")
    @Expose
    private String taskPositionName;

    @SerializedName("task_limit")
    @Expose
    private String taskLimit;

    /**
     * This and taskLimit are both Strings, so any progress check must parse them. As text, "10"
     * compares below "9" and would give the wrong order.
     */
    @SerializedName("task_current_position")
    @Expose
    private String taskCurrentPosition;

    @SerializedName("task_impressiontime")
    @Expose
    private String taskImpressiontime;

    @SerializedName("task_clicktime")
    @Expose
    private String taskClicktime;

    @SerializedName("task_breaktime")
    @Expose
    private String taskBreaktime;

    @SerializedName("task_point")
    @Expose
    private String taskPoint;

    /**
     * This is a primitive boolean bound to "break_time", a different key from "task_breaktime"
     * above. If the key is missing or null, the field stays false.
     */
    @SerializedName("break_time")
    @Expose
    private boolean breakTime;

    /**
     * No time format is enforced here or on endTime, so the two may be null, empty or in any shape
     * the server sends.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;

    @SerializedName("end_time")
    @Expose
    private String endTime;

    /**
     * Gson instantiates through this no-argument constructor and assigns fields by reflection, so
     * the setters are not used during parsing.
     */
    public TaskData() {
    }

    /**
     * Besides breakTime, the ten parameters are all Strings in declaration order, so a swapped
     * pair such as taskLimit and taskCurrentPosition compiles without complaint.
     */
    public TaskData(String taskPositionName, String taskLimit, String taskCurrentPosition, String taskImpressiontime, String taskClicktime, String taskBreaktime, String taskPoint, boolean breakTime, String startTime, String endTime) {
        this.taskPositionName = taskPositionName;
        this.taskLimit = taskLimit;
        this.taskCurrentPosition = taskCurrentPosition;
        this.taskImpressiontime = taskImpressiontime;
        this.taskClicktime = taskClicktime;
        this.taskBreaktime = taskBreaktime;
        this.taskPoint = taskPoint;
        this.breakTime = breakTime;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getTaskPositionName() {
        return taskPositionName;
    }

    public void setTaskPositionName(String taskPositionName) {
        this.taskPositionName = taskPositionName;
    }

    public String getTaskLimit() {
        return taskLimit;
    }

    public void setTaskLimit(String taskLimit) {
        this.taskLimit = taskLimit;
    }

    public String getTaskCurrentPosition() {
        return taskCurrentPosition;
    }

    public void setTaskCurrentPosition(String taskCurrentPosition) {
        this.taskCurrentPosition = taskCurrentPosition;
    }

    public String getTaskImpressiontime() {
        return taskImpressiontime;
    }

    public void setTaskImpressiontime(String taskImpressiontime) {
        this.taskImpressiontime = taskImpressiontime;
    }

    public String getTaskClicktime() {
        return taskClicktime;
    }

    public void setTaskClicktime(String taskClicktime) {
        this.taskClicktime = taskClicktime;
    }

    public String getTaskBreaktime() {
        return taskBreaktime;
    }

    public void setTaskBreaktime(String taskBreaktime) {
        this.taskBreaktime = taskBreaktime;
    }

    public String getTaskPoint() {
        return taskPoint;
    }

    public void setTaskPoint(String taskPoint) {
        this.taskPoint = taskPoint;
    }

    /**
     * This boolean getter uses the "is" prefix, unlike the get methods for the String fields.
     */
    public boolean isBreakTime() {
        return breakTime;
    }

    public void setBreakTime(boolean breakTime) {
        this.breakTime = breakTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * This is the last setter, and it stores the text without validation.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
