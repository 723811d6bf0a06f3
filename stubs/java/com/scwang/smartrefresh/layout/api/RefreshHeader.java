// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served): the header shown when pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
