/*
 * Binds a search screen whose one variable, a click listener, is wrapped in a click handler passed
 * with the logo image to setClickEvent and is also given to the banner include as its view model.
 * Two included bindings are invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one. setSearchInfo sets bit 2 and invalidateAll sets bit 3, which
 * executeBindings tests with mask 12 before touching the listener; it then always runs both
 * includes.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.SideBar;

import account.verify.viewmodel.ViewClickListener;
import app.trade.config.BindingVariables;
import app.util.BindingAdaptersKt;

public class SearchHomeBinding extends ActivityGameSearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // Bit 0: header include, bit 1: banner include, bit 2: click listener, bit 3: full rebind.
    public long mDirtyFlags = -1L;
    public SearchHomeBinding.ClickHandler clickHandler;

    static {
        // Sized 12 like the bindings array; the two calls place one include under slot 0 and one
        // under slot 1, binding them into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_search_head"}, new int[]{3}, new int[]{R.layout.include_search_head});
        sIncludes.setIncludes(1, new String[]{"transaction_playing_recently"}, new int[]{4}, new int[]{R.layout.transaction_playing_recently});
        // Views kept by id only, in slots 5 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.appbarlayout, 6);
        sViewsWithIds.put(R.id.flowlinelayout, 7);
        sViewsWithIds.put(R.id.search_recyclerview, 8);
        sViewsWithIds.put(R.id.search_result_view, 9);
        sViewsWithIds.put(R.id.apps_dialog, 10);
        sViewsWithIds.put(R.id.apps_sideBar, 11);
    }

    public SearchHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 2 tagged views, 3 and 4 the include bindings, 5 to 11 the id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public SearchHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, which onFieldChange maps to the two include bindings.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[6], (TextView) bindings[10], (SideBar) bindings[11], (FlowLineNewLinLayout) bindings[7], (FrameLayout) bindings[5], (LinearLayout) bindings[1], (ImageView) bindings[2], (GameSearchHeaderBinding) bindings[4], (IncludeSearchHeadBinding) bindings[3], (RecyclerView) bindings[8], (RecyclerView) bindings[9]);
        this.frameContainer.setTag((Object)null);
        this.logoImage.setTag((Object)null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The includes count too, because executeBindings also flushes their pending work.
        if (this.bannerInclude.hasPendingBindings()) {
            return true;
        } else if (this.headerInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidating the includes as well makes a full rebind repaint their views.
        this.bannerInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is accepted; it feeds setSearchInfo.
        if (BindingVariables.clickListener == variableId) {
            this.setSearchInfo((ViewClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSearchInfo(@Nullable ViewClickListener searchInfo) {
        this.mSearchInfo = searchInfo;
        synchronized(this) {
            // Bit 2 (4) is in mask 12, so the next pass rebuilds the click handler and passes the
            // listener to the banner include.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHeaderInclude((GameSearchHeaderBinding)object, fieldId);
            case 1:
                return this.onChangeBannerInclude((IncludeSearchHeadBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderInclude(GameSearchHeaderBinding headerInclude, int fieldId) {
        // A whole-object change of an include sets its bit; no mask in executeBindings tests bits
        // 0 or 1, so that pass only runs the includes through executeBindingsOn.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeBannerInclude(IncludeSearchHeadBinding bannerInclude, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ViewClickListener searchInfo = this.mSearchInfo;
        ClickHandler clickHandlerx = null;
        // 12 is bits 2 and 3. With a null listener no handler is made, and null goes to
        // setClickEvent and to the banner.
        if ((dirtyFlags & 12L) != 0L && searchInfo != null) {
            // One handler is created lazily and reused; each pass only swaps its listener.
            clickHandlerx = this.clickHandler;
            if (this.clickHandler == null) {
                clickHandlerx = new ClickHandler();
                this.clickHandler = clickHandlerx;
            }

            // searchInfo is non-null here, so setListener returns the handler itself.
            clickHandlerx = clickHandlerx.setListener(searchInfo);
        }

        if ((dirtyFlags & 12L) != 0L) {
            BindingAdaptersKt.setClickEvent(this.logoImage, clickHandlerx, null);
            this.bannerInclude.setViewModel(searchInfo);
        }

        // The banner's view model is set above before its pending bindings run here, so it shows
        // the new listener in this same pass.
        ViewDataBinding.executeBindingsOn(this.bannerInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their LiveData is observed with the same lifecycle.
        this.bannerInclude.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Forwards each click to the stored listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public ViewClickListener listener;

        public SearchHomeBinding.ClickHandler setListener(ViewClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets callers hand the view nothing rather than a
            // handler without a listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
