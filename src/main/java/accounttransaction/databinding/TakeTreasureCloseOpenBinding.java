/*
 * Shows one TakeTreasureBean in a list row: a thumbnail loaded through ImageLoaderUtils, the game
 * name, the title, and the price and end time formatted through string resources. setTakeTreasure
 * stores the bean, sets flag 1 and requests a rebind. executeBindings then clears the flag and
 * redraws all five views from whatever bean is current, without checking which flag was set.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.trade.config.BindingVariables;
import app.util.ImageLoaderUtils;

/**
 * The binding of recycle_item_take_treasure_close_or_open: a treasure (draw) that has closed,
 * with its picture, game, title, price and end time.
 */
public class TakeTreasureCloseOpenBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five slot numbers must match the casts in the private constructor; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.iv_treasure_thumb, 1);
        sViewsWithIds.put(R.id.tv_treasure_game, 2);
        sViewsWithIds.put(R.id.tv_treasure_title, 3);
        sViewsWithIds.put(R.id.tv_treasure_price, 4);
        sViewsWithIds.put(R.id.tv_treasure_end, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView gameNameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView endTimeText;
    @Nullable
    public TakeTreasureBean mTakeTreasure;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TakeTreasureCloseOpenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TakeTreasureCloseOpenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the bean is read once per pass, and its later changes are not
        // watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.thumbImage = (ImageView) bindings[1];
        this.gameNameText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[4];
        this.endTimeText = (TextView) bindings[5];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTakeTreasure(@Nullable TakeTreasureBean takeTreasure) {
        // Stored before the flag is set, so the pass the flag triggers reads this bean.
        this.mTakeTreasure = takeTreasure;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the takeTreasure id is accepted; any other id returns false.
        if (variableId == BindingVariables.takeTreasure) {
            setTakeTreasure((TakeTreasureBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, so every pass, even one started by
        // invalidateAll with no bean yet, rewrites all the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TakeTreasureBean bean = mTakeTreasure;
        // With no bean, the image loader gets a null URL and the name and title texts are cleared.
        ImageLoaderUtils.loadUrlPlaceHolder(thumbImage.getContext(), bean != null ? bean.getThumbnail() : null, thumbImage, 4);
        gameNameText.setText(bean != null ? bean.getGameName() : null);
        titleText.setText(bean != null ? bean.getTradeTitle() : null);
        priceText.setText(priceText.getResources().getString(R.string.str_bamen_dou_count, bean != null ? bean.getPriceStr() : null));
        endTimeText.setText(endTimeText.getResources().getString(R.string.str_ended_time_suffix, bean != null ? bean.getEndTime() : null));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
