/*
 * Wires the clickable views of a transaction screen to a BmTransactionViewModel. The constructor
 * maps thirty slots: the root at 0, and twenty-nine id views that go to the base class in slot
 * order, where they are kept as fields. Only the view model is tracked, as dirty flag 1.
 * setViewModel sets that flag and requests a rebind, and executeBindings then gives ten views a
 * handler from the view model, or removes their handlers when the view model is null. No
 * observable fields are registered, so nothing changes these views between view-model changes.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.NoHorizontalViewPager;

import accounttransaction.viewmodel.BmTransactionViewModel;
import app.trade.config.BindingVariables;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The binding of fragment_transaction: the view model's handlers go to the avatar (my page), the
 * banners, the menu entries and the notice.
 */
public class FragmentTransactionBinding2 extends FragmentTransactionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll sets it to 1, the only flag this binding
     * reads.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot numbers here index the bindings array, and the constructor passes slots 1 to 29 to
        // the base class in this same order, so inserting an id means renumbering both.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.icon_image, 6);
        sViewsWithIds.put(R.id.share_image, 7);
        sViewsWithIds.put(R.id.content_frame, 8);
        sViewsWithIds.put(R.id.info_layout, 9);
        sViewsWithIds.put(R.id.price_layout, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.name_text, 12);
        sViewsWithIds.put(R.id.price_text, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.empty_frame, 15);
        sViewsWithIds.put(R.id.refresh_layout, 16);
        sViewsWithIds.put(R.id.header_layout, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.view_pager, 19);
        sViewsWithIds.put(R.id.magic_indicator, 20);
        sViewsWithIds.put(R.id.status_text, 21);
        sViewsWithIds.put(R.id.overlay_frame, 22);
        sViewsWithIds.put(R.id.time_text, 23);
        sViewsWithIds.put(R.id.count_text, 24);
        sViewsWithIds.put(R.id.amount_text, 25);
        sViewsWithIds.put(R.id.subtitle_text, 26);
        sViewsWithIds.put(R.id.arrow_image, 27);
        sViewsWithIds.put(R.id.date_text, 28);
        sViewsWithIds.put(R.id.button_text, 29);
    }

    public FragmentTransactionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: the root plus the twenty-nine ids above, each filled by mapBindings with the
        // matching view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public FragmentTransactionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; each cast must match the type of the view behind
        // that id, or construction throws a ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (CircleImageView) bindings[4], (CoordinatorLayout) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7], (FrameLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (RecyclerView) bindings[14], (FrameLayout) bindings[15],
                (SmartRefreshLayout) bindings[16], (RelativeLayout) bindings[17], (View) bindings[18],
                (NoHorizontalViewPager) bindings[19], (MagicIndicator) bindings[20], (TextView) bindings[21],
                (FrameLayout) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
                (TextView) bindings[25], (TextView) bindings[26], (ImageView) bindings[27],
                (TextView) bindings[28], (TextView) bindings[29]);
        // Slot 0 is the root, found by mapBindings without an id; clearing its tag removes the
        // binding marker once the view has been mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1 so that the first executeBindings installs the handlers.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable BmTransactionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Marks the view model as changed; the listeners below are refreshed only while this
            // bit is set.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every other id, so the caller can tell that the variable does not
        // belong to this layout.
        if (variableId == BindingVariables.viewModel) {
            setViewModel((BmTransactionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setViewModel during the pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        BmTransactionViewModel viewModel = mViewModel;
        // Flag 1 is set only by setViewModel and invalidateAll, so a pass started any other way
        // leaves the listeners as they are.
        if ((dirtyFlags & 1) != 0) {
            if (viewModel == null) {
                // Without a view model every handler is removed, so taps on these views do
                // nothing.
                avatar.setOnClickListener(null);
                iconImage.setOnClickListener(null);
                shareImage.setOnClickListener(null);
                titleText.setOnClickListener(null);
                nameText.setOnClickListener(null);
                priceText.setOnClickListener(null);
                overlayFrame.setOnClickListener(null);
                emptyFrame.setOnClickListener(null);
                subtitleText.setOnClickListener(null);
                buttonText.setOnClickListener(null);
            } else {
                // Method references bind to this particular view model object, so a later
                // setViewModel needs another pass to redirect the taps.
                avatar.setOnClickListener(viewModel::clickGoMyPage);
                iconImage.setOnClickListener(viewModel::clickGoJumpPage);
                shareImage.setOnClickListener(viewModel::clickGoJumpPageTwo);
                titleText.setOnClickListener(viewModel::clickGoMyTrumpet);
                nameText.setOnClickListener(viewModel::clickGoSellAccount);
                priceText.setOnClickListener(viewModel::clickGoDetectLeakage);
                overlayFrame.setOnClickListener(viewModel::clickGoTransactionRecord);
                emptyFrame.setOnClickListener(viewModel::clickGoTrumpetRecovery);
                subtitleText.setOnClickListener(viewModel::clickGoContactCustomer);
                // The lambda captures the same viewModel local, so it sends taps to the same
                // object as the references above.
                buttonText.setOnClickListener(v -> viewModel.clickGoTransactionNotice(v));
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever needs a rebind.
        return false;
    }
}
