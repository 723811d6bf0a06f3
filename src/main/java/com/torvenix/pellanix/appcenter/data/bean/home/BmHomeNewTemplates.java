/*
 * Holds one layout template as public fields with direct accessors; data is the list of entries
 * the template shows, and title is its heading. It implements Serializable, so serializing a
 * template also writes title and every element of data, and each must be serializable;
 * BmHomeTitleInfoEntity and its DataBean are.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

import java.io.Serializable;
import java.util.List;

/** One template of a layout page: its code and order style pick the row kind, data holds its entries. */
public class BmHomeNewTemplates implements Serializable {
    public int id;
    public String code;
    public String name;
    /**
     * orderStyle, randSort and hasEndModule are ints kept as given; nothing here checks their
     * range or acts on them.
     */
    public int orderStyle;
    public int randSort;
    public int dataId;
    public int dataSetId;
    public int hasEndModule;
    /**
     * code and statisticsType are Strings, so comparing them needs equals, not ==.
     */
    public String statisticsType;
    public BmHomeTitleInfoEntity title;
    /**
     * getData returns the live list, so sorting or trimming it in place changes this template.
     */
    public List<BmHomeAppInfoEntity> data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderStyle() {
        return orderStyle;
    }

    public void setOrderStyle(int orderStyle) {
        this.orderStyle = orderStyle;
    }

    public int getRandSort() {
        return randSort;
    }

    public void setRandSort(int randSort) {
        this.randSort = randSort;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getDataSetId() {
        return dataSetId;
    }

    public void setDataSetId(int dataSetId) {
        this.dataSetId = dataSetId;
    }

    public int getHasEndModule() {
        return hasEndModule;
    }

    public void setHasEndModule(int hasEndModule) {
        this.hasEndModule = hasEndModule;
    }

    public String getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(String statisticsType) {
        this.statisticsType = statisticsType;
    }

    public BmHomeTitleInfoEntity getTitle() {
        return title;
    }

    public void setTitle(BmHomeTitleInfoEntity title) {
        this.title = title;
    }

    public List<BmHomeAppInfoEntity> getData() {
        return data;
    }

    public void setData(List<BmHomeAppInfoEntity> data) {
        this.data = data;
    }
}
