/*
 * Binds search results in one of two layouts, chosen by detailMode: a single name line, or a
 * detail block with name, download count, size, summary and rounded icon. In both layouts, the
 * first occurrence of keyword in the name is coloured with the main colour. setKeyword and
 * setDetailMode only store values, so rows bound after the call pick them up.
 */
package app.braroria.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVSearchResultBean;

import androidx.annotation.Nullable;

import braroria.player.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 热点Adapter
 */

public class HotSearchAdapter extends BaseQuickAdapter<GVSearchResultBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts empty. indexOf("") is 0, so an empty keyword gives a zero-length span and no visible
     * highlight.
     */
    public String keyword = "";//查询关键字
    public boolean detailMode;

    public void setDetailMode(boolean detailMode) {
        this.detailMode = detailMode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public HotSearchAdapter(@Nullable List<GVSearchResultBean> data) {
        super(R.layout.gv_adapter_hot_search_key, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GVSearchResultBean item) {
        TextView tv_name = helper.getViewOrNull(R.id.gv_id_tv_item_hotSearch_name);
        String name = item.getName();
        ForegroundColorSpan colorHighLight = new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.main_color));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(name);
        // The search is case-sensitive and finds the first match only; keyword "ab" in "xabab"
        // colours index 1 to 3 and leaves the second match plain.
        int index = name.indexOf(keyword);
        if(!detailMode) {
            if (index != -1) {
                strBuilder.setSpan(colorHighLight, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name.setText(strBuilder);
            } else {
                tv_name.setText(name);
            }

            tv_name.setVisibility(View.VISIBLE);
            // setGone(id, true) hides the detail block while the name line shows; the detail
            // branch reverses both.
            helper.setGone(R.id.detail_layout,true);
        } else {
            tv_name.setVisibility(View.GONE);
            helper.setGone(R.id.detail_layout,false);
            // 使用高亮标记搜索关键字的匹配
            TextView tv_appName = helper.getViewOrNull(R.id.id_tv_item_app_name);
            if(index != -1) {
                strBuilder.setSpan(colorHighLight, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_appName.setText(strBuilder);
            } else {
                tv_appName.setText(name);
            }

            long downloadCount = item.getDownloadCount();
            // A download count of zero hides the count view.
            if(downloadCount != 0) {
                helper.setVisible(R.id.id_tv_item_app_download_num, true);
                if (downloadCount >= 10000) {
                    // Long division drops the remainder: 25000 shows as 2 with the ten-thousand
                    // unit, while 9999 takes the plain-count branch.
                    helper.setText(R.id.id_tv_item_app_download_num, downloadCount / 10000 + "万下载");
                } else {
                    helper.setText(R.id.id_tv_item_app_download_num, downloadCount + "次下载");
                }
            } else {
                helper.setVisible(R.id.id_tv_item_app_download_num, false);
            }

            helper.setText(R.id.id_tv_item_app_size, item.getSizeName())
                    .setText(R.id.id_tv_item_app_content, item.getSummary());

            ImageView imgIcon = (ImageView) helper.getViewOrNull(R.id.id_iv_item_app_icon);
            // The icon is loaded with rounded corners, with default_icon as the fallback.
            ImageLoader.loadRoundedImage(getContext(), imgIcon, item.getIcon(), R.drawable.default_icon);
        }
    }

    /**
     * Delegates to the interface default, so the load-more module comes from LoadMoreModule.
     */
    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> adapter) {
        return LoadMoreModule.super.addLoadMoreModule(adapter);
    }
}
