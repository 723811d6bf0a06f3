// Stand-in for CombineBitmap (com.othershe.combinebitmap, not served): WechatLayoutManager, up to
// nine bitmaps in rows of up to three, centred, on a square of gapColor.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class WechatLayoutManager implements ILayoutManager {
    @Override
    public Bitmap combineBitmap(int size, int subSize, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        float top = (size - rows * subSize - (rows - 1) * gap) / 2f;
        for (int i = 0; i < count; i++) {
            if (bitmaps[i] == null) {
                continue;
            }
            // the first row holds what is left over, centred
            int firstRowCount = count - (rows - 1) * columns;
            int row;
            int column;
            int inRow;
            if (i < firstRowCount) {
                row = 0;
                column = i;
                inRow = firstRowCount;
            } else {
                row = 1 + (i - firstRowCount) / columns;
                column = (i - firstRowCount) % columns;
                inRow = columns;
            }
            float left = (size - inRow * subSize - (inRow - 1) * gap) / 2f + column * (subSize + gap);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmaps[i], subSize, subSize, true);
            canvas.drawBitmap(scaled, left, top + row * (subSize + gap), null);
        }
        return result;
    }
}
