/*
 * Stand-in for the pay plugin's (com.torvenix.plugin.pay, not served) order answer: the page a
 * web payment opens.
 */
package com.torvenix.plugin.pay.http.bean;

public class JokeOrderInfoBean {
    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        public String payUrl;

        public String getPayUrl() {
            return payUrl;
        }
    }
}
