/*
 * Writes one treasure-taking bean into the waiting item views. Setting the bean sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock, and if
 * either is set it reads every bean property, formats three strings from resources, and pushes
 * text, progress, thumbnail and status visibility to the views in one pass. The bean is not
 * observable, so a change inside it shows only after setTakeTreasure or invalidateAll is called
 * again.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.trade.config.BindingVariables;
import app.util.ImageLoaderUtils;

public class TakeTreasureWaitingBindingImpl extends TakeTreasureWaitingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 15 are found by view id, while slots 0 to 8 hold the root and the eight views
        // that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 9);
        sViewsWithIds.put(R.id.endTime, 10);
        sViewsWithIds.put(R.id.thumbImgCard, 11);
        sViewsWithIds.put(R.id.tv_go_detail, 12);
        sViewsWithIds.put(R.id.go_take_treasure, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.right_guide_line, 15);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    // 更新标志
    public long mDirtyFlags = -1L;

    public TakeTreasureWaitingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are sixteen slots: 0 root, 1 thumbnail, 2 game name, 3 title, 4 price, 5 recharge,
        // 6 buy status, 7 progress bar, 8 progress text, and 9 to 15 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public TakeTreasureWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves zero observable slots. The casts follow the parent constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0, (TextView) bindings[10]
            , (TextView) bindings[13]
            , (Guideline) bindings[9]
            , (View) bindings[14]
            , (ProgressBar) bindings[7]
            , (Guideline) bindings[15]
            , (ImageView) bindings[1]
            , (CardView) bindings[11]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to locate the views that receive bound values.
        this.progressBar.setTag(null);
        this.thumbImage.setTag(null);
        this.gameNameText.setTag(null);
        this.priceText.setTag(null);
        this.progressText.setTag(null);
        this.rechargeText.setTag(null);
        this.titleText.setTag(null);
        this.buyStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because the only mask used in executeBindings, 0x3,
                // includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the takeTreasure variable is accepted; any other id returns false.
        if (BindingVariables.takeTreasure == variableId) {
            setTakeTreasure((TakeTreasureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTakeTreasure(@Nullable TakeTreasureBean takeTreasure) {
        // The field is written first, then bit 0x1 is set, then observers are notified and a
        // rebind is scheduled.
        this.mTakeTreasure = takeTreasure;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.takeTreasure);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a bean set during binding start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taktakeTreasureTradeTitle = null;
        int taktakeTreasureBuyStatus = 0;
        java.lang.String resourcesGetStringStrOpenProgressSuffixTakeTreasureProgressViewInteger = null;
        java.lang.String ResourcesGetStringStrBamenDouCountTakeTreasurePriceViewString = null;
        int takeTreasureProgress = 0;
        boolean takeTreasureBuyStatusEquals1 = false;
        TakeTreasureBean takeTreasure = mTakeTreasure;
        java.lang.String takeTreasurePriceStr = null;
        java.lang.String takeTreasureTotalRechargeStr = null;
        java.lang.String takeTreasureGameName = null;
        java.lang.String ResourcesGetStringStrTotalRechargeTakeTreasureRechargeViewString = null;
        java.lang.String takeTreasureThumbnail = null;
        int buyStatusViewVisibility = 0;

        // When either bit is set, the three display strings are formatted from resources using the
        // progress, the price string and the total recharge string as arguments.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and progress and buy status stay 0, so
                // the status view ends up hidden.
                if (takeTreasure != null) {
                    // read takeTreasure.tradeTitle
                    taktakeTreasureTradeTitle = takeTreasure.getTradeTitle();
                    // read takeTreasure.buyStatus
                    taktakeTreasureBuyStatus = takeTreasure.getBuyStatus();
                    // read takeTreasure.progress
                    takeTreasureProgress = takeTreasure.getProgress();
                    // read takeTreasure.priceStr
                    takeTreasurePriceStr = takeTreasure.getPriceStr();
                    // read takeTreasure.gameName
                    takeTreasureGameName = takeTreasure.getGameName();
                    // read takeTreasure.thumbnail
                    takeTreasureThumbnail = takeTreasure.getThumbnail();
                    // read takeTreasure.totalRechargeStr
                    takeTreasureTotalRechargeStr = takeTreasure.getTotalRechargeStr();
                }


                // read takeTreasure.buyStatus == 1
                takeTreasureBuyStatusEquals1 = (taktakeTreasureBuyStatus) == (1);
            // read @string/str_open_progress_suffix
            resourcesGetStringStrOpenProgressSuffixTakeTreasureProgressViewInteger = progressText.getResources().getString(R.string.str_open_progress_suffix, takeTreasureProgress);
            // read @string/str_bamen_dou_count
            ResourcesGetStringStrBamenDouCountTakeTreasurePriceViewString = priceText.getResources().getString(R.string.str_bamen_dou_count, takeTreasurePriceStr);
            // read @string/str_total_recharge
            ResourcesGetStringStrTotalRechargeTakeTreasureRechargeViewString = rechargeText.getResources().getString(R.string.str_total_recharge, takeTreasureTotalRechargeStr);
        if((dirtyFlags & 0x3L) != 0) {
            if(takeTreasureBuyStatusEquals1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read takeTreasure.buyStatus == 1 ? View.VISIBLE : View.GONE
            buyStatusViewVisibility = takeTreasureBuyStatusEquals1 ? View.VISIBLE : View.GONE;
        }

        // For example, progress 45 sets the bar to 45 and passes 45 into the progress suffix
        // string. A buy status of 1 shows the status view, and any other value hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setProgress(takeTreasureProgress);

            // Loads the thumbnail URL into the image view using that view's own context.
            ImageLoaderUtils.loadUrlPlaceHolder(this.thumbImage.getContext(), takeTreasureThumbnail, this.thumbImage, 4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, takeTreasureGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ResourcesGetStringStrBamenDouCountTakeTreasurePriceViewString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, resourcesGetStringStrOpenProgressSuffixTakeTreasureProgressViewInteger);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeText, ResourcesGetStringStrTotalRechargeTakeTreasureRechargeViewString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taktakeTreasureTradeTitle);

            // GONE rather than INVISIBLE, so the hidden status view takes up no space in the
            // layout.
            this.buyStatusView.setVisibility(buyStatusViewVisibility);
        }
    }
}
