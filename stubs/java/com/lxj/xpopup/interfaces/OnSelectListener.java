// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): a choice in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
