package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/** The user's viewing behaviour sent with each video home request. */
public class GVUserBehaviour implements Serializable {
    public List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
