/*
 * Shows a list of type names and marks one as selected. The row whose position equals
 * selectedIndex shows its indicator view in main-color text. Every other row hides the indicator
 * and uses grey text.
 */
package app.center.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;

import androidx.annotation.Nullable;

import java.util.List;

public class TypeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the highlighted row; it starts on the first row.
     */
    public int selectedIndex = 0;
    public TypeSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_type_select, data);
    }

    /**
     * Rebinds all rows so the old selection is cleared and the new one is drawn. An index outside
     * the list leaves no row marked.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_type_name, item);
        if(getItemPosition(item) == selectedIndex){
            holder.setVisible(R.id.view_type_selected,true);
            holder.setTextColor(R.id.tv_type_name,getContext().getResources().getColor(R.color.main_color));
        }else {
            holder.setVisible(R.id.view_type_selected,false);
            holder.setTextColor(R.id.tv_type_name,getContext().getResources().getColor(R.color.color_505050));
        }
    }
}
