package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFansBean;

import braroria.api.BraroRiaApi;
import app.modules.braroria.service.contract.FansContract;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; both requests forward params untouched to BraroRiaApi.
 */
public class FanApi implements FansContract.FansService {
    @Override
    public l_2<GVDataObject> requestFollow(Map<String, String> params) {
        // follow is shared with UserApi.updateUser, so changing its parameters affects both.
        return BraroRiaApi.getInstance().follow(params);

    }

    @Override
    public l_2<GVDataObject<List<GVFansBean>>> requestFans(Map<String, String> params) {
        return BraroRiaApi.getInstance().getFansList(params);
    }
}
