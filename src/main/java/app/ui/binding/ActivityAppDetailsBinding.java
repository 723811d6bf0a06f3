/*
 * Builds the detail-page binding from a 21-slot array and forwards each lifecycle step to five
 * included bindings. The constructor hands the mapped views and included bindings to the
 * superclass, clears the tags of slots 0 to 5 and invalidates. After that, invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each act on this binding and then on
 * all five includes. setViewModel passes the model on to includedComments.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.appdetails.comment.AppDetailViewModel;
import app.core.modules.appcenter.BR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.mediaplayer.dkplayer.BmVideoView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of activity_app_details (the game detail page). Slot 0 is the root; slots 1 to 5 the
 * tagged views that hold the five included layouts (slots 6 to 10); slots 11 to 20 the views with
 * ids.
 */
public class ActivityAppDetailsBinding extends AppDetailsActivityBinding {

    /**
     * Sized to the 21 slots. Each setIncludes call names the parent slot, the include's tag, the
     * include's own slot and its layout. For example, parent slot 2 holds
     * include_detail_modification_characteristics in slot 6.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    /**
     * Ids of the views bound directly; their slots continue after the includes, from 11 to 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"include_app_detail_recommend"}, new int[]{9}, new int[]{R.layout.include_app_detail_recommend});
        sIncludes.setIncludes(2, new String[]{"include_detail_modification_characteristics"}, new int[]{6}, new int[]{R.layout.include_detail_modification_characteristics});
        sIncludes.setIncludes(3, new String[]{"include_app_detail_internal_description"}, new int[]{7}, new int[]{R.layout.include_app_detail_internal_description});
        sIncludes.setIncludes(4, new String[]{"include_detail_welfare_task"}, new int[]{8}, new int[]{R.layout.include_detail_welfare_task});
        sIncludes.setIncludes(5, new String[]{"include_app_detail_bottom"}, new int[]{10}, new int[]{R.layout.include_app_detail_bottom});
        sViewsWithIds.put(R.id.status_bar_view, 11);
        sViewsWithIds.put(R.id.actionBar, 12);
        sViewsWithIds.put(R.id.coordinator_layout, 13);
        sViewsWithIds.put(R.id.app_bar_layout, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.video_view, 16);
        sViewsWithIds.put(R.id.app_details_header, 17);
        sViewsWithIds.put(R.id.magic_indicator, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.tv_download_hint, 20);
    }

    /**
     * Covers only this binding's own state; hasPendingBindings also asks the includes.
     */
    public long dirtyFlags = -1;

    public ActivityAppDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the largest index used, 20, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ActivityAppDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass constructor, not by slot number. For
        // instance, slot 2, the CardView, comes sixth, and slot 6, its included binding, comes
        // seventh.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (BamenActionBar) bindings[12]
                , (ViewPager) bindings[19]
                , (AppDetailsHeaderView) bindings[17]
                , (MagicIndicator) bindings[18]
                , (CardView) bindings[2]
                , (DetailModificationCharacteristicsBinding) bindings[6]
                , (BmCoordinatorLayout) bindings[13]
                , (AppBarLayout) bindings[14]
                , (BmVideoView) bindings[16]
                , (IncludeAppDetailDescriptionBinding) bindings[7]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[20]
                , (IncludeAppDetailRecommendBinding) bindings[9]
                , (RelativeLayout) bindings[3]
                , (IncludeAppDetailBottomBinding) bindings[10]
                , (RelativeLayout) bindings[4]
                , (IncludeDetailWelfareTaskBinding) bindings[8]
                , (CollapsingToolbarLayout) bindings[15]
                , (View) bindings[11]
        );
        // Clears the tags left on the root and on the five include parents once mapping is done.
        for (int i = 0; i <= 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AppDetailViewModel v) {
        // Stores the model and passes it only to includedComments; the other four includes do not
        // receive it here.
        this.viewModel = v;
        includedComments.setModel(v);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false. A value of another type
        // under that id makes the cast throw a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AppDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears its own flag first, then runs each include's pending bindings, so the whole
            // page is current after one call.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedRating);
        ViewDataBinding.executeBindingsOn(includedInfo);
        ViewDataBinding.executeBindingsOn(includedScreenshots);
        ViewDataBinding.executeBindingsOn(includedRelated);
        ViewDataBinding.executeBindingsOn(includedComments);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag under the lock, then asks each include outside it; the || chain
            // stops at the first include with work pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return includedRating.hasPendingBindings() || includedInfo.hasPendingBindings()
                || includedScreenshots.hasPendingBindings() || includedRelated.hasPendingBindings()
                || includedComments.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Each include is invalidated as well, so a full rebind covers them. requestRebind comes
        // last, once all of them are marked.
        includedRating.invalidateAll();
        includedInfo.invalidateAll();
        includedScreenshots.invalidateAll();
        includedRelated.invalidateAll();
        includedComments.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedRating.setLifecycleOwner(lifecycleOwner);
        includedInfo.setLifecycleOwner(lifecycleOwner);
        includedScreenshots.setLifecycleOwner(lifecycleOwner);
        includedRelated.setLifecycleOwner(lifecycleOwner);
        includedComments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
}
