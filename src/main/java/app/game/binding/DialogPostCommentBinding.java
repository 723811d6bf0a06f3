/*
 * Finds the eight views of dialog_post_comment in one pass and exposes them as final fields for
 * the dialog code to fill and listen to. inflate creates the binding from the layout. The
 * constructor then puts each view into its slot, tags the root and marks the binding dirty. The
 * only state is the dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's lock.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

/**
 * Binds dialog_post_comment: the app shown, its score and tags, the rating choices and the close
 * button. It has no variables, so running the bindings only clears the flag.
 */
public class DialogPostCommentBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills for it. Slot 0 is kept for the root, so
     * the ids take slots 1 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_icon_view, 1);
        sViewsWithIds.put(R.id.app_name_text, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.content_text, 4);
        sViewsWithIds.put(R.id.rating_group, 5);
        sViewsWithIds.put(R.id.score_container, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.tag_text, 8);
    }

    @NonNull
    public final BmRoundCardImageView appIconView;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RadioGroup ratingGroup;
    @NonNull
    public final LinearLayout scoreContainer;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tagText;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 1 straight
     * away.
     */
    public long dirtyFlags = -1L;

    public DialogPostCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogPostCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type the layout has under that id, or construction fails
        // with a ClassCastException.
        this.appIconView = (BmRoundCardImageView) bindings[1];
        this.appNameText = (TextView) bindings[2];
        this.closeButton = (AppCompatImageView) bindings[3];
        this.contentText = (TextView) bindings[4];
        this.ratingGroup = (RadioGroup) bindings[5];
        this.scoreContainer = (LinearLayout) bindings[6];
        this.scoreText = (TextView) bindings[7];
        this.tagText = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, so the layout id given here must be the one this
        // binding belongs to.
        return (DialogPostCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_comment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-set value.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Rejects every variable id, so callers learn that nothing was set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
