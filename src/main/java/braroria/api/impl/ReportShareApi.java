/*
 * Connects the report and share service to BraroRiaApi: fetchShareReports needs no input and loads
 * options through getReportingOptions, and submitReport forwards its map to reportVideo.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVReportShareBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ReportShareApi implements braroria.api2.ReportShareApi.ReportShareService {
    @Override
    public Flowable<GVDataObject<List<GVReportShareBean>>> fetchShareReports() {
        return  BraroRiaApi.getInstance().getReportingOptions();
    }

    @Override
    public Flowable<GVDataObject> submitReport(Map<String, String> params) {
       // Returns a raw wrapper with no typed payload.
       return BraroRiaApi.getInstance().reportVideo(params);
    }
}
