/*
 * Declares view callbacks for titles: the loaded title list with its MsgInfo, the result of
 * setting a title with a URL string, and loaded medal data.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import forum.model.MedalWrapper;

import java.util.ArrayList;

public interface TitleListener extends  LoadingView{
    /**
     * Receives the response MsgInfo alongside a mutable ArrayList of TitleInfo entries.
     */
    void onTitlesLoaded(MsgInfo titlesInfo, ArrayList<TitleInfo> titleInfos);

    void onTitleSet(MsgInfo msgInfo,String doUrl);

    void onTitleItemLoaded(MedalWrapper msg);
}
