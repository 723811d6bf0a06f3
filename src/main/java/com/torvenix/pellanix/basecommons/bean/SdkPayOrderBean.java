/*
 * Wraps a payment order's data in one nested content object, so readers reach every order field
 * through getContent() and must check content for null before reading it. ContentBean carries the
 * order numbers, the app id, the notify address, an attach value, a signature and the amount, all
 * as strings with no checks or conversion.
 */
package com.torvenix.pellanix.basecommons.bean;

/** A created payment order; content holds what the pay page needs. */
public class SdkPayOrderBean {
    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Every field is a String with no default, so an absent value stays null; amount is text too,
     * so any arithmetic on it needs parsing first.
     */
    public static class ContentBean {
        public String orderNo;
        public String bmbOrderNo;
        public String accountOrderNo;
        public String appId;
        public String notifyUrl;
        public String attach;
        /**
         * Stored and returned as given; nothing here computes it or checks it against the other
         * fields.
         */
        public String signature;
        public String amount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getBmbOrderNo() {
            return bmbOrderNo;
        }

        public void setBmbOrderNo(String bmbOrderNo) {
            this.bmbOrderNo = bmbOrderNo;
        }

        public String getAccountOrderNo() {
            return accountOrderNo;
        }

        public void setAccountOrderNo(String accountOrderNo) {
            this.accountOrderNo = accountOrderNo;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getAttach() {
            return attach;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
