package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A user the current user follows (follow_list). */
public class GVFollowBean implements Serializable {
}
