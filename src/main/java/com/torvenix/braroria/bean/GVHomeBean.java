package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/** The short-video home feed (video_home): a page of videos and the behaviour to send back with the next request. */
public class GVHomeBean implements Serializable {
    public List<BraroRiaHomeBean> list;
    public GVUserBehaviour user_behaviour;

    public List<BraroRiaHomeBean> getList() {
        return list;
    }

    public void setList(List<BraroRiaHomeBean> list) {
        this.list = list;
    }

    public GVUserBehaviour getUser_behaviour() {
        return user_behaviour;
    }

    public void setUser_behaviour(GVUserBehaviour user_behaviour) {
        this.user_behaviour = user_behaviour;
    }
}
