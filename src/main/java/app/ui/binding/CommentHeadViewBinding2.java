/*
 * Concrete binding for the comment list header. The one-argument constructor has mapBindings fill
 * a twenty-slot array: the root in slot 0, the included score header's binding in slot 1, and
 * eighteen id-tagged views in slots 2 to 19. The array constructor casts these slots into the
 * parent's fields. Rebinding, pending checks, invalidation and the lifecycle owner are each passed
 * on to the included binding, includeScore, so they reach both layouts together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;

/**
 * Binding of comment_head_view, the comment list's header: the score summary (included
 * view_comment_header, slot 1), the tip shown while too few have scored, the scoring panel, the
 * activity banner, and the sort and filter tabs. The root is slot 0.
 */
public class CommentHeadViewBinding2 extends CommentHeadViewBinding {

    /**
     * Twenty is the slot count, the same number passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(20);
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Index 0 places the include inside the root view, and its binding lands in slot 1, which
        // is why the id map starts at 2.
        includes.setIncludes(0, new String[] {"view_comment_header"}, new int[] {1},
                new int[] {R.layout.view_comment_header});
        viewsWithIds.put(R.id.banner, 2);
        viewsWithIds.put(R.id.cl_sort_filter, 3);
        viewsWithIds.put(R.id.linear_score, 4);
        viewsWithIds.put(R.id.tv_score_tip, 5);
        viewsWithIds.put(R.id.tv_game_name, 6);
        viewsWithIds.put(R.id.tv_trample_thunder, 7);
        viewsWithIds.put(R.id.tv_bored, 8);
        viewsWithIds.put(R.id.tv_fun, 9);
        viewsWithIds.put(R.id.tv_wonderful, 10);
        viewsWithIds.put(R.id.tv_pushing, 11);
        viewsWithIds.put(R.id.tv_comment_title, 12);
        viewsWithIds.put(R.id.tv_sort_default, 13);
        viewsWithIds.put(R.id.tv_sort_latest, 14);
        viewsWithIds.put(R.id.tv_sort_hot, 15);
        viewsWithIds.put(R.id.tv_topic_comment, 16);
        viewsWithIds.put(R.id.tv_image_text, 17);
        viewsWithIds.put(R.id.tv_super_comment, 18);
        viewsWithIds.put(R.id.view_divider, 19);
    }

    /**
     * Starts with every bit set; this initializer runs after the parent constructor returns, and
     * invalidateAll in this constructor's body then replaces the value.
     */
    public long dirtyFlags = -1;

    public CommentHeadViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    public CommentHeadViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field. The argument order follows the
        // parent's parameters, not the slot numbers: slot 1, the include, is the third argument.
        super(bindingComponent, root, 1, (Banner) bindings[2], (ConstraintLayout) bindings[3],
                (ViewCommentHeaderBinding) bindings[1], (LinearLayoutCompat) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18],
                (View) bindings[19]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is letting the included
        // binding run its pending bindings.
        ViewDataBinding.executeBindingsOn(includeScore);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, the answer comes from the include, so a pending
        // change there still counts as pending here.
        return includeScore.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the include too makes the next pass redo both layouts, not just this one.
        includeScore.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so the owner is passed on here as
        // well.
        includeScore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
