/*
 * Holds the bean centre's task data in four public fields, each with a getter and setter that only
 * read or write that field. The daily and accumulated lists share one element type,
 * TaskDailyListInfo, which extends the newcomer task type with recharge amounts. Nothing checks
 * for null, so a list left out of the data stays null.
 */
package com.torvenix.pellanix.valrito.bean;

import java.util.List;

/** The bean centre's tasks: the sign-in, the daily, the accumulated and the newcomer tasks. */
public class EarnBeansCenterInfo {
    public TaskSignInfo taskSign;
    public List<TaskDailyListInfo> taskDailyList;
    public List<TaskDailyListInfo> taskAccumulateList;
    public List<TaskNewUserListInfo> taskNewUserList;

    public TaskSignInfo getTaskSign() {
        return taskSign;
    }

    public void setTaskSign(TaskSignInfo taskSign) {
        this.taskSign = taskSign;
    }

    public List<TaskDailyListInfo> getTaskDailyList() {
        return taskDailyList;
    }

    public void setTaskDailyList(List<TaskDailyListInfo> taskDailyList) {
        this.taskDailyList = taskDailyList;
    }

    public List<TaskDailyListInfo> getTaskAccumulateList() {
        return taskAccumulateList;
    }

    public void setTaskAccumulateList(List<TaskDailyListInfo> taskAccumulateList) {
        this.taskAccumulateList = taskAccumulateList;
    }

    public List<TaskNewUserListInfo> getTaskNewUserList() {
        return taskNewUserList;
    }

    public void setTaskNewUserList(List<TaskNewUserListInfo> taskNewUserList) {
        this.taskNewUserList = taskNewUserList;
    }
}
