/*
 * Builds and shows a fresh drop-down PopupWindow on each showPopup call. The popup holds a
 * three-column grid of items with one position preselected. Its width is the screen width minus 72
 * dp and its height wraps the content. An optional arrow icon points up while the popup is open
 * and switches back on any dismiss. Tapping an item passes its position and value to the callback
 * and closes the popup. Tapping the background view, or outside the popup, also closes it.
 */
package app.center.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.center.adapter.ScreenFilterAdapter;
import com.torvenix.pellanix.basecommons.utils.DisplayUtils;
import com.torvenix.pellanix.appcenter.R;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.jessyan.autosize.utils.AutoSizeUtils;

public final class ScreenPopupHelper {
  public static final ScreenPopupHelper INSTANCE = new ScreenPopupHelper();

  /**
   * paramView is the anchor. paramAppCompatImageView may be null, in which case no arrow changes.
   * paramInt is the selected position given to the adapter.
   */
  public final <T> void showPopup(Context context, View paramView, AppCompatImageView paramAppCompatImageView, List<T> paramList, int paramInt, Function2<? super Integer, ? super T, Unit> dataType) {
    View view = View.inflate(context, R.layout.pop_game_screen, null);
    View bgView = view.findViewById(R.id.view_bg);
    RecyclerView rvFilterItem = view.findViewById(R.id.recycler_view);
    rvFilterItem.setLayoutManager(new GridLayoutManager(context, 3));
    rvFilterItem.setHasFixedSize(false);
    ScreenFilterAdapter screenAdapter = new ScreenFilterAdapter<>(paramList);
    screenAdapter.setSelectedPosition(paramInt);
    rvFilterItem.setAdapter(screenAdapter);
    // For example, if 72 dp converts to 216 px on a 1080 px wide screen, the width is 864 px. The
    // height of -2 is WRAP_CONTENT.
    PopupWindow popupWindow = new PopupWindow(view, DisplayUtils.INSTANCE.getScreenWidth(context) - AutoSizeUtils.dp2px(context, 72.0F), -2);
    popupWindow.setBackgroundDrawable(new ColorDrawable(-1761607680));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setAnimationStyle(R.style.pop_animation);
    popupWindow.showAsDropDown(paramView, 0, 0);
    if (paramAppCompatImageView != null)
      paramAppCompatImageView.setImageResource(R.drawable.task_date_top_arrow);
    screenAdapter.setOnItemClickListener((adapter, itemView, position) -> {
      // The item is read from the adapter's data at the tapped position and cast to T, matching
      // the list the adapter was built from.
      dataType.invoke(position, (T) screenAdapter.getData().get(position));
      popupWindow.dismiss();
    });
    bgView.setOnClickListener(v -> popupWindow.dismiss());
    // Every dismiss path runs through this listener, so the arrow resets whether the popup closed
    // from an item, the background or an outside touch.
    popupWindow.setOnDismissListener(() -> {
      if (paramAppCompatImageView != null)
        paramAppCompatImageView.setImageResource(R.drawable.task_date_bottom_arrow);
    });
  }
}
