package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import braroria.api.BraroRiaApi;
import braroria.api2.HomeVideoApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; both methods forward params unchanged to BraroRiaApi.
 */
public class HomeListApi implements HomeVideoApi.HomeVideoService {
    @Override
    public Flowable<GVDataObject> fetchHomeVideos(Map<String, String> params) {
      // Returns a raw GVDataObject, unlike fetchHomeVideoPage, which declares a List of
      // BraroRiaHomeBean.
      return   BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public Flowable<GVDataObject<List<BraroRiaHomeBean>>> fetchHomeVideoPage(Map<String, String> params) {
        return BraroRiaApi.getInstance().getAppVideoList(params);
    }
}
