package com.torvenix.pellanix.appcenter.data.bean.homepage;

import java.util.List;

/** A tab: its name, the list it shows (dataId, filter, code) and its sub-tabs; flag marks the chosen one. */
public class BmIndicatorChildEntity {
    public int dataId;
    public String name;
    public String code;
    public String filter;
    public boolean flag;
    public List<BmIndicatorChildEntity> subTab;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<BmIndicatorChildEntity> getSubTab() {
        return subTab;
    }

    public void setSubTab(List<BmIndicatorChildEntity> subTab) {
        this.subTab = subTab;
    }
}
