/*
 * Carries one server-described layout page as plain mutable fields with matching getters and
 * setters. Nothing here checks or derives values, so templates stays null and pageSize stays 0
 * until something sets them.
 */
package com.torvenix.pellanix.appcenter.data.bean.home;

import java.io.Serializable;
import java.util.List;

/** A layout page as the server answers it: its code, name and templates. */
public class DataHomeContentBean implements Serializable {
    public String code;
    public String name;
    /**
     * Starts null. The getter hands back this same list rather than a copy, so any change a caller
     * makes to it shows here too.
     */
    public List<BmHomeNewTemplates> templates;
    public int pageSize;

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

    public List<BmHomeNewTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<BmHomeNewTemplates> templates) {
        this.templates = templates;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
