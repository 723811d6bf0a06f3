/*
 * Declares view callbacks that bracket a refresh, signalling its start and its completion.
 */
package app.forum.listener;

import app.common.LoadingView;

public interface RefreshListener extends LoadingView {
    void onRefreshStart();

    void onRefreshDone();
}
