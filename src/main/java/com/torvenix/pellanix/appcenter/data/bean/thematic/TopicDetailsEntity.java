/*
 * Gives a read-only view of one topic entry: every field is public and has a getter but no setter,
 * so values arrive through direct field writes. Here dataId is a string while id is an int.
 * subList starts null and is returned by reference.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;

import java.util.List;

/** One special topic in the all-topics list: its title, description, background and a few of its games. */
public class TopicDetailsEntity {
    public int id;
    public String dataId;
    public String name;
    public String describe;
    public String backgroundUrl;
    public String filter;
    public List<BmAppSubInfoEntity> subList;

    public int getId() {
        return id;
    }

    public String getDataId() {
        return dataId;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getFilter() {
        return filter;
    }

    public List<BmAppSubInfoEntity> getSubList() {
        return subList;
    }
}
