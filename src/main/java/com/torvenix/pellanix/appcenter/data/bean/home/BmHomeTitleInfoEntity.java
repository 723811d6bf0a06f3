/*
 * Holds a template heading as a list of DataBean entries, each with its own titles, link and
 * filter. Both classes implement Serializable and have public fields with direct accessors, so a
 * title serializes along with its entries.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

import java.io.Serializable;
import java.util.List;

/** The title of a home template: its entries give the left/middle/right text and where a tap goes. */
public class BmHomeTitleInfoEntity implements Serializable {
    /**
     * data is null, not empty, until set, and its getter returns the same list without copying.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it holds no hidden reference to an outer instance and
     * can be built or serialized on its own.
     */
    public static class DataBean implements Serializable {
        public int dataId;
        public String leftTitle;
        public String middleTitle;
        public String rightTitle;
        public String jumpUrl;
        /**
         * jumpType is an int code and jumpUrl is a String, both returned as given, with no check
         * that they agree.
         */
        public int jumpType;
        public String filter;

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getLeftTitle() {
            return leftTitle;
        }

        public void setLeftTitle(String leftTitle) {
            this.leftTitle = leftTitle;
        }

        public String getMiddleTitle() {
            return middleTitle;
        }

        public void setMiddleTitle(String middleTitle) {
            this.middleTitle = middleTitle;
        }

        public String getRightTitle() {
            return rightTitle;
        }

        public void setRightTitle(String rightTitle) {
            this.rightTitle = rightTitle;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getFilter() {
            return filter;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }
    }
}
