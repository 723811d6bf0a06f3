package com.torvenix.braroria.bean;

import java.io.Serializable;
import java.util.List;

/** The replies under one comment of a video (reply_list): a page of them and their count. */
public class GVCommentReplys implements Serializable {
    public int count;
    public List<GVHomeCommentsBean.CommentBean> list;

    public int getCount() {
        return count;
    }

    public List<GVHomeCommentsBean.CommentBean> getList() {
        return list;
    }
}
