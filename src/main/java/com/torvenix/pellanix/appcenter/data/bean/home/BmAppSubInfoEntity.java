package com.torvenix.pellanix.appcenter.data.bean.home;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** A game listed under a home entry; its downloadAppInfo is built from its app and package when the list is shown. */
public class BmAppSubInfoEntity extends AppInfoEntity {
}
