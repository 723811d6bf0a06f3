/*
 * Holds a single average score kept as a String, so callers parse it before any arithmetic;
 * Serializable.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class TargetStatisticsEntity implements Serializable {
    public String averageScore;

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }
}
