package com.torvenix.braroria.bean;

import java.io.Serializable;

/** The user's short-video earnings (user_profit_list). */
public class GVShortVideoReturnBean implements Serializable {
}
