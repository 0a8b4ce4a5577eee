// Stands in for SmartRefreshLayout's RefreshLayout interface (not served here): what a listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
