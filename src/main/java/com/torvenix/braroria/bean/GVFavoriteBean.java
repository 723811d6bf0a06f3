package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A video the user liked (user_like_list). */
public class GVFavoriteBean implements Serializable {
}
