package com.torvenix.pellanix.appcenter.data.bean.thematic;

import java.util.List;

/** A page of special topics (templates, each with its topics). */
public class TopicEntity {
    public List<TopicTemplate> templates;

    public List<TopicTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TopicTemplate> templates) {
        this.templates = templates;
    }

    /** One template of the topics page: data holds its topics. */
    public static class TopicTemplate {
        public List<TopicDetailsEntity> data;

        public List<TopicDetailsEntity> getData() {
            return data;
        }
    }
}
