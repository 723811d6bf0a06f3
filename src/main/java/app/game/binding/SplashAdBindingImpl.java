/*
 * Finds the nine views of activity_loading for the splash screen. mapBindings fills slot 0 with
 * the root GrayFrameLayout and slots 1 to 8 with the id-mapped views. The constructor passes all
 * of them to ActivityLoadingBinding, the root included, so the root is reached through the
 * inherited frameLayoutGray field rather than a field here. Beyond that, the binding keeps only a
 * dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.btgame.R;
import com.torvenix.pellanix.appcenter.ui.view.GrayFrameLayout;

/**
 * Binding of activity_loading. The root GrayFrameLayout is slot 0; no includes, no observed fields.
 */
public class SplashAdBindingImpl extends ActivityLoadingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.layout_center, 4);
        sViewsWithIds.put(R.id.iv_loading_right, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.iv_loading_left, 7);
        sViewsWithIds.put(R.id.tv_loading_text, 8);
    }

    public SplashAdBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Asks for 9 slots: the root plus eight ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, sViewsWithIds));
    }

    public SplashAdBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are passed in the parent constructor's order (2, 3, 7, 5, 1, 4, 6, 0, 8), not
        // in slot order. Swapping two views of the same type, such as the LinearLayouts in slots
        // 1, 4 and 6, would bind the wrong view without any error.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (SimpleDraweeView) objArr[3], (ImageView) objArr[7], (ImageView) objArr[5], (LinearLayout) objArr[1], (LinearLayout) objArr[4], (LinearLayout) objArr[6], (GrayFrameLayout) objArr[0], (TextView) objArr[8]);
        // frameLayoutGray is already set by the super call, so its tag can be cleared here.
        this.frameLayoutGray.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
