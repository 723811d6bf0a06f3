/*
 * Shows the user's videos in three swipeable pages (released, under review, drafts), each with a
 * tab header made of a label and a count. bindViews looks up the pager and tab views and wires the
 * tab clicks, and initData then builds the pager and chooses the starting page from openTarget.
 * Tab clicks and page swipes both go through highlightTab, so exactly one label and count pair is
 * selected. initData registers with EventBus and onDestroy unregisters; while registered, posted
 * String events set the drafts count.
 */
package app.braroria.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.braroria.R;

import app.braroria.adapter.TabPagerAdapter;
import app.braroria.ui.base.BaseFragment;
import app.util.TalkingDataBuilder;
import braroria.player.VideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class IssueFragment extends BaseFragment implements View.OnClickListener {
    public ReleasedFragment releasedFragment;
    public AuditFragment auditFragment ;
    public DraftsFragment draftFragment ;
    public ViewPager viewPager;
    public TextView releasedText;
    public TextView placeholderText;
    public TextView auditText;
    public TextView draftsText;

    public RelativeLayout releasedLayout;
    public RelativeLayout auditLayout;
    public RelativeLayout draftsLayout;


    public TextView releasedCount;
    public TextView placeholderCount;
    public TextView auditCount;
    public TextView draftsCount;


    /**
     * Read only in initData, so setOpenTarget must be called before that to matter; only
     * "playReview" opens the review page, and null or any other value opens the released page.
     */
    public String openTarget; // 全局变量，用于接收跳转目标信息
    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }
    /**
     * Receives every String posted on the default EventBus; Integer.parseInt throws
     * NumberFormatException for non-numeric text, while "12" shows "(12)".
     */
    @Subscribe
    public void DraftEvent(String s){
        updateDraftCount(Integer.parseInt(s));
    }
    public void setOpenTarget(String target) {
        this.openTarget = target;
    }
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        List<BaseFragment> mFragments = new ArrayList<>();

        // Existing child fragments are kept if initData runs again, so the fields and the pager
        // keep pointing at the same instances.
        if (releasedFragment == null) {
            releasedFragment = new ReleasedFragment();
        }
        if (auditFragment == null) {
            auditFragment = new AuditFragment();
        }
        if (draftFragment == null) {
            draftFragment = new DraftsFragment();
        }

        mFragments.clear();
        mFragments.add(releasedFragment);
        mFragments.add(auditFragment);
        mFragments.add(draftFragment);


        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, no page is destroyed while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(3);
        // 检查是否有指定的跳转目标
        if (!TextUtils.isEmpty(openTarget) && openTarget.equals("playReview")) {
            // 如果有指定的跳转目标，直接跳转到相应的页面
            viewPager.setCurrentItem(1); // 审核页面的索引
            highlightTab(auditText, auditCount);
        } else {
            // 否则，默认跳转到发布页面
            highlightTab(releasedText, releasedCount);
            viewPager.setCurrentItem(0); // 发布页面的索引
        }
        // Setting up listeners
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A second listener that runs alongside pageChangeListener; on any page selection,
        // including a return to the released page, it stops releasedFragment's playback and pauses
        // its player if one exists.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换Fragment时，停止播放
                releasedFragment.stopPlayback();
                VideoPlayer player = releasedFragment.videoPlayer;
                if (player != null) {
                    player.pause();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });




    }

    @Override
    public void bindViews() {
        //对应的是三个Fragment
        viewPager = (ViewPager) findView(R.id.vp_gv_issue_contain);
        //以下是对应着三个按钮
        releasedLayout = (RelativeLayout) findView(R.id.rl_gv_issue_released);
        auditLayout = (RelativeLayout) findView(R.id.rl_gv_issue_audit);
        draftsLayout = (RelativeLayout) findView(R.id.rl_gv_issue_drafts);

        //以下是对应着6个文本
        releasedText = (TextView) findView(R.id.tv_gv_issue_released);
        releasedCount = (TextView) findView(R.id.tv_gv_issue_num_released);
        auditText = (TextView) findView(R.id.tv_gv_issue_audit);
        auditCount = (TextView) findView(R.id.tv_gv_issue_num_audit);
        draftsText = (TextView) findView(R.id.tv_gv_issue_drafts);
        draftsCount = (TextView) findView(R.id.tv_gv_issue_num_drafts);
        // All three tab layouts share onClick, which tells them apart by view id.
        releasedLayout.setOnClickListener(this);
        auditLayout.setOnClickListener(this);
        draftsLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_issue;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tab is highlighted here directly; when the page really changes, pageChangeListener
        // highlights the same pair again, which has no further effect.
        if (id == R.id.rl_gv_issue_released) {
            highlightTab(releasedText, releasedCount);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.rl_gv_issue_audit) {
            highlightTab(auditText, auditCount);
            viewPager.setCurrentItem(1);
        }else if (id == R.id.rl_gv_issue_drafts) {
            highlightTab(draftsText, draftsCount);
            viewPager.setCurrentItem(2);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so this fragment stops receiving draft-count
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0, 1 and 2 match the order in which the fragments were added to mFragments
            // in initData; each logs an analytics event carrying the tab's label.
            if (position == 0) {
                TalkingDataBuilder.onEventWithParam(getActivity(), "我的短视频主页", "已发布");
                highlightTab(releasedText, releasedCount);
            } else if (position == 1) {
                TalkingDataBuilder.onEventWithParam(getActivity(), "我的短视频主页", "审核中");
                highlightTab(auditText, auditCount);
            } else if (position == 2) {
                TalkingDataBuilder.onEventWithParam(getActivity(), "我的短视频主页", "草稿箱");
                highlightTab(draftsText, draftsCount);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    public void updateDraftCount(int count) {
        // draftsCount stays null until bindViews runs, so an event arriving earlier is ignored
        // rather than causing a crash.
        if (draftsCount != null) {
            String text = formatCount(count);
            draftsCount.setText("("+text+")");
        }
    }



    /**
     * Clears all six views first, so only the target pair stays selected whichever tab was active
     * before.
     */
    private void highlightTab(TextView targetText, TextView targetCount) {
        releasedText.setSelected(false);
        releasedCount.setSelected(false);
        auditText.setSelected(false);
        auditCount.setSelected(false);
        draftsText.setSelected(false);
        draftsCount.setSelected(false);

        targetText.setSelected(true);
        targetCount.setSelected(true);
    }

    public String formatCount(float count) {
        // Values below 10000 print as whole numbers, for example 9999 gives "9999"; larger ones
        // are divided by 10000 and given one decimal plus "w", so 12345 gives 1.2345, which prints
        // as "1.2w". String.format uses the default locale, so the decimal separator can differ.
        return count < 10000 ? String.valueOf((int) count) : String.format("%.1f", (double) (count / 10000)) + "w";
    }

    /**
     * The drafts count is not set here; it comes only from updateDraftCount.
     */
    public void updateCounts(int releasedNum, int auditNum) {
        releasedCount.setText("(" + formatCount(releasedNum) + ")");

        auditCount.setText("(" + formatCount(auditNum) + ")");
    }
}
