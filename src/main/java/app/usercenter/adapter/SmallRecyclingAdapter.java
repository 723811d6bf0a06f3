/*
 * Draws a two-column table from TableView rows through a data binding attached to each item view.
 * The header row at index 0 is bold, has its own left and right backgrounds, and hides both
 * dividers. Other rows use the default typeface with both dividers shown. A final check then sets
 * the top divider from whether the row is last, overriding the earlier top-divider choice for
 * every row.
 */
package app.usercenter.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.TableView;

import app.usercenter.binding.AdapterSmallRecyclingBinding;

import org.jetbrains.annotations.NotNull;

public final class SmallRecyclingAdapter extends BaseQuickAdapter<TableView, BaseViewHolder> {
    public SmallRecyclingAdapter() {
        super(R.layout.adapter_small_recycling);
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        // The binding is attached once per holder so that convert can fetch it with getBinding
        // instead of binding again on every row.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TableView item) {
        // Null when the item view has no binding, and every step below then does nothing.
        AdapterSmallRecyclingBinding binding = (AdapterSmallRecyclingBinding) DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            TextView textView = binding.titleText;
            if (textView != null) {
                textView.setText(item.getColumn1());
            }
        }

        if (binding != null) {
            TextView textView = binding.subtitleText;
            if (textView != null) {
                textView.setText(item.getColumn2());
            }
        }

        // The position comes from searching the data list for the item, so equal duplicate rows
        // resolve to the first match and are all styled like it.
        int cur = getItemPosition(item);
        if (cur == 0) {
            if (binding != null) {
                TextView textView = binding.titleText;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            if (binding != null) {
                TextView textView = binding.subtitleText;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            if (binding != null) {
                View divider = binding.bottomDivider;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
            if (binding != null) {
                TextView textView = binding.titleText;
                if (textView != null) {
                    textView.setBackgroundResource(R.drawable.bg_small_recycling_one_left_bm);
                }
            }
            if (binding != null) {
                TextView textView = binding.subtitleText;
                if (textView != null) {
                    textView.setBackgroundResource(R.drawable.bg_small_recycling_one_right_bm);
                }
            }
            if (binding != null) {
                View divider = binding.topDivider;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-header rows restore typeface and dividers because a reused holder may last have
            // shown the header.
            if (binding != null) {
                TextView textView = binding.titleText;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
            if (binding != null) {
                TextView textView = binding.subtitleText;
                if (textView != null) {
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
            if (binding != null) {
                View divider = binding.bottomDivider;
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            if (binding != null) {
                View divider = binding.topDivider;
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }

        // This check runs last and decides the top divider for every row. With three rows, row 0
        // hides it first but gets it back here, row 1 keeps it, and row 2 loses it. With one row,
        // index 0 is also the last row, so both dividers stay hidden.
        if (cur == this.getData().size() - 1) {
            if (binding != null) {
                View divider = binding.topDivider;
                if (divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding != null) {
                View divider = binding.topDivider;
                if (divider != null) {
                    divider.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
