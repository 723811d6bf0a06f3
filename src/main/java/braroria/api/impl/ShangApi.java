package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShangData;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Holds no state; params reach BraroRiaApi unchanged, and only fetchShangData declares a payload
 * type.
 */
public class ShangApi  implements braroria.api2.ShangApi.ShangService {
    @Override
    public Flowable<GVDataObject> submitShangRequest(Map<String, String> params) {
        return BraroRiaApi.getInstance().giveBamenDou(params);
    }

    @Override
    public Flowable<GVDataObject<GVShangData>> fetchShangData(Map<String, String> params) {
        return BraroRiaApi.getInstance().getRewardUi(params);
    }
}
