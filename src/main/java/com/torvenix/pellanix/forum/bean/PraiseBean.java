package com.torvenix.pellanix.forum.bean;

/** The answer of a like (praise) action; callers only tell it from null (failure). */
public class PraiseBean {
}
