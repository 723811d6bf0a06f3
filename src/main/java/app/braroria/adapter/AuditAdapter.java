/*
 * Binds audit records to list rows. Each row shows the title, app name, state prompt, a formatted
 * creation time, a colored status badge chosen from the record's state code and a rounded video
 * cover. The list framework calls convert for each visible row, and the load-more module lets the
 * hosting screen page in more records.
 */
package app.braroria.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVAuditBean;

import app.ui.util.DateUtils;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Rows are inflated from adapter_audit_item, and the list passed in becomes the adapter's backing
 * data.
 */
public class AuditAdapter extends BaseQuickAdapter<GVAuditBean, BaseViewHolder> implements LoadMoreModule {
    public AuditAdapter(List<GVAuditBean> data) {
        super(R.layout.adapter_audit_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GVAuditBean item) {

        helper.setText(R.id.tv_gv_iss_audit_title, item.getTitle());
        helper.setText(R.id.tv_gv_iss_audit_appname, item.getApp_name());
        helper.setText(R.id.tv_gv_iss_audit_reason, item.getSys_state_prompting());

        // An empty or null creation time shows a blank label and is never passed to the date
        // formatter.
        String time = "";
        if (TextUtils.isEmpty(item.getCreate_time())) {
            time = "";
        } else {
            time = DateUtils.formatTime(item.getCreate_time());
        }
        helper.setText(R.id.tv_gv_iss_audit_time, time);

        TextView resultTV = helper.getViewOrNull(R.id.tv_gv_iss_audit_result);
        // State codes map to badges: 1 is under review, 2 is rejected and 3 is sent back. Each one
        // sets a rounded background, the text and the text color together, and any other code
        // leaves the badge as it is.
        if (item.getSys_state().equals("1")) {
            // 审核中
            resultTV.setBackground(ImageLoaderUtils.instance
                    .createCornerDrawable(getContext(), getContext().getResources().getColor(R.color.color_22a658)));
            resultTV.setText("审核中");
            resultTV.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_auditing));
        } else if (item.getSys_state().equals("2")) {
            // 审核未通过
            resultTV.setBackground(ImageLoaderUtils.instance
                    .createCornerDrawable(getContext(), getContext().getResources().getColor(R.color.color_e63946)));
            resultTV.setText("审核未通过");
            resultTV.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_fail));
        } else if (item.getSys_state().equals("3")) {
            // 已打回
            resultTV.setBackground(ImageLoaderUtils.instance
                    .createCornerDrawable(getContext(), getContext().getResources().getColor(R.color.color_ffb300)));
            resultTV.setText("已打回");
            resultTV.setTextColor(getContext().getResources().getColor(R.color.braroria_txt_back));
        }

        // The cover URL is drawn with rounded corners into the head image view.
        ImageLoaderUtils.loadUrlRounded(getContext(), item.getVideo_cover_img(),
                (ImageView) helper.getViewOrNull(R.id.img_gv_iss_audit_head));
    }

    /**
     * Delegates to the interface's default so the load-more module is created the standard way.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
