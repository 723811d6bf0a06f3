/*
 * Binds a comment-posting screen. Its LinearLayoutCompat root holds an action bar, a banner, an
 * app-info block, a rating bar with its slogan, a content editor, a photo picker, two compat
 * linear layouts, a rule text and a commit button, and all sixteen inner views go to
 * PostCommentBinding. mapBindings fills seventeen slots from the root and sViewsWithIds. The long
 * constructor casts each slot, keeps the root, tags it and schedules a rebind. The layout declares
 * no variables, so the dirty flag only marks pending work and executeBindings resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

public class PostCommentBinding2 extends PostCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The sixteen ids fill slots 1 to 16, and slot 0 is the root. This is why mapBindings is
        // asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.tv_comment_reward, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.relative_app_info, 4);
        sViewsWithIds.put(R.id.iv_app_icon, 5);
        sViewsWithIds.put(R.id.tv_app_name, 6);
        sViewsWithIds.put(R.id.tv_app_player, 7);
        sViewsWithIds.put(R.id.tv_special_name, 8);
        sViewsWithIds.put(R.id.post_comment_rating, 9);
        sViewsWithIds.put(R.id.tv_rating_bar_slogan, 10);
        sViewsWithIds.put(R.id.post_comment_content, 11);
        sViewsWithIds.put(R.id.photo_picker, 12);
        sViewsWithIds.put(R.id.linear_quick_review, 13);
        sViewsWithIds.put(R.id.linear_comment, 14);
        sViewsWithIds.put(R.id.tv_comment_rule, 15);
        sViewsWithIds.put(R.id.post_comment_commit, 16);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public PostCommentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot number, 16. Adding a view with an id needs both a
        // new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public PostCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. For example, slot 11
        // (post_comment_content) is cast to PLEditText and passed eighth, and slot 16
        // (post_comment_commit) is the AppCompatButton passed seventh. Six AppCompatTextView slots
        // (6, 7, 2, 15, 10, 8) and two LinearLayoutCompat slots (14, 13) share a type, so a wrong
        // index among them would not fail the cast.
        super(bindingComponent, root, 0
                , (BamenActionBar) bindings[1]
                , (Banner) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (LinearLayoutCompat) bindings[14]
                , (LinearLayoutCompat) bindings[13]
                , (MultiPickResultView) bindings[12]
                , (AppCompatButton) bindings[16]
                , (PLEditText) bindings[11]
                , (AndRatingBar) bindings[9]
                , (RelativeLayout) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
        );
        // The root comes from slot 0 and is stored only in this subclass.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting 1 and calling requestRebind keeps hasPendingBindings true until the scheduled
        // executeBindings resets the flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored. Any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
