/*
 * Switches among three reply lists with a radio group, showing one child fragment at a time in a
 * shared container. onViewCreated first builds the fragment list, reusing any child already held
 * by the child fragment manager under the tag "reply_" plus its index. It then binds the radio
 * buttons and shows index 0. showTab hides every other added child and either shows the chosen one
 * or adds it under that same tag, which is how restoredOr finds it after recreation.
 */
package forum.user.reply.ui;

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

public class ReplyTabsFragment extends BaseFragment {

    public RadioButton allRadio;
    public RadioButton videoRadio;
    public RadioButton postRadio;
    public RadioGroup radioGroup;

    public List<Fragment> fragments = new ArrayList<>();

    public FragmentContainerHelper helper = new FragmentContainerHelper();

    public static final String[] TAB_TITLES = new String[]{"全部", "短视频", "帖子"};

    public static ReplyTabsFragment newInstance() {
        ReplyTabsFragment fragment = new ReplyTabsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_reply;
    }

    @Override
    public void onViewCreated(View view) {
        setupTabs();
        initViews(view);
        helper.handlePageSelected(0, false);
        // setupTabs must have run first, because showTab indexes into fragments.
        showTab(0);
    }

    private void initViews(View view) {
        radioGroup = view.findViewById(R.id.rg_game_sizer);
        allRadio = view.findViewById(R.id.rb_game_all);
        videoRadio = view.findViewById(R.id.rb_game_video);
        postRadio = view.findViewById(R.id.rb_game_post);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's tag, not its id, picks the tab: "1", "2" and "3" map to indexes 0,
                // 1 and 2. Any other tag leaves both the shown tab and the colors unchanged.
                RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
                String checkedTag = (String) radioButton.getTag();
                switch (checkedTag) {
                    case "1":
                        showTab(0);
                        break;
                    case "2":
                        showTab(1);
                        break;
                    case "3":
                        showTab(2);
                        break;
                }
                ReplyTabsFragment.this.tintTabs(checkedTag);
            }
        });
    }

    private void showTab(int index) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0, size = fragments.size(); i < size; i++) {
            if (i != index) {
                Fragment tabFragment = fragments.get(i);
                // Only added children can be hidden; a tab that has not been opened yet is not in
                // the manager.
                if (tabFragment.isAdded()) {
                    fragmentTransaction.hide(tabFragment);
                }
            }
        }
        Fragment tabFragment = fragments.get(index);
        if (tabFragment.isAdded()) {
            fragmentTransaction.show(tabFragment);
        } else {
            // This tag must match restoredOr's lookup, so that a recreated parent reuses this
            // child instead of adding a duplicate.
            fragmentTransaction.add(R.id.fl_fragment_forum_user_reply_container, tabFragment, "reply_" + index);
        }
        // commit schedules the transaction rather than applying it at once.
        fragmentTransaction.commit();
    }

    // All three lists are added to the tab list, in tab order
    private void setupTabs() {
        // The second argument becomes each list's list_state: "0", "1" and "2".
        fragments.add(restoredOr(0, ReplyListFragment.newInstance("全部", "0")));
        fragments.add(restoredOr(1, ReplyListFragment.newInstance("视频", "1")));
        Fragment postFragment = restoredOr(2, ReplyListFragment.newInstance("帖子", "2"));
        fragments.add(postFragment);
    }

    /**
     * Returns the child found under the tag "reply_" plus the index, or else the new instance. A
     * restored fragment keeps its own arguments, so the new instance is then dropped.
     */
    private Fragment restoredOr(int index, Fragment created) {
        Fragment restored = getChildFragmentManager().findFragmentByTag("reply_" + index);
        return restored != null ? restored : created;
    }

    /**
     * The selected button's text gets main_color and the other two get color_909090.
     */
    private void tintTabs(String tag) {
        switch (tag) {
            case "1":
                allRadio.setTextColor(getResources().getColor(R.color.main_color));
                videoRadio.setTextColor(getResources().getColor(R.color.color_909090));
                postRadio.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case "2":
                allRadio.setTextColor(getResources().getColor(R.color.color_909090));
                videoRadio.setTextColor(getResources().getColor(R.color.main_color));
                postRadio.setTextColor(getResources().getColor(R.color.color_909090));
                break;
            case "3":
                allRadio.setTextColor(getResources().getColor(R.color.color_909090));
                videoRadio.setTextColor(getResources().getColor(R.color.color_909090));
                postRadio.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }
}
