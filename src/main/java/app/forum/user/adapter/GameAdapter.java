/*
 * Binds game-forum posts into rows of a load-more list. convert uses the plain author header and
 * fills title, author, time and reward. It lays out the body by state: "2" is text with a video or
 * an image grid, and "1" is video only. It colours the forum name by state, then sets the counts.
 * A tap on the like box updates the item and row immediately, then sends the change through the
 * presenter's loadPraise along with the common request parameters. loadVideoCover sizes the card
 * and cover through adjustVideoLayout before loading the first video's cover.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.config.callback.ResultCallback;
import app.download.okhttp.CommonUtils;
import app.forum.game.mvp.GameListContract;
import app.ui.util.DateUtils;
import app.ui.ninegrid.NineGridAdapter;
import app.ui.ninegrid.NineGridImageInfo;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.util.ResourceUtils;
import forum.home.util.HtmlUtils;
import forum.home.util.ScreenUtils;
import braroria.player.ImageLoader;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.forum.find.game.bean.GameBean;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * Rows are recycled, so whatever a branch of convert leaves untouched keeps the values of the item
 * last bound to that row.
 */
public class GameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> implements LoadMoreModule {

    public Context mContext;

    public GameListContract.GameListPresenter listener;

    /**
     * The row layout must hold every id that convert looks up, since getViewOrNull results are
     * used without null checks. listener must be non-null before any like tap, because the click
     * handler calls it directly.
     */
    public GameAdapter(Context context, int layoutResId, @Nullable List<GameBean> data, GameListContract.GameListPresenter listener) {
        super(layoutResId, data);
        this.mContext = context;
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, final GameBean item) {
        //用户信息
//            用户信息-----------------start--------------------
        View include_user = helper.getViewOrNull(R.id.include_user_with_label);
        // Game posts show the author header without the label strip and hide the labeled one.
        include_user.setVisibility(View.GONE);
        helper.getViewOrNull(R.id.include_user_without_label).setVisibility(View.VISIBLE);
        //用户信息
//            用户信息-----------------end--------------------

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_post_title, item.getTitle().replaceAll("[\\t\\n\\r]", "")) ;
        } else {
            helper.setText(R.id.tv_post_title, "");
        }

        // The title gets 8dp of top padding, converted to pixels; its left, right and bottom
        // padding are set to 0.
        helper.getViewOrNull(R.id.tv_post_title).setPadding(0,ResourceUtils.dpToPx(mContext, 8.0f),0,0);
        ImageLoaderUtils.instance.loadUrlDefault(mContext, item.getUser_head_url(), (ImageView) helper.getViewOrNull(R.id.civ_post_content_head_icon));
        helper.setText(R.id.tv_post_content_name, item.getUser_nick());
        // An empty create_time clears the time text.
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            helper.setText(R.id.tv_post_content_create_time, DateUtils.formatTime(item.getCreate_time()));
        } else {
            helper.setText(R.id.tv_post_content_create_time, "");
        }
        // The reward badge appears only for a positive amount.
        if (item.getDou_num() > 0) {
            helper.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.VISIBLE);
            helper.setText(R.id.rtv_post_content_reward_number, mContext.getResources().getString(R.string.label_bamen_bean, item.getDou_num()));
        } else {
            helper.getViewOrNull(R.id.rtv_post_content_reward_number).setVisibility(View.GONE);
        }
        //帖子详情
        if ("2".equals(item.getState())) {
            if (TextUtils.isEmpty(item.getIntroduction())) {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
            } else {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_post_content_preview_text, HtmlUtils.fromHtmlStripped(mContext, item.getIntroduction()));
            }
            // A non-empty video list takes precedence over images.
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                loadVideoCover(helper, item, R.id.img_gv_common_item_cover);
            } else {//有图 无视频
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
                // 111 is the parseIntOr default for width and height, so images without a usable
                // size are treated as square. A null list gives an empty grid.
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

                // Any image tap opens the topic screen for this post's target id; the position and
                // list arguments are ignored.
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

            // Both states take the count from play_num; only the suffix differs, meaning views for
            // "2" and plays for "1".
            helper.setText(R.id.tv_post_read_count, item.getPlay_num() + "次浏览");
            helper.setTextColor(R.id.tv_post_belongs, mContext.getResources().getColor(R.color.main_color));

        } else if ("1".equals(item.getState())) {
            if (item.getVideo_list() != null && item.getVideo_list().size() > 0) {
                helper.getViewOrNull(R.id.cb_post_thumbs_num).setVisibility(View.VISIBLE);
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.VISIBLE);
                loadVideoCover(helper, item, R.id.img_gv_common_item_cover);
            } else {
                helper.getViewOrNull(R.id.tv_post_content_preview_text).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_image).setVisibility(View.GONE);
                helper.getViewOrNull(R.id.layout_item_forum_post_video).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_post_read_count, item.getPlay_num() + "次播放");

            helper.setTextColor(R.id.tv_post_belongs, mContext.getResources().getColor(R.color.color_ff9800));

        }
        helper.setText(R.id.tv_post_belongs, item.getForum_name());
        ImageLoader.loadImageTransformed(mContext, (ImageView) helper.getViewOrNull(R.id.iv_post_belongs), item.getForum_icon(), R.mipmap.ic_post_belongs_default, 3);


        // Checked state and colour follow is_praise. Only the string "1" counts as liked, so null
        // or any other value shows as not liked.
        CheckBox cb = (CheckBox) helper.getViewOrNull(R.id.cb_post_thumbs_num);
        cb.setText(String.valueOf(item.getPraise_num()));
        if ("1".equals(item.getIs_praise())) {
            cb.setChecked(true);
            cb.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            cb.setChecked(false);
            cb.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
        }

        // Clicks are handled on the main thread. A CheckBox toggles itself before its click
        // listener runs, so isChecked inside the handler already reflects the new state.
        RxView.clicks(helper.getViewOrNull(R.id.cb_post_thumbs_num)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String type;
                // The item and row update before the request is sent. Example: 5 likes becomes 6
                // on like, and unliking from 6 gives 5. The clamp keeps a count of 0 at 0 rather
                // than -1.
                if (((CheckBox) helper.getViewOrNull(R.id.cb_post_thumbs_num)).isChecked()) {
                    type = "1";
                    cb.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    item.setPraise_num(item.getPraise_num() + 1);
                    cb.setText(String.valueOf(item.getPraise_num()));
                    item.setIs_praise("1");
                } else {
                    type = "0";
                    cb.setTextColor(mContext.getResources().getColor(R.color.color_C4C4C4));
                    item.setPraise_num(item.getPraise_num() - 1 >= 0 ? item.getPraise_num() - 1 : 0);
                    cb.setText(String.valueOf(item.getPraise_num()));
                    item.setIs_praise("0");
                }

                // The common parameter map is extended with the post's state, the like type and
                // its target id, then handed to the presenter.
                Map<String, String> map = RequestParams.Companion.getCommonParams(mContext);
                map.put("state", item.getState()); //状态
                map.put("type", type); //赞标记  1 点赞  0 取消赞
                map.put("target_id", item.getTarget_id());
                // The callback ignores the result, so the local count and checked state stay as
                // set above whatever the response is.
                listener.loadPraise(map, new ResultCallback<PraiseBean>() {
                    @Override
                    public void onResult(PraiseBean result) {

                    }
                });
            }
        });

        TextView tvPostCommentNum = (TextView) helper.getViewOrNull(R.id.tv_post_comment_num);
        // The reply count is converted to a String so setText does not read the int as a resource
        // id.
        tvPostCommentNum.setText(String.valueOf(item.getReply_num()));
    }

    /**
     * 视频加载
     */
    private void loadVideoCover(BaseViewHolder helper, GameBean item, int id) {
        // Reads index 0, so the video list must be non-empty; callers check this. The parseIntOr
        // defaults of 300 and 200 make an unsized video count as landscape.
        adjustVideoLayout(mContext, helper, CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_weight(), 300), CommonUtils.parseIntOr(item.getVideo_list().get(0).getImg_height(), 200));
        ImageLoaderUtils.loadUrlWithRadius(mContext, item.getVideo_list().get(0).getImg_url(), (ImageView) helper.getViewOrNull(id), -1);
    }

    /**
     * 按屏幕宽度调整视频卡片和封面尺寸：横图宽为屏宽减两侧边距，高为宽的0.56；竖图反之
     */
    public void adjustVideoLayout(Context context, BaseViewHolder helper, int imgWidth, int imgHeight) {

        int mScreenWidth = ScreenUtils.getScreenWidth(context);
        int mScreenHeight = ScreenUtils.getScreenHeight(context);
        int mPadding = ScreenUtils.getPadding(mContext);

        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context);

        CardView vg = (CardView) helper.getViewOrNull(R.id.layout_item_forum_post_video);
        ViewGroup.LayoutParams vLayoutParams = vg.getLayoutParams();
        ImageView imgView = (ImageView)helper.getViewOrNull(R.id.img_gv_common_item_cover);
        ViewGroup.LayoutParams imgLayoutParams = imgView.getLayoutParams();
        // A square cover takes the landscape branch. With a 1080px-wide screen and 16dp equal to
        // 48px, landscape gives 984 x 551 (984 * 0.56 = 551.04, truncated), and portrait gives 551
        // x 984.
        if (imgWidth >= imgHeight) {
            vLayoutParams.width = mScreenWidth - ScreenUtils.dp2px(mContext, 16d) * 2;
            vLayoutParams.height = (int) (vLayoutParams.width * 0.56);

        } else {

            vLayoutParams.height = mScreenWidth - ScreenUtils.dp2px(mContext, 16d) * 2;
            vLayoutParams.width = (int) (vLayoutParams.height * 0.56);
        }

        imgLayoutParams.width = vLayoutParams.width;
        imgLayoutParams.height = vLayoutParams.height;


        // Both params are reassigned, so the card and the cover each request a layout at the new
        // size.
        vg.setLayoutParams(vLayoutParams);
        imgView.setLayoutParams(imgLayoutParams);
    }

    /**
     * Supplies this adapter's load-more helper, as the LoadMoreModule interface expects.
     */
    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
