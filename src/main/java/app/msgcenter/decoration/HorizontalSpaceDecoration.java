/*
 * Spaces items in a horizontal list by setting margins on each child's layout params. The first
 * and last items get edgeMargin on their outer side, and every other side gets itemSpacing.
 * edgeMargin is worked out lazily in dp from the screen width on the first offset call and then
 * reused.
 */
package app.msgcenter.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ScreenUtils;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * Held in dp; 0 means it has not been computed yet, so a computed value of 0 causes a
     * recompute on every call.
     */
    public int edgeMargin;
    /**
     * Defaults to 0, so inner items sit flush unless this is set.
     */
    public int itemSpacing = 0;

    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;

        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example: a 1080px screen at density 3 gives 1080 - 330 = 750px, about 250dp, so
        // edgeMargin is about 125dp.
        if (edgeMargin == 0) {
            // 屏幕宽度减去110dp后换算为dp，取一半作为首尾边距
            int screenWith = ScreenUtils.px2dp(view.getContext(), (float) (getScreenWidth(view.getContext()) - ScreenUtils.dp2px(view.getContext(), 110.0F)));
            edgeMargin = screenWith / 2;
        }

        int currentPosition = parent.getChildAdapterPosition(view);
        int lastPosition = parent.getAdapter().getItemCount() - 1;
        // And finally there is for the last item
        int right = currentPosition == lastPosition ? dpToPx(edgeMargin) : dpToPx(itemSpacing);
        int left = currentPosition == 0 ? dpToPx(edgeMargin) : dpToPx(itemSpacing);

        // Don't forget to set the margins
        RecyclerView.LayoutParams clp = (RecyclerView.LayoutParams) view.getLayoutParams();
        clp.setMargins(left, 0, right, 0);
        view.setLayoutParams(clp);

        // The spacing comes from the margins; outRect stays as the base class sets it.
        super.getItemOffsets(outRect, view, parent, state);
    }


    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

}
