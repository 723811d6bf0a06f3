/*
 * Callback that receives pos, indexPos, tabName and tabId when an item is clicked.
 */
package h.d.a.callback;

public interface ItemClickListener {
    void onItemClick(int pos, int indexPos, String tabName, int tabId);
}
