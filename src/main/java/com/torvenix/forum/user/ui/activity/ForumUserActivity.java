/*
 * Shows one user's forum space: the head data (avatar, name and follow counts) and four tabs.
 * onCreate works out whose space it is and whether it is the signed-in user's own. It then asks
 * the presenter for the head with user_id and builds the tabs. The head arrives in onLogin, which
 * fills the views and draws the follow button. The button's tag holds the current follow_state.
 * follow() reads that tag to choose flag 1 or 2, and onGvData flips it after a successful answer.
 */
package com.torvenix.forum.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.forum.find.concerns.ui.ConcernsFragment;
import com.google.android.material.tabs.TabLayout;
import com.torvenix.forum.user.bean.ForumUserData;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.forum.user.adapter.ForumPagerAdapter;
import app.ui.util.RequestParams;
import app.util.ImageLoaderUtils;
import app.util.ToastHelper;
import forum.home.util.ApiStatus;
import forum.user.contract.UserContract;
import forum.user.presenter.UserPresenterImpl;
import forum.user.favorite.FavoriteTabsFragment;
import forum.user.publish.fragment.PublishTabFragment;
import forum.user.reply.ui.ReplyTabsFragment;

/**
 * 社区个人主页: a user's forum space, its head from the server (avatar, name, follows, fans) with
 * a follow button on another user's space. Opened with byUserId for another user; without it,
 * it shows the signed-in user's own space.
 */
@Route(path = "/forum/ForumUserActivity")
public class ForumUserActivity extends AppCompatActivity implements UserContract.UserView {

    public String userId;
    public boolean own;
    public ForumUserData userData;
    public UserContract.UserPresenter presenter;

    public ImageView headView;
    public TextView nickView;
    public TextView countsView;
    public TextView followView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_user);
        userId = getIntent().getStringExtra("byUserId");
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        // A missing user cache or an id of 0 or less counts as not signed in and gives "".
        String myId = user != null && user.id > 0 ? String.valueOf(user.id) : "";
        // Own space when no byUserId was passed or it matches the signed-in id; for example,
        // byUserId "42" with cache id 42 is own. When nobody is signed in and no byUserId is
        // given, own is true and userId stays "".
        own = TextUtils.isEmpty(userId) || TextUtils.equals(userId, myId);
        if (TextUtils.isEmpty(userId)) {
            userId = myId;
        }

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(own ? R.string.forum_my_community : R.string.forum_user_community));
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        headView = findViewById(R.id.iv_forum_user_head);
        nickView = findViewById(R.id.tv_forum_user_nick);
        countsView = findViewById(R.id.tv_forum_user_counts);
        followView = findViewById(R.id.tv_forum_user_follow);
        followView.setOnClickListener(v -> follow());

        presenter = new UserPresenterImpl(this);
        Map<String, String> params = RequestParams.getCommonParams(this);
        // An empty userId leaves user_id out of the request entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        presenter.login(params);

        // the space's tabs: the user's posts and videos, comments, favourites and follows
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(PublishTabFragment.newInstance());
        titles.add(getString(R.string.forum_user_tab_posts));
        fragments.add(ReplyTabsFragment.newInstance());
        titles.add(getString(R.string.forum_user_tab_replies));
        fragments.add(FavoriteTabsFragment.newInstance());
        titles.add(getString(R.string.forum_user_tab_favorites));
        fragments.add(ConcernsFragment.newInstance());
        titles.add(getString(R.string.forum_user_tab_follows));
        ViewPager pager = findViewById(R.id.vp_forum_user);
        // Four pages with a limit of four keep every tab alive while swiping.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new ForumPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabs = findViewById(R.id.tl_forum_user);
        tabs.setupWithViewPager(pager);
    }

    /**
     * The id of the user whose space this is; the tab lists query by it. (Not getUserId():
     * Context has a hidden getUserId() returning int.)
     */
    public String getByUserId() {
        return userId;
    }

    @Override
    public void onLogin(ForumUserData data) {
        // A null answer only shows a toast. userData, the head views and the follow button keep
        // their laid-out state.
        if (data == null) {
            ToastHelper.showToast(this, getString(R.string.forum_user_load_failed));
            return;
        }
        userData = data;
        nickView.setText(data.getUser_nick());
        countsView.setText(getString(R.string.forum_user_counts, data.getAttention_num(), data.getFans_num()));
        ImageLoaderUtils.instance.loadUrlFade(this, data.getNew_head_url(), headView);
        // The follow button is drawn only here, after the head has loaded.
        showFollowState(data.getFollow_state());
    }

    private void showFollowState(String followState) {
        // Your own space never shows a follow button.
        if (own) {
            followView.setVisibility(View.GONE);
            return;
        }
        followView.setVisibility(View.VISIBLE);
        // The tag stores the raw state that follow() and onGvData read later.
        followView.setTag(followState);
        // A state of "0" or a missing state shows the follow label. Both "1" (following) and "2"
        // (following each other) show the followed label.
        followView.setText("0".equals(followState) || TextUtils.isEmpty(followState) ? R.string.forum_user_follow : R.string.forum_user_followed);
    }

    /** Follows the user, or unfollows when already following (flag 1 / 2). */
    private void follow() {
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put("by_user_id", userId);
        String state = (String) followView.getTag();
        // Flag "1" follows and "2" unfollows; for example, a tag of "2" (each other) sends "2".
        params.put("flag", "0".equals(state) || TextUtils.isEmpty(state) ? "1" : "2");
        presenter.fetchGvData(params);
    }

    @Override
    public void onGvData(GVDataObject gvData) {
        // A failed answer leaves the tag and label unchanged. A null answer shows the load-failed
        // text, and any other failure shows the server's message.
        if (gvData == null || !TextUtils.equals(ApiStatus.SUCCESS, gvData.getState())) {
            ToastHelper.showToast(this, gvData == null ? getString(R.string.forum_user_load_failed) : gvData.getMsg());
            return;
        }
        String state = (String) followView.getTag();
        // Flips locally without reloading the head: "0" or empty becomes "1", and anything else
        // becomes "0". So after unfollowing from "2" the button shows follow again. The fan count
        // is not updated here.
        showFollowState("0".equals(state) || TextUtils.isEmpty(state) ? "1" : "0");
    }
}
