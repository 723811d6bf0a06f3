/*
 * Holds the zero-yuan zone's tab settings: a show flag and the list of tabs, each with its id,
 * name, style and property ids. Plain public fields with accessors; nothing is validated.
 */
package com.torvenix.pellanix.appcenter.data.bean;

import java.util.List;

/** The tabs of the zero-yuan zone; showOrHide 1 shows them. */
public class ZeroYuanTabStatus {
    public int showOrHide;
    /**
     * May be null if never set; the getter returns the list itself, not a copy.
     */
    public List<DataListBean> dataList;

    public int getShowOrHide() {
        return showOrHide;
    }

    public void setShowOrHide(int showOrHide) {
        this.showOrHide = showOrHide;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One tab of the zone.
     */
    public static class DataListBean {
        public int id;
        public String name;
        public String style;
        /**
         * The getter and setter hand over this same array reference without copying, so later
         * changes to it are seen on both sides.
         */
        public int[] featurePropertyIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public int[] getFeaturePropertyIds() {
            return featurePropertyIds;
        }

        public void setFeaturePropertyIds(int[] featurePropertyIds) {
            this.featurePropertyIds = featurePropertyIds;
        }
    }
}
