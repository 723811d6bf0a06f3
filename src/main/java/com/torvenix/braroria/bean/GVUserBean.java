package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A short-video user's homepage header (user_interface). */
public class GVUserBean implements Serializable {
}
