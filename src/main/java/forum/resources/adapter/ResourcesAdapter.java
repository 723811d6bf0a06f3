/*
 * Binds each selected post into a list row: title, author, time, reward badge, intro text, then
 * either one video cover or a nine-grid of images, followed by forum, browse count, upvote box and
 * comment count. Tapping any grid image opens the topic screen with the post id. Tapping the
 * upvote box first changes the bean and its label, then sends a praise request through the
 * presenter given at construction. layoutVideoCover sizes the video card from the cover's width
 * and height, and addLoadMoreModule gives the adapter its paging footer.
 */
package forum.resources.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.find.resources.bean.ResourcesBean;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.DensityUtils;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.config.callback.ResultCallback;
import app.download.okhttp.CommonUtils;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import forum.home.util.HtmlUtils;
import forum.home.util.ScreenUtils;
import forum.resources.mvp.ResourcesContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * Implementing LoadMoreModule makes BaseQuickAdapter ask addLoadMoreModule for the module that
 * drives load-more paging.
 */
public class ResourcesAdapter extends BaseQuickAdapter<ResourcesBean.SelectedPostListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for resources, image loading and screen metrics in every bind.
     */
    public Context context;
    /**
     * Receives each praise request from the upvote click; it must be non-null before a row is
     * clicked.
     */
    public ResourcesContract.ResourcesPresenter presenter;

    public ResourcesAdapter(Context context, int layoutResId, @Nullable List<ResourcesBean.SelectedPostListBean> data, ResourcesContract.ResourcesPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    @SuppressLint("CheckResult")
    public void convert(BaseViewHolder holder, ResourcesBean.SelectedPostListBean bean) {
        // The labeled user header is always hidden here and the plain one always shown.
        holder.getViewOrNull(R.id.include_user_with_label).setVisibility(View.GONE);//隐藏有标签用户信息
        holder.getViewOrNull(R.id.include_user_without_label).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getPost_name())) {
            // Tabs and line breaks are removed so a title such as "A\nB" shows as "AB".
            holder.setText(R.id.tv_post_title, bean.getPost_name().replaceAll("[\\t\\n\\r]", ""));
        } else {
            holder.setText(R.id.tv_post_title, "");
        }
        // 8dp converted to pixels becomes the title's top padding.
        holder.getViewOrNull(R.id.tv_post_title).setPadding(0, DensityUtils.dpToPx(8.0f), 0, 0);

        // 头像
        ImageLoaderUtils.instance.loadUrlDefault(context, bean.getNew_head_url(), (ImageView) holder.getViewOrNull(R.id.civ_post_content_head_icon));//用户头像


        // 用户昵称
        holder.setText(R.id.tv_post_content_name, bean.getUser_nick());// 用户昵称

        // 发帖时间
        if (!TextUtils.isEmpty(bean.getCreate_time())) {
            // An empty time writes "" so a recycled row does not keep the previous post's time.
            holder.setText(R.id.tv_post_content_create_time, DateUtils.formatTime(bean.getCreate_time()));
        } else {
            holder.setText(R.id.tv_post_content_create_time, "");
        }
        // 悬赏数量
        if (bean.getBamen_dou_num() > 0) {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            // The count is passed as the format argument of the label_bamen_bean string.
            holder.setText(R.id.rtv_post_content_reward_number, context.getResources().getString(R.string.label_bamen_bean, bean.getBamen_dou_num()));// 图标徽标文字
        } else {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }
        // 帖子简介
        if (TextUtils.isEmpty(bean.getPost_content_introduction())) {
            holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
        } else {
            holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
            // The intro is rendered from HTML through HtmlUtils before being shown.
            holder.setText(R.id.tv_post_content_preview_text, HtmlUtils.fromHtmlStripped(context, bean.getPost_content_introduction()));
        }
        //帖子图片、视频
        if (bean.getList_b_video() != null && bean.getList_b_video().size() > 0) {//视频
            holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
            holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
            //绑定视屏
            bindVideo(holder, bean, R.id.img_gv_common_item_cover);
        } else {//图片
            holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.VISIBLE);
            holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
            // A null image list leaves this list empty, giving the grid no cells.
            List<NineGridImageInfo> gvImageInfo = new ArrayList<>();
            if (bean.getList_b_img() != null) {
                for (int i = 0; i < bean.getList_b_img().size(); i++) {
                    NineGridImageInfo nineGvInfo = new NineGridImageInfo();
                    nineGvInfo.setImageUrl(bean.getList_b_img().get(i).getB_img_url());//图片路径
                    // Width and height strings that parseIntOr cannot read fall back to 111.
                    nineGvInfo.setWidth(CommonUtils.parseIntOr(bean.getList_b_img().get(i).getWidth(), 111));//图片宽
                    nineGvInfo.setHeight(CommonUtils.parseIntOr(bean.getList_b_img().get(i).getHeight(), 111));//图片高
                    gvImageInfo.add(nineGvInfo);
                }
            }

            AssNineGridView nineGridView = holder.getViewOrNull(R.id.angv_post_content_preview_image);
            // A new grid adapter is set on each bind; a tap on any cell ignores the index and
            // passes the post id as the "topicId" string.
            nineGridView.setAdapter(new NineGridAdapter(context, gvImageInfo) {
                @Override
                public void onItemClick(Context context, AssNineGridView view, int index, List<NineGridImageInfo> list) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", String.valueOf(bean.getId()));
                    ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                }
            });

        }
        //浏览数、所属版块、点赞数和回帖数量
        holder.setText(R.id.tv_post_read_count, bean.getBrowse_num() + "次浏览");
        // Browse count is shown with the suffix "次浏览" appended to the number.
        holder.setText(R.id.tv_post_belongs, bean.getB_forum_name());

        // R.mipmap.ic_post_belongs_default is passed as the placeholder for the forum icon.
        ImageLoaderUtils.instance.loadUrlWithRadius(context, bean.getB_forum_head_img_url(), (ImageView) holder.getViewOrNull(R.id.iv_post_belongs),
                R.mipmap.ic_post_belongs_default);//forum头像


        //点赞
        CheckBox checkBox = holder.getViewOrNull(R.id.cb_post_thumbs_num);
        // Only an upvote_state of "1" checks the box; any other value, null included, leaves it
        // unchecked.
        checkBox.setText(String.valueOf(bean.getUpvote_num()));
        if ("1".equals(bean.getUpvote_state())) {//已赞
            checkBox.setChecked(true);
            checkBox.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {//没赞
            checkBox.setChecked(false);
            checkBox.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
        }
        // A CheckBox toggles itself before its click is delivered, so isChecked below already
        // holds the new state.
        RxView.clicks(holder.getViewOrNull(R.id.cb_post_thumbs_num))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean mChecked = ((CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num)).isChecked();
                        if (mChecked) {//点赞
                            checkBox.setTextColor(context.getResources().getColor(R.color.main_color));
                            // The bean and label change at once, before the server answers; the
                            // bean keeps the new count for later binds.
                            bean.setUpvote_num(bean.getUpvote_num() + 1);
                            checkBox.setText(String.valueOf(bean.getUpvote_num()));
                            bean.setUpvote_state("1");
                        } else {
                            checkBox.setTextColor(context.getResources().getColor(R.color.color_C4C4C4));
                            // The count never drops below zero: 3 becomes 2, 0 stays 0.
                            bean.setUpvote_num((bean.getUpvote_num() - 1 >= 0) ? bean.getUpvote_num() - 1 : 0);
                            checkBox.setText(String.valueOf(bean.getUpvote_num()));
                            bean.setUpvote_state("0");
                        }

                        // Common params plus state "2", type "1" for upvote or "0" for removing
                        // it, and the post id as target_id.
                        Map<String, String> map = RequestParams.Companion.getCommonParams(context);
                        map.put("state", "2");
                        map.put("type", mChecked ? "1" : "0");//1为点赞
                        map.put("target_id", String.valueOf(bean.getId()));
                        // The callback does nothing with the answer; the bean and label already
                        // hold the new state.
                        presenter.praise(map, new ResultCallback<PraiseBean>() {
                            @Override
                            public void onResult(PraiseBean result) {

                            }
                        });
                    }
                });
        ((TextView) holder.getViewOrNull(R.id.tv_post_comment_num)).setText(String.valueOf(bean.getComment_num()));
    }


    /**
     * 绑定视频数据
     *
     * @param holder    viewHolder
     * @param bean      帖子bean
     * @param viewId    视频封面图片的Id
     */
    private void bindVideo(BaseViewHolder holder, ResourcesBean.SelectedPostListBean bean, int viewId) {
        layoutVideoCover(context, holder,//调整播放器外层布局大小
                CommonUtils.parseIntOr(bean.getList_b_video().get(0).getB_img_width(), 300),
                CommonUtils.parseIntOr(bean.getList_b_video().get(0).getB_img_height(), 200));
        ImageLoaderUtils.instance.loadUrlWithRadius(context, bean.getList_b_video().get(0).getB_img_url(), (ImageView) holder.getViewOrNull(viewId), -1);
    }

    /**
     * 调整播放器外层布局大小
     *
     * @param context  上下文
     * @param holder   viewHolder
     * @param vWidth   视频宽
     * @param vHeight  视频高
     */
    public void layoutVideoCover(Context context, BaseViewHolder holder, int vWidth, int vHeight) {
        // Wide or square covers: width = screen width minus 2×16dp, height = width × 0.56. On a
        // 1080px screen where 16dp is 48px, width is 984 and height 551. Tall covers swap the two,
        // giving 551 wide and 984 high. Screen metrics use the context argument; dp conversion
        // uses the adapter's own context.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        int srcollIdle = ScreenUtils.getScreenWidth(context);
        int contentHeight = ScreenUtils.getScreenHeight(context);
        CardView linCoverRoot = holder.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams params = linCoverRoot.getLayoutParams();

        ViewGroup.LayoutParams params2 = ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();

        if (vWidth >= vHeight) {//宽图或正方形
            params.width = screenWidth - ScreenUtils.dpToPx(this.context, 16.0) * 2;
            params.height = (int) ((double) params.width * 0.56D);
        } else {//竖图
            params.height = screenWidth - ScreenUtils.dpToPx(this.context, 16.0) * 2;
            params.width = (int) ((double) params.height * 0.56D);
        }
        // The cover image's params object is given the same size as the card.
        params2.width = params.width;
        params2.height = params.height;
        linCoverRoot.setLayoutParams(params);

    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
