package app.forum.listener;

/** The sort of a post list changed: sortBy ("1" reply time, "0" post time), order and its label. */
public interface SortModeListener {
    void onSortChanged(String sortBy, String order, String title);
}
