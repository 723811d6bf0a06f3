/*
 * Describes one game found by search: its name, download count, size text, summary and icon. Only
 * read access is given, through getters for all but id.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A game that has videos, found by search (search_app). */
public class GVSearchResultBean implements Serializable {
    /**
     * id has no getter, so callers read the public field directly.
     */
    public String id;
    public String name;
    /**
     * downloadCount is a long, and sizeName is text that is shown as it is.
     */
    public long downloadCount;
    public String sizeName;
    public String summary;
    public String icon;

    public String getName() {
        return name;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }
}
