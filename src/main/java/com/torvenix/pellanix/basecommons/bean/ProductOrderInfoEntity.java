package com.torvenix.pellanix.basecommons.bean;

/** A product order (answer of the order API). */
public class ProductOrderInfoEntity {
}
