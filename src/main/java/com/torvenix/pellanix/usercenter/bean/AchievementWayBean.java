/*
 * Plain data for one way to earn achievement points, read and written through public fields or
 * matching accessors.
 */
package com.torvenix.pellanix.usercenter.bean;

/** A way to earn achievement points. */
public class AchievementWayBean {
    public String name;
    public String taskName;
    /**
     * achievement and level are ints that default to 0 when unset, and no range is checked.
     */
    public int achievement;
    public int level;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
