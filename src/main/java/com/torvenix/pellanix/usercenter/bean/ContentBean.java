package com.torvenix.pellanix.usercenter.bean;

import com.torvenix.pellanix.usercenter.bean.mine.MyMenuItem;

import java.util.List;

/** A group of the user's "mine" menu: its title and its entries. */
public class ContentBean {
    public String name;
    public List<MyMenuItem> list;

    public String getName() {
        return name;
    }

    public List<MyMenuItem> getList() {
        return list;
    }
}
