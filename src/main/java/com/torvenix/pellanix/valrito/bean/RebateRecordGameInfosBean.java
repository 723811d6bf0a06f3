package com.torvenix.pellanix.valrito.bean;

/** A rebate application already sent, as the server keeps it. */
public class RebateRecordGameInfosBean {
}
