package com.torvenix.pellanix.appcenter.data.bean.search.screen;

import java.util.List;

/** A game tag to filter by, with the sort rules it offers; flag marks the chosen one. */
public class GameClassifyEntity {
    public int id;
    public String name;
    public boolean flag;
    public List<TagListEntity> rules;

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

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<TagListEntity> getRules() {
        return rules;
    }

    public void setRules(List<TagListEntity> rules) {
        this.rules = rules;
    }

    public boolean getFlag() {
        return flag;
    }
}
