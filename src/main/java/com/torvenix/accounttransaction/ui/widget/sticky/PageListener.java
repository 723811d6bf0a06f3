package com.torvenix.accounttransaction.ui.widget.sticky;

/**
 * Told by PagingDecoration which header row the list's top lies under.
 */
public interface PageListener {
    /** The list's top lies under the header row at this adapter position. */
    void onPageChanged(int pageIndex);

    /** No header row lies above the list's top. */
    void onPageCleared();
}
