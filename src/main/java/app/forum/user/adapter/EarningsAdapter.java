/*
 * Shows video earnings entries as rows holding a date string and a credited amount.
 * EarningsViewHolder looks up the two TextViews once when the holder is built, so convert only
 * sets their text. The layout id comes from the caller and must contain tv_reward_date and
 * tv_reward_amount.
 */
package app.forum.user.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EarningsAdapter extends BaseQuickAdapter<VideoEarningsEntity.VideoEarningsBean, EarningsAdapter.EarningsViewHolder> implements LoadMoreModule {

    public Context context;

    public EarningsAdapter(Context context, int resId, @Nullable List<VideoEarningsEntity.VideoEarningsBean> listBeans) {
        super(resId, listBeans);
        this.context = context;
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    @Override
    public void convert(EarningsViewHolder helper, final VideoEarningsEntity.VideoEarningsBean bean) {

        helper.dateView.setText(bean.getCreate_time_str());
        // The amount is built as HTML: a blue plus sign and dou_num, then the fixed unit text in
        // dark grey. A dou_num of 5 shows as +5 followed by the label.
        helper.amountView.setText(Html.fromHtml(
                "<font color='#0089FF'>+" + bean.getDou_num() + "</font>" + "<font color='#323232'>" + "八门豆"  + "</font>"
        ));
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class EarningsViewHolder extends BaseViewHolder {

        public TextView dateView;
        public TextView amountView;


        public EarningsViewHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.tv_reward_date);
            amountView = (TextView) itemView.findViewById(R.id.tv_reward_amount);
        }
    }
}
