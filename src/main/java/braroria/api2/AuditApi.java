/*
 * Groups three audit contracts: a service whose fetch returns a Flowable of a wrapped bean list, a
 * submit action taking string parameters, and a listener receiving the list already unwrapped.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVAuditBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 审核 API（Service + Actions + Callbacks）
 */
public class AuditApi {

    public interface AuditService {
        Flowable<GVDataObject<List<GVAuditBean>>> fetchAuditList(Map<String, String> params);
    }

    public interface AuditActions {
        void submitAudit(Map<String, String> params);
    }

    public interface AuditCallback {
        // 审核列表
        void onAuditLoaded(List<GVAuditBean> objects);
    }
}
