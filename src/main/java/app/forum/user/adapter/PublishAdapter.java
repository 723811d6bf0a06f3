/*
 * Renders a user's published items in a paged list, branching on state. State 2 is a forum post
 * with intro text and either one video cover or a nine-grid of images. State 1 is a video with
 * only its cover. Any other state blanks the belongs line and view count and hides all content
 * views. convert fills the title, time, belongs line, count, praise checkbox and reply count,
 * while buildBelongsText makes the colored belongs line. loadVideoCover sizes the cover card
 * through adjustVideoCoverSize before loading the first video's image.
 */
package app.forum.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.user.publish.bean.PublishBean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;
import app.download.okhttp.CommonUtils;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import forum.publish.contract.PublishContract;
import forum.home.util.HtmlUtils;
import forum.home.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PublishAdapter extends BaseQuickAdapter<PublishBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for resources, HTML stripping, image loading and screen sizes throughout this adapter
     * instead of the base adapter's context.
     */
    public Context context;
    public PublishContract.PublishPresenter callback;

    public PublishAdapter(Context context, int resId, @Nullable List<PublishBean> listBeans, PublishContract.PublishPresenter callback) {
        super(resId, listBeans);
        this.context = context;
        this.callback = callback;
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        // Returns a fresh BaseLoadMoreModule for this adapter rather than the interface default.
        return new BaseLoadMoreModule(adapter);
    }


    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, final PublishBean bean) {

        if (!TextUtils.isEmpty(bean.getTitle())) {
            // Tabs, carriage returns and newlines are removed so the title stays on one line; a
            // null or empty title sets empty text so a reused row drops its old title.
            helper.setText(R.id.tv_forum_user_publish_title, bean.getTitle().replaceAll("[\\t\\n\\r]", ""));//过滤标题，换行符去除
        } else {
            helper.setText(R.id.tv_forum_user_publish_title, "");
        }

        helper.setText(R.id.tv_forum_user_publish_time, DateUtils.formatTime(bean.getCreate_time()));

        // State 2 is a post and state 1 a video; the same state string is what buildBelongsText
        // switches on.
        if ("2".equals(bean.getState())){
            SpannableString span = buildBelongsText(bean.getState(),bean.getForum_name());

            helper.setText(R.id.tv_forum_user_publish_belongs, span);

            if (TextUtils.isEmpty(bean.getIntroduction())){
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            }else{
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_post_content_preview_text, HtmlUtils.fromHtmlStripped(context, bean.getIntroduction()));
            }

            // Posts label the count as views, while the video branch below labels it as plays.
            helper.setText(R.id.tv_forum_user_publish_visits_num, bean.getBrowse_num()+"次浏览");//浏览量
            // A post with at least one video shows only the video card and hides the image grid.
            if (bean.getVideo_list() != null && bean.getVideo_list().size()>0){//帖子视频


                helper.getViewOrNull(R.id.layout_forum_user_publish_post_image).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_forum_user_publish_post_video).setVisibility(View.VISIBLE);


                loadVideoCover(helper,bean, R.id.img_gv_common_item_cover);
            }else {//帖子图片

                helper.getViewOrNull(R.id.layout_forum_user_publish_post_image).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.layout_forum_user_publish_post_video).setVisibility(View.GONE);

                // Built fresh on every bind; a null img_list gives an empty grid, and 111 is the
                // fallback passed to parseIntOr for each width and height.
                List<NineGridImageInfo> selectedMedias = new ArrayList<>();
                if (bean.getImg_list() != null) {
                    for (int i = 0; i < bean.getImg_list().size(); i++) {
                        NineGridImageInfo nineGridImageInfo = new NineGridImageInfo();
                        nineGridImageInfo.setImageUrl(bean.getImg_list().get(i).getImg_url());
                        nineGridImageInfo.setImageWidth(CommonUtils.parseIntOr(bean.getImg_list().get(i).getImg_weight(), 111));
                        nineGridImageInfo.setImageHeight(CommonUtils.parseIntOr(bean.getImg_list().get(i).getImg_height(), 111));
                        selectedMedias.add(nineGridImageInfo);
                    }
                }

                // Every image opens the topic screen for the post's target_id, whatever index was
                // tapped.
                NineGridAdapter nineGridAdapter = new NineGridAdapter(context,  selectedMedias) {
                    @Override
                    public void onItemClick(Context context, AssNineGridView assNineGridView, int index, List<NineGridImageInfo> dataItem) {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", bean.getTarget_id());
                        ARouter.getInstance().build("/forum/TopicActivity")
                                .with(bundle)
                                .navigation();
                    }
                };

                // A new NineGridAdapter is set on each bind, replacing the one left from the row's
                // previous item.
                AssNineGridView assNineGridView = (AssNineGridView) helper.getViewOrNull(R.id.angv_post_content_preview_image);
                assNineGridView.setAdapter(nineGridAdapter);




            }

        }else if ("1".equals(bean.getState())){

            // Videos hide the intro text and image grid and always show the cover card.
            SpannableString span = buildBelongsText(bean.getState(),bean.getForum_name());
            helper.setText(R.id.tv_forum_user_publish_belongs, span);
            //视频内容（隐藏帖子部分）
            helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            helper.getViewOrNull(R.id.layout_forum_user_publish_post_image).setVisibility(View.GONE);
            helper.getViewOrNull(R.id.layout_forum_user_publish_post_video).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_forum_user_publish_visits_num, bean.getBrowse_num()+"次播放");//浏览量
            loadVideoCover(helper,bean, R.id.img_gv_common_item_cover);
        }else {
            helper.setText(R.id.tv_forum_user_publish_belongs, "");
            helper.setText(R.id.tv_forum_user_publish_visits_num, "");
            helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            helper.getViewOrNull(R.id.layout_forum_user_publish_post_image).setVisibility(View.GONE);
            helper.getViewOrNull(R.id.layout_forum_user_publish_post_video).setVisibility(View.GONE);
        }


        //赞按钮
        CheckBox cbThubms = helper.getViewOrNull(R.id.cb_forum_user_publish_thumbs_num);
        cbThubms.setText(String.valueOf(bean.getPraise_num()));
        // An is_praise of "1" checks the box and colors the count with main_color; anything else
        // unchecks it and uses color_C4C4C4.
        if ("1".equals(bean.getIs_praise())){
            cbThubms.setChecked(true);
            cbThubms.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            cbThubms.setChecked(false);
            cbThubms.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }

        TextView tvComment = helper.getViewOrNull(R.id.tv_forum_user_publish_comment_num);
        tvComment.setText(String.valueOf(bean.getReply_num()));//回复数
    }



    /**
     * Builds the belongs line for state 1 or 2; any other state returns null. The fixed prefix is
     * four characters and the suffix six. For a forum name of length 4 the string is 14 long: grey
     * over 0–4, accent color over 4–8, grey over 8–14, and a 12dp size span over all of 0–14.
     */
    private SpannableString buildBelongsText(String state,String forumName){
        SpannableString span = null;
        switch (state){
            case "1"://视频
                span = new SpannableString("在版块 "+ forumName+" 发布了视频");
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Videos use an orange accent for the forum name, while posts use blue.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 4, 4 + forumName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 4 + forumName.length(), 4 + forumName.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true),0,10+forumName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "2"://帖子
                span = new SpannableString("在版块 "+ forumName+" 发布了帖子");
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#0089FF")), 4, 4 + forumName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#909090")), 4 + forumName.length(), 4 + forumName.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true),0,10+forumName.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return span;
    }





    /**
     * Reads the size and cover URL only from the first entry of video_list, so the list must be
     * non-empty. The values 300 and 200 are the fallbacks passed to parseIntOr.
     */
    private void loadVideoCover(BaseViewHolder holder, final PublishBean bean, int resId){
        int width = CommonUtils.parseIntOr(bean.getVideo_list().get(0).getImg_weight(), 300);
        int heigth = CommonUtils.parseIntOr(bean.getVideo_list().get(0).getImg_height(), 200);
        adjustVideoCoverSize(context, holder,width,heigth);
        ImageLoaderUtils.instance.loadUrlWithRadius(context, bean.getVideo_list().get(0).getImg_url(), (ImageView) holder.getViewOrNull(resId), -1);
    }



    /**
     * 视频帖子 ，横屏，长或者竖屏的宽或者高切割比例
     * @param holder
     * @param vWidth 视频宽
     * @param vHeight 视频高
     */
    public  void adjustVideoCoverSize(Context mcontext,BaseViewHolder holder, int vWidth, int vHeight) {

        //屏幕宽高比例会0.56
        int screenWidth = ScreenUtils.getScreenWidth(mcontext); //屏幕宽
        int screenHeigth = ScreenUtils.getScreenHeight(mcontext);//屏幕高
        int deviationHeigth = ScreenUtils.getStatusBarHeight(context);//状态栏的高度
        int uiWidth = ScreenUtils.getScreenWidth(mcontext);
        int uiHeigth = ScreenUtils.getScreenHeight(mcontext);


        // Only the orientation of vWidth against vHeight matters here, not their actual ratio.
        CardView layout_forum_user_publish_post_video = holder.getViewOrNull(R.id.layout_forum_user_publish_post_video);
        ViewGroup.LayoutParams love_params = layout_forum_user_publish_post_video.getLayoutParams();
        ViewGroup.LayoutParams img_params = ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();


        // Square videos count as landscape. Landscape takes the screen width minus 16dp on each
        // side as width, with 0.56 of that as height; portrait swaps the roles. With a 1080 px
        // screen and 16dp at 48 px, landscape gives 984 by 551 and portrait 551 by 984.
        if (vWidth >= vHeight) {// 判断所用的视频是横屏还是竖屏,
            //横屏 16:9
            // 竖屏 9:16
            love_params.width = screenWidth - ScreenUtils.dp2px(context,16.0) * 2;
            love_params.height = (int) ((love_params.width) * 0.56);

        } else {
            // 宽小于高
            // 竖屏
            love_params.height = screenWidth-ScreenUtils.dp2px(context,16.0)*2;
            love_params.width = (int) (love_params.height * 0.56);
        }
        // The cover image gets the same size as the card.
        img_params.width = love_params.width;
        img_params.height = love_params.height;
        layout_forum_user_publish_post_video.setLayoutParams(love_params);
    }
}
