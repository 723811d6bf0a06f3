/*
 * Maps the filter page into an 18-slot array and copies slots 1 to 17 into public fields of
 * matching type. The root in slot 0 is only untagged and is not kept. The selectors take three
 * slots each, in the order container, text, anchor image: category 2 to 4, characteristic 5 to 7,
 * size 8 to 10, and rule 11 to 13, with group6 as the rule container. There are no variables or
 * observable fields, so dirtyFlags alone records whether a pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binds R.layout.fragment_new_game_category (the game-library filter page): the filter bar with
 * its category, feature, size and rule selectors, the tag list, the rule chips and the root that
 * holds the filtered game list. No variables or expressions; it only maps the ids below.
 */
public class FragmentNewGameCategoryBinding extends ViewDataBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the ids take slots 1 onward.
        viewsWithIds.put(R.id.filter_layout, 1);
        viewsWithIds.put(R.id.category_layout, 2);
        viewsWithIds.put(R.id.tv_category, 3);
        viewsWithIds.put(R.id.category_anchor, 4);
        viewsWithIds.put(R.id.characteristic_layout, 5);
        viewsWithIds.put(R.id.tv_characteristic, 6);
        viewsWithIds.put(R.id.characteristic_anchor, 7);
        viewsWithIds.put(R.id.size_layout, 8);
        viewsWithIds.put(R.id.tv_size, 9);
        viewsWithIds.put(R.id.size_anchor, 10);
        viewsWithIds.put(R.id.group6, 11);
        viewsWithIds.put(R.id.tv_rule, 12);
        viewsWithIds.put(R.id.rule_anchor, 13);
        viewsWithIds.put(R.id.recyclerView, 14);
        viewsWithIds.put(R.id.scrollView, 15);
        viewsWithIds.put(R.id.group4, 16);
        viewsWithIds.put(R.id.root_layout, 17);
    }

    /**
     * Holds the view with id root_layout from slot 17, which is a different view from the layout
     * root in slot 0.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    @NonNull
    public final android.widget.LinearLayout filterLayout;

    @NonNull
    public final android.widget.LinearLayout categoryLayout;

    @NonNull
    public final android.widget.TextView tvCategory;

    /**
     * Each anchor image follows its text in the slot order: category 4, characteristic 7, size 10,
     * rule 13.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView categoryAnchor;

    @NonNull
    public final android.widget.LinearLayout characteristicLayout;

    @NonNull
    public final android.widget.TextView tvCharacteristic;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView characteristicAnchor;

    @NonNull
    public final android.widget.LinearLayout sizeLayout;

    @NonNull
    public final android.widget.TextView tvSize;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sizeAnchor;

    /**
     * group6 takes slot 11, the container place of the rule selector, just before tvRule at 12.
     */
    @NonNull
    public final android.widget.LinearLayout group6;

    @NonNull
    public final android.widget.TextView tvRule;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ruleAnchor;

    /**
     * The list from slot 14; slots 15 and 16 hold the horizontal scroll view and group4.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.HorizontalScrollView scrollView;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat group4;

    /**
     * -1 sets every bit, but the constructor's invalidateAll overwrites it with 1 right after this
     * initializer runs.
     */
    public long dirtyFlags = -1;

    public FragmentNewGameCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest mapped slot, 17, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    /**
     * Private, so callers go through the public constructor and its mapBindings call. Each cast
     * must match the view found at that id, or a ClassCastException ends construction.
     */
    private FragmentNewGameCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Reads slot 17 first even though it is mapped last; fields are assigned by index, so
        // their order here is free.
        this.rootLayout = (android.widget.FrameLayout) bindings[17];
        this.filterLayout = (android.widget.LinearLayout) bindings[1];
        this.categoryLayout = (android.widget.LinearLayout) bindings[2];
        this.tvCategory = (android.widget.TextView) bindings[3];
        this.categoryAnchor = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.characteristicLayout = (android.widget.LinearLayout) bindings[5];
        this.tvCharacteristic = (android.widget.TextView) bindings[6];
        this.characteristicAnchor = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.sizeLayout = (android.widget.LinearLayout) bindings[8];
        this.tvSize = (android.widget.TextView) bindings[9];
        this.sizeAnchor = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.group6 = (android.widget.LinearLayout) bindings[11];
        this.tvRule = (android.widget.TextView) bindings[12];
        this.ruleAnchor = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.scrollView = (android.widget.HorizontalScrollView) bindings[15];
        this.group4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[16];
        ((View) bindings[0]).setTag(null);
        // The root in slot 0 is cast only to View for the tag reset above, and this binding is
        // then stored on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word with 1, so hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and dropped, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super call registered zero observable fields.
        return false;
    }
}
