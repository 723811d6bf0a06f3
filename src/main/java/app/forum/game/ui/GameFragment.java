/*
 * Hosts the game tab. It binds search entry points and three filter radio buttons, and embeds one
 * GamePostFragment created with type "2" as a child fragment. The floating search icon and the
 * search bar both open SearchActivity. Each time the fragment becomes visible it records a
 * TalkingData event. When the app bar reaches the fully expanded state, the floating search icon
 * is hidden.
 */
package app.forum.game.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.search.ui.activity.SearchActivity;

import app.util.TalkingDataBuilder;
import app.forum.main.ui.base.BaseFragment;
import app.base.listener.AppBarOffsetListener;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

public class GameFragment extends BaseFragment {

    public ImageView searchIcon;
    public ConstraintLayout searchBar;
    public RadioGroup sizerGroup;
    public RadioButton allButton;
    public RadioButton videoButton;
    public RadioButton postButton;
    /**
     * Created with the fragment, and initViews selects page 0 on it.
     */
    public FragmentContainerHelper pageController = new FragmentContainerHelper();

    /**
     * The button matching the type gets main_color and the other two get color_909090: "1" is all,
     * "2" is video, "3" is post. Any other value leaves the colors unchanged, and a null type
     * throws from the string switch.
     */
    private void highlightTab(String type) {
        switch (type) {
            case "1":
                allButton.setTextColor(getResources().getColor(R.color.main_color));
                videoButton.setTextColor(getResources().getColor(R.color.color_909090));
                postButton.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case "2":
                allButton.setTextColor(getResources().getColor(R.color.color_909090));
                videoButton.setTextColor(getResources().getColor(R.color.main_color));
                postButton.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case "3":
                allButton.setTextColor(getResources().getColor(R.color.color_909090));
                videoButton.setTextColor(getResources().getColor(R.color.color_909090));
                postButton.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    public static GameFragment newInstance() {
        return new GameFragment();
    }

    /**
     * searchIcon must already be assigned, because the child fragment receives it as its
     * scroll-to-top button.
     */
    private void addTabFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        GamePostFragment fragment = GamePostFragment.newInstance("2");
        fragment.setScrollTopButton(searchIcon);
        transaction.add(R.id.fl_fragment_game_container, fragment);
        transaction.commit();
    }

    /**
     * Only looks up the filter views; no listeners are attached here.
     */
    private void initSizerViews(View root) {
        sizerGroup = root.findViewById(R.id.rg_game_sizer);
        allButton = root.findViewById(R.id.rb_game_all);
        videoButton = root.findViewById(R.id.rb_game_video);
        postButton = root.findViewById(R.id.rb_game_post);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        Log.i("GameFragment", "--onFragmentFirstVisible--");
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The event fires on every change to visible, not only the first, so each return to this
        // tab records one event.
        super.onVisibilityChanged(visible);
        if (visible) {
            TalkingDataBuilder.onEventWithParam(getContext(), "社区页面点击", "游戏");
        }
    }

    @Override
    public void initViews(View root) {

        searchIcon = root.findViewById(R.id.iv_floating_search);
        searchBar = root.findViewById(R.id.cl_fragment_game_search);
        initSizerViews(root);
        // Page 0 is selected without animation, and the child fragment is added only after
        // searchIcon has been found.
        pageController.handlePageSelected(0, false);
        addTabFragment();
        // One listener instance is shared by the icon and the bar.
        View.OnClickListener listener = v -> startActivity(new Intent(getContext(), SearchActivity.class));
        searchIcon.setOnClickListener(listener);
        searchBar.setOnClickListener(listener);
        //------------------------------------------------------------------监听状态
        ((AppBarLayout) root.findViewById(R.id.al_fragment_game)).addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only EXPANDED is handled, hiding the floating icon once the bar fully opens;
                // other states leave its visibility as it was.
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    searchIcon.setVisibility(View.GONE);
                }
            }
        });
    }
}
