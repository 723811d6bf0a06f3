/*
 * Adapts the audit service interface to the shared BraroRiaApi client: fetchAuditList hands its
 * query map straight to getExamineList and returns that Flowable unchanged.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVAuditBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class AuditApi implements  braroria.api2.AuditApi.AuditService {
    @Override
    public Flowable<GVDataObject<List<GVAuditBean>>> fetchAuditList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getExamineList(params);
    }
}
