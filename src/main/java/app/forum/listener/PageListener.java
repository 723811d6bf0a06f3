/*
 * Declares view callbacks for a loaded RankSection item and for a change of page index.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.RankSection;

public interface PageListener extends LoadingView {
    void onPageItemLoaded(RankSection msg);

    void onPageIndexChanged(int position);

}
