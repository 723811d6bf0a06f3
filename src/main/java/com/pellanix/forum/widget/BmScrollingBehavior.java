package com.pellanix.forum.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties a list's scrolling to the views around it: scrolling down hides the header and footer,
 * scrolling up shows them again (either may be null), and the back-to-top button shows once the
 * first row has left the screen.
 */
public final class BmScrollingBehavior {

    private BmScrollingBehavior() {
    }

    public static void compactRecyclerView(RecyclerView recyclerView, View header, View footer, View backToTop) {
        if (backToTop != null) {
            backToTop.setVisibility(View.GONE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (dy > 0) {
                    setVisible(header, false);
                    setVisible(footer, false);
                } else if (dy < 0) {
                    setVisible(header, true);
                    setVisible(footer, true);
                }
                RecyclerView.LayoutManager manager = list.getLayoutManager();
                if (backToTop != null && manager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    setVisible(backToTop, first > 0);
                }
            }
        });
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
