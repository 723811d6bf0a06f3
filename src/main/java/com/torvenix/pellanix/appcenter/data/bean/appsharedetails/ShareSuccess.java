package com.torvenix.pellanix.appcenter.data.bean.appsharedetails;

/** The answer of sharing (uploading) a game (callers only tell it from null). */
public class ShareSuccess {
}
