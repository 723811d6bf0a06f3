package com.torvenix.pellanix.appcenter.data.bean.thematic;

import java.util.List;

/** A page of special topics (templates, each with its games). */
public class TopicEntity {
    public List<com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates> templates;

    public List<com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates> getTemplates() {
        return templates;
    }

    public void setTemplates(List<com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates> templates) {
        this.templates = templates;
    }
}
