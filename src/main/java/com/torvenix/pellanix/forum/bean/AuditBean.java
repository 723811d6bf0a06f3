package com.torvenix.pellanix.forum.bean;

import java.io.Serializable;

/** The answer of a moderation call (set top, essence, ...): state ("1" = success) and msg. */
public class AuditBean implements Serializable {
    public String state;
    public String msg;
}
