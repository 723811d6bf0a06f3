package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The tag list of a video (tag_list). */
public class GVCommentHotSelfTags implements Serializable {
}
