package com.torvenix.pellanix.basecommons.eventbus.transaction;

/** Posted after a successful payment. */
public class RechargeSuccessBus {
}
