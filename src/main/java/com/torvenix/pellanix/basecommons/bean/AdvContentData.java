package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** An advert position from the server: its templates, each with the adverts it shows. */
public class AdvContentData {
    public List<AdvTemplatesData> templates;

    public List<AdvTemplatesData> getTemplates() {
        return templates;
    }

    public void setTemplates(List<AdvTemplatesData> templates) {
        this.templates = templates;
    }
}
