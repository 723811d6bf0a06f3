/*
 * Makes the held staggered-grid manager recompute its column assignments on every scroll state
 * change.
 */
package com.torvenix.pellanix.appcenter.ui.activity.homepage;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The same manager the activity installs on its list.
     */
    private final StaggeredGridLayoutManager manager;

    public ScrollListener(StaggeredGridLayoutManager manager) {
        this.manager = manager;
    }

    // 滚动状态变化时重新计算 span 分配
    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        manager.invalidateSpanAssignments();
    }
}
