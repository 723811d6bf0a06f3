// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): PhotoView's display-matrix callback.
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
