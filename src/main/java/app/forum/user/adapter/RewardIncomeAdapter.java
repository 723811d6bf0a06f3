/*
 * Binds reward records into a load-more list. Each row shows the sender's avatar, nickname, time,
 * amount and post title. A custom view holder looks up those five views once, when the row is
 * created, and convert writes the bean's values into them.
 */
package app.forum.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.earnings.bean.RewardData;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RewardIncomeAdapter extends BaseQuickAdapter<RewardData.RewardBean,RewardIncomeAdapter.RewardViewHolder> implements LoadMoreModule {

    public Context mContext;

    public RewardIncomeAdapter(Context context, int layoutResId, @Nullable List<RewardData.RewardBean> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    /**
     * Values are shown as the bean holds them; create_time is displayed as-is, without date
     * formatting.
     */
    @Override
    public void convert(RewardViewHolder helper, RewardData.RewardBean item) {
        if (helper!=null){
            ImageLoaderUtils.instance.loadUrlDefault(mContext, item.getUser_icon(), helper.icon);
            helper.name.setText(item.getUser_nick());
            helper.time.setText(item.getCreate_time());
            // Concatenating with an empty string hands TextView text rather than an int, which it
            // would read as a string resource id.
            helper.count.setText(item.getDou_num()+"");
            helper.title.setText(item.getTitle());
        }
    }

    @NotNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Uses the default load-more helper that LoadMoreModule itself provides.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Public and static with a single View constructor, so that BaseQuickAdapter can build it from
     * the generic holder type. The views are cached here so each bind skips findViewById.
     */
    public static class RewardViewHolder extends BaseViewHolder {
        public ImageView icon;
        public TextView name,time,count,title;
        public RewardViewHolder(View view) {
            super(view);
            icon= view.findViewById(R.id.iv_income_head);
            name=view.findViewById(R.id.tv_income_name);
            time=view.findViewById(R.id.tv_income_time);
            count=view.findViewById(R.id.tv_income_count);
            title=view.findViewById(R.id.tv_income_title);
        }
    }
}
