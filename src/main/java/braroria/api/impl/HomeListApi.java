package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import braroria.api.BraroRiaApi;
import app.modules.braroria.service.contract.HomeVideoContract;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; both methods forward params unchanged to BraroRiaApi.
 */
public class HomeListApi implements HomeVideoContract.HomeVideoService {
    @Override
    public l_2<GVDataObject> fetchHomeVideos(Map<String, String> params) {
      // Returns a raw GVDataObject, unlike fetchHomeVideoPage, which declares a List of
      // BraroRiaHomeBean.
      return   BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public l_2<GVDataObject<List<BraroRiaHomeBean>>> fetchHomeVideoPage(Map<String, String> params) {
        return BraroRiaApi.getInstance().getAppVideoList(params);
    }
}
