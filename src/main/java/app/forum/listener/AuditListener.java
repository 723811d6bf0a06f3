/*
 * Declares the callbacks a view implements to receive sent-message results, audit pass or reject
 * outcomes, and page-number changes, on top of LoadingView.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;

public interface AuditListener extends LoadingView {
    void onMessageSent(MsgInfo msgInfo);

    void onAuditPassed(AuditBean auditBean);

    void onAuditRejected(AuditBean auditBean);

    void onPageChanged(int page);
}
