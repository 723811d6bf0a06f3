/*
 * Reports whether two views' on-screen vertical spans intersect, ignoring horizontal position, and
 * treats a null view as no overlap.
 */
package forum.home.util;

import android.view.View;

/**
 * 判断两个View在竖直方向上是否有交点
 */
public class ViewOverlapUtils {

    public static boolean isOverlapping(View a, View b) {
        if (a == null || b == null) {
            return false;
        }
        int[] aLocation = new int[2];
        a.getLocationOnScreen(aLocation);
        int[] bLocation = new int[2];
        b.getLocationOnScreen(bLocation);
        int aTop = aLocation[1];
        int aBottom = aTop + a.getHeight();
        int bTop = bLocation[1];
        int bBottom = bTop + b.getHeight();
        // Touching edges do not count: a spanning 0 to 100 and b starting at 100 gives false.
        return !(aBottom <= bTop || aTop >= bBottom);
    }
}
