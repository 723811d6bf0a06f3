package braroria.presenter;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVAuditBean;

import braroria.api2.AuditApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

/**
 * Loads the user's videos in review and hands the list to the view; a failed request or a
 * refused answer (state other than "1") hands null.
 */
public class AuditPresenterImpl implements AuditApi.AuditActions {
    private final AuditApi.AuditCallback view;
    private final AuditApi.AuditService service = new braroria.api.impl.AuditApi();

    public AuditPresenterImpl(AuditApi.AuditCallback view) {
        this.view = view;
    }

    @Override
    public void submitAudit(Map<String, String> params) {
        service.fetchAuditList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((GVDataObject<List<GVAuditBean>> result) ->
                                view.onAuditLoaded("1".equals(result.getState()) ? result.getData() : null),
                        error -> view.onAuditLoaded(null));
    }
}
