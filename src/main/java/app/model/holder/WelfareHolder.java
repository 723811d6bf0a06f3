/*
 * Mutable box for one BmNewbieExpireWelfare value, set at construction and replaceable through
 * setWelfare; null is not rejected.
 */
package app.model.holder;

import com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare;

public class WelfareHolder {
    public BmNewbieExpireWelfare welfare;

    public BmNewbieExpireWelfare getWelfare() {
        return welfare;
    }

    public WelfareHolder(BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }

    public void setWelfare(BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }
}
