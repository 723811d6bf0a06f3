/*
 * Builds the body of one home-feed request through setters only; with no getters, the values are
 * read straight from the public fields. Any field not set stays null. The setter stores the given
 * GVUserBehaviour object itself, so later changes to its list show up in this request.
 */
package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The request of the short-video home feed: device and channel values plus the user's behaviour. */
public class VideoHomeDataRequest implements Serializable {
    public String channel_number;
    public String mobile_platform;
    public String token;
    public String platform_id;
    public String statistics_no;
    public GVUserBehaviour user_behaviour;

    public void setChannel_number(String channel_number) {
        this.channel_number = channel_number;
    }

    public void setMobile_platform(String mobile_platform) {
        this.mobile_platform = mobile_platform;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setStatistics_no(String statistics_no) {
        this.statistics_no = statistics_no;
    }

    public void setUser_behaviour(GVUserBehaviour user_behaviour) {
        this.user_behaviour = user_behaviour;
    }
}
