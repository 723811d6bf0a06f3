package com.torvenix.pellanix.appcenter.data.bean.gift;

import com.torvenix.pellanix.appcenter.data.bean.rebate.RebateGiftCodeBean;
import java.util.List;

/** One page of the rebate gift codes the user got, and the total count. */
public class RebateGiftCodeListBean {
    public Integer total;
    public List<RebateGiftCodeBean> rebatePropsInfo;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<RebateGiftCodeBean> getRebatePropsInfo() {
        return rebatePropsInfo;
    }

    public void setRebatePropsInfo(List<RebateGiftCodeBean> rebatePropsInfo) {
        this.rebatePropsInfo = rebatePropsInfo;
    }
}
