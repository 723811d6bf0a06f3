package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVUserBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.Map;

/**
 * Holds no state. updateUser shares follow with FanApi.requestFollow, so both send their requests
 * through the same call.
 */
public class UserApi implements app.modules.braroria.service.contract.UserContract.UserService {
    @Override
    public l_2<GVDataObject> updateUser(Map<String, String> params) {
        return BraroRiaApi.getInstance().follow(params);
    }

    @Override
    public l_2<GVDataObject<GVUserBean>> requestUser(Map<String,String> params) {
        return BraroRiaApi.getInstance().getUserInfo(params);
    }
}
