/*
 * Gives empty bodies to every callback of the refresh layout's multi-purpose listener, so a
 * subclass overrides only the events it needs. The class holds no state, and any callback left
 * alone does nothing.
 */
package forum.home.util;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * 对 {@link OnMultiPurposeListener} 的包装，实现需要重写的方法。
 */
public abstract class SimpleRefreshListener implements OnMultiPurposeListener {


    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) { }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) { }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) { }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) { }


    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) { }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) { }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) { }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) { }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) { }

    /**
     * Empty by default, like onLoadMore. A subclass overrides both to react to the refresh and
     * load-more triggers.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) { }
}
