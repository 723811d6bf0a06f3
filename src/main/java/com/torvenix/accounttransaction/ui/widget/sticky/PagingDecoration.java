/*
 * Recomputes the sticky header on every draw of the list. It scans backward from the first visible
 * row for the nearest row of headerType and reports it to the PageListener, or reports that there
 * is none. It then looks for the next header row on screen and shifts the StickyHeadContainer up
 * by the amount that row overlaps it.
 */
package com.torvenix.accounttransaction.ui.widget.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a StickyHeadContainer showing the header row (rows of view type headerType) that the
 * list's top lies under, pushed up by the next header as it scrolls in.
 */
public class PagingDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer stickyHead;
    private final int headerType;
    private PageListener pageListener;

    public PagingDecoration(StickyHeadContainer stickyHead, int headerType) {
        this.stickyHead = stickyHead;
        this.headerType = headerType;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no listener set, nothing is computed, and the container keeps whatever offset it
        // had last.
        if (adapter == null || parent.getChildCount() == 0 || pageListener == null) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        int header = -1;
        // The start is clamped to the last adapter index. If the first child has no adapter
        // position (-1), the loop never runs and the listener is told the page is cleared.
        for (int i = Math.min(firstPosition, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            pageListener.onPageCleared();
            return;
        }
        pageListener.onPageChanged(header);
        // the next header row on screen pushes the sticky one up
        int offset = 0;
        // Example: if the container is 40 px tall and the next header's top is at 25 px, the
        // offset is 15 px. A top at 40 px or lower leaves the offset at 0.
        int height = stickyHead.getHeight();
        // The loop starts at index 1 because the first child is the row the sticky header already
        // covers. Only the first header below it is considered.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == headerType) {
                if (child.getTop() < height) {
                    offset = height - child.getTop();
                }
                break;
            }
        }
        // This runs on every draw, so when no header is near, the offset returns to 0.
        stickyHead.scrollChild(offset);
    }
}
