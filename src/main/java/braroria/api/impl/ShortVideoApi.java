/*
 * Implements the short video service with one stateless call that hands its map unchanged to the
 * BraroRiaApi singleton and returns a Flowable whose payload is a single GVShortVideoReturnBean.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShortVideoReturnBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.Map;

public class ShortVideoApi implements braroria.api2.ShortVideoApi.ShortVideoService {
    @Override
    public Flowable<GVDataObject<GVShortVideoReturnBean>> fetchShortVideo(Map<String,String> params) {
       return BraroRiaApi.getInstance().getUserProfitList(params);
    }
}
