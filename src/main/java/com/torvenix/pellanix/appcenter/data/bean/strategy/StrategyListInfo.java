package com.torvenix.pellanix.appcenter.data.bean.strategy;

import java.util.List;

/** A game strategy (guide) entry (shown by its item binding): its title, text, pictures, how often it was read and its page. */
public class StrategyListInfo {
    public int id;
    public String title;
    public String content;
    public List<String> images;
    public int viewNum;
    public String url;
}
