/*
 * Opens a menu as a focusable PopupWindow under an anchor view, listing the items in a white
 * RecyclerView. A tap on an entry dismisses the popup before the listener hears its position. The
 * popup is returned so the caller can close it early.
 */
package app.core.trade.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.MenuItem;

import java.util.ArrayList;
import java.util.List;

import accounttransaction.adapter.MenuItemAdapter;

/**
 * A title-bar menu: the entries (icon and text) in a popup under the view that opened it; a tap
 * closes it and reports the entry's position.
 */
public final class PopupMenuUtils {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(Integer position);
    }

    private PopupMenuUtils() {
    }

    public static PopupWindow show(View anchor, Context context, List<MenuItem> items, OnMenuItemClickListener listener) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setBackgroundColor(Color.WHITE);
        MenuItemAdapter adapter = new MenuItemAdapter();
        list.setAdapter(adapter);
        // The size follows the list's content. Passing true makes the popup focusable, so a back
        // press closes it.
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // The adapter gets its own copy of items, so later changes to the caller's list do not
        // reach the menu.
        adapter.setList(new ArrayList<>(items));
        adapter.setOnItemClickListener((a, view, position) -> {
            popup.dismiss();
            if (listener != null) {
                listener.onMenuItemClick(position);
            }
        });
        popup.showAsDropDown(anchor);
        return popup;
    }
}
