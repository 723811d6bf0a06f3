package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** One page of a paged list. */
public class ModelPageInfo<T> {
    public List<T> content;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }
}
