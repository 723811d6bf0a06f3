/*
 * Holder of the trading parameters as received; nothing in this class parses, checks or defaults
 * them.
 */
package com.torvenix.accounttransaction.bean;

/**
 * Trading set-up (initialize/parameters): the selling charge (minimum in cents, proportion) and
 * the feature switches.
 */
public class InitParametersBean {
    /**
     * Both charge values are kept as text, so any arithmetic on them must parse them first.
     */
    private String chargeMinAmount;
    private String chargeProportion;
    /**
     * May be null until set, so callers reach the switches only after a null check.
     */
    private SwitchVo switchVo;

    public String getChargeMinAmount() {
        return chargeMinAmount;
    }

    public void setChargeMinAmount(String chargeMinAmount) {
        this.chargeMinAmount = chargeMinAmount;
    }

    public String getChargeProportion() {
        return chargeProportion;
    }

    public void setChargeProportion(String chargeProportion) {
        this.chargeProportion = chargeProportion;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    /** Feature switches: 0 off, anything else on. */
    public static class SwitchVo {
        /**
         * Boxed Integer, so a switch absent from the data reads as null and must be checked before
         * unboxing.
         */
        private Integer accountRecycle;
        private Integer insteadOfUpload;

        public Integer getInsteadOfUpload() {
            return insteadOfUpload;
        }

        public void setInsteadOfUpload(Integer insteadOfUpload) {
            this.insteadOfUpload = insteadOfUpload;
        }

        public Integer getAccountRecycle() {
            return accountRecycle;
        }

        public void setAccountRecycle(Integer accountRecycle) {
            this.accountRecycle = accountRecycle;
        }
    }
}
