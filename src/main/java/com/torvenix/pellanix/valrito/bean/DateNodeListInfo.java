package com.torvenix.pellanix.valrito.bean;

/** One day of the sign-in calendar and the beans it gives. */
public class DateNodeListInfo {
    public int point;
    /** The day, "yyyy-MM-dd". */
    public String date;
    /** The activity's multiplier while it runs and the sign task doubles; 1 otherwise. */
    private transient double pointProportion = 1.0;

    /** The day's beans, raised by the activity's multiplier while it applies (cut to whole beans). */
    public int getPoint() {
        return (int) (point * pointProportion);
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getDate() {
        return date;
    }

    /**
     * While the activity runs (springSkinOpen) and the sign task doubles (doubleState 1), the day's
     * beans are shown multiplied by proportion, e.g. 10 with 1.5 shows 15.
     */
    public void setSpringSkinOpen(boolean springSkinOpen, int doubleState, double proportion) {
        this.pointProportion = (springSkinOpen && doubleState == 1) ? proportion : 1.0;
    }
}
