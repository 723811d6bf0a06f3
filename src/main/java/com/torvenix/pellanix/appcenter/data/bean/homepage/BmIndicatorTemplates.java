package com.torvenix.pellanix.appcenter.data.bean.homepage;

import java.util.List;

/** A template of a tab layout: its code, its filter rule and its tabs. */
public class BmIndicatorTemplates {
    public String code;
    public int filterRule;
    public List<BmIndicatorChildEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFilterRule() {
        return filterRule;
    }

    public void setFilterRule(int filterRule) {
        this.filterRule = filterRule;
    }

    public List<BmIndicatorChildEntity> getData() {
        return data;
    }

    public void setData(List<BmIndicatorChildEntity> data) {
        this.data = data;
    }
}
