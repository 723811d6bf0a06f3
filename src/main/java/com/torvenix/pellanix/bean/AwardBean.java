/*
 * Holds one award: its name, its icon string and its count num. Each is a public field with a
 * getter and setter that read and write it unchanged.
 */
package com.torvenix.pellanix.bean;

public class AwardBean {
    public String name;
    public String icon;
    public int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
