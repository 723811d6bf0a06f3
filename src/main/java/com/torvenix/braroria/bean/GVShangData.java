package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The tipping panel of a video (give_bamen_dou_ui). */
public class GVShangData implements Serializable {
}
