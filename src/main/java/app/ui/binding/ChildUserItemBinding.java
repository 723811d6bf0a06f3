/*
 * Binds one ChildUsersBean to a row holding a check box and a title text. setChildUsers, or
 * setVariable with the childUsers id, stores the bean, marks a dirty bit and requests a rebind.
 * executeBindings then takes the dirty bits under the object lock and, if either low bit is set,
 * copies the bean's name into the title and its flag into the check box. A null bean clears the
 * text and unchecks the box.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.modules.appcenter.BR;

import com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean;

public class ChildUserItemBinding extends SelectTrumpetBinding {

@Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
public static final SparseIntArray sViewsWithIds = null;
/**
 * Bit 0x1 marks a changed bean and bit 0x2 a full invalidation. The field starts with all bits set
 * until the constructor's invalidateAll replaces that with 0x2.
 */
public long mDirtyFlags = -1L;
// views
@NonNull
public final ConstraintLayout rootLayout;
@NonNull
public final AppCompatCheckBox checkBox;

public ChildUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// Three slots are mapped: 0 is the root layout, 1 is the title view handed to the parent, and 2 is
// the check box.
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}

public ChildUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
this.rootLayout = (ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
this.checkBox = (AppCompatCheckBox) bindings[2];
this.checkBox.setTag(null);
this.titleView.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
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
if (BR.childUsers == variableId) {
setChildUsers((ChildUsersBean) variable);
}
else {
// Unknown ids return false, so the caller can tell this binding holds no such variable.
variableSet = false;
}
            return variableSet;
}

@Override
public void setChildUsers(@Nullable ChildUsersBean ChildUsers) {
this.mChildUsers = ChildUsers;
synchronized(this) {
mDirtyFlags |= 0x1L;
}
notifyPropertyChanged(BR.childUsers);
super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
long dirtyFlags = 0;
synchronized(this) {
// Copying and clearing inside one lock means that a setChildUsers call arriving during the view
// updates sets its bit again and gets a pass of its own.
dirtyFlags = mDirtyFlags;
mDirtyFlags = 0;
}
java.lang.String childUsersBeanChildUserName = null;
boolean childUsersBeanFlag = false;
ChildUsersBean childUsers = this.mChildUsers;

// Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the bean is read. After a
// later setChildUsers they are 0x1, which also passes.
if ((dirtyFlags & 0x3L) != 0) {



        if (childUsers != null) {
            // read ChildUsers.childUserName
            childUsersBeanChildUserName = childUsers.getChildUserName();
            // read ChildUsers.flag
            childUsersBeanFlag = childUsers.getFlag();
        }
}
if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, childUsersBeanFlag);
            TextViewBindingAdapter.setText(this.titleView, childUsersBeanChildUserName);
}
}
}
