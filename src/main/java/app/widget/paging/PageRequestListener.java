package app.widget.paging;

/** Asked for a page: a page number, or null for a pull-to-refresh. */
public interface PageRequestListener<P> {
    void onPageChanged(P page);
}
