/*
 * Binds each video entry in a feed list: title, counts, uploader nick and avatar with an optional
 * frame, a cover image, and a player container sized from the entry's width and height. Each row
 * has two throttled click streams. Tapping the uploader opens their home page unless they are the
 * signed-in user. Tapping the like area sends a like or unlike request through the presenter held
 * in callback. A successful request flips the entry's is_praise and updates its like count and
 * icon in place; when the entry's id equals videoId, it also posts a RefreshStarEvent for the list
 * position given in position.
 */
package app.braroria.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ToastHelper;
import app.download.okhttp.UserInfoCache;
import app.ui.util.DateUtils;
import app.callback.Callback;
import braroria.api2.HomeVideoApi;
import braroria.player.CacheKeyBuilder;
import app.util.DensityUtils;
import braroria.player.ImageLoader;
import braroria.player.RequestParams;
import app.forum.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.event.RefreshStarEvent;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class BraroRiaAdapter extends BaseQuickAdapter<BraroRiaHomeBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Presenter that receives the like or unlike request; the click handler reads it through
     * getCallback.
     */
    public HomeVideoApi.HomeVideoPresenter callback;
    /**
     * List position sent in RefreshStarEvent. It is parsed with Integer.parseInt, and no event is
     * posted when it is empty.
     */
    public String position;
    /**
     * Value of is_praise that updateLikeIcon maps to the unliked icon.
     */
    public String unpraisedFlag = "0";
    /**
     * Value of is_praise that updateLikeIcon maps to the liked icon.
     */
    public String praisedFlag = "1";
    /**
     * Id of the video whose like changes are also broadcast as a RefreshStarEvent; when it is
     * empty, none are.
     */
    public String videoId;

    public BraroRiaAdapter(@Nullable List<BraroRiaHomeBean> data,HomeVideoApi.HomeVideoPresenter callback,
                            String position,String videoId) {
        super(R.layout.game_video_item, data);
        this.callback = callback;
        this.position = position;
        this.videoId = videoId;
    }

    /**
     * The Disposables returned by the two subscribe calls are not kept, which the CheckResult lint
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder holder, BraroRiaHomeBean item) {
        holder.setText(R.id.tv_gv_favorite_item_title, item.getTitle());
        // Counts go through formatCount, so 15000 shows as 1.5w while 9999 shows unchanged.
        holder.setText(R.id.tv_gv_favorite_item_likenum, formatCount(item.getLike_num()));//点赞数
        holder.setText(R.id.tv_gv_favorite_item_commentnum, formatCount(item.getComment_num()));//评论数
        holder.setText(R.id.tv_gv_favorite_item_rewardnum, formatCount(item.getBm_dou_num()));//打赏数

        holder.setText(R.id.tv_gv_favorite_item_username, item.getVideo_user_nick());//视频用户
        // The time view is only written when create_time is non-empty; the value is parsed and
        // then reformatted by DateUtils.
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            holder.setText(R.id.tv_gv_favorite_item_time, DateUtils.formatTime(DateUtils.parseTime(item.getCreate_time())));
        }

        holder.setText(R.id.tv_video_play_count, formatCount(item.getPlay_num()));//播放次数

        ImageLoader.loadImageIdFallback(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_favorite_item_head), R.drawable.default_icon, item.getVideo_head_url());//用户头像
        ImageLoader.loadImageSimple(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_favorite_item_cover), item.getVideo_cover_img());//视频封面

        //用户头像框
        if (item.getHead_frame() != null && !TextUtils.isEmpty(item.getHead_frame().getUrl())) {
            ImageLoader.loadImageIdFallback(getContext(), (ImageView) holder.getViewOrNull(R.id.img_gv_favorite_item_headframe), R.drawable.default_icon, item.getHead_frame().getUrl());
            holder.getViewOrNull(R.id.img_gv_favorite_item_headframe).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the frame's space in the layout, unlike GONE.
            holder.getViewOrNull(R.id.img_gv_favorite_item_headframe).setVisibility(View.INVISIBLE);
        }
        ImageView icLike = (ImageView) holder.getViewOrNull(R.id.img_gv_favorite_item_likenum);
        // Width and height arrive as strings and are parsed to ints before the container is sized.
        adjustVideoLayout(holder, Integer.parseInt(item.getWidth()), Integer.parseInt(item.getHeight()));
        // The icon is set here from the stored is_praise; later toggles change it directly in the
        // success callback.
        updateLikeIcon(item.getIs_praise(), icLike);
        holder.setText(R.id.tv_gv_common_item_share, item.getShare_num());//分享数
        // throttleFirst passes the first click and drops any further click within the next 2
        // seconds.
        RxView.clicks(holder.getViewOrNull(R.id.rl_gv_favorite_item_head)).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String myId = String.valueOf(UserInfoCache.loadUserCache().id);
                        // Tapping one's own avatar does nothing. The id from the cached user info
                        // is compared as a string with the video's user id.
                        if (TextUtils.equals(myId, item.getVideo_user_id())) {

                        } else {
                            getContext().startActivity(new Intent(getContext(), PlayerHomeActivityForum.class)
                                    .putExtra("userId", item.getVideo_user_id()));
                        }
                    }
                });
        RxView.clicks(holder.getViewOrNull(R.id.rl_gv_favorite_item_likenum)).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The request starts from the auth parameters built by RequestParams and
                        // adds the video id.
                        Map<String, String> map = RequestParams.authParams(getContext());
                        map.put("video_id", String.valueOf(item.getId()));
                        String is_praise = item.getIs_praise();
                        // is_praise "0" sends flag 1 (like) and "1" sends flag 2 (unlike); any
                        // other value sends the request without a flag.
                        if (TextUtils.equals("0", is_praise)) {//点赞
                            map.put("flag", "1");
                        } else if (TextUtils.equals("1", is_praise)) {//取消点赞
                            map.put("flag", "2");
                        }
                        // The success branch reads is_praise again instead of reusing the value
                        // captured above, so it acts on the item's state when the response
                        // arrives.
                        getCallback(BraroRiaAdapter.this).loadHomeVideos(map, new Callback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (TextUtils.equals("0", item.getIs_praise())) {
                                    // The event is posted only when this adapter was given a
                                    // videoId equal to this entry's id and a non-empty position.
                                    if (!TextUtils.isEmpty(videoId)){
                                        if (videoId.equals(String.valueOf(item.getId()))){
                                            if (!TextUtils.isEmpty(position)){
                                                RefreshStarEvent starEvent = new RefreshStarEvent();
                                                starEvent.setPosition(Integer.parseInt(position));
                                                // The event carries the new total, computed before
                                                // like_num is incremented below; for example, 41
                                                // likes sends 42.
                                                starEvent.setStarNum(item.getLike_num() + 1);
                                                EventBus.getDefault().post(starEvent);
                                            }
                                        }
                                    }

                                    // The item is mutated in place and only this row's views are
                                    // updated; no notify call is made.
                                    item.setIs_praise("1");
                                    item.setLike_num(item.getLike_num() + 1);
                                    holder.setText(R.id.tv_gv_favorite_item_likenum, formatCount(item.getLike_num()));
                                    icLike.setBackground(getContext().getResources().getDrawable(R.drawable.ic_gv_like_yes));
                                    ToastHelper.showToast(getContext(), "点赞成功");
                                } else if (TextUtils.equals("1", item.getIs_praise())) {
                                    if (!TextUtils.isEmpty(videoId)){
                                        if (videoId.equals(String.valueOf(item.getId()))){
                                            if (!TextUtils.isEmpty(position)){
                                                RefreshStarEvent starEvent = new RefreshStarEvent();
                                                starEvent.setPosition(Integer.parseInt(position));
                                                // Unliking posts -1 as the star count instead of a
                                                // new total.
                                                starEvent.setStarNum(-1);
                                                EventBus.getDefault().post(starEvent);
                                            }
                                        }
                                    }

                                    item.setIs_praise("0");
                                    item.setLike_num(item.getLike_num() - 1);
                                    holder.setText(R.id.tv_gv_favorite_item_likenum, formatCount(item.getLike_num()));
                                    icLike.setBackground(getContext().getResources().getDrawable(R.drawable.gv_follow_like));
                                    ToastHelper.showToast(getContext(), "取消成功");
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // A failure only shows the presenter's error text; is_praise and
                                // the counts stay unchanged.
                                ToastHelper.showToast(getContext(), error);
                            }
                        });
                    }
                });
    }

    //赞是否选中状态
    public void updateLikeIcon(String is_like, ImageView icLike) {
        // Any value other than the two flags leaves the background as it was.
        if (TextUtils.equals(unpraisedFlag, is_like)) {//赞未选中
            icLike.setBackground(getContext().getResources().getDrawable(R.drawable.gv_follow_like));
        } else if (TextUtils.equals(praisedFlag, is_like)) {//赞已选中
            icLike.setBackground(getContext().getResources().getDrawable(R.drawable.ic_gv_like_yes));
        }
    }

    /**
     * Sizes the player container from the video's aspect ratio. Videos at least as wide as the
     * screen ratio are fitted to the width. Narrower ones get a height of the screen width, or with a
     * navigation bar the screen height plus status bar.
     */
    public void adjustVideoLayout(BaseViewHolder holder, int width, int height) {
        // Example: a 1080x1920 screen (ratio 0.5625) at density 3. A 1920x1080 video (ratio 1.78)
        // takes the width branch: 1080 - 2*42 = 996 wide and 996/1.78 = 560 high. A 720x1280 video
        // equals the screen ratio, so it takes the same branch, but it is not wider than high: 540
        // wide, 960 high.
        float videoRatio = width * 1.0f / height;
        int screenWidth = CacheKeyBuilder.screenWidth();
        // screenHeight includes the status bar and is used only in the navigation-bar case;
        // screenRatio below uses the height without it.
        int screenHeight = CacheKeyBuilder.screenHeight() + StatusBarUtils.getStatusBarHeight(getContext());
        float screenRatio = CacheKeyBuilder.screenWidth() * 1.0f / CacheKeyBuilder.screenHeight();
        ViewGroup.LayoutParams layoutParams = holder.getViewOrNull(R.id.paly_careview_parent).getLayoutParams();
        if (videoRatio >= screenRatio) {
            int realWidth = width > height ? screenWidth - 2 * DensityUtils.dpToPx(getContext(), 14.0) : screenWidth / 2;
            layoutParams.width = realWidth;
            layoutParams.height = (int) (realWidth / videoRatio);
        } else {
            // Example on the same screen: a 540x1280 video (ratio 0.421875) without a navigation
            // bar gets height 1080 and width (int)(1080/0.421875)/3 = 853. With a navigation bar
            // and a 72 px status bar, it gets height 1992 and width (int)(1992*0.421875)/2 = 420.
            if (!CacheKeyBuilder.hasNavigationBar()) {
                layoutParams.height = screenWidth;
                layoutParams.width = width > height ? (int) (screenWidth * videoRatio) : (int) (screenWidth / videoRatio) / 3;
            } else {
                layoutParams.height = screenHeight;
                layoutParams.width = width > height ? (int) (screenHeight * videoRatio) : (int) (screenHeight * videoRatio) / 2;
            }
        }
        // The modified LayoutParams are set back so the new size takes effect.
        holder.getViewOrNull(R.id.paly_careview_parent).setLayoutParams(layoutParams);
        // The cover gets fresh MATCH_PARENT params so it fills the resized container.
        holder.getViewOrNull(R.id.img_gv_favorite_item_cover).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Static accessor for the callback field, called from inside the anonymous click handler.
     */
    public static HomeVideoApi.HomeVideoPresenter getCallback(BraroRiaAdapter adapter) {
        return adapter.callback;
    }

    /**
     * Below 10000 the value is truncated to an int, so 9999.9 shows 9999. From 10000 up it is
     * divided by 10000, formatted to one decimal in the default locale and given a w suffix, so
     * 15000 gives 1.5w.
     */
    public String formatCount(float count) {
        if (count < 10000) {
            return String.valueOf((int) count);
        } else {
            return String.format("%.1f", count / 10000) + "w";
        }
    }

    /**
     * Implementing LoadMoreModule lets the base adapter attach a load-more module; this override
     * only delegates to the interface default.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
