package com.torvenix.pellanix.appcenter.data.event;

/**
 * Posted when the user tipped a sharer; type names what was tipped ("rewardSuccess").
 */
public class RewardSuccessEvent {
    public final String type;

    public RewardSuccessEvent(String type) {
        this.type = type;
    }
}
