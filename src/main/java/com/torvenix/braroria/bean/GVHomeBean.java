package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The short-video home feed (video_home). */
public class GVHomeBean implements Serializable {
}
