package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** The answer of a video-browse report: state ("1" = success) and its message. */
public class VideoBrowseInfos implements Serializable {
    public String state;
    public String msg;
}
