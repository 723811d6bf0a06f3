/*
 * Generic serializable page holder with a single item of type T, a list of T, and string tokens
 * for the previous and next pages, all exposed through plain accessors.
 */
package forum.model;

import java.io.Serializable;
import java.util.List;

public class PagedResult<T> implements Serializable {
    /**
     * Independent of list, and neither setter touches the other field.
     */
    public T data ;
    public List<T> list ;
    public String prevPage ;
    public String nextPage ;

    public void setPrevPage(String prevPage) {
        this.prevPage = prevPage;
    }
    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getPrevPage() {
        return prevPage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
