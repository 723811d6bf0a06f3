package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVShortVideoReturnBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.Map;

/**
 * Single pass-through; params reach getUserProfitList unchanged, with no checks or defaults added.
 */
public class ShortVideoApi implements app.modules.braroria.service.contract.ShortVideoContract.ShortVideoService {
    @Override
    public l_2<GVDataObject<GVShortVideoReturnBean>> fetchShortVideo(Map<String,String> params) {
       return BraroRiaApi.getInstance().getUserProfitList(params);
    }
}
