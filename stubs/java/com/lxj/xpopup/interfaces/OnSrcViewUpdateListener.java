// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): the image viewer moved to another image (the app names the matching thumbnail).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
