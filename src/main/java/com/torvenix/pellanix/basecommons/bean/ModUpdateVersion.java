package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The MOD version check answer, cached as it comes. */
public class ModUpdateVersion implements Serializable {
}
