/*
 * Declares view callbacks for loaded board information, a board-join message and a board error
 * message, extending LoadingView.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.forum.bean.BoardInfosBean;

public interface BoardListener extends LoadingView {
    void onBoardInfoLoaded(BoardInfosBean boardInfos);

    void onBoardJoined(String msg);

    void onBoardError(String msg);
}
