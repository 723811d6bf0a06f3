package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The details of one video (video_details). */
public class GVVideoDetailsBean implements Serializable {
}
