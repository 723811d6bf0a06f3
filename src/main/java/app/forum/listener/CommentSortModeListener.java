package app.forum.listener;

/**
 * Told when the post page's comment filter or order changes: authorFilter "1" only the author's
 * comments ("0" all), sortOrder "asc" or "desc", and the label of the choice.
 */
public interface CommentSortModeListener {
    void onSortModeChanged(String authorFilter, String sortOrder, String label);
}
