/*
 * Binds the comment detail header layout, which embeds the comment_details_app layout as a nested
 * binding held in replyHeader, next to thirty-three id-tagged views. The lifecycle owner,
 * executeBindings, hasPendingBindings and invalidateAll are each forwarded to that nested binding,
 * so both bindings are flushed and invalidated together. The nested binding is also the one
 * observed field: a BR._all report from it sets bit 0 of mDirtyFlags, while invalidateAll sets bit
 * 1. hasPendingBindings is true while either bit is set or the nested binding has pending work of
 * its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.core.modules.appcenter.BR;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailBindingImpl extends CommentReplyHeadBinding {
    /**
     * Records that the view in slot 0, the root, includes comment_details_app, and that its
     * binding goes into slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit 0 marks a change in the included binding and bit 1 a full invalidation. The initial -1
     * sets all bits, so the first check reports pending work.
     */
    public long mDirtyFlags = -1L;

    public CommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-five slots: 0 for the root, 1 for the included binding, and 2 through 34 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the nested binding.
        this.replyHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flushes the nested binding in the same pass, after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.replyHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Consulted only when this binding's own flags are clear.
        return this.replyHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment leaves only bit 1 set and drops any pending bit 0. Invalidating the
            // nested binding next covers its own views.
            this.mDirtyFlags = 2L;
        }
        this.replyHeader.invalidateAll();
        requestRebind();
    }

    public CommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount for the single observed included binding in slot 1. The
        // other views are cast from their slots in the base constructor's parameter order.
        super(bindingComponent, root, 1, (CommentDetailsAppBinding) bindings[1], (CommentAssNineGridView) bindings[13], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[12], (View) bindings[25], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[30], (AppCompatImageView) bindings[23], (AppCompatTextView) bindings[33], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[22], (ShineButton) bindings[20], (AppCompatImageView) bindings[21], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[10], (RatingBar2) bindings[8], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[28], (CircleImageView) bindings[26], (AppCompatTextView) bindings[31], (FrameLayout) bindings[19], (LinearLayoutCompat) bindings[2], (RotateTextView) bindings[11], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[3], (View) bindings[29], (View) bindings[34], (View) bindings[32]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0:
                return this.onCommentDetailsChanged((CommentDetailsAppBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onCommentDetailsChanged(CommentDetailsAppBinding CommentDetailsApp, int fieldId) {
        // Only an all-fields change counts. For example, if invalidateAll has left the flags at 2,
        // a BR._all report ORs in 1 to give 3, and returning true tells the runtime a rebind is
        // needed. Any specific field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"comment_details_app"}, new int[]{1}, new int[]{R.layout.comment_details_app});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_special, 2);
        sViewsWithIds.put(R.id.tv_special_name, 3);
        sViewsWithIds.put(R.id.comment_detail_userImg, 4);
        sViewsWithIds.put(R.id.comment_detail_userName, 5);
        sViewsWithIds.put(R.id.comment_biu, 6);
        sViewsWithIds.put(R.id.comment_detail_highlighting_icon, 7);
        sViewsWithIds.put(R.id.comment_item_ratingbar, 8);
        sViewsWithIds.put(R.id.comment_detail_shen, 9);
        sViewsWithIds.put(R.id.comment_item_essence, 10);
        sViewsWithIds.put(R.id.rtv_reward_number, 11);
        sViewsWithIds.put(R.id.comment_detail_content_show, 12);
        sViewsWithIds.put(R.id.commemt_detail_imgs, 13);
        sViewsWithIds.put(R.id.comment_detail_in_review, 14);
        sViewsWithIds.put(R.id.comment_detail_illuminated, 15);
        sViewsWithIds.put(R.id.comment_detail_time, 16);
        sViewsWithIds.put(R.id.tv_ip_address, 17);
        sViewsWithIds.put(R.id.comment_item_report, 18);
        sViewsWithIds.put(R.id.frame_layout, 19);
        sViewsWithIds.put(R.id.comment_detail_star_img, 20);
        sViewsWithIds.put(R.id.comment_detail_star_img_iv, 21);
        sViewsWithIds.put(R.id.comment_detail_star, 22);
        sViewsWithIds.put(R.id.comment_detail_reply_img, 23);
        sViewsWithIds.put(R.id.comment_item_reply, 24);
        sViewsWithIds.put(R.id.comment_detail_divider, 25);
        sViewsWithIds.put(R.id.comment_official_reply_logo, 26);
        sViewsWithIds.put(R.id.comment_official_reply, 27);
        sViewsWithIds.put(R.id.comment_official_reply_content, 28);
        sViewsWithIds.put(R.id.view_line, 29);
        sViewsWithIds.put(R.id.comment_detail_reply_all, 30);
        sViewsWithIds.put(R.id.comment_positive_sequence, 31);
        sViewsWithIds.put(R.id.view_separate, 32);
        sViewsWithIds.put(R.id.comment_detail_reverse_order, 33);
        sViewsWithIds.put(R.id.view_liner_two, 34);
    }
}
