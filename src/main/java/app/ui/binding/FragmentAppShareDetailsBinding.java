/*
 * Binds the detail page's info tab onto a shared base class that also serves other layouts.
 * mapBindings fills a twenty-three-slot array from the root, with slot 0 as the root. Fifteen
 * slots are passed to the base constructor at fixed positions, null filling each base view this
 * layout lacks, and seven more are kept in this class's own fields. setVariable forwards
 * BR.viewModel to setViewModel, which only stores it. dirtyFlags carries the usual pending-rebind
 * mark: invalidateAll sets it, executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.core.modules.appcenter.BR;
import app.detail.tail.vm.AppDetailsTailVM;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

/**
 * Binding of fragment_app_share_details, the detail page's info tab: screenshots, introduction,
 * tags, the game's facts, the latest version, tipping the sharer, guess-you-like and report/edit.
 * The views of the base the tab does not use are not in the layout (null). The root is slot 0.
 */
public class FragmentAppShareDetailsBinding extends AppShareDetailsFragmentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the order ids are found in the layout, not their place in the base
        // constructor, so the super call reads them out of sequence.
        viewsWithIds.put(R.id.tag_scroll, 1);
        viewsWithIds.put(R.id.share_more, 2);
        viewsWithIds.put(R.id.row_two, 3);
        viewsWithIds.put(R.id.share_title, 4);
        viewsWithIds.put(R.id.view_all_brief, 5);
        viewsWithIds.put(R.id.share_weibo, 6);
        viewsWithIds.put(R.id.flow_layout, 7);
        viewsWithIds.put(R.id.iv_more_tag, 8);
        viewsWithIds.put(R.id.row_three, 9);
        viewsWithIds.put(R.id.share_link, 10);
        viewsWithIds.put(R.id.row_four, 11);
        viewsWithIds.put(R.id.label_three, 12);
        viewsWithIds.put(R.id.app_name, 13);
        viewsWithIds.put(R.id.view_all_edition, 14);
        viewsWithIds.put(R.id.row_five, 15);
        viewsWithIds.put(R.id.tv_topic_reward, 16);
        viewsWithIds.put(R.id.tv_reward_more, 17);
        viewsWithIds.put(R.id.recycler_view, 18);
        viewsWithIds.put(R.id.row_one, 19);
        viewsWithIds.put(R.id.share_wechat, 20);
        viewsWithIds.put(R.id.app_detail_report, 21);
        viewsWithIds.put(R.id.txt_edit, 22);
    }

    /**
     * These seven views sit in slots 5, 8, 14, 16, 17, 21 and 22 and are kept here because the
     * base constructor takes no parameter for them.
     */
    @NonNull
    public final TextView viewAllBrief;
    @NonNull
    public final ImageView ivMoreTag;
    @NonNull
    public final TextView viewAllEdition;
    @NonNull
    public final TextView tvTopicReward;
    @NonNull
    public final TextView tvRewardMore;
    @NonNull
    public final TextView appDetailReport;
    @NonNull
    public final TextView txtEdit;

    public long dirtyFlags = -1;

    public FragmentAppShareDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    public FragmentAppShareDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position is fixed by the base constructor's parameter list, so every
        // null keeps the next cast aligned; for example app_name at slot 13 is the sixth argument
        // and the tag scroll at slot 1 is the fourth. Removing or moving one null shifts every
        // later view into the wrong parameter, and this only compiles when the types still line
        // up.
        super(bindingComponent, root, 0, null, null, null, (HorizontalScrollView) bindings[1], null,
                (TextView) bindings[13], (LinearLayout) bindings[20], null, (LinearLayout) bindings[6],
                (LinearLayout) bindings[2], (TextView) bindings[4], null, (TextView) bindings[10], null, null,
                (RelativeLayout) bindings[19], (RelativeLayout) bindings[3], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[15], null, (RecyclerView) bindings[18],
                (FlowLineNewLinLayout) bindings[7], null, null, (TextView) bindings[12], null, null, null, null, null,
                null);
        // Set after super returns, so these fields are still null while the base constructor runs.
        viewAllBrief = (TextView) bindings[5];
        ivMoreTag = (ImageView) bindings[8];
        viewAllEdition = (TextView) bindings[14];
        tvTopicReward = (TextView) bindings[16];
        tvRewardMore = (TextView) bindings[17];
        appDetailReport = (TextView) bindings[21];
        txtEdit = (TextView) bindings[22];
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root after its tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppDetailsTailVM v) {
        // Assigns the base class's viewModel field and requests no rebind.
        viewModel = v;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted, and every other id returns false.
        if (variableId == BR.viewModel) {
            // A null passes the cast, but any other model class throws ClassCastException.
            setViewModel((AppDetailsTailVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
