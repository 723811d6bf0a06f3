/*
 * A serializable holder of a single url string, with no behaviour.
 */
package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/**
 * 用户头像框
 */
public class FrameImage implements Serializable {
    public String url;
}
