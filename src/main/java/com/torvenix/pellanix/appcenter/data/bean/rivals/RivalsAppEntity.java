package com.torvenix.pellanix.appcenter.data.bean.rivals;

/** The competing products' list (answer of the report API). */
public class RivalsAppEntity {
}
