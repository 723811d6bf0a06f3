package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The comments of a video (comment_list). */
public class GVHomeCommentsBean implements Serializable {
}
