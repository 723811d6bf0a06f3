/*
 * Binds each followed post to a list row. The post's state and media lists decide whether the row
 * shows a video cover, a nine-image grid or neither, and the video card is sized from the cover's
 * orientation. The like checkbox updates the bean and its count locally first, then sends a praise
 * request through the supplied presenter, and the reply is ignored. Rows are recycled, so each
 * branch sets the visibility and text of the views it touches. Load-more paging comes from a base
 * module created for this adapter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;

import androidx.annotation.Nullable;

import app.util.ImageLoaderUtils;
import app.util.LabelViewFactory;
import app.ui.util.RequestParams;
import app.config.callback.ResultCallback;
import app.download.okhttp.CommonUtils;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import app.forum.concerns.mvp.ConcernsContract;
import forum.home.util.HtmlUtils;
import forum.home.util.ScreenUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ConcernsAdapter extends BaseQuickAdapter<ConcernsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for resources, image loading and screen measurements for as long as the adapter lives.
     */
    public Context context;

    /**
     * Receives praise requests from the like button; the adapter never reads the replies.
     */
    public ConcernsContract.ConcernsPresenterApi presenter;

    public ConcernsAdapter(Context context, int layoutResId, @Nullable List<ConcernsBean> data,
                           ConcernsContract.ConcernsPresenterApi presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * Runs for each bound row and resets views from this item, because the holder may still show a
     * previous post.
     */
    @Override
    @SuppressLint("CheckResult")
    public void convert(BaseViewHolder holder, final ConcernsBean item) {

        // The labeled header is always shown and the plain one hidden, so a recycled row never
        // shows both.
        View includePostTopicHeejd = holder.getViewOrNull(R.id.include_user_with_label);
        includePostTopicHeejd.setVisibility(View.VISIBLE);

        holder.getViewOrNull(R.id.include_user_without_label).setVisibility(View.GONE);

        ImageLoaderUtils.instance.loadUrlDefault(context, item.getUser_head_url(), (ImageView) holder.getViewOrNull(R.id.civ_post_topic_head_icon));
        // Clearing the frame when the post has none stops a recycled row from keeping the previous
        // user's frame.
        if (item.getHead_frame() != null) {
            ImageLoaderUtils.instance.loadUrlWithRadius(context, item.getHead_frame().getUrl(), (ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame), -1);
        } else {
            ((ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame)).setImageDrawable(null);
        }


        LinearLayout llPostTopicLabelContainer = holder.getViewOrNull(R.id.ll_post_topic_label_container);

        // Labels are rebuilt on each bind; without removeAllViews a recycled row would pile up
        // labels from earlier posts.
        llPostTopicLabelContainer.removeAllViews();
        if (item.getTitle_list() != null) {
            for (ConcernsBean.TitleListBean titleBean : item.getTitle_list()) {
                llPostTopicLabelContainer.addView(LabelViewFactory.createLabelView(context, titleBean.getUrl()));
            }
        }
        // The reward badge shows only for a positive amount; zero or a negative value hides it.
        if (item.getDou_num() > 0) {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.rtv_post_content_reward_number, context.getResources().getString(R.string.label_bamen_bean, item.getDou_num()));
        } else {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_post_topic_name, item.getUser_nick());
        String create_time = item.getCreate_time();
        if (!TextUtils.isEmpty(create_time)) {
            holder.setText(R.id.tv_post_topic_create_time, DateUtils.formatDate(create_time));
        } else {
            holder.setText(R.id.tv_post_topic_create_time, "");
        }

        // Tabs and line breaks are removed so the title stays on one line; for example "Hi\nthere"
        // is shown as "Hithere".
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_post_title, item.getTitle().replaceAll("[\\t\\n\\r]", ""));
        } else {
            holder.setText(R.id.tv_post_title, "");
        }
        // State "2" shows a text preview plus either a video cover or an image grid, and state "1"
        // shows at most a video cover. Any other state skips this block, but the forum name, icon
        // and like box below are still bound.
        if ("2".equals(item.getState())) {
            if (TextUtils.isEmpty(item.getIntroduction())) {
                holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            } else {
                holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_post_content_preview_text, HtmlUtils.fromHtmlStripped(context, item.getIntroduction()));
            }
            holder.setTextColor(R.id.tv_post_belongs, context.getResources().getColor(R.color.main_color));

            // A non-empty video list takes priority over images, and only the first video is used.
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                setVideoCover(holder, item, R.id.img_gv_common_item_cover);
            } else {
                holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.VISIBLE);
                holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);

                //设置图片数据
                List<NineGridImageInfo> images = new ArrayList<>();
                //设置图片数据
                if (item.getImg_list() != null) {
                    // Each image's width comes from img_weight and its height from img_height,
                    // with 111 passed to parseIntOr as the fallback value.
                    for (int i = 0; i < item.getImg_list().size(); i++) {
                        NineGridImageInfo info = new NineGridImageInfo();
                        info.setImageUrl(item.getImg_list().get(i).getImg_url());

                        info.setWidth(CommonUtils.parseIntOr(item.getImg_list().get(i).getImg_weight(), 111));
                        info.setHeight(CommonUtils.parseIntOr(item.getImg_list().get(i).getImg_height(), 111));
                        images.add(info);
                    }
                }
                AssNineGridView ninePreviewImageGridLayout = holder.getViewOrNull(R.id.angv_post_content_preview_image);
                // Tapping any image opens the topic screen for this post's target_id; the tapped
                // position and the image list are not used.
                ninePreviewImageGridLayout.setAdapter(new NineGridAdapter(context, images) {
                    @Override
                    public void onItemClick(Context context, AssNineGridView nineGridView, int position, List<NineGridImageInfo> imageInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", item.getTarget_id());
                        ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                    }
                });

            }
            // State "2" labels the play count as views, while state "1" below labels the same
            // field as plays.
            holder.setText(R.id.tv_post_read_count, item.getPlay_num() + "次浏览");
        } else if ("1".equals(item.getState())) {
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                //点赞按钮出现
                holder.getViewOrNull(R.id.cb_post_thumbs_num).setVisibility(View.VISIBLE);
                holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                setVideoCover(holder, item, R.id.img_gv_common_item_cover);
            } else {
                holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_post_read_count, item.getPlay_num() + "次播放");
            holder.setTextColor(R.id.tv_post_belongs, context.getResources().getColor(R.color.color_ff9800));

        }

        // The forum name and icon are bound for every state, after the state branches have set the
        // name's color.
        holder.setText(R.id.tv_post_belongs, item.getForum_name());
        ImageLoaderUtils.instance.loadUrlWithRadius(context, item.getForum_icon(), (ImageView) holder.getViewOrNull(R.id.iv_post_belongs), R.mipmap.ic_post_belongs_default);

        CheckBox checkBox = holder.getViewOrNull(R.id.cb_post_thumbs_num);
        // The count and checked state come from the bean, so a recycled row shows this post's
        // values.
        checkBox.setText(String.valueOf(item.getPraise_num()));

        if ("1".equals(item.getIs_praise())) {
            checkBox.setChecked(true);
            checkBox.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            checkBox.setChecked(false);
            checkBox.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }

        // CheckBox toggles itself before click listeners run, so reading isChecked here tells
        // whether the user just liked or unliked. The listener captures this item and this holder.
        RxView.clicks(holder.getViewOrNull(R.id.cb_post_thumbs_num))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean checked = ((CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num)).isChecked();
                        if (checked) {
                            checkBox.setTextColor(context.getResources().getColor(R.color.main_color));
                            item.setPraise_num(item.getPraise_num() + 1);
                            checkBox.setText(String.valueOf(item.getPraise_num()));

                            item.setIs_praise("1");
                        } else {
                            checkBox.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));

                            // Unliking never takes the count below zero: 3 becomes 2, and 0 stays
                            // 0.
                            item.setPraise_num((item.getPraise_num() - 1 >= 0 ? (item.getPraise_num() - 1) : 0));
                            checkBox.setText(String.valueOf(item.getPraise_num()));

                            item.setIs_praise("0");
                        }
                        // Adds the post's state, a type of "1" for like or "0" for unlike, and its
                        // target id to the base parameters from RequestParams.
                        Map<String, String> praiseParams = RequestParams.Companion.getParams(context);

                        praiseParams.put("state", item.getState());
                        praiseParams.put("type", checked ? "1" : "0");
                        praiseParams.put("target_id", item.getTarget_id());

                        // The callback is empty, so the local count and checked state stay as set
                        // above whatever the server replies.
                        presenter.praise(praiseParams, new ResultCallback<PraiseBean>() {
                            @Override
                            public void onResult(PraiseBean data) {
                            }
                        });
                    }
                });
        ((TextView) holder.getViewOrNull(R.id.tv_post_comment_num)).setText(String.valueOf(item.getReply_num()));

    }

    /**
     * Sizes the card from the first video's cover dimensions, passing 300 and 200 as fallback
     * values, then loads that cover into the given image view.
     */
    private void setVideoCover(BaseViewHolder holder, ConcernsBean item, int img_gv_common_item_cover) {
        int imgWeight = CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_weight(), 300);
        int imgHeight = CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_height(), 200);
        adjustVideoSize(context, holder, imgWeight, imgHeight);
        ImageLoaderUtils.instance.loadUrlWithRadius(context
                , item.getVideo_list().get(0).getImg_url(), (ImageView) holder.getViewOrNull(img_gv_common_item_cover), -1);
    }

    /**
     * 根据视频封面的宽高调整视频区域和封面的大小
     */
    public void adjustVideoSize(Context context, BaseViewHolder holder, int img_width, int img_height) {
        int swidth = ScreenUtils.getScreenWidth(context);
        int sheight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        int videoWidth = ScreenUtils.getScreenWidth(context);
        int videoHeight = ScreenUtils.getScreenHeight(context);

        CardView cardView = holder.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams videoLayoutParams = cardView.getLayoutParams();
        ViewGroup.LayoutParams coverLayoutParams = ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();
        // Only the orientation of the cover is used, not its exact ratio. Width >= height gets the
        // screen width minus two 16dp margins, with a height of 0.56 of that width; portrait swaps
        // the two axes. Example: a 1080px screen where 16dp is 48px gives 984 by 551, or 551 by
        // 984 for portrait.
        if (img_width >= img_height) {
            // 横屏
            //如果是横屏的话宽度取屏幕宽度减去两侧边距，高度根据比例0.56调整
            videoLayoutParams.width = swidth - ScreenUtils.dpToPx(this.context, 16.0) * 2;
            videoLayoutParams.height = (int) (videoLayoutParams.width * 0.56);
        } else {
            //如果是竖屏的话高度取屏幕宽度减去两侧边距，宽度根据比例0.56调整
            videoLayoutParams.height = swidth - ScreenUtils.dpToPx(this.context, 16.0) * 2;
            videoLayoutParams.width = (int) (videoLayoutParams.height * 0.56);
        }
        // The cover's layout params object is changed in place to match the card's size.
        coverLayoutParams.width = videoLayoutParams.width;
        coverLayoutParams.height = videoLayoutParams.height;
        cardView.setLayoutParams(videoLayoutParams);
    }

    /**
     * Gives this adapter its own load-more module for paging.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }
}
