/*
 * Binds one row of VIP introduction text. setVipIntroduction stores a VipIntroductionTextVo, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later copies the object's four column
 * strings into four text views and gives BindingAdaptersKt.setGone, for each column, whether that
 * string is empty or null. The root layout is column one's layout. Only one view is found by id
 * and passed to ItemVipIntroductionBinding; mapBindings fills the other eight slots from the
 * binding tags.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.VipIntroductionTextVo;

import app.core.modules.appcenter.BR;
import app.util.BindingAdaptersKt;

public class VipIntroductionBinding extends ItemVipIntroductionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot 8 is the only one filled by id; slots 0 to 7 hold the root and the views with bound
        // expressions.
        viewsWithIds.put(R.id.view_single_day_recharge_number, 8);
    }
    // views
    @NonNull
    public final LinearLayout columnOneLayout;
    @NonNull
    public final TextView columnOneText;
    @NonNull
    public final LinearLayout columnTwoLayout;
    @NonNull
    public final TextView columnTwoText;
    /**
     * Divider before column three; executeBindings gives it the same emptiness flag as
     * columnThreeText.
     */
    @NonNull
    public final View columnThreeDivider;
    @NonNull
    public final TextView columnThreeText;
    @NonNull
    public final View columnFourDivider;
    @NonNull
    public final TextView columnFourText;

    public VipIntroductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 for the bound views and 8 for the id'd view, the highest index the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public VipIntroductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[8]
            );
        this.columnOneLayout = (LinearLayout) bindings[0];
        this.columnOneLayout.setTag(null);
        this.columnOneText = (TextView) bindings[1];
        this.columnOneText.setTag(null);
        this.columnTwoLayout = (LinearLayout) bindings[2];
        this.columnTwoLayout.setTag(null);
        this.columnTwoText = (TextView) bindings[3];
        this.columnTwoText.setTag(null);
        this.columnThreeDivider = (View) bindings[4];
        this.columnThreeDivider.setTag(null);
        this.columnThreeText = (TextView) bindings[5];
        this.columnThreeText.setTag(null);
        this.columnFourDivider = (View) bindings[6];
        this.columnFourDivider.setTag(null);
        this.columnFourText = (TextView) bindings[7];
        this.columnFourText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set and schedules the first executeBindings, which therefore fills all
        // four columns even before any object is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, the full-invalidation bit, rather than 0x1, which is kept for a new
                // vipIntroduction value; executeBindings tests the mask 0x3, so either bit alone
                // triggers a full refresh.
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
        // Only the vipIntroduction id is handled, and any other id returns false with state
        // unchanged. The cast throws ClassCastException if the value given for this id is not a
        // VipIntroductionTextVo.
        if (BR.vipIntroduction == variableId) {
            setVipIntroduction((VipIntroductionTextVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipIntroduction(@Nullable VipIntroductionTextVo VipIntroductionText) {
        // The value is stored first, then bit 0x1 is set under the lock, so the next
        // executeBindings finds both the new object and a reason to apply it.
        this.vipIntroduction = VipIntroductionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the change before the view update is scheduled.
        notifyPropertyChanged(BR.vipIntroduction);
        // Repeated sets before the rebind runs just OR the same bit, and executeBindings reads
        // whichever object is stored when it runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Changes made inside the stored object reach the
        // views only after setVipIntroduction or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and cleared in one locked step, so a set that arrives while the
        // views are being updated marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four columns come from the same object, even if the field
        // is replaced during this pass.
        VipIntroductionTextVo vipIntroductionText = vipIntroduction;

        String vipIntroductionTextColumnOne = null;
        String vipIntroductionTextColumnTwo = null;
        boolean vipIntroductionTextColumnTwoEmptyJavaLangStringNull = false;
        boolean vipIntroductionTextColumnThreeEmptyJavaLangStringNull = false;
        String vipIntroductionTextColumnThree = null;
        String vipIntroductionTextColumnFour = null;
        boolean vipIntroductionTextColumnFourEmptyJavaLangStringNull = false;
        boolean vipIntroductionTextColumnOneEmptyJavaLangStringNull = false;

        // The mask 0x3 covers a new value (0x1) and a full invalidation (0x2); with neither bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object all four strings stay null, so each isEmpty check is true and
                // every setGone call receives true.
                if (vipIntroductionText != null) {
                    // read vipIntroductionText.columnOne
                    vipIntroductionTextColumnOne = vipIntroductionText.getColumnOne();
                    // read vipIntroductionText.columnTwo
                    vipIntroductionTextColumnTwo = vipIntroductionText.getColumnTwo();
                    // read vipIntroductionText.columnFour
                    vipIntroductionTextColumnFour = vipIntroductionText.getColumnFour();
                    // read vipIntroductionText.columnThree
                    vipIntroductionTextColumnThree = vipIntroductionText.getColumnThree();
                }


                // read TextUtils.isEmpty(vipIntroductionText.columnOne)
                vipIntroductionTextColumnOneEmptyJavaLangStringNull = TextUtils.isEmpty(vipIntroductionTextColumnOne);
                // read TextUtils.isEmpty(vipIntroductionText.columnTwo)
                vipIntroductionTextColumnTwoEmptyJavaLangStringNull = TextUtils.isEmpty(vipIntroductionTextColumnTwo);
                // read TextUtils.isEmpty(vipIntroductionText.columnFour)
                vipIntroductionTextColumnFourEmptyJavaLangStringNull = TextUtils.isEmpty(vipIntroductionTextColumnFour);
                // read TextUtils.isEmpty(vipIntroductionText.columnThree)
                vipIntroductionTextColumnThreeEmptyJavaLangStringNull = TextUtils.isEmpty(vipIntroductionTextColumnThree);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with columnOne "VIP1" and columnTwo null, column one's text is VIP1 and
            // setGone gets false for it, while column two's text is set to null and its whole
            // layout gets true.
            TextViewBindingAdapter.setText(this.columnOneText, vipIntroductionTextColumnOne);
            BindingAdaptersKt.setGone(this.columnOneText, vipIntroductionTextColumnOneEmptyJavaLangStringNull);
            // Column two passes its flag to its containing layout rather than to its text view,
            // unlike columns one, three and four.
            BindingAdaptersKt.setGone(this.columnTwoLayout, vipIntroductionTextColumnTwoEmptyJavaLangStringNull);
            TextViewBindingAdapter.setText(this.columnTwoText, vipIntroductionTextColumnTwo);
            // Columns three and four give the same flag to their divider and to their text, so
            // both follow one emptiness test.
            BindingAdaptersKt.setGone(this.columnThreeDivider, vipIntroductionTextColumnThreeEmptyJavaLangStringNull);
            TextViewBindingAdapter.setText(this.columnThreeText, vipIntroductionTextColumnThree);
            BindingAdaptersKt.setGone(this.columnThreeText, vipIntroductionTextColumnThreeEmptyJavaLangStringNull);
            BindingAdaptersKt.setGone(this.columnFourDivider, vipIntroductionTextColumnFourEmptyJavaLangStringNull);
            TextViewBindingAdapter.setText(this.columnFourText, vipIntroductionTextColumnFour);
            BindingAdaptersKt.setGone(this.columnFourText, vipIntroductionTextColumnFourEmptyJavaLangStringNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipIntroductionText
        flag 1 (0x2L): null
    flag mapping end*/
}
