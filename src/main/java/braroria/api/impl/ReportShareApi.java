package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVReportShareBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state. fetchShareReports takes no arguments, so every call sends the same request;
 * submitReport forwards params unchanged.
 */
public class ReportShareApi implements app.modules.braroria.service.contract.ReportShareContract.ReportShareService {
    @Override
    public l_2<GVDataObject<List<GVReportShareBean>>> fetchShareReports() {
        return  BraroRiaApi.getInstance().getReportingOptions();
    }

    @Override
    public l_2<GVDataObject> submitReport(Map<String, String> params) {
       return BraroRiaApi.getInstance().reportVideo(params);
    }
}
