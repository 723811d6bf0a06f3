package app.reward.adapter;

import android.widget.TextView;

import app.usercenter.binding.BridaLiaContentItemBinding;
import app.usercenter.binding.BridaLiaHeadItemBinding;
import app.util.ImageLoaderUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.mvp.ui.activity.bean.BridaLiaSection;
import com.torvenix.pellanix.usercenter.R;

import h.j.a.b.a.b0.h_2;
import h.j.a.b.a.b0.l_2;
import h.j.a.b.a.b0.m_2;
import h.j.a.b.a.r;
import h.j.a.b.a.s_2;

import java.util.List;

/**
 * Sectioned list of gift codes made of header rows and code rows.
 */
public final class BridaLiaAdapter extends s_2 implements m_2 {

    /**
     * The arguments are in the order content layout, then header layout, but the superclass
     * constructor takes the header layout. Keep this order when calling.
     */
    public BridaLiaAdapter(int contentLayoutResId, int headLayoutResId, List data) {
        super(headLayoutResId, data);
        this.i(contentLayoutResId);
    }

    @Override
    public void a(BaseViewHolder holder, Object item) {
        // Every content item is cast to BridaLiaSection. Any other type in data throws a
        // ClassCastException.
        bindCdkItem(holder, (BridaLiaSection) item);
    }

    public void bindHeader(BaseViewHolder helper, BridaLiaSection item) {
        BridaLiaHeadItemBinding bridaLiaHeadItemBinding = (BridaLiaHeadItemBinding)e.l.m_2.c(helper.itemView);
        if (bridaLiaHeadItemBinding != null) {
            bridaLiaHeadItemBinding.setHeader(item.getHeader());
            bridaLiaHeadItemBinding.c();
        }

    }

    @Override
    public void c(BaseViewHolder viewHolder, int position) {
        e.l.m_2.a(viewHolder.itemView);
        e.l.m_2.a(viewHolder.itemView);
    }

    @Override
    public void a(BaseViewHolder holder, h.j.a.b.a.y.d_2 section) {
        bindHeader(holder, (BridaLiaSection) section);
    }

    /**
     * Both branches set the text, color and background because rows are recycled. A row last bound
     * as copied must be fully reset when it is reused for an uncopied code.
     */
    public void bindCdkItem(BaseViewHolder holder, BridaLiaSection item) {
        BridaLiaContentItemBinding bridaLiaContentItemBinding = (BridaLiaContentItemBinding)e.l.m_2.c(holder.itemView);
        if (bridaLiaContentItemBinding != null) {
            bridaLiaContentItemBinding.setBridaLia(item);
            bridaLiaContentItemBinding.c();
        }
        TextView copyTextView;
        // When the flag is set: main-color "copied" text on a light rounded background. Otherwise:
        // white "copy" text on a main-color background. Both use corner radius 14.
        if (item.getFlag()) {
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.main_color));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setText(this.getContext().getString(R.string.copied));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), e.i.d.d_2.a(this.getContext(), R.color.color_E5F3FF), 14));
            }
        }else {
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setTextColor(e.i.d.d_2.a(this.getContext(), R.color.color_FFFFFF));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setText(this.getContext().getString(R.string.copy));
            }
            copyTextView = bridaLiaContentItemBinding != null?bridaLiaContentItemBinding.copyText: null;
            if (copyTextView != null) {
                copyTextView.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(this.getContext(), e.i.d.d_2.a(this.getContext(), R.color.main_color), 14));
            }
        }
    }

    @Override
    public h_2 a(r<?, ?> adapter) {
        return l_2.a(this, adapter);
    }
}
