// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): the footer shown when pulled up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
