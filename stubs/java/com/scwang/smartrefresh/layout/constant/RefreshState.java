// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): the states of the layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false, false, false, false, false, false),
    PullDownToRefresh(true, false, true, false, false, false),
    PullUpToLoad(false, true, true, false, false, false),
    PullDownCanceled(true, false, false, false, false, false),
    PullUpCanceled(false, true, false, false, false, false),
    ReleaseToRefresh(true, false, true, false, false, true),
    ReleaseToLoad(false, true, true, false, false, true),
    RefreshReleased(true, false, false, false, false, false),
    LoadReleased(false, true, false, false, false, false),
    Refreshing(true, false, false, true, false, false),
    Loading(false, true, false, true, false, false),
    RefreshFinish(true, false, false, false, true, false),
    LoadFinish(false, true, false, false, true, false);

    /** The header is involved (pulled down, refreshing, finishing). */
    public final boolean isHeader;
    /** The footer is involved. */
    public final boolean isFooter;
    /** A finger is pulling. */
    public final boolean isDragging;
    /** Refreshing or loading. */
    public final boolean isOpening;
    /** A refresh or load has just finished and the layout is closing. */
    public final boolean isFinishing;
    /** Pulled far enough: letting go starts a refresh or load. */
    public final boolean isReleaseToOpening;

    RefreshState(boolean header, boolean footer, boolean dragging, boolean opening, boolean finishing,
            boolean releaseToOpening) {
        isHeader = header;
        isFooter = footer;
        isDragging = dragging;
        isOpening = opening;
        isFinishing = finishing;
        isReleaseToOpening = releaseToOpening;
    }
}
