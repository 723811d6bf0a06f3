/*
 * Shows a user's fans, one row each with avatar, nickname, video and like counts, and a follow
 * button labelled by followText. The button is registered as a child click view, so its taps go to
 * the list's child-click listener rather than the row's click listener.
 */
package com.torvenix.braroria.mvp.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.braroria.bean.GVFansBean;
import com.torvenix.pellanix.braroria.R;

import java.util.List;

import app.util.ImageLoaderUtils;

/**
 * 我的粉丝列表：头像、昵称、作品数与获赞数，右边是回关 / 已关注 / 互相关注按钮。
 */
public class FansAdapter extends BaseQuickAdapter<GVFansBean, BaseViewHolder> {

    public FansAdapter(@Nullable List<GVFansBean> data) {
        super(R.layout.gv_item_fans, data);
        addChildClickViewIds(R.id.tv_gv_fans_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GVFansBean item) {
        // The counts are joined into one line, e.g. 5 videos and 120 likes show as "作品 5 · 获赞
        // 120".
        holder.setText(R.id.tv_gv_fans_nick, item.getUser_nick())
                .setText(R.id.tv_gv_fans_count, "作品 " + item.getVideo_num() + " · 获赞 " + item.getLike_num())
                .setText(R.id.tv_gv_fans_follow, followText(item.getFollow_state()));
        ImageLoaderUtils.loadUrlCircle(getContext(), item.getHead_url(),
                (ImageView) holder.getViewOrNull(R.id.img_gv_fans_head));
    }

    /**
     * "2" gives the mutual-follow label and "1" the already-followed label; any other value, null
     * included, gives the follow-back label.
     */
    public static String followText(String followState) {
        if ("2".equals(followState)) {
            return "互相关注";
        } else if ("1".equals(followState)) {
            return "已关注";
        }
        return "回关";
    }
}
