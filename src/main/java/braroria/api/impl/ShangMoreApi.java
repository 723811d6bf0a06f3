/*
 * Fetches reward records for the ShangMore service: the map is handed unchanged to
 * getRewardRecords, and the typed list Flowable is returned without scheduling or error handling.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangMoreBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ShangMoreApi implements braroria.api2.ShangMoreApi.ShangMoreService{
    @Override
    public Flowable<GVDataObject<List<GVShangMoreBean>>> fetchShangMore(Map<String, String> params) {
        return BraroRiaApi.getInstance().getRewardRecords(params);
    }
}
