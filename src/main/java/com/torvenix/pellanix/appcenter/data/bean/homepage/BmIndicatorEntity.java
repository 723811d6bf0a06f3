package com.torvenix.pellanix.appcenter.data.bean.homepage;

import java.util.List;

/** The tab layout of a list page: its templates, each with the tabs it shows. */
public class BmIndicatorEntity {
    public List<BmIndicatorTemplates> templates;

    public List<BmIndicatorTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<BmIndicatorTemplates> templates) {
        this.templates = templates;
    }
}
