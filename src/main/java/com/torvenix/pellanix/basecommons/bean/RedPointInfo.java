package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The red point of a menu function (read by the mine page): its function code and the child codes not opened yet. */
public class RedPointInfo {
    public String code;
    public List<String> childCodes;

    public String getCode() {
        return code;
    }

    public List<String> getChildCodes() {
        return childCodes;
    }
}
