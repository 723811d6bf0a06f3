/*
 * Exposes the views of R.layout.comment_head_view: a banner, two layouts, fourteen text views, a
 * divider and a nested binding for an included section. The constructor first ties that nested
 * binding to this one with setContainedBinding, then stores each view in a final field. The static
 * inflate and bind overloads delegate to ViewDataBinding with this layout id. Where no component
 * is given, they use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;


/**
 * Holds the views of R.layout.comment_head_view. includeScore is the binding of the included
 * score summary (view_comment_header) rather than a plain view.
 */
public abstract class CommentHeadViewBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Unlike the other fields, this is a binding rather than a view. The views of the included
     * section are reached through its own fields.
     */
    @NonNull
    public final ViewCommentHeaderBinding includeScore;

    @NonNull
    public final LinearLayoutCompat linearScore;

    @NonNull
    public final AppCompatTextView tvScoreTip;

    /**
     * Declared before tvGameName, but the constructor assigns it from the tenth text view
     * argument, so declaration order does not give argument order.
     */
    @NonNull
    public final AppCompatTextView tvSortLatest;

    @NonNull
    public final AppCompatTextView tvSortHot;

    @NonNull
    public final AppCompatTextView tvTopicComment;

    @NonNull
    public final AppCompatTextView tvImageText;

    @NonNull
    public final AppCompatTextView tvSuperComment;

    @NonNull
    public final AppCompatTextView tvGameName;

    @NonNull
    public final AppCompatTextView tvTrampleThunder;

    @NonNull
    public final AppCompatTextView tvBored;

    @NonNull
    public final AppCompatTextView tvFun;

    @NonNull
    public final AppCompatTextView tvWonderful;

    @NonNull
    public final AppCompatTextView tvPushing;

    @NonNull
    public final AppCompatTextView tvCommentTitle;

    @NonNull
    public final AppCompatTextView tvSortDefault;

    @NonNull
    public final View viewDivider;

    /**
     * All fourteen AppCompatTextView arguments share one type and map by position to tvScoreTip
     * through tvSuperComment. A reordered call still compiles but binds the wrong views. i is the base
     * class's local field count.
     */
    public CommentHeadViewBinding(Object obj, View view, int i, Banner banner, ConstraintLayout constraintLayout, ViewCommentHeaderBinding includeScore, LinearLayoutCompat linearScore, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, View view2) {
        // Java requires this call first. It records the component obj, the root view and the local
        // field count i before any field is set.
        super(obj, view, i);
        this.banner = banner;
        this.constraintLayout = constraintLayout;
        this.includeScore = includeScore;
        // Links includeScore to this binding as its containing binding, so the included section is
        // handled as part of this binding rather than on its own. This must follow the
        // includeScore assignment, because it uses the same argument.
        setContainedBinding(includeScore);
        this.linearScore = linearScore;
        // Positional order of the text arguments: tvScoreTip, tvGameName, tvTrampleThunder,
        // tvBored, tvFun, tvWonderful, tvPushing, tvCommentTitle, then tvSortDefault, tvSortLatest
        // and tvSortHot, then tvTopicComment, tvImageText and tvSuperComment.
        this.tvScoreTip = appCompatTextView;
        this.tvGameName = appCompatTextView2;
        this.tvTrampleThunder = appCompatTextView3;
        this.tvBored = appCompatTextView4;
        this.tvFun = appCompatTextView5;
        this.tvWonderful = appCompatTextView6;
        this.tvPushing = appCompatTextView7;
        this.tvCommentTitle = appCompatTextView8;
        this.tvSortDefault = appCompatTextView9;
        this.tvSortLatest = appCompatTextView10;
        this.tvSortHot = appCompatTextView11;
        this.tvTopicComment = appCompatTextView12;
        this.tvImageText = appCompatTextView13;
        this.tvSuperComment = appCompatTextView14;
        // The final View argument is the divider; it comes after all fourteen text views.
        this.viewDivider = view2;
    }

    @NonNull
    public static CommentHeadViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only matters when viewGroup is non-null. The component comes from DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static CommentHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentHeadViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Returns the inflated binding cast to this type. The included section's binding is
        // already attached through the constructor.
        return (CommentHeadViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comment_head_view, viewGroup, z, obj);
    }

    @NonNull
    public static CommentHeadViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommentHeadViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (CommentHeadViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.comment_head_view, null, false, obj);
    }

    @Deprecated
    public static CommentHeadViewBinding bind(@NonNull View view, @Nullable Object obj) {
        return (CommentHeadViewBinding) ViewDataBinding.bind(obj, view, R.layout.comment_head_view);
    }
}
