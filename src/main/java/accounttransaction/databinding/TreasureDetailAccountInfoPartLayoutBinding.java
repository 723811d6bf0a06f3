/*
 * Maps fourteen views of the treasure account info layout by id, then pushes fields of a
 * TreasureDetailBean into them and attaches a click listener to the stockText view. Each typed
 * setter stores its value, sets its dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under the lock and applies only the groups whose bits are set. The
 * constructor starts with every group dirty, so the first pass binds everything.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.verify.viewmodel.ViewClickListener;
import app.util.ImageLoaderUtils;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.ui.widget.ShrinkTextView;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding of treasure_detail_account_info_part_layout: the treasure's account (title, price,
 * server, trumpet name, age, end time, recharge total) from treasureDetail; a given
 * accountViewModel gets the clicks on the expand label. The description and the status box are
 * set by the screen.
 */
public class TreasureDetailAccountInfoPartLayoutBinding extends TreasureDetailAccountInfoPartBinding {
    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, and
        // these slot numbers must match the casts in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.level_text, 6);
        sViewsWithIds.put(R.id.type_text, 7);
        sViewsWithIds.put(R.id.description_text, 8);
        sViewsWithIds.put(R.id.tv_show_all, 9);
        sViewsWithIds.put(R.id.count_text, 10);
        sViewsWithIds.put(R.id.time_text, 11);
        sViewsWithIds.put(R.id.select_check_box, 12);
        sViewsWithIds.put(R.id.discount_text, 13);
        sViewsWithIds.put(R.id.total_text, 14);
    }

    /** 0x1 treasureDetail, 0x2 accountViewModel, 0x4 invalidateAll. */
    public long mDirtyFlags = -1L;

    /**
     * 15 slots: the root plus the fourteen ids registered above.
     */
    public TreasureDetailAccountInfoPartLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public TreasureDetailAccountInfoPartLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange returns false
        // for every id.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ShrinkTextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (CheckBox) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
        );
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding so it can be found from the view.
        setRootTag(root);
        // Sets 0x4, which both masks in executeBindings include, so the first pass binds details
        // and listener alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind already covers every group.
            mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several setter calls in a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables are set only through setTreasureDetail and
        // setAccountViewModel.
        return false;
    }

    @Override
    public void setTreasureDetail(@Nullable TreasureDetailBean treasureDetail) {
        this.mTreasureDetail = treasureDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAccountViewModel(@Nullable ViewClickListener accountViewModel) {
        this.mAccountViewModel = accountViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock; a setter running during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreasureDetailBean detail = mTreasureDetail;
        // 0x5 is treasureDetail or full rebind. Example: after setTreasureDetail alone the flags
        // are 0x1; 0x1 & 0x5 is 1, so the texts update, and 0x1 & 0x6 is 0, so the listener is
        // left as it is. A null detail leaves the views showing their previous text.
        if ((dirtyFlags & 0x5L) != 0 && detail != null) {
            nameText.setText(detail.getTradeTitle());
            // Price, age and recharge total go through format strings from resources with the raw
            // getter value as argument; the other texts are set as returned.
            priceText.setText(getRoot().getContext().getString(R.string.str_treasure_detail_price, detail.getPrice()));
            levelText.setText(detail.getGameServiceInfo());
            typeText.setText(detail.getChildUserName());
            countText.setText(getRoot().getContext().getString(R.string.str_treasure_create_days, detail.getChildUserCreateDays()));
            timeText.setText(detail.getEndTimeStr());
            totalText.setText(getRoot().getContext().getString(R.string.str_treasure_total_recharge, detail.getTotalRechargeStr()));
            TreasureDetailBean.AppInfoDTO appInfo = detail.getAppInfo();
            // The icon loads only when appInfo and its app are present; otherwise the image view
            // keeps what it showed before.
            if (appInfo != null && appInfo.getApp() != null) {
                ImageLoaderUtils.loadUrlRounded(getRoot().getContext(), appInfo.getApp().getIcon(), iconImage);
            }
        }
        // 0x6 is accountViewModel or full rebind; a null view model leaves any earlier listener
        // attached.
        if ((dirtyFlags & 0x6L) != 0 && mAccountViewModel != null) {
            stockText.setOnClickListener(mAccountViewModel);
        }
    }
}
