package com.torvenix.pellanix.basecommons.bean.task;

/** Whether today's task reward was taken: isReceive 0 not yet, 1 or 2 taken. */
public class TaskReceiveInfo implements java.io.Serializable {
    public int isReceive;

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }
}
