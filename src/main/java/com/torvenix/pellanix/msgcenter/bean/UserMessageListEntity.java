package com.torvenix.pellanix.msgcenter.bean;

import java.util.List;

/** A page of the user's messages (the answer of the user-message list). */
public class UserMessageListEntity {
    public List<UserMessageEntity> list;
}
