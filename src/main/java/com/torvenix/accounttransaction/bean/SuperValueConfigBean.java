package com.torvenix.accounttransaction.bean;

import java.util.List;

/**
 * The super-value ("bargain bin") page's settings (config super_value_account): its banner, its
 * rules and the price ranges one can filter by (amounts in cents).
 */
public class SuperValueConfigBean {
    private String bannerUrl;
    private String ruleDesc;
    private List<PriceSpace> priceSpace;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public List<PriceSpace> getPriceSpace() {
        return priceSpace;
    }

    /** One price range: its label and its bounds in cents. */
    public static class PriceSpace {
        private String text;
        private int startAmount;
        private int endAmount;

        public String getText() {
            return text;
        }

        public int getStartAmount() {
            return startAmount;
        }

        public int getEndAmount() {
            return endAmount;
        }
    }
}
