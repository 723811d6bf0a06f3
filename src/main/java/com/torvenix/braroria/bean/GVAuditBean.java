package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A video of the user's still in review (user_examine_list). */
public class GVAuditBean implements Serializable {
}
