/*
 * Events a main view reports: refresh, tab choice, load finished, empty, retry.
 */
package com.zenlero.root.zenlero_android.main.view;

public interface MainViewCallbacks {
    void onRefresh();

    void onTabSelected(int tabPosition);

    void onLoadFinished();

    void onEmpty();

    void onRetry();
}
