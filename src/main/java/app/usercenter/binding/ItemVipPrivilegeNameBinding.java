/*
 * Declares the three views of a privilege group row for a binding subclass, which finds them and
 * passes them to the constructor. The fields are final and set only there. The subclass's casts
 * must keep the parameter order: title, line, then grid.
 */
package app.usercenter.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_new_vip_privilege_name: the group title, its line and the cell grid.
 */
public abstract class ItemVipPrivilegeNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView typeText;
    @NonNull
    public final ImageView lineImage;
    @NonNull
    public final GridLayout privilegeGrid;

    protected ItemVipPrivilegeNameBinding(Object bindingComponent, View root, int localFieldCount,
            TextView typeText, ImageView lineImage, GridLayout privilegeGrid) {
        super(bindingComponent, root, localFieldCount);
        this.typeText = typeText;
        this.lineImage = lineImage;
        this.privilegeGrid = privilegeGrid;
    }
}
