package app.center.search;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;

import h.j.a.b.a.r;

import o.n3.c0;

/**
 * Lists hot-search suggestions and colours the first match of the current keyword inside each
 * suggestion's name.
 */
public final class HotSearchKeyAdapter extends r<FuzzySearchInfo, BaseViewHolder> {

    @s.d.a.e_2
    public String keyword;

    public HotSearchKeyAdapter() {
        super(R.layout.item_hot_search_key, null, 2, null);
    }

    @s.d.a.e_2
    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(@s.d.a.d_2 String str) {
        o.e3.x.l0.e(str, "searchKey");
        this.keyword = str;
    }

    public final void setKeywordOrNull(@s.d.a.e_2 String str) {
        this.keyword = str;
    }

    @Override
    public void a(@s.d.a.d_2 BaseViewHolder baseViewHolder, @s.d.a.d_2 FuzzySearchInfo fuzzySearchInfo) {
        o.e3.x.l0.e(baseViewHolder, "holder");
        o.e3.x.l0.e(fuzzySearchInfo, "item");
        String masterName = fuzzySearchInfo.getMasterName();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(e.i.d.d_2.a(getContext(), R.color.main_color));
        if (!TextUtils.isEmpty(masterName)) {
            String keyword2 = getKeyword();
            if (!TextUtils.isEmpty(keyword2) && keyword2 != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(masterName);
                int a2 = masterName != null ? c0.a((CharSequence) masterName, keyword2, 0, false, 6, (Object) null) : -1;
                // A result of -1 falls back to the plain, uncoloured name.
                if (a2 != -1) {
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For a match at 2 with a 3-character
                    // keyword, characters 2 to 4 are coloured and the end index is 5.
                    spannableStringBuilder.setSpan(foregroundColorSpan, a2, a2 + keyword2.length(), 33);
                    baseViewHolder.setText(R.id.tv_hot_content, spannableStringBuilder);
                    return;
                }
                baseViewHolder.setText(R.id.tv_hot_content, masterName);
            }
        }
    }
}
