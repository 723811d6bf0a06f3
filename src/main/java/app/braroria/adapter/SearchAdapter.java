/*
 * Lists apps in a letter-indexed search list and highlights the search keyword inside each app
 * name. findPositionByLetter and getLetterAt let an index bar map between letters and positions,
 * and setKeyword changes what convert highlights on the next bind.
 */
package app.braroria.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVSearchBean;

import braroria.player.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseQuickAdapter<GVSearchBean, BaseViewHolder> implements LoadMoreModule {

    public SearchAdapter(List<GVSearchBean> recommends) {
        super(R.layout.gv_adapter_item_search, recommends);
    }


    /**
     * Returns the first position whose letters, upper-cased, start with the given character code,
     * or -1 when none does. Every item's letters must be non-empty for charAt(0) to succeed.
     */
    public int findPositionByLetter(int sortLetters) {
        //利用循环，去找A-Z
        for (int i = 0; i < getData().size(); i++) {
            //获取当前item的首字母（大写）
            char firstLetter = getData()
                    .get(i).getLetters().toUpperCase().charAt(0);
            if (firstLetter == sortLetters) {
                //如果匹配了，就将position返回
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike findPositionByLetter, this returns the first character without upper-casing it.
     */
    public int getLetterAt(int position) {
        getData().get(position).getLetters().charAt(0);
        char cur = getData().get(position).getLetters().charAt(0);
        return cur;
    }

    public String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder helper, GVSearchBean item) {
        int po = getLetterAt(getData().indexOf(item));
        TextView appNameTV = helper.getViewOrNull(R.id.item_app_name);
        // Only the first case-sensitive occurrence of the keyword is colored with main_color. For
        // example, keyword "ab" in "xabab" spans index 1 up to 3, end exclusive. With no match or
        // no keyword, the plain name is shown.
        if (!TextUtils.isEmpty(keyword)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_color));
            SpannableStringBuilder spannable = new SpannableStringBuilder(item.getAppName());
            int start = item.getAppName().indexOf(keyword);
            if (start != -1) {
                int end = start + keyword.length();
                spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                appNameTV.setText(spannable);
            } else {
                appNameTV.setText(item.getAppName());
            }
        } else {
            appNameTV.setText(item.getAppName());
        }
        // The icon falls back to default_icon.
        ImageLoader.loadImage(getContext(), (ImageView) helper.getViewOrNull(R.id.item_app_icon), item.getIcon(), R.drawable.default_icon);
    }

    @Override
    @NotNull
    public BaseLoadMoreModule addLoadMoreModule(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }
}
