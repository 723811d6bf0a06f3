/*
 * Carries the recharge page's pay-channel switches as a two-level tree: an outer holder, its
 * content, and the content's list of per-channel code and flag pairs. Nothing is built or checked
 * here, so content and channelSwitches stay null until set, and readers must step through each
 * level with that in mind.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

import java.util.List;

/** The recharge page's pay-channel switches. */
public class PayAisleInfoBean {
    public ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Wraps the list of switches, which may be null or empty.
     */
    public static class ContentBean {
        public List<ChannelSwitches> channelSwitches;

        public List<ChannelSwitches> getChannelSwitches() {
            return channelSwitches;
        }

        public void setChannelSwitches(List<ChannelSwitches> channelSwitches) {
            this.channelSwitches = channelSwitches;
        }

        /** One channel: its code and whether it is on (switchFlag 1). */
        public static class ChannelSwitches {
            public String code;
            /**
             * An int here, unlike the String switchFlag in ChannelBean, so the two types cannot
             * share one comparison.
             */
            public int switchFlag;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getSwitchFlag() {
                return switchFlag;
            }

            public void setSwitchFlag(int switchFlag) {
                this.switchFlag = switchFlag;
            }
        }
    }
}
