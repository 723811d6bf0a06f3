package com.torvenix.braroria.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.event.RefreshCommentEvent;
import com.torvenix.braroria.event.RefreshShangEvent;
import com.torvenix.braroria.event.RefreshStarEvent;
import com.torvenix.braroria.event.RefreshVidStarEvent;
import com.torvenix.braroria.event.ReportEvent;

import java.util.List;

/**
 * What the full-screen video feeds' rows share (the video home's and the forum's game-video feed):
 * the likes, comments, tips and reports that other screens post are kept on the video's row, and
 * the rows of an uploader or of a game are redrawn when their follow or download state changes.
 */
public abstract class VideoFeedAdapter<VH extends BaseViewHolder> extends BaseQuickAdapter<BraroRiaHomeBean, VH>
        implements LoadMoreModule {

    protected VideoFeedAdapter(int layoutResId, List<BraroRiaHomeBean> data) {
        super(layoutResId, data);
    }

    private int indexOfVideo(String videoId) {
        for (int i = 0; i < getData().size(); i++) {
            if (String.valueOf(getData().get(i).getId()).equals(videoId)) {
                return i;
            }
        }
        return -1;
    }

    public void refreshShang(RefreshShangEvent event) {
        int index = indexOfVideo(event.getVideoId());
        if (index >= 0) {
            BraroRiaHomeBean bean = getData().get(index);
            bean.setBm_dou_num(bean.getBm_dou_num() + event.getBmdNum());
            notifyItemChanged(index);
        }
    }

    public void refreshVideoStar(RefreshVidStarEvent event) {
        int index = indexOfVideo(event.getVideoId());
        if (index >= 0) {
            getData().get(index).setLike_num(event.getStarNum());
            notifyItemChanged(index);
        }
    }

    /** A reported video leaves the feed. */
    public void refreshReport(ReportEvent event) {
        int index = indexOfVideo(event.getVideoId());
        if (index >= 0) {
            removeVideo(index);
            notifyVideoRemoved(index);
        }
    }

    public void refreshStar(RefreshStarEvent event) {
        if (event.getPosition() >= 0 && event.getPosition() < getData().size()) {
            getData().get(event.getPosition()).setLike_num(event.getStarNum());
            notifyItemChanged(event.getPosition());
        }
    }

    public void refreshComment(RefreshCommentEvent event) {
        int index = indexOfVideo(event.getVideoId());
        if (index >= 0) {
            getData().get(index).setComment_num(event.getCommentNum());
            notifyItemChanged(index);
        }
    }

    public void removeVideo(int position) {
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
        }
    }

    public void notifyVideoRemoved(int position) {
        notifyItemRemoved(position);
    }

    /** Every row of the uploader but the one at skipPosition (the playing one, not rebound so it plays on). */
    protected void notifyUploaderRows(String userId, int skipPosition) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != skipPosition && userId != null && userId.equals(getData().get(i).getVideo_user_id())) {
                notifyItemChanged(i);
            }
        }
    }

    /** The game of a video changed its download state: its rows are redrawn. */
    public void refreshApp(long appId) {
        for (int i = 0; i < getData().size(); i++) {
            if (String.valueOf(appId).equals(getData().get(i).getApp_id())) {
                notifyItemChanged(i);
            }
        }
    }
}
