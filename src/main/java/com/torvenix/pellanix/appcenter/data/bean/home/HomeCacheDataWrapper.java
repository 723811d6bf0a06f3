package com.torvenix.pellanix.appcenter.data.bean.home;

import java.util.List;

/** The home templates read from the local cache, with the cache key they were stored under. */
public class HomeCacheDataWrapper {
    public final String key;
    public final List<BmHomeNewTemplates> templates;

    @SuppressWarnings("unchecked")
    public HomeCacheDataWrapper(String key, List<?> templates) {
        this.key = key;
        this.templates = (List<BmHomeNewTemplates>) templates;
    }

    public String getKey() {
        return key;
    }

    public List<BmHomeNewTemplates> getTemplates() {
        return templates;
    }
}
