/*
 * Mutable pair of a page number and a name with plain getters and setters; page starts at 0 and
 * name at null.
 */
package h.v.e.page;

public class PageItem {
    public int page;//当前页码
    public String name;//名称

    public PageItem() {
    }


    public int getPage() {
        return page;
    }

    public String getName() {
        return name;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setName(String name) {
        this.name = name;
    }
}
