/*
 * Serializable holder of three optional text fields: title, subtitle and description. Each field
 * is reachable directly and through a getter and setter pair, and any of them may be null.
 */
package app.common.model.bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class TextContentBean implements Serializable {

    /**
     * These fields are public and non-final, so callers can write them directly and bypass the
     * setters; neither path checks the value.
     */
    @Nullable
    public String subtitle;

    @Nullable
    public String description;

    @Nullable
    public String title;

    @Nullable
    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

}
