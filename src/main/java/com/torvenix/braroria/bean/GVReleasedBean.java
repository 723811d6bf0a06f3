package com.torvenix.braroria.bean;

/** A released video of a user (user_release_list). */
public class GVReleasedBean extends GVFavoriteBean {
    public int play_num;

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }
}
