package com.torvenix.braroria.bean;

/** The answer of publishing an uploaded video: status 0 failed (msg says why), anything else published. */
public class VideoRelaseSuccessBus {
    public int status;
    public String msg;

    public VideoRelaseSuccessBus(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
