package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;
import java.util.List;

/** What is shown around a shared game: games the user may like and its custom tags. */
public class PeripheralInformationEntity implements Serializable {
    public List<InterestAppListEntity> interestAppList;
    public List<GameTagsInfo.TagListBean> tagVos;

    public List<InterestAppListEntity> getInterestAppList() {
        return interestAppList;
    }

    public void setInterestAppList(List<InterestAppListEntity> interestAppList) {
        this.interestAppList = interestAppList;
    }

    public List<GameTagsInfo.TagListBean> getTagVos() {
        return tagVos;
    }

    public void setTagVos(List<GameTagsInfo.TagListBean> tagVos) {
        this.tagVos = tagVos;
    }
}
