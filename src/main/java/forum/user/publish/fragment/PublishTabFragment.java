/*
 * Hosts three PublishListFragment children, for list types "0", "1" and "2", in one container and
 * switches between them from a radio group. A child is added only when first selected, under the
 * tag "publish_" plus its position, and addFragments looks those tags up first so a recreated
 * fragment reuses restored children instead of adding duplicates. The checked button's String tag
 * "1" to "3" maps to positions 0 to 2, which drive both showFragment and the text colours.
 * onViewCreated must fill the fragments list before showFragment(0) indexes it.
 */
package forum.user.publish.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseFragment;
import com.torvenix.pellanix.forum.R;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

public class PublishTabFragment extends BaseFragment {

    /**
     * Indexed by tab position; the video tab passes its own title instead of the entry at index 1.
     */
    public static final String[] TAB_TITLES = {"全部", "短视频", "帖子"};

    /**
     * Ordered by position as addFragments fills it; showFragment and the tag lookups use the same
     * indices.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentContainerHelper tabHelper = new FragmentContainerHelper();

    public RadioGroup filterGroup;
    public RadioButton allButton, videoButton, postButton;

    public static PublishTabFragment newInstance() {
        return new PublishTabFragment();
    }

    /**
     * Static entry point that just forwards to showFragment.
     */
    public static void selectTab(PublishTabFragment fragment, int type) {
        fragment.showFragment(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_publish;
    }

    @Override
    public void onViewCreated(View view) {
        addFragments();

        bindViews(view);

        // Marks position 0 as selected in the helper, without a transition, to match the child
        // shown next.
        tabHelper.handlePageSelected(0, false);

        showFragment(0);
    }

    /**
     * Hides every other added child and shows or adds the selected one in a single transaction; a
     * position outside 0 to 2 throws.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            if (i == position) continue;
            Fragment fragment = fragments.get(i);
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }

        // show 选到的 fragment
        Fragment fragment = fragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag must keep the format used by restoredOr, or restored children would not be
            // found and would be added twice.
            transaction.add(R.id.fl_fragment_forum_user_publish_container, fragment, "publish_" + position);
        }
        transaction.commit();
    }

    private void addFragments() {
        // The order of these calls fixes the positions: 0 all, 1 videos, 2 posts.
        fragments.add(restoredOr(0, PublishListFragment.newInstance(TAB_TITLES[0], "0")));
        fragments.add(restoredOr(1, PublishListFragment.newInstance("视频", "1")));
        fragments.add(restoredOr(2, PublishListFragment.newInstance(TAB_TITLES[2], "2")));
    }

    /**
     * Returns the child the manager still holds under that tag, else the fresh one, which is only
     * added once showFragment selects it.
     */
    private Fragment restoredOr(int position, Fragment created) {
        Fragment restored = getChildFragmentManager().findFragmentByTag("publish_" + position);
        return restored != null ? restored : created;
    }

    private void bindViews(View view) {
        filterGroup = view.findViewById(R.id.rg_game_sizer);
        allButton = view.findViewById(R.id.rb_game_all);
        videoButton = view.findViewById(R.id.rb_game_video);
        postButton = view.findViewById(R.id.rb_game_post);

        filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The buttons must carry String tags "1", "2" and "3"; these are not list types,
                // since tag "1" selects the child with list type "0".
                RadioButton checkedButton = view.findViewById(group.getCheckedRadioButtonId());
                String tag = (String) checkedButton.getTag();

                switchTab(tag);

                applyTabColors(PublishTabFragment.this, tag);
            }

            // Maps the tag to a position; any other tag becomes -1, which matches no case, so
            // nothing changes.
            private void switchTab(String tag) {
                int position;
                switch (tag) {
                    case "1":
                        position = 0;
                        break;
                    case "2":
                        position = 1;
                        break;
                    case "3":
                        position = 2;
                        break;
                    default:
                        position = -1;
                }
                switch (position) {
                    case 0:
                        selectTab(PublishTabFragment.this, 0);
                        break;
                    case 1:
                        selectTab(PublishTabFragment.this, 1);
                        break;
                    case 2:
                        selectTab(PublishTabFragment.this, 2);
                        break;
                }
            }
        });
    }

    public static void applyTabColors(PublishTabFragment fragment, String tag) {
        fragment.highlightTab(tag);
    }

    /**
     * The selected button gets main_color and the others color_909090; an unknown tag leaves all
     * colours as they were.
     */
    private void highlightTab(String tag) {
        int position;
        switch (tag) {
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
            default:
                position = -1;
        }
        switch (position) {
            case 0:
                allButton.setTextColor(getResources().getColor(R.color.main_color));
                videoButton.setTextColor(getResources().getColor(R.color.color_909090));
                postButton.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case 1:
                allButton.setTextColor(getResources().getColor(R.color.color_909090));
                videoButton.setTextColor(getResources().getColor(R.color.main_color));
                postButton.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case 2:
                allButton.setTextColor(getResources().getColor(R.color.color_909090));
                videoButton.setTextColor(getResources().getColor(R.color.color_909090));
                postButton.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

}
