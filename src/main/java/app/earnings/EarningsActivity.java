/*
 * Shows two tabs, reward earnings and video earnings, each a fragment placed in earnings_pages.
 * Both fragments are first looked up by their class-name tag, so after the activity is recreated
 * the existing ones are reused instead of being added again. showTab hides the current fragment
 * and shows or adds the chosen one, records it in shown and marks the matching tab view selected.
 * A click on the video tab also logs a TalkingData event.
 */
package app.earnings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.forum.R;

import app.forum.earnings.video.RewardEarningsFragment;
import app.forum.earnings.video.VideoEarningsFragment;
import app.util.TalkingDataBuilder;

/**
 * 我的收益（从我的短视频主页进入）：两个标签，打赏收益（RewardEarningsFragment：收入明细、支出明细）和
 * 视频收益（VideoEarningsFragment）。
 */
public class EarningsActivity extends AppCompatActivity {
    public RewardEarningsFragment rewardFragment;
    public VideoEarningsFragment videoFragment;
    public Fragment shown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        findViewById(R.id.earnings_back).setOnClickListener(v -> finish());
        // These tags match the ones showTab uses when adding, so they find the fragments restored
        // with the activity.
        Fragment reward = getSupportFragmentManager().findFragmentByTag(RewardEarningsFragment.class.getName());
        Fragment video = getSupportFragmentManager().findFragmentByTag(VideoEarningsFragment.class.getName());
        rewardFragment = reward instanceof RewardEarningsFragment ? (RewardEarningsFragment) reward : RewardEarningsFragment.newInstance();
        videoFragment = video instanceof VideoEarningsFragment ? (VideoEarningsFragment) video : VideoEarningsFragment.newInstance();
        findViewById(R.id.earnings_tab_reward).setOnClickListener(v -> showTab(rewardFragment));
        findViewById(R.id.earnings_tab_video).setOnClickListener(v -> {
            TalkingDataBuilder.onEventWithParam(this, "我的收益", "视频收益");
            showTab(videoFragment);
        });
        // Starts on the video tab only if a restored video fragment is visible; otherwise it
        // starts on the reward tab.
        showTab(videoFragment.isAdded() && !videoFragment.isHidden() ? videoFragment : rewardFragment);
    }

    /** 切换标签：第一次打开时加进来，之后只显示/隐藏 */
    private void showTab(Fragment tab) {
        // Choosing the tab already shown does nothing.
        if (tab == shown) return;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) transaction.hide(shown);
        // Each fragment is added once with its class name as tag and afterwards only shown or
        // hidden, so its views are kept between switches.
        if (tab.isAdded()) transaction.show(tab);
        else transaction.add(R.id.earnings_pages, tab, tab.getClass().getName());
        transaction.commit();
        shown = tab;
        findViewById(R.id.earnings_tab_reward).setSelected(tab == rewardFragment);
        findViewById(R.id.earnings_tab_video).setSelected(tab == videoFragment);
    }
}
