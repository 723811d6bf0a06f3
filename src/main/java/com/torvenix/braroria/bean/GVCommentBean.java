package com.torvenix.braroria.bean;

import java.io.Serializable;

/** One of the user's own comments (user_comment_list). */
public class GVCommentBean implements Serializable {
}
