// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshLayout), which no
// registry here serves. The app only receives it in its listeners and calls nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
