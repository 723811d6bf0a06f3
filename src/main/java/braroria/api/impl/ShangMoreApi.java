package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangMoreBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Single pass-through; params reach getRewardRecords unchanged, and nothing is added or checked
 * here.
 */
public class ShangMoreApi implements app.modules.braroria.service.contract.ShangMoreContract.ShangMoreService{
    @Override
    public l_2<GVDataObject<List<GVShangMoreBean>>> fetchShangMore(Map<String, String> params) {
        return BraroRiaApi.getInstance().getRewardRecords(params);
    }
}
