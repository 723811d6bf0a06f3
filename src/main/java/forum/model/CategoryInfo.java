/*
 * Serializable titled category that holds a subtitle and a list of named items with icon URLs. Its
 * accessors read and write the public fields directly, so the item list is stored and returned by
 * reference and is not copied.
 */
package forum.model;

import java.io.Serializable;
import java.util.List;

public class CategoryInfo implements Serializable {
    public String subtitle;
    public String title;
    /**
     * Stays null until setItems is called or the field is assigned directly.
     */
    public List<CategoryItem> items;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }

    /**
     * One entry of a category: a display name plus an icon URL, with plain accessors.
     */
    public static class CategoryItem implements Serializable {
        public String name;
        public String iconUrl;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
