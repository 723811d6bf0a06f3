package com.torvenix.pellanix.valrito.bean;

/** One day of the sign-in calendar and the beans it gives. */
public class DateNodeListInfo {
    public int point;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
