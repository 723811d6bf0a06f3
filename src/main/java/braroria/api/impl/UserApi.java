/*
 * Implements the user service over the BraroRiaApi singleton: requestUser returns a GVUserBean
 * payload from getUserInfo, while updateUser returns a raw wrapper with no typed payload.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVUserBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.Map;

public class UserApi implements braroria.api2.UserApi.UserService {
    @Override
    public Flowable<GVDataObject> updateUser(Map<String, String> params) {
        return BraroRiaApi.getInstance().follow(params);
    }

    @Override
    public Flowable<GVDataObject<GVUserBean>> requestUser(Map<String,String> params) {
        return BraroRiaApi.getInstance().getUserInfo(params);
    }
}
