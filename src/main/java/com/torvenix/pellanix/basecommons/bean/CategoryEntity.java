/*
 * Holds a category name plus contact strings for customer service and a player group. All five
 * fields are Strings and none is parsed or checked, so each accessor is a direct read or write.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class CategoryEntity implements Serializable {
    public String name;
    /**
     * customerQqType is a String here, whereas CommonActivityInfo.VipCustomerService keeps qqType
     * as an int; moving a value between them needs explicit parsing.
     */
    public String customerQqType;
    public String customerQqUrl;
    public String customerServiceQq;
    public String playerQqGroup;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerQqType() {
        return customerQqType;
    }

    public void setCustomerQqType(String customerQqType) {
        this.customerQqType = customerQqType;
    }

    public String getCustomerQqUrl() {
        return customerQqUrl;
    }

    public void setCustomerQqUrl(String customerQqUrl) {
        this.customerQqUrl = customerQqUrl;
    }

    public String getCustomerServiceQq() {
        return customerServiceQq;
    }

    public void setCustomerServiceQq(String customerServiceQq) {
        this.customerServiceQq = customerServiceQq;
    }

    public String getPlayerQqGroup() {
        return playerQqGroup;
    }

    public void setPlayerQqGroup(String playerQqGroup) {
        this.playerQqGroup = playerQqGroup;
    }
}
