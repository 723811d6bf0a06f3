package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVReportShareBean;

import java.util.List;
import java.util.Map;

import k.a.l_2;

/**
 * 分享原因 API（Service + Actions + Callbacks）
 */
public interface ReportShareApi {

    interface ReportShareService {

        /**
         * Needs no parameters.
         */
        l_2<GVDataObject<List<GVReportShareBean>>> fetchShareReports();

        l_2<GVDataObject> submitReport(Map<String, String> body);

    }

    interface ReportShareCallback {
        // 列表
        void onShareReportsLoaded(List<GVReportShareBean> list);
        // 通用（提交成功/失败通知）
        void onResult(GVDataObject result);
    }


    interface ReportShareActions {

        /**
         * Every argument is a string, including the encoded payload.
         */
        void submitShareReport(String encodeStr, String id, String text, String extra);

        void cancelReport();
    }
}
