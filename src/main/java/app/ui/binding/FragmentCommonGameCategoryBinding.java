package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the views of R.layout.fragment_common_game_category: four icons, four labels, six tab
 * containers and a list. Each field is set once in the constructor.
 */
public abstract class FragmentCommonGameCategoryBinding extends ViewDataBinding {

    @o0
    public final ConstraintLayout constraintLayout;

    @o0
    public final FrameLayout frameLayout;

    @o0
    public final HorizontalScrollView horizontalScrollView;

    @o0
    public final AppCompatImageView iconImage1;

    @o0
    public final AppCompatImageView iconImage2;

    @o0
    public final AppCompatImageView iconImage3;

    @o0
    public final AppCompatImageView iconImage4;

    @o0
    public final TextView label1;

    @o0
    public final TextView label2;

    @o0
    public final TextView label3;

    @o0
    public final TextView label4;

    @o0
    public final RecyclerView recyclerView;

    @o0
    public final LinearLayoutCompat tabLayout1;

    @o0
    public final LinearLayoutCompat tabLayout2;

    @o0
    public final LinearLayoutCompat tabLayout3;

    @o0
    public final LinearLayoutCompat tabLayout4;

    @o0
    public final LinearLayoutCompat tabLayout5;

    @o0
    public final LinearLayoutCompat tabLayout6;

    /**
     * Parameter order differs from field order. The six LinearLayoutCompat values come before
     * recyclerView, and the four TextViews come last. Same-typed arguments map only by position,
     * so reordering them compiles and binds the wrong views.
     */
    public FragmentCommonGameCategoryBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FrameLayout frameLayout, HorizontalScrollView horizontalScrollView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.horizontalScrollView = horizontalScrollView;
        this.iconImage1 = appCompatImageView;
        this.iconImage2 = appCompatImageView2;
        this.iconImage3 = appCompatImageView3;
        this.iconImage4 = appCompatImageView4;
        // tabLayout1 to tabLayout6 take the six LinearLayoutCompat arguments in the order given.
        this.tabLayout1 = linearLayoutCompat;
        this.tabLayout2 = linearLayoutCompat2;
        this.tabLayout3 = linearLayoutCompat3;
        this.tabLayout4 = linearLayoutCompat4;
        this.tabLayout5 = linearLayoutCompat5;
        this.tabLayout6 = linearLayoutCompat6;
        this.recyclerView = recyclerView;
        // label1 to label4 are the last four arguments, after recyclerView.
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
    }

    @o0
    public static FragmentCommonGameCategoryBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. The component is m_2.a().
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static FragmentCommonGameCategoryBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentCommonGameCategoryBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_game_category, viewGroup, z, obj);
    }

    @o0
    public static FragmentCommonGameCategoryBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static FragmentCommonGameCategoryBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // Inflated with no parent, the root receives no layout params from the XML.
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_common_game_category, null, false, obj);
    }

    @Deprecated
    public static FragmentCommonGameCategoryBinding bind(@o0 View view, @q0 Object obj) {
        // view must be the root of fragment_common_game_category, since the layout id selects the
        // binding cast here.
        return (FragmentCommonGameCategoryBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_common_game_category);
    }
}
