package app.center.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ApkListBean;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import app.util.ImageLoaderUtils;

import java.math.BigDecimal;
import java.util.List;

import o.e3.x.l0;

public final class AppListAdapter extends r<ApkListBean, BaseViewHolder> implements m_2 {

    public AppListAdapter(@s.d.a.e_2 List<ApkListBean> data) {
        super(R.layout.item_app_list, data);
    }

    /**
     * Converts bytes to megabytes (1,048,576 bytes each), truncated to one decimal. For example,
     * 1,572,864 gives 1.5 and 1,100,000 gives 1.0 (1.049 is cut, not rounded).
     */
    private final BigDecimal bytesToMegabytes(int bytes) {
        double n2 = (double) bytes / 1048576;
        BigDecimal bd = new BigDecimal(n2);
        bd = bd.setScale(1, BigDecimal.ROUND_DOWN);
        return bd;
    }


    @Override
    public void a(@s.d.a.d_2 BaseViewHolder holder, @s.d.a.d_2 ApkListBean item) {
        l0.e(holder, "holder");
        l0.e(item, "item");
        ImageLoaderUtils.instance.loadUrlDefault(getContext(), item.getIcon(), (ImageView) holder.getView(R.id.app_icon));
        holder.setText(R.id.app_name, item.getName());
        // The size is shown with an "M" suffix, for example "1.5M".
        holder.setText(R.id.app_size, bytesToMegabytes((int) item.getAppSize()).toString() + "M");
        holder.setText(R.id.app_version, "版本" + item.getAppVersion());
    }

    @Override
    @s.d.a.d_2
    public h_2 a(@s.d.a.d_2 r<?, ?> baseQuickAdapter) {
        return l_2.a(this, baseQuickAdapter);
    }
}
