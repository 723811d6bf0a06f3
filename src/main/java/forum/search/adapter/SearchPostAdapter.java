/*
 * Binds search-result posts into list rows and reports upvote toggles to the presenter. Each
 * convert call fills the author header, label row, reward badge, title, preview text, and either a
 * video cover or a nine-grid of images. The video branch is chosen whenever the post carries at
 * least one video. The upvote checkbox updates the bound bean and its own text straight away, then
 * builds a request map and hands it to the presenter's fetchPraise. loadVideoCover sizes the cover
 * card through adjustVideoCover before loading the first video's cover, and addLoadMoreModule
 * supplies the paging module the list library asks for.
 */
package forum.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.find.search.bean.SearchPostBean;

import contract.PostSearchContract;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;
import app.download.okhttp.CommonUtils;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import app.util.ImageLoaderUtils;
import app.util.LabelViewFactory;
import app.ui.util.RequestParams;
import forum.home.util.ScreenUtils;

import app.config.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description : 搜索帖子
 */
public class SearchPostAdapter extends BaseQuickAdapter<SearchPostBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The context is kept for image loading, string and color resources, and request parameters.
     * The presenter receives the praise requests built in the row click handler.
     */
    public SearchPostAdapter(Context context, int layoutResId, @Nullable List<SearchPostBean> data, PostSearchContract.Presenter listener) {
        super(layoutResId, data);
        mContext = context;
        this.listener = listener;
    }

    public Context mContext;

    /**
     * Called from the upvote click handler, once per click, with the request map and a result
     * callback.
     */
    public PostSearchContract.Presenter listener;

    /**
     * Runs each time a row is bound to a bean. Every view whose visibility or content depends on
     * the bean is therefore set in both branches, so a reused row never keeps the previous post's
     * state.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder holder, SearchPostBean searchPostBean) {
        // Search rows always use the labelled header variant and hide the unlabelled one.
        holder.getViewOrNull(R.id.include_user_with_label).setVisibility(View.VISIBLE);
        holder.getViewOrNull(R.id.include_user_without_label).setVisibility(View.GONE);
        ImageLoaderUtils.instance.loadUrlDefault(mContext, searchPostBean.getNew_head_url(), (ImageView) holder.getViewOrNull(R.id.civ_post_topic_head_icon));
        //显示头像框
        if (searchPostBean.getUser_head_frame() != null) {
            // The frame URL is loaded with -1 as the radius argument. The else branch clears the
            // drawable, so a reused row shows no frame left over from an earlier post.
            ImageLoaderUtils.instance.loadUrlWithRadius(mContext, searchPostBean.getUser_head_frame().getUrl(), (ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame), -1);
        } else {
            ((ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame)).setImageDrawable(null);
        }
        LinearLayout labelContainer = (LinearLayout) holder.getViewOrNull(R.id.ll_post_topic_label_container);
        // The label row is cleared on every bind and refilled only when the list is non-null.
        labelContainer.removeAllViews();
        // A null list leaves the freshly cleared row empty. Otherwise each label URL becomes one
        // view from LabelViewFactory, added in list order.
        if (searchPostBean.getList_title_img() != null) {
            for (SearchPostBean.ListTitleImgBean list_title_imgBean : searchPostBean.getList_title_img()) {
                labelContainer.addView(LabelViewFactory.createLabelView(mContext, list_title_imgBean.getUrl()));
            }
        }
        // The badge appears only for a positive count; zero or a negative value hides it. The
        // count fills the label_bamen_bean format string.
        if (searchPostBean.getBamen_dou_num() > 0) {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.rtv_post_content_reward_number,
                    mContext.getResources().getString(R.string.label_bamen_bean, searchPostBean.getBamen_dou_num()));
        } else {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_post_topic_name, searchPostBean.getUser_nick());
        // create_time goes through DateUtils.formatDate rather than being shown raw.
        holder.setText(R.id.tv_post_topic_create_time, DateUtils.formatDate(searchPostBean.getCreate_time()));
        holder.setText(R.id.tv_post_title, searchPostBean.getPost_name());
        holder.getViewOrNull(R.id.tv_post_belongs).setVisibility(View.GONE);
        holder.getViewOrNull(R.id.iv_post_belongs).setVisibility(View.GONE);
        // The browse count is followed by a fixed view-count suffix; for example, 42 gives
        // "42次浏览".
        holder.setText(R.id.tv_post_read_count, searchPostBean.getBrowse_num() + "次浏览");
        // TextUtils.isEmpty treats null and "" alike, so either one hides the preview line. The
        // text is still set just after, whatever the visibility.
        if (TextUtils.isEmpty(searchPostBean.getPost_content_introduction())) {
            holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
        } else {
            holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_post_content_preview_text, searchPostBean.getPost_content_introduction());

        //处理视频与图片
        if (searchPostBean.getList_b_video() != null && searchPostBean.getList_b_video().size() > 0) {
            // Videos take precedence. When a post has both videos and images, only the first
            // video's cover is shown and the images are not bound.
            holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
            holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
            loadVideoCover(holder, searchPostBean, R.id.img_gv_common_item_cover);
        } else {
            holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.VISIBLE);
            holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
            // When list_b_img is null the grid still receives an empty list. This replaces
            // whatever adapter the reused row held.
            List<NineGridImageInfo> imageInfo = new ArrayList<>();
            if (searchPostBean.getList_b_img() != null) {
                for (int i = 0; i < searchPostBean.getList_b_img().size(); i++) {
                    NineGridImageInfo info = new NineGridImageInfo();
                    info.setImageUrl(searchPostBean.getList_b_img().get(i).getB_img_url());
                    // The width and height strings go through parseIntOr, with 111 as the second
                    // argument, so the grid receives ints.
                    info.setWidth(CommonUtils.parseIntOr(searchPostBean.getList_b_img().get(i).getWidth(), 111));
                    info.setHeight(CommonUtils.parseIntOr(searchPostBean.getList_b_img().get(i).getHeight(), 111));
                    imageInfo.add(info);
                }
            }
            ((AssNineGridView) holder.getViewOrNull(R.id.angv_post_content_preview_image)).setAdapter(new NineGridAdapter(mContext, imageInfo));
        }

        holder.setText(R.id.tv_post_read_count, searchPostBean.getBrowse_num() + "次浏览");
        // The count and checked state are restored from the bean on every bind. An upvote_state of
        // "1" means upvoted; any other value, null included, is shown as not upvoted.
        CheckBox check_praise = (CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num);
        check_praise.setText(String.valueOf(searchPostBean.getUpvote_num()));
        if ("1".equals(searchPostBean.getUpvote_state())) {
            check_praise.setChecked(true);//点赞
            check_praise.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            check_praise.setChecked(false);//取消点赞
            check_praise.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
        }

        // RxView.clicks emits after the CheckBox has toggled itself, so isChecked inside the
        // consumer reads the new state, not the one before the click.
        RxView.clicks(holder.getViewOrNull(R.id.cb_post_thumbs_num))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isCheck = ((CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num)).isChecked();
                        if (isCheck) {
                            //点赞
                            check_praise.setTextColor(mContext.getResources().getColor(R.color.main_color));
                            // The bean and the label change locally before the request is sent, so
                            // the display does not wait for the server; for example, a count of 7
                            // becomes 8.
                            searchPostBean.setUpvote_num(searchPostBean.getUpvote_num() + 1);
                            check_praise.setText(String.valueOf(searchPostBean.getUpvote_num()));
                            searchPostBean.setUpvote_state("1");
                        } else {
                            //取消点赞
                            check_praise.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
                            // The decrement is clamped at zero: 0 stays 0, and 5 becomes 4.
                            searchPostBean.setUpvote_num(searchPostBean.getUpvote_num() - 1 < 0 ? 0 : searchPostBean.getUpvote_num() - 1);
                            check_praise.setText(String.valueOf(searchPostBean.getUpvote_num()));
                            searchPostBean.setUpvote_state("0");
                        }
                        // The common parameters from RequestParams are extended with three
                        // entries. state is "2" for posts, while the video adapter sends "1". type
                        // is "1" to upvote or "0" to remove, and target_id is the post id.
                        Map<String, String> map = RequestParams.Companion.getCommonParams(mContext);
                        map.put("state", "2");
                        map.put("type", isCheck ? "1" : "0");
                        map.put("target_id", String.valueOf(searchPostBean.getId()));
                        // onResult does not read the returned PraiseBean, so the row keeps the
                        // count and state set above.
                        listener.fetchPraise(map, new ResultCallback<PraiseBean>() {
                            @Override
                            public void onResult(PraiseBean praiseBean) {

                            }
                        });
                    }
                });

        // The comment count is shown as plain digits from the bean.
        TextView view_post_comment = (TextView) holder.getViewOrNull(R.id.tv_post_comment_num);
        view_post_comment.setText(String.valueOf(searchPostBean.getComment_num()));
        view_post_comment.setOnClickListener(v -> {
        });
    }

    /**
     * 加载视频封面
     */
    private void loadVideoCover(BaseViewHolder holder, SearchPostBean searchPostBean, int resViewId) {
        // Only the first entry of list_b_video is used. Its cover width and height strings are
        // parsed with 300 and 200 as second arguments, and adjustVideoCover uses only how the two
        // compare.
        adjustVideoCover(mContext, holder, CommonUtils.parseIntOr(searchPostBean.getList_b_video().get(0).getB_img_width(), 300), CommonUtils.parseIntOr(searchPostBean.getList_b_video().get(0).getB_img_height(), 200));
        ImageLoaderUtils.instance.loadUrlWithRadius(mContext, searchPostBean.getList_b_video().get(0).getB_img_url(), (ImageView) holder.getViewOrNull(resViewId), -1);
    }

    /**
     * 调整视频封面宽高
     */
    public void adjustVideoCover(Context context, BaseViewHolder holder, int width, int height) {
        int screenWidth = ScreenUtils.getScreenWidth(context); // 屏幕宽（像素，如：3200px）
        int screenHeight = ScreenUtils.getStatusBarHeight(context);
        ScreenUtils.getNavigationBarHeight(mContext);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getStatusBarHeight(context);
        // The video container is cast to CardView and held as a FrameLayout. Its LayoutParams
        // object is edited in place below.
        FrameLayout videoLayoutParams = (CardView) holder.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams layoutParams = videoLayoutParams.getLayoutParams();
        ViewGroup.LayoutParams imageLayoutParams = ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();
        // Landscape or square sources get a card as wide as the screen minus 16dp on each side,
        // with a height of 0.56 times that width; portrait sources swap the two sides. On a 1080px
        // screen at 3x density: 1080 - 48*2 = 984 wide and (int)(984*0.56) = 551 high. A portrait
        // source gives 984 high and 551 wide.
        if (width >= height) {
            layoutParams.width = screenWidth - ScreenUtils.dp2px(mContext, 16.0) * 2;//除去左右巨

            layoutParams.height = (int) (layoutParams.width * 0.56);
        } else {
            layoutParams.height = screenWidth - ScreenUtils.dp2px(mContext, 16.0) * 2;//除去左右巨

            layoutParams.width = (int) (layoutParams.height * 0.56);
        }
        // The cover ImageView's params object is given the card's size directly. Only the card
        // gets setLayoutParams, which requests a new layout pass.
        imageLayoutParams.width = layoutParams.width;
        imageLayoutParams.height = layoutParams.height;
        videoLayoutParams.setLayoutParams(layoutParams);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter) {
        // Wraps this adapter in a BaseLoadMoreModule so the list library can drive load-more
        // paging.
        return new BaseLoadMoreModule(adapter);
    }
}
