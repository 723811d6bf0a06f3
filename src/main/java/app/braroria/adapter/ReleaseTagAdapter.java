package app.braroria.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;

import e.b.q0;

import h.j.a.b.a.r;
import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;

import java.util.List;

import s.d.a.d_2;

/**
 * @Description : 发布弹窗列表Adapter，第一项高亮
 */
public class ReleaseTagAdapter extends r<String, BaseViewHolder> implements m_2 {

    public ReleaseTagAdapter(@q0 List<String> data) {
        super(R.layout.gv_release_pop, data);
    }

    @Override
    public void a(BaseViewHolder helper, String item) {
        TextView textView = helper.getViewOrNull(R.id.gv_tvName);
        // indexOf returns the first equal entry, so any item whose text equals the first entry's
        // is also treated as first. Only that position gets the main colour and a visible hint.
        int index = g().indexOf(item);
        if (index == 0) {
            textView.setTextColor(getContext().getResources().getColor(R.color.main_color));
            helper.setGone(R.id.gv_tvHint, false);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_505050));
            helper.setGone(R.id.gv_tvHint, true);
        }
        textView.setText(item);
    }

    @Override
    @d_2
    public h_2 a(@d_2 r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
