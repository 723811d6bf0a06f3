package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The tip records of a video (reward_record_list). */
public class GVShangMoreBean implements Serializable {
}
