/*
 * Binds each favorited post into a row of a load-more list. convert fills the labeled author
 * header (avatar, frame, badges), the reward amount, title, forum name and icon, and read-only
 * like and reply counts. The body depends on the state string: "2" shows an HTML-stripped
 * introduction plus either a cover for the first video or a nine-image grid, and "1" shows only a
 * video cover. loadVideoCover first sizes the video card through adjustVideoLayout, then loads the
 * cover image. Tapping any grid image opens the topic screen for the post's target id.
 */
package app.forum.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.download.okhttp.CommonUtils;
import app.forum.interaction.contract.InteractionContract;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import app.util.ImageLoaderUtils;
import app.util.LabelViewFactory;
import forum.home.util.HtmlUtils;
import forum.home.util.ScreenUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.user.favorite.bean.FavoriteBean;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rows are recycled, so convert sets or clears each view it shows on every bind instead of relying
 * on layout defaults.
 */
public class FavoriteAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> implements LoadMoreModule {

    public Context mContext;

    public InteractionContract.InteractionPresenterContract listener;

    /**
     * The row layout must contain every view id that convert looks up, because each getViewOrNull
     * result is used without a null check.
     */
    public FavoriteAdapter(Context context, int layoutResId, @Nullable List<FavoriteBean> data, InteractionContract.InteractionPresenterContract listener) {
        super(layoutResId, data);
        this.mContext = context;
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, final FavoriteBean item) {
        // The row holds two author header variants; favorites show the one with a label strip and
        // hide the plain one.
        View include_user = helper.getViewOrNull(R.id.include_user_with_label);
        include_user.setVisibility(View.VISIBLE);
        helper.getViewOrNull(R.id.include_user_without_label).setVisibility(View.GONE);
        //用户信息
        ImageLoaderUtils.instance.loadUrlDefault(mContext, item.getUser_head_url(), (ImageView) helper.getViewOrNull(R.id.civ_post_topic_head_icon));
        // A null frame clears the drawable, so a recycled row does not keep the previous author's
        // frame.
        if (item.getHead_frame() != null) {
            ImageLoaderUtils.loadUrlWithRadius(mContext, item.getHead_frame().getUrl(), (ImageView) helper.getViewOrNull(R.id.iv_post_topic_head_frame), -1);
        } else {
            ((ImageView) helper.getViewOrNull(R.id.iv_post_topic_head_frame)).setImageDrawable(null);
        }
        LinearLayout llLabelContainer = (LinearLayout) helper.getViewOrNull(R.id.ll_post_topic_label_container);
        // The strip is cleared first because rows are recycled; without this, badges from earlier
        // items would pile up. A null title list leaves the strip empty.
        llLabelContainer.removeAllViews();
        if (item.getTitle_list() != null) {
            for (FavoriteBean.TitleListBean titleBean : item.getTitle_list()) {
                llLabelContainer.addView(LabelViewFactory.createLabelView(mContext, titleBean.getUrl()));
            }
        }
        // The reward badge appears only for a positive amount; zero or a negative value hides it.
        if (item.getDou_num() > 0) {
            helper.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            helper.setText(R.id.rtv_post_content_reward_number, mContext.getResources().getString(R.string.label_bamen_bean, item.getDou_num()));
        } else {
            helper.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_post_topic_name, item.getUser_nick())
                .setText(R.id.tv_post_topic_create_time, DateUtils.formatTime(item.getCreate_time()));
        // Tabs, newlines and carriage returns are stripped so the title stays on one line, e.g.
        // "Hi\nthere" becomes "Hithere". A null or empty title sets empty text so the old title is
        // not kept.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_post_title, item.getTitle().replaceAll("[\\t\\n\\r]", ""));
        } else {
            helper.setText(R.id.tv_post_title, "");
        }

        //帖子详情
        if ("2".equals(item.getState())) {
            if (TextUtils.isEmpty(item.getIntroduction())) {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            } else {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_post_content_preview_text, HtmlUtils.fromHtmlStripped(mContext, item.getIntroduction()));
            }
            // A non-empty video list takes precedence over images, and only the first video is
            // used.
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                loadVideoCover(helper, item, R.id.img_gv_common_item_cover);
            } else {//有图 无视频
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
                // 111 is the parseIntOr default for both width and height, so an image without a
                // usable size is laid out as a square. A null image list gives an empty grid.
                List<NineGridImageInfo> gridImageInfoList = new ArrayList<>();
                if (item.getImg_list() != null) {
                    for (int j = 0; j < item.getImg_list().size(); j++) {
                        NineGridImageInfo imageInfo = new NineGridImageInfo();
                        imageInfo.setImageUrl(item.getImg_list().get(j).getImg_url());
                        imageInfo.setWidth(CommonUtils.parseIntOr(item.getImg_list().get(j).getImg_weight(), 111));
                        imageInfo.setHeight(CommonUtils.parseIntOr(item.getImg_list().get(j).getImg_height(), 111));
                        gridImageInfoList.add(imageInfo);
                    }
                }

                AssNineGridView ninegridview = (AssNineGridView) helper.getViewOrNull(R.id.angv_post_content_preview_image);
                // A new grid adapter is built on each bind. A tap on any image, whatever its
                // position, opens /forum/TopicActivity with the post's target id as topicId.
                NineGridAdapter nineGridAdapter = new NineGridAdapter(mContext, gridImageInfoList) {

                    @Override
                    public void onItemClick(Context context, AssNineGridView nineView, int position, List<NineGridImageInfo> list) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", item.getTarget_id());
                        ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                    }
                };

                ninegridview.setAdapter(nineGridAdapter);
            }
            // The count text uses browse_num with a suffix meaning views; state "1" uses the same
            // number with a suffix meaning plays.
            helper.setText(R.id.tv_post_read_count, item.getBrowse_num() + "次浏览");
        } else if ("1".equals(item.getState())) {
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                ImageLoaderUtils.instance.loadUrlSize(mContext, item.getVideo_list().get(0).getImg_url(), (ImageView) helper.getViewOrNull(R.id.img_gv_common_item_cover), -1);
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                loadVideoCover(helper, item, R.id.img_gv_common_item_cover);
            } else {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_post_read_count, item.getBrowse_num() + "次播放");
        }

        helper.setText(R.id.tv_post_belongs, item.getForum_name());


        ImageLoaderUtils.loadUrlWithRadius(mContext, item.getForum_icon(), (ImageView) helper.getViewOrNull(R.id.iv_post_belongs), R.mipmap.ic_post_belongs_default);

        // Here the like box only displays state: it is neither clickable nor focusable, and its
        // background is removed. Its checked state and colour follow is_praise, where only the
        // string "1" counts as liked, so null or any other value shows as not liked.
        CheckBox cbPraise = (CheckBox) helper.getViewOrNull(R.id.cb_post_thumbs_num);
        cbPraise.setClickable(false);
        cbPraise.setFocusable(false);
        cbPraise.setBackground(null);

        cbPraise.setText(String.valueOf(item.getPraise_num()));
        if ("1".equals(item.getIs_praise())) {
            cbPraise.setChecked(true);
            cbPraise.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            cbPraise.setChecked(false);
            cbPraise.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
        }

        TextView tvPostCommentNum = (TextView) helper.getViewOrNull(R.id.tv_post_comment_num);
        // The count is converted to a String because TextView.setText(int) would treat the int as
        // a string resource id.
        tvPostCommentNum.setText(String.valueOf(item.getReply_num()));
    }

    /**
     * 视频加载
     */
    private void loadVideoCover(BaseViewHolder helper, FavoriteBean item, int id) {
        // Reads index 0, so the video list must be non-empty; both callers check this first. The
        // parseIntOr defaults of 300 and 200 make a video with no usable size count as landscape.
        adjustVideoLayout(mContext, helper, CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_weight(), 300), CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_height(), 200));
        ImageLoaderUtils.loadUrlWithRadius(mContext, item.getVideo_list().get(0).getImg_url(), (ImageView) helper.getViewOrNull(id), -1);

    }


    /**
     * 按屏幕宽度调整视频卡片尺寸：横图宽为屏宽减两侧边距，高为宽的0.56；竖图反之
     */
    public void adjustVideoLayout(Context context, BaseViewHolder helper, int imgWidth, int imgHeight) {

        int mScreenWidth = ScreenUtils.getScreenWidth(context);
        int mScreenHeight = ScreenUtils.getScreenHeight(context);
        int mPadding = ScreenUtils.getPadding(mContext);

        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);

        CardView vg = (CardView) helper.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams vLayoutParams = vg.getLayoutParams();
        ViewGroup.LayoutParams imgLayoutParams = ((ImageView) helper.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();
        // A square cover takes the landscape branch. Example on a 1080px-wide screen where 16dp is
        // 48px: landscape gives 984 x 551 (984 * 0.56 = 551.04, truncated by the int cast), and
        // portrait gives 551 x 984.
        if (imgWidth >= imgHeight) {
            vLayoutParams.width = mScreenWidth - ScreenUtils.dp2px(mContext, 16d) * 2;
            vLayoutParams.height = (int) (vLayoutParams.width * 0.56);

        } else {

            vLayoutParams.height = mScreenWidth - ScreenUtils.dp2px(mContext, 16d) * 2;
            vLayoutParams.width = (int) (vLayoutParams.height * 0.56);
        }

        // The cover image gets the same size as its card.
        imgLayoutParams.width = vLayoutParams.width;
        imgLayoutParams.height = vLayoutParams.height;


        // Reassigning the params makes the card request a new layout at the new size.
        vg.setLayoutParams(vLayoutParams);
    }

    /**
     * LoadMoreModule hook: it supplies the list's load-more helper, here a plain
     * BaseLoadMoreModule bound to the given adapter.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
