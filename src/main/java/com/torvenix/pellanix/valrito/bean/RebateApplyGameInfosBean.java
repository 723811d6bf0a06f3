package com.torvenix.pellanix.valrito.bean;

/** The game and rebate details a rebate application form is filled from. */
public class RebateApplyGameInfosBean {
}
