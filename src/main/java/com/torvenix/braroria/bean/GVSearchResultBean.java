package com.torvenix.braroria.bean;

import java.io.Serializable;

/** A game that has videos, found by search (search_app). */
public class GVSearchResultBean implements Serializable {
}
