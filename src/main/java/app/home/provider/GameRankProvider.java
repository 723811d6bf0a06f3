/*
 * Shows a rotating leaderboard card where each entry of the model's app list is one page holding a
 * title and up to three ranked apps, and the card switches pages every 5 seconds. convert captures
 * the holder's views into fields, then updateData stores the list and restarts a self-reposting
 * runnable on the main-thread handler while the rank view is visible. Each tick advances
 * rankCurIndex, redraws through updateRankView and slides the children of the container and title
 * rows in with a spring chain. Because views, list and index live in fields, they reflect the last
 * bound holder, and a tap opens the page now showing.
 */
package app.home.provider;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringChain;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmAppSubInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import app.util.PageJumpRouter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description：轮播热销榜排行榜
 */
public final class GameRankProvider extends BaseItemProvider<HomeMultipleTypeModel> {
    /**
     * View fields are filled by bindViews and overwritten on each convert, so they point at the
     * most recently bound holder; any may be null when the layout lacks that id.
     */
    @Nullable
    public LinearLayout miniTitleLayout;
    @Nullable
    public LinearLayout containerLayout;
    @Nullable
    public LinearLayout rankViewLayout;
    @Nullable
    public TextView titleNameText;
    @Nullable
    public TextView firstNameText;
    @Nullable
    public TextView secondNameText;
    @Nullable
    public TextView thirdNameText;
    @Nullable
    public RelativeLayout firstRankLayout;
    @Nullable
    public RelativeLayout secondRankLayout;
    @Nullable
    public RelativeLayout thirdRankLayout;
    @Nullable
    public BmRoundCardImageView firstIcon;
    @Nullable
    public BmRoundCardImageView secondIcon;
    @Nullable
    public BmRoundCardImageView thirdIcon;
    /**
     * Pages from the last bound model; each entry's name is the page title and its sub-list holds
     * the ranked apps.
     */
    @Nullable
    public List<BmHomeAppInfoEntity> homeAppInfoList;
    /**
     * Sub-entries of the page now on screen, stored by updateRankView.
     */
    @Nullable
    public List<BmAppSubInfoEntity> subInfoList;
    @Nullable
    public String statisticsType;
    /**
     * Index of the page on screen; -1 means none yet, so the first tick lands on 0. With three
     * pages, ticks give 0, 1, 2, then wrap back to 0.
     */
    public int rankCurIndex = -1;
    /**
     * Bound to the main looper so the timed ticks change views on the UI thread.
     */
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Advances to the next rank list every 5 seconds and replays the rebound animation
    @Nullable
    public Runnable loopAnimRunnable = new Runnable() {
        @Override
        public void run() {
            rankCurIndex = rankCurIndex + 1;
            // Moving past the end, or sitting below zero, resets to page 0; a null or empty list
            // counts as size 0, so the index stays 0.
            if (rankCurIndex >= (homeAppInfoList == null ? 0 : homeAppInfoList.size()) || rankCurIndex < 0) {
                rankCurIndex = 0;
            }
            // The redraw comes before the animation so the children slide in already showing the
            // new page.
            updateRankView();
            startReboundAnimator(containerLayout);
            startReboundAnimator(miniTitleLayout);
            // Reposting itself keeps the loop going until removeCallbacks runs in updateData or
            // closeHander.
            handler.postDelayed(this, 5000L);
        }
    };

    /**
     * Has to run before updateRankView or the animator touch the current holder, since both read
     * only these fields.
     */
    public final void bindViews(@NotNull BaseViewHolder helper) {
        miniTitleLayout = helper.getViewOrNull(R.id.lv_mini_tittle);
        titleNameText = helper.getViewOrNull(R.id.txt_title_name);
        containerLayout = helper.getViewOrNull(R.id.container);
        rankViewLayout = helper.getViewOrNull(R.id.linear_homepage_rank_view);
        firstRankLayout = helper.getViewOrNull(R.id.game_rank_first_rl);
        firstIcon = helper.getViewOrNull(R.id.game_rank_first_ig);
        firstNameText = helper.getViewOrNull(R.id.game_rank_first_tv);
        secondRankLayout = helper.getViewOrNull(R.id.game_rank_second_rl);
        secondIcon = helper.getViewOrNull(R.id.game_rank_second_ig);
        secondNameText = helper.getViewOrNull(R.id.game_rank_second_tv);
        thirdRankLayout = helper.getViewOrNull(R.id.game_rank_third_rl);
        thirdIcon = helper.getViewOrNull(R.id.game_rank_third_ig);
        thirdNameText = helper.getViewOrNull(R.id.game_rank_third_tv);
    }

    public final void updateRankView() {
        // The guard enforces the upper bound for get(); the lower bound holds because the runnable
        // sets the index to 0 or more before calling this.
        if (homeAppInfoList != null && (homeAppInfoList == null ? 0 : homeAppInfoList.size()) > 0 && rankCurIndex < (homeAppInfoList == null ? 0 : homeAppInfoList.size())) {
            BmHomeAppInfoEntity homeAppInfoEntity = (homeAppInfoList != null ? homeAppInfoList.get(rankCurIndex) : null);
            if (titleNameText != null) {
                // The title is the page's own name and is set even when the page has no sub-list.
                titleNameText.setText(homeAppInfoEntity == null ? null : homeAppInfoEntity.getName());
            }
            // A page with a null or empty sub-list leaves the three slots as the previous page
            // drew them.
            if (homeAppInfoEntity != null && homeAppInfoEntity.getSubList() != null && (homeAppInfoEntity.getSubList() == null ? 0 : homeAppInfoEntity.getSubList().size()) > 0) {
                List<BmAppSubInfoEntity> subList2 = homeAppInfoEntity.getSubList();
                subInfoList = subList2;
                if (subList2 != null && !subList2.isEmpty()) {
                    int i = subList2.size();
                    for (int j = 0; j < i; j++) {
                        BmAppSubInfoEntity bmHomeSubInfoEntity = subList2.get(j);
                        // Sub-entries without an app are skipped, and only positions 0 to 2 have
                        // slots; the default case drops the rest.
                        if (bmHomeSubInfoEntity.getApp() != null) {
                            switch(j) {
                                // When the first sub-entry has an app, its slot resets the other
                                // two to INVISIBLE, which keeps their space so the row does not
                                // shift. With two sub-entries, slots one and two show and slot
                                // three stays hidden.
                                case 0:
                                    if (firstNameText != null) {
                                        firstNameText.setText(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getName());
                                    }
                                    if (firstIcon != null) {
                                        firstIcon.setIconImage(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getIcon());
                                    }
                                    if (firstIcon != null) {
                                        // Corner marks come from the sub-entry itself, while name
                                        // and icon come from its app.
                                        List<AppCornerMarkEntity> appCornerMarks = bmHomeSubInfoEntity.getAppCornerMarks();
                                        firstIcon.setTagImage(appCornerMarks);
                                    }
                                    if (firstRankLayout != null) {
                                        firstRankLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (secondRankLayout != null) {
                                        secondRankLayout.setVisibility(View.INVISIBLE);
                                    }
                                    if (thirdRankLayout != null) {
                                        thirdRankLayout.setVisibility(View.INVISIBLE);
                                    }
                                    break;
                                case 1:
                                    if (secondNameText != null) {
                                        secondNameText.setText(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getName());
                                    }
                                    if (secondIcon != null) {
                                        secondIcon.setIconImage(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getIcon());
                                    }
                                    if (secondIcon != null) {
                                        List<AppCornerMarkEntity> appCornerMarks = bmHomeSubInfoEntity.getAppCornerMarks();
                                        secondIcon.setTagImage(appCornerMarks);
                                    }
                                    if (secondRankLayout != null) {
                                        secondRankLayout.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2:
                                    if (thirdNameText != null) {
                                        thirdNameText.setText(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getName());
                                    }
                                    if (thirdIcon != null) {
                                        thirdIcon.setIconImage(bmHomeSubInfoEntity.getApp() == null ? null : bmHomeSubInfoEntity.getApp().getIcon());
                                    }
                                    if (thirdIcon != null) {
                                        List<AppCornerMarkEntity> appCornerMarks = bmHomeSubInfoEntity.getAppCornerMarks();
                                        thirdIcon.setTagImage(appCornerMarks);
                                    }
                                    if (thirdRankLayout != null) {
                                        thirdRankLayout.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    break;
                                default:
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes any pending tick and drops the runnable; after this updateData cannot restart the
     * loop, because it posts only a non-null runnable.
     */
    public final void closeHander() {
        if (loopAnimRunnable != null) {
            if (loopAnimRunnable != null) {
                handler.removeCallbacks(loopAnimRunnable);
            }
            loopAnimRunnable = null;
        }
    }

    /**
     * Removing before posting keeps a single tick chain when convert runs again, and the 0 ms post
     * shows the first page on the next main-loop pass instead of after 5 seconds. When the rank
     * view is not visible, the loop is left as it was.
     */
    public final void updateData(@Nullable
    List<BmHomeAppInfoEntity> titleList, @Nullable
    String statisticsType) {
        homeAppInfoList = titleList;
        if (loopAnimRunnable != null && (rankViewLayout == null ? false : rankViewLayout.getVisibility() == View.VISIBLE)) {
            if (loopAnimRunnable != null) {
                handler.removeCallbacks(loopAnimRunnable);
            }
            if (loopAnimRunnable != null) {
                handler.postDelayed(loopAnimRunnable, 0L);
            }
        }
        this.statisticsType = statisticsType;
    }

    @Override
    public int getItemViewType() {
        // Row type key that routes models to this provider, distinct from the featured card's
        // 1000.
        return 900;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bm_homepage_rank_view;
    }

    @Override
    public void convert(@NotNull
    BaseViewHolder helper, @Nullable
    HomeMultipleTypeModel data) {
        // Views are captured first so the ticks started by updateData draw into this holder.
        bindViews(helper);
        List<BmHomeAppInfoEntity> listInfo = ((data == null) ? null : data.getHomeAppInfoDatas());
        String type = data == null ? null : data.getStatisticsType();
        updateData(listInfo, type);
    }

    @Override
    public void onClick(@NotNull
    BaseViewHolder helper, @NotNull
    View view, @Nullable
    HomeMultipleTypeModel item, int position) {
        // Opens whichever page is showing; before the first tick the index is -1, so the tap does
        // nothing.
        if (homeAppInfoList != null && rankCurIndex >= 0 && rankCurIndex < homeAppInfoList.size()) {
            BmHomeAppInfoEntity bmHomeAppInfoEntity = homeAppInfoList.get(rankCurIndex);
            if (bmHomeAppInfoEntity != null) {
                intentActivity(bmHomeAppInfoEntity);
            }
        }
    }

    private final void intentActivity(BmHomeAppInfoEntity entity) {
        // Opens the page's jump URL with a fixed source label and the page name.
        PageJumpRouter.INSTANCE.openAppIndicator(getContext(), entity.getJumpUrl(), "\u6e38\u620f\u699c\u5355", entity.getName());
    }

    private final void startReboundAnimator(ViewGroup viewGroup) {
        // Rebound chain with main tension 40 and friction 6, and attachment tension 50 and
        // friction 7. Each child gets one spring that drives its translationX.
        SpringChain springChain = SpringChain.create(40, 6, 50, 7);
        int count = viewGroup == null ? 0 : viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup == null ? null : viewGroup.getChildAt(i);
            springChain.addSpring(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(@NotNull
                Spring spring) {
                    if (view != null) {
                        view.setTranslationX((float) spring.getCurrentValue());
                    }
                }
            });
        }
        List<Spring> springs = springChain.getAllSprings();
        // Every spring starts 400 px to the right; making the last child's spring the control and
        // sending it to 0 lets the chain pull the others after it, so the children slide in one
        // after another.
        for (Spring spring : springs) {
            spring.setCurrentValue(400.0);
        }
        springChain.setControlSpringIndex(count - 1).getControlSpring().setEndValue(0.0);
    }
}
