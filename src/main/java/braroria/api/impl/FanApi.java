/*
 * Bridges the fans service to BraroRiaApi: follow requests go to follow and list requests go to
 * getFansList, with no caching, threading or error handling added here.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFansBean;

import braroria.api.BraroRiaApi;
import braroria.api2.FansApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; both requests forward params untouched to BraroRiaApi.
 */
public class FanApi implements FansApi.FansService {
    @Override
    public Flowable<GVDataObject> requestFollow(Map<String, String> params) {
        return BraroRiaApi.getInstance().follow(params);

    }

    @Override
    public Flowable<GVDataObject<List<GVFansBean>>> requestFans(Map<String, String> params) {
        // This is the only call here that declares a payload type, a List of GVFansBean.
        return BraroRiaApi.getInstance().getFansList(params);
    }
}
