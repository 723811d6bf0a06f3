package app.forum.callback;

/** Told when the order of a comment's replies changes: "asc" or "desc", and the label of the choice. */
public interface CommentSortListener {
    void onSortChanged(String sortOrder, String label);
}
