package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The script package entry of a game (its presence is what callers check). */
public class AppScriptEntity implements Serializable {
}
