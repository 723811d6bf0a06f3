package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangData;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.Map;

/**
 * Holds no state; params reach BraroRiaApi unchanged, and only fetchShangData declares a payload
 * type.
 */
public class ShangApi  implements app.modules.braroria.service.contract.ShangContract.ShangService {
    @Override
    public l_2<GVDataObject> submitShangRequest(Map<String, String> params) {
        return BraroRiaApi.getInstance().giveBamenDou(params);
    }

    @Override
    public l_2<GVDataObject<GVShangData>> fetchShangData(Map<String, String> params) {
        return BraroRiaApi.getInstance().getRewardUi(params);
    }
}
