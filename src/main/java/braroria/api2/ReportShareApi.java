/*
 * Declared as an interface, so its three nested interfaces are implicitly public and static; they
 * cover fetching and submitting share reports, a listener, and two actions.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVReportShareBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 分享原因 API（Service + Actions + Callbacks）
 */
public interface ReportShareApi {

    interface ReportShareService {

        /**
         * The only call here without a parameter map.
         */
        Flowable<GVDataObject<List<GVReportShareBean>>> fetchShareReports();

        Flowable<GVDataObject> submitReport(Map<String, String> body);

    }

    interface ReportShareCallback {
        // 列表
        void onShareReportsLoaded(List<GVReportShareBean> list);
        // 通用（提交成功/失败通知）
        void onResult(GVDataObject result);
    }


    interface ReportShareActions {

        void submitShareReport(String encodeStr, String id, String text, String extra);

        void cancelReport();
    }
}
