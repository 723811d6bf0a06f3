/*
 * Binds search-result videos into the same row layout the post search uses, with the image grid
 * always hidden and the video card always shown. Each convert call fills the author header, label
 * row, reward badge, title, play count and a cover sized by adjustVideoCover. Like toggles update
 * the bean and the checkbox text first, then send a request map to the presenter's fetchPraise.
 * addLoadMoreModule supplies the paging module.
 */
package forum.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.torvenix.forum.find.search.bean.SearchVideoBean;

import contract.VideoSearchContract;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;
import app.download.okhttp.CommonUtils;
import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;
import app.util.LabelViewFactory;
import app.ui.util.RequestParams;
import forum.home.util.ScreenUtils;

import app.config.callback.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * @description :搜索视频
 */
public class SearchVideoAdapter extends BaseQuickAdapter<SearchVideoBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * The context serves image loading, resources and request parameters. The presenter receives
     * the like requests from the row click handler.
     */
    public SearchVideoAdapter(Context context, int layoutResId, @Nullable List<SearchVideoBean> data, VideoSearchContract.Presenter listener) {
        super(layoutResId, data);
        mContext = context;
        this.listener = listener;
    }

    public Context mContext;

    /**
     * Called once per like-checkbox click with the request map.
     */
    public VideoSearchContract.Presenter listener;

    /**
     * Runs for each bound row. Visibility is reset for the header variants, the image grid and the
     * video card on every bind, so a reused row never shows another item's layout.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder holder, SearchVideoBean searchVideoBean) {
        holder.getViewOrNull(R.id.include_user_with_label).setVisibility(View.VISIBLE);
        holder.getViewOrNull(R.id.include_user_without_label).setVisibility(View.GONE);
        holder.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
        holder.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
        ImageLoaderUtils.instance.loadUrlDefault(mContext, searchVideoBean.getVideo_head_url(), ((ImageView) holder.getViewOrNull(R.id.civ_post_topic_head_icon)));
        //显示头像框
        if (searchVideoBean.getHead_frame() != null) {
            // With no head frame the drawable is cleared, so a reused row keeps no old frame. The
            // frame URL is loaded with -1 as the radius argument.
            ImageLoaderUtils.instance.loadUrlWithRadius(mContext, searchVideoBean.getHead_frame().getUrl(), (ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame), -1);
        } else {
            ((ImageView) holder.getViewOrNull(R.id.iv_post_topic_head_frame)).setImageDrawable(null);
        }
        LinearLayout labelContainer = (LinearLayout) holder.getViewOrNull(R.id.ll_post_topic_label_container);
        // The label row is cleared on every bind and refilled only when title_infos is non-null.
        labelContainer.removeAllViews();
        // A null title_infos list leaves the row empty. Otherwise each entry's URL becomes one
        // label view, in list order.
        if (searchVideoBean.getTitle_infos() != null) {
            for (SearchVideoBean.TitleInfosBean infosBean : searchVideoBean.getTitle_infos()) {
                labelContainer.addView(LabelViewFactory.createLabelView(mContext, infosBean.getUrl()));
            }
        }
        // The badge is visible only when bm_dou_num is positive, and the number fills the
        // label_bamen_bean format string.
        if (searchVideoBean.getBm_dou_num() > 0) {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            holder.setText(R.id.rtv_post_content_reward_number,
                    mContext.getResources().getString(R.string.label_bamen_bean, searchVideoBean.getBm_dou_num()));
        } else {
            holder.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_post_topic_name, searchVideoBean.getVideo_user_nick());

        holder.setText(R.id.tv_post_topic_create_time, DateUtils.formatDate(searchVideoBean.getCreate_time()));
        holder.setText(R.id.tv_post_title, searchVideoBean.getTitle());
        // Video rows never show preview text or the belongs-to indicator.
        holder.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
        holder.getViewOrNull(R.id.tv_post_belongs).setVisibility(View.GONE);
        holder.getViewOrNull(R.id.iv_post_belongs).setVisibility(View.GONE);
        // The play count, cover size and cover image are set only when video_url is non-null. The
        // play count carries a fixed suffix; for example, 15 gives "15次播放".
        if (searchVideoBean.getVideo_url() != null) {
            holder.setText(R.id.tv_post_read_count, searchVideoBean.getPlay_num() + "次播放");
            // The width and height strings are parsed with 300 and 200 as second arguments. Only
            // whether width >= height affects the result.
            adjustVideoCover(mContext, holder, CommonUtils.parseIntOr(searchVideoBean.getWidth(), 300), CommonUtils.parseIntOr(searchVideoBean.getHeight(), 200));
            ImageLoaderUtils.instance.loadUrlWithRadius(mContext, searchVideoBean.getVideo_cover_img(), ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)), -1);
        }

        /**点赞*/
        CheckBox check_praise = (CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num);
        // An is_praise of "1" means liked; any other value, null included, is shown unchecked in
        // the grey color.
        check_praise.setText(String.valueOf(searchVideoBean.getLike_num()));
        if ("1".equals(searchVideoBean.getIs_praise())) {
            check_praise.setChecked(true);//点赞
            check_praise.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            check_praise.setChecked(false);//取消点赞
            check_praise.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
        }

        // RxView.clicks fires after the CheckBox has toggled, so isChecked reads the state the
        // user just chose.
        RxView.clicks(holder.getViewOrNull(R.id.cb_post_thumbs_num))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean isCheck = ((CheckBox) holder.getViewOrNull(R.id.cb_post_thumbs_num)).isChecked();
                        if (isCheck) {
                            //点赞
                            check_praise.setTextColor(mContext.getResources().getColor(R.color.main_color));
                            // The local count and state change before the request, so the label
                            // updates at once; for example, 7 becomes 8.
                            searchVideoBean.setLike_num(searchVideoBean.getLike_num() + 1);
                            check_praise.setText(String.valueOf(searchVideoBean.getLike_num()));
                            searchVideoBean.setIs_praise("1");
                        } else {
                            //取消点赞
                            check_praise.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
                            // The decrement is clamped at zero: 0 stays 0, and 3 becomes 2.
                            searchVideoBean.setLike_num(searchVideoBean.getLike_num() - 1 < 0 ? 0 : searchVideoBean.getLike_num() - 1);
                            check_praise.setText(String.valueOf(searchVideoBean.getLike_num()));
                            searchVideoBean.setIs_praise("0");
                        }
                        // The common parameters are extended with state "1" for videos, while
                        // posts send "2". type is "1" to like or "0" to remove, and target_id is
                        // the video id.
                        Map<String, String> map = RequestParams.Companion.getCommonParams(mContext);
                        map.put("state", "1");
                        map.put("type", isCheck ? "1" : "0");
                        map.put("target_id", String.valueOf(searchVideoBean.getId()));
                        // onResult leaves the PraiseBean unread, so the locally set count and
                        // state remain.
                        listener.fetchPraise(map, new ResultCallback<PraiseBean>() {
                            @Override
                            public void onResult(PraiseBean praiseBean) {

                            }
                        });
                    }
                });

        // The comment count is shown as plain digits from the bean.
        TextView view_post_comment = (TextView) holder.getViewOrNull(R.id.tv_post_comment_num);
        view_post_comment.setText(String.valueOf(searchVideoBean.getComment_num()));
        view_post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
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
        // The container is cast to CardView and held as a FrameLayout, and its params object is
        // edited in place.
        FrameLayout videoLayoutParams = (CardView) holder.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams layoutParams = videoLayoutParams.getLayoutParams();
        ViewGroup.LayoutParams imageLayoutParams = ((ImageView) holder.getViewOrNull(R.id.img_gv_common_item_cover)).getLayoutParams();
        // Landscape or square covers span the screen width minus 16dp per side, with a height of
        // 0.56 times that; portrait covers swap the two. On a 720px screen at 2x density: 720 -
        // 32*2 = 656 wide and (int)(656*0.56) = 367 high.
        if (width >= height) {
            layoutParams.width = screenWidth - ScreenUtils.dp2px(mContext, 16.0) * 2;//除去左右巨

            layoutParams.height = (int) (layoutParams.width * 0.56);
        } else {
            layoutParams.height = screenWidth - ScreenUtils.dp2px(mContext, 16.0) * 2;//除去左右巨

            layoutParams.width = (int) (layoutParams.height * 0.56);
        }
        // The cover image takes the card's size through its own params object. setLayoutParams is
        // called on the card to request a layout pass.
        imageLayoutParams.width = layoutParams.width;
        imageLayoutParams.height = layoutParams.height;
        videoLayoutParams.setLayoutParams(layoutParams);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@org.jetbrains.annotations.NotNull BaseQuickAdapter<?, ?> adapter) {
        // Wraps this adapter in a BaseLoadMoreModule so the list library can page results.
        return new BaseLoadMoreModule(adapter);
    }
}
