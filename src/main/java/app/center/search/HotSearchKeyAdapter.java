/*
 * Shows each fuzzy-search result as one line of text and colours the first match of the current
 * keyword inside the result's name with the main colour. The keyword is a mutable field set from
 * outside, and convert reads it each time a row is bound. Changing it does not notify the adapter,
 * so rows already on screen keep their old colouring until they are bound again.
 */
package app.center.search;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HotSearchKeyAdapter extends BaseQuickAdapter<FuzzySearchInfo, BaseViewHolder> {

    /**
     * A null or empty keyword turns highlighting off, and names show plain.
     */
    @Nullable
    public String keyword;

    public HotSearchKeyAdapter() {
        super(R.layout.item_hot_search_key);
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(@NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        this.keyword = searchKey;
    }

    /**
     * This setter takes a nullable argument, so a caller can clear the keyword and remove
     * highlighting.
     */
    public final void setKeywordOrNull(@Nullable String searchKey) {
        this.keyword = searchKey;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull FuzzySearchInfo fuzzySearchInfo) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fuzzySearchInfo, "item");
        String masterName = fuzzySearchInfo.getMasterName();
        // A new span is created for each bound row, so no span object is shared between rows.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color));
        // When the name is null or empty, no text is set on the row at all.
        if (!TextUtils.isEmpty(masterName)) {
            String keyword2 = getKeyword();
            if (!TextUtils.isEmpty(keyword2) && keyword2 != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(masterName);
                // The search is case-sensitive (ignoreCase is false), starts at index 0 and finds
                // only the first match. For example, name "Super Mario" with keyword "mario" gives
                // -1, so the name shows plain.
                int a2 = masterName != null ? StringsKt.indexOf((CharSequence) masterName, keyword2, 0, false) : -1;
                if (a2 != -1) {
                    // For a match at 2 with a 3-character
                    // keyword, characters 2 to 4 are coloured and the end index is 5.
                    spannableStringBuilder.setSpan(foregroundColorSpan, a2, a2 + keyword2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    baseViewHolder.setText(R.id.tv_hot_content, spannableStringBuilder);
                    return;
                }
                // A keyword is set but does not occur in the name, so the name shows uncoloured.
                baseViewHolder.setText(R.id.tv_hot_content, masterName);
            } else {
                // Without a keyword (the H5 search's first list) the name shows uncoloured.
                baseViewHolder.setText(R.id.tv_hot_content, masterName);
            }
        }
    }
}
