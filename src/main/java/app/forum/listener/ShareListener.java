/*
 * Declares view callbacks for sharing: a loaded ContentSection, a failure message, completion with
 * MsgInfo, and a sent notice carrying a string.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import forum.model.ContentSection;

public interface ShareListener extends LoadingView {
    void onShareItemLoaded(ContentSection msg);

    void onShareFailed(String errorMessage);

    void onShareDone(MsgInfo msgInfo);

    void onShareSent(String escrow);
}
