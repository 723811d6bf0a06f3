package app.ui.widget2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.R;

import h.j.a.b.a.a0.a;

import o.e3.x.l0;

/**
 * Every holder lookup below expects holder.itemView to come from the custom_load_more layout.
 * findViewById returns null if an id is missing.
 */
public final class CustomLoadMoreView extends a {

    @s.d.a.d_2
    @Override
    public View a(@s.d.a.d_2 ViewGroup parent) {
        l0.e(parent, "parent");
        // attachToRoot is false, so parent only supplies layout params and the caller attaches the
        // view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_load_more, parent,false);
        l0.d(view, "from(parent.context)\n   \u2026load_more, parent, false)");
        return view;
    }

    @s.d.a.d_2
    @Override
    public View b(@s.d.a.d_2 BaseViewHolder holder) {
        l0.e(holder, "holder");
        View view = holder.itemView.findViewById(R.id.load_more_load_end_view);
        l0.d(view, "holder.itemView.findView\u2026.load_more_load_end_view)");
        return view;
    }

    @s.d.a.d_2
    @Override
    public View c(@s.d.a.d_2 BaseViewHolder holder) {
        l0.e(holder, "holder");
        View view = holder.itemView.findViewById(R.id.load_more_load_fail_view);
        l0.d(view, "holder.itemView.findView\u2026load_more_load_fail_view)");
        return view;
    }

    @s.d.a.d_2
    @Override
    public View d(@s.d.a.d_2 BaseViewHolder holder) {
        l0.e(holder, "holder");
        View view = holder.itemView.findViewById(R.id.load_more_loading_view);
        l0.d(view, "holder.itemView.findView\u2026d.load_more_loading_view)");
        return view;
    }

    /**
     * This overload takes a holder, unlike the ViewGroup one above. Java picks between them by
     * argument type.
     */
    @s.d.a.d_2
    @Override
    public View a(@s.d.a.d_2 BaseViewHolder holder) {
        l0.e(holder, "holder");
        View view = holder.itemView.findViewById(R.id.load_more_load_complete_view);
        l0.d(view, "holder.itemView.findView\u2026_more_load_complete_view)");
        return view;
    }

}
