package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A released video of a user (user_release_list). */
public class GVReleasedBean implements Serializable {
}
