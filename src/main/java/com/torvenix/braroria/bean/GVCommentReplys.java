package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The replies under a comment (reply_list). */
public class GVCommentReplys implements Serializable {
}
