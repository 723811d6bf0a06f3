/*
 * Composes several bitmaps into one square image. Each bitmap is scaled to a square tile, given
 * rounded corners, and placed by a fixed layout for array lengths 2 to 9. combineBitmap uses one
 * shared size, tile size and border spacing, and roundBitmap produces each tile's rounded copy.
 * For a length of 1 or above 9, every tile lands at the top-left corner. A zero background colour
 * becomes white.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

public class GridBitmapComposer extends WechatLayoutManager {
    @Override
    public Bitmap combineBitmap(int size, int itemSize, int borderWidth, int bgColor, Bitmap[] bitmaps) {
        // 创建总的画布
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Zero, which is fully transparent, is replaced with white.
        if (bgColor == 0) {
            bgColor = Color.WHITE;
        }
// 画布背景
        canvas.drawColor(bgColor);
        // The count includes null entries, so a null slot leaves a gap at its position instead of
        // shifting later tiles.
        int count = bitmaps.length;

        for (int i = 0, length = bitmaps.length; i < length; ++i) {
            if (bitmaps[i] == null) {
                continue;
            }
            Bitmap itemBitmap = Bitmap.createScaledBitmap(bitmaps[i], itemSize, itemSize, true);
            // createScaledBitmap may return the source itself when it is already itemSize square;
            // the copy ensures roundBitmap, which recycles its input, never recycles the caller's
            // bitmap.
            if (itemBitmap == bitmaps[i]) {
                itemBitmap = bitmaps[i].copy(Bitmap.Config.ARGB_8888, false);
            }
            // Uses a 16px corner radius; the scaled copy is recycled inside roundBitmap.
            itemBitmap = roundBitmap(itemBitmap, 16);
            float drawX = 0;
            float drawY = 0;
            switch (count) {
                case 2:
                    // Two tiles side by side, centred vertically. For example, size 100, item 45
                    // and border 3 give x of 3 and 51 and y of 27.5.
                    drawX = borderWidth + i * (itemSize + borderWidth);
                    drawY = (size - itemSize) / 2f;
                    break;
                case 3:
                    if (i == 0) {
                        // 上排居中
                        drawX = (size - itemSize) / 2f;
                        drawY = borderWidth;
                    } else {
                        // The bottom pair starts at the left border on the second row, at y =
                        // 2*border + item.
                        drawX = borderWidth + (i - 1) * (itemSize + borderWidth);
                        drawY = borderWidth * 2 + itemSize;
                    }
                    break;
                case 4:
                    // 田字
                    drawX = borderWidth + i % 2 * (itemSize + borderWidth);
                    drawY = borderWidth + (i < 2 ? 0 : itemSize + borderWidth);
                    break;
                case 5:
                    if (i == 0) {
                        // 上排居中
                        drawX = (size - itemSize * 2 - borderWidth) / 2f;
                        drawY = drawX;
                    } else if (i == 1) {
                        // 上排居中
                        drawX = (size + borderWidth) / 2f;
                        drawY =( size- itemSize * 2 - borderWidth) / 2f;
                    } else if (i > 1) {
                        // The bottom three tiles start at the left border, on a row just below the
                        // centre line.
                        drawX = borderWidth + (i - 2) * (itemSize + borderWidth);
                        drawY = (size + borderWidth) / 2f;
                    }
                    break;
                case 6:
                    // 两行
                    drawX = borderWidth + i % 3 * (itemSize + borderWidth);
                    if (i < 3) {
                        drawY = (size - itemSize * 2 - borderWidth) / 2f;
                    } else {
                        drawY = (size + borderWidth) / 2f;
                    }
                    break;
                case 7:
                    // 第一行1张，剩余两排
                    if (i == 0) {
                        // 上排居中
                        drawX = (size - itemSize) / 2f;
                        drawY = borderWidth;
                    } else if (i < 4) {
                        // Indices 1 to 3 and 4 to 6 fill the second and third rows, matching the
                        // lower rows of the nine-tile grid.
                        drawX = borderWidth + (i - 1) * (itemSize + borderWidth);
                        drawY = borderWidth * 2 + itemSize;
                    } else {
                        drawX = borderWidth + (i - 4) * (itemSize + borderWidth);
                        drawY = borderWidth + (itemSize + borderWidth) * 2;
                    }
                    break;
                case 8:
                    // 第一行2张，剩余两排
                    if (i == 0) {
                        // 上排居中
                        drawX = (size - itemSize * 2 - borderWidth) / 2f;
                        drawY = borderWidth;
                    } else if (i == 1) {
                        // 上排居中
                        drawX = (size + borderWidth) / 2f;
                        drawY = borderWidth;
                    } else if (i < 5) {
                        drawX = borderWidth + (i - 2) * (itemSize + borderWidth);
                        drawY = borderWidth * 2 + itemSize;
                    } else {
                        drawX = borderWidth + (i - 5) * (itemSize + borderWidth);
                        drawY = borderWidth + (itemSize + borderWidth) * 2;
                    }
                    break;
                case 9:
                    // 三排
                    drawX = borderWidth + i % 3 * (itemSize + borderWidth);
                    if (i < 3) {
                        drawY = borderWidth;
                    } else if (i < 6) {
                        drawY = borderWidth * 2 + itemSize;
                    } else {
                        drawY = borderWidth + (itemSize + borderWidth) * 2;
                    }
                    break;
                default:
                    break;
            }
            // A null paint draws the tile unchanged over the background.
            canvas.drawBitmap(itemBitmap, drawX, drawY, null);
        }
        return bitmap;
    }

    /**
     * 将Bitmap转换成圆角
     *
     * @param bitmap 图片
     * @param pixels 圆角半径
     * @return Bitmap
     */
    public Bitmap roundBitmap(Bitmap bitmap, float pixels) {
        // An opaque rounded rectangle is drawn first, then the source with SRC_IN, so only pixels
        // inside the rectangle keep source colour and the corners stay transparent.
        final Bitmap output = Bitmap.createBitmap(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // With SRC_IN only the mask's alpha matters, so this colour never shows.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input is recycled, so callers must not use it afterwards; combineBitmap passes only
        // its own scaled copies.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return output;

    }
}
