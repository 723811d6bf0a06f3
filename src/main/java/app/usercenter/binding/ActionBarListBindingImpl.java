/*
 * Pushes values from a PointsViewModel and a ClickHandler into the header views of a list screen,
 * and uses a mask of dirty bits so that only views whose inputs changed are redone. Setters and
 * field-change callbacks OR bits into dirtyFlags and ask for a rebind. executeBindings later
 * snapshots the mask and clears it, reads only the bean values its bits call for, and writes them
 * to three text views, the avatar image and five click targets. The bean is observed through local
 * field slot 0, while the handler is only stored. One UserInfoClickListener is kept and reused
 * across passes, and it forwards clicks to the current handler.
 */
package app.usercenter.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import page.viewmodel.PointsViewModel;
import app.usercenter.config.BindingVariables;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Binds a PointsViewModel (bean) and a ClickHandler (userInfo) to the layout. The dirty bits
 * are: 1 for bean replaced or all its fields, 2 for userInfo, 4 for accountName, 8 for rank, 16
 * for points, 32 for summaryText, and 64 for a full refresh.
 */
public class ActionBarListBindingImpl extends ActionBarListBinding {

    /**
     * Always null, because the layout has no included bindings, so mapBindings gets no include
     * table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps the ids of the action bar and the RecyclerView to slots 10 and 11 of the bindings
     * array. executeBindings never touches these two views, but the parent constructor still needs
     * references to them.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Created on the first pass that has a non-null handler and reused after that, so a new
     * handler repoints this object instead of allocating another one.
     */
    @Nullable
    public UserInfoClickListener clickListener;

    // One bit per bound value that still has to be pushed to the views
    public long dirtyFlags = -1L;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.id_bab_activity_actionBar, 10);
        viewIdMap.put(R.id.recycler_view, 11);
    }

    public ActionBarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into a 12-slot array, indices 0 through 11, which the
        // three-argument constructor unpacks by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean isHandled;
        // Returns true only for the two variable ids this layout uses, so a caller can tell that a
        // value was meant for some other binding.
        if (BindingVariables.viewModel == variableId) {
            setBean((PointsViewModel) value);
            isHandled = true;
        } else if (BindingVariables.handler == variableId) {
            setUserInfo((ClickHandler) value);
            isHandled = true;
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and is registered by setBean. Any other slot is
        // ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onBeanChanged((PointsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as executeBindings, so a bit set by a setter is either in the
        // snapshot now being bound or still pending here.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask that executeBindings checks, so this bit alone makes
            // the next pass read every bean value and rebind the listeners.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    public ActionBarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the parent constructor. A slot holding
        // a different view type fails the cast with ClassCastException.
        super(bindingComponent, root, 1, (Button) bindings[6], (BamenActionBar) bindings[10], (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[11], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        // Views found through a binding tag get that tag cleared. The action bar and the
        // RecyclerView were found by id through viewIdMap, so their tags are left alone.
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.gradeLayout.setTag(null);
        this.signLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkText.setTag(null);
        this.summaryTextView.setTag(null);
        this.moreText.setTag(null);
        this.pointsText.setTag(null);
        this.rankText.setTag(null);
        // Ties the root to this binding. invalidateAll then replaces the initial all-ones mask
        // with bit 64 and requests the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask in one locked step, so bits set while this pass runs stay
        // pending for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PointsViewModel bean = this.bean;
        ClickHandler userInfo = this.userInfo;
        String beanPoints = null;
        String accountName = null;
        Spanned summaryText = null;
        String rank = null;
        UserInfoClickListener userInfoClickListener = null;

        // 0x7d holds every bit except 2 (bits 1, 4, 8, 16, 32 and 64), so bean values are read
        // only after a bean replacement, a field change or a full refresh.
        if ((0x7dL & dirtyFlags) != 0) {
            // Each getter runs only when its own mask matches. For example 0x51 is bits 1, 16 and
            // 64, so a change that sets only bit 16 reads the points and skips the other three
            // getters. With a null bean, all four values stay null.
            if ((dirtyFlags & 0x51L) != 0 && bean != null) {
                beanPoints = bean.getPoints();
            }
            if ((dirtyFlags & 0x45L) != 0 && bean != null) {
                accountName = bean.getAccountName();
            }
            if ((dirtyFlags & 0x61L) != 0 && bean != null) {
                summaryText = bean.getSummaryText();
            }
            if ((dirtyFlags & 0x49L) != 0 && bean != null) {
                rank = bean.getRank();
            }
        }

        // 0x42 is bits 2 and 64. With a null handler the listener stays null, so the five views
        // below have their click listeners cleared.
        if ((dirtyFlags & 0x42L) != 0 && userInfo != null) {
            if (this.clickListener == null) {
                this.clickListener = new UserInfoClickListener();
            }
            userInfoClickListener = this.clickListener.withUserInfo(userInfo);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // All five targets share one listener, which forwards each click to the current
            // handler.
            this.actionButton.setOnClickListener(userInfoClickListener);
            this.gradeLayout.setOnClickListener(userInfoClickListener);
            this.signLayout.setOnClickListener(userInfoClickListener);
            this.linkText.setOnClickListener(userInfoClickListener);
            this.moreText.setOnClickListener(userInfoClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The accountName string from bit 4 is the image source Glide loads into the avatar.
            // It is reloaded after any bean replacement or full refresh, even when the string is
            // unchanged, because the code does not compare old and new values.
            Glide.with(this.avatarImage).load(accountName).into(this.avatarImage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.summaryTextView, summaryText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
           TextViewBindingAdapter.setText(this.pointsText, beanPoints);
        }
        if ((dirtyFlags & 0x49L) != 0) {
           TextViewBindingAdapter.setText(this.rankText, rank);
        }
    }

    @Override
    public void setBean(@Nullable PointsViewModel bean) {
        // Moves the observer from the previous bean to the new one in slot 0, so that later field
        // changes of this bean reach onFieldChange.
        updateRegistration(0, bean);
        this.bean = bean;
        synchronized (this) {
            // Bit 1 is in all four bean masks, so replacing the bean makes every bean getter run
            // on the next pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ClickHandler userInfo) {
        // The handler gets no observer registration, so only another call to this setter updates
        // the listeners.
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    private boolean onBeanChanged(PointsViewModel bean, int fieldId) {
        // Each tracked field id sets its own bit, so the next pass redoes only that view. For
        // example, a headPageImgUrl change sets bit 4, which matches mask 0x45 and reloads only
        // the avatar. An unknown id sets nothing and returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BindingVariables.headPageImgUrl) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BindingVariables.txtInvitingMoney) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BindingVariables.txtInvitingCount) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == BindingVariables.invitingIntroduce) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * A single instance lives in clickListener and is pointed at each new handler through
     * withUserInfo.
     */
    public static class UserInfoClickListener implements View.OnClickListener {

        public ClickHandler userInfo;

        public UserInfoClickListener withUserInfo(ClickHandler userInfo) {
            this.userInfo = userInfo;
            // Returns null for a null handler, so the caller installs no listener at all rather
            // than one with nothing to call.
            return (userInfo == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view to the handler given most recently to withUserInfo.
            this.userInfo.onClick(v);
        }
    }
}
