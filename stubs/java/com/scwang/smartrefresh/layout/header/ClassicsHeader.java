// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): ClassicsHeader, the default header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Only one line of state text is shown here, whereas the real header also shows arrow and progress
 * icons and a last-update time.
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 60);
        mTitleText.setText("下拉可以刷新");
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "下拉可以刷新";
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
            case RefreshReleased:
                return "正在刷新...";
            default:
                return null;
        }
    }

    @Override
    protected String finishText(boolean success) {
        return success ? "刷新完成" : "刷新失败";
    }
}
