package h.d.a.h.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import androidx.annotation.Nullable;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;

import java.util.List;

import s.d.a.d_2;

/**
 * Search result adapter for SearchUserBean rows, using the layout resource given to the
 * constructor.
 */
public class SearchUserAdapter extends r<SearchUserBean, BaseViewHolder> implements m_2 {

    public Context context;


    public SearchUserAdapter(Context context, int layoutResId, @Nullable List<SearchUserBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Binding is empty, so every row shows the layout exactly as inflated.
     */
    @Override
    public void a(BaseViewHolder helper, SearchUserBean item) {

    }

    @d_2
    @Override
    public h_2 a(@d_2 r<?, ?> baseQuickAdapter) {
        return l_2.a(this, baseQuickAdapter);
    }
}
