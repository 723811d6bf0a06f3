/*
 * Hosts three favorite lists in one container: all, video and post, created with types "0", "1"
 * and "2". A radio group switches between them by hiding the others rather than replacing them, so
 * each list keeps its loaded pages and its view. Each list is added with the tag "favorite_" plus
 * its index, and after recreation restoredOr uses that tag to reuse the instance already in the
 * child fragment manager.
 */
package forum.user.favorite;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.forum.R;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

/**
 * @Description: 用户主页列表
 */
public class FavoriteTabsFragment extends BaseFragment {

    public RadioGroup tabGroup;

    public RadioButton allButton;
    public RadioButton videoButton;
    public RadioButton postButton;

    /**
     * Indexed by tab position 0 to 2; the same index forms each fragment's tag.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentContainerHelper pageHelper = new FragmentContainerHelper();

    public static FavoriteTabsFragment newInstance() {
        return new FavoriteTabsFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_favorite;
    }


    private void addFragments() {

        FavoritePostFragment allFragment = FavoritePostFragment.newInstance("全部", "0");

        FavoritePostFragment videoFragment = FavoritePostFragment.newInstance("视频", "1");

        FavoritePostFragment postFragment = FavoritePostFragment.newInstance("帖子", "2");
        fragments.add(restoredOr(0, allFragment));
        fragments.add(restoredOr(1, videoFragment));
        fragments.add(restoredOr(2, postFragment));
    }

    private Fragment restoredOr(int position, Fragment created) {
        // Looks up an existing child tagged favorite_<position>, for example favorite_1 for the
        // video list; a restored fragment is used instead of the newly created one.
        Fragment restored = getChildFragmentManager().findFragmentByTag("favorite_" + position);
        return restored != null ? restored : created;
    }

    @Override
    public void onViewCreated(View view) {
        // The list must be filled before showFragment(0) indexes into it.
        addFragments();
        initViews(view);
        pageHelper.handlePageSelected(0, false);
        showFragment(0);
    }

    private void initViews(View view) {
        tabGroup = view.findViewById(R.id.rg_game_sizer);
        allButton = view.findViewById(R.id.rb_game_all);
        videoButton = view.findViewById(R.id.rb_game_video);
        postButton = view.findViewById(R.id.rb_game_post);

        // Maps the checked button's tag "1", "2" or "3" to position 0, 1 or 2; any other tag shows
        // nothing new and also leaves the tab colors unchanged.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
            String tag = (String) radioButton.getTag();
            switch (tag) {
                case "1":
                    showFragment(0);
                    break;
                case "2":
                    showFragment(1);
                    break;
                case "3":
                    showFragment(2);
                    break;
            }

            // 改变Tab的颜色
            updateTabColors(tag);
        });
    }


    /**
     * Gives the selected tab the main color and the other two the gray color.
     */
    private void updateTabColors(String tag) {
        switch (tag) {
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

    private void showFragment(int position) {
        // In one committed transaction, hides every other fragment that is already added, then
        // shows the target if it is added or adds it with its index tag on first use.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        for (int i = 0, size = fragments.size(); i < size; i++) {
            if (i != position) {
                Fragment fragment = fragments.get(i);
                if (fragment.isAdded())
                    transaction.hide(fragment);
            }
        }
        Fragment realFragment = fragments.get(position);
        if (realFragment.isAdded()) {
            transaction.show(realFragment);
        } else {
            transaction.add(R.id.fl_fragment_forum_user_favorite_container, realFragment, "favorite_" + position);
        }
        transaction.commit();
    }
}
