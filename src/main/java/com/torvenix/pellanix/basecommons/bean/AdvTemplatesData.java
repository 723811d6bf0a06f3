package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** One template of an advert position and its adverts. */
public class AdvTemplatesData {
    public List<BmHomePeacockData> data;

    public List<BmHomePeacockData> getData() {
        return data;
    }

    public void setData(List<BmHomePeacockData> data) {
        this.data = data;
    }
}
