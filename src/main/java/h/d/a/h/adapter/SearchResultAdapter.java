/*
 * Shows fuzzy search results in a RecyclerView and colours the first match of the search keyword
 * inside each result's master name. setItems swaps the list and keyword together and redraws every
 * row. Clicks on a row's container reach the OnItemClickListener with that row's position.
 */
package h.d.a.h.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;

import app.common.lib.utils.listener.OnItemClickListener;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter< SearchResultAdapter.ViewHolder > {
    public Context context;
    /**
     * May be null; getItemCount then reports 0 and getItem returns null.
     */
    public List<FuzzySearchInfo> items;
    public OnItemClickListener onItemClickListener;
    public String keyword;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.dz_item_apps_search, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<FuzzySearchInfo> items, String keyword) {
        this.items = items;
        this.keyword = keyword;
        // Setting the list and keyword in one call keeps the highlight in step with the results
        // shown.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is written only when the item exists and the keyword is non-empty; an empty
        // masterName also leaves nameView untouched.
        if (items != null && items.get(position) != null && !TextUtils.isEmpty(keyword)) {
            String masterName = getItem(position).getMasterName();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.main_color));
            if (!TextUtils.isEmpty(masterName)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(masterName);
                // Matching is case-sensitive and only the first occurrence is coloured: masterName
                // "Chess Chess" with keyword "Chess" gives index 0 and a span ending at 5.
                int index = masterName.indexOf(keyword);
                if (index != -1) {
                    spannableString.setSpan(foregroundColorSpan, index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(spannableString);
                } else {
                    holder.nameView.setText(masterName);
                }
            }
        }

        // If no listener is set before binding, the row gets no click handler.
        if (onItemClickListener != null) {
            holder.clickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position captured when this row was bound.
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    public FuzzySearchInfo getItem(int position) {
        return items == null ? null : items.get(position);
    }

    /**
     * Looks up the name text and the click container once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public RelativeLayout clickContainer;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_item_apps_name);
            clickContainer = view.findViewById(R.id.rl_item_apps_clickContainer);
        }
    }
}
