/*
 * Binds popup choice strings into adapter_popup_text rows. The row at selectedIndex gets the main
 * color and every other row gets grey, with dividers drawn between rows.
 */
package accounttransaction.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torvenix.pellanix.accounttransaction.R;

import java.util.List;

import app.common.widget.adapter.base.BaseAdapter;
import app.common.widget.adapter.base.ViewHolder;

public class PopupTextAdapter extends BaseAdapter<String> {

    /**
     * Compared with each row's position. A value outside the list highlights no row, and a change
     * shows only after a rebind.
     */
    public int selectedIndex;

    public boolean showDividers = true;

    public PopupTextAdapter(Context context, List<String> datas, int selectedIndex) {
        super(context, R.layout.adapter_popup_text, datas);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void convert(ViewHolder helper, String item, int position) {
        // The last row never shows a divider. When showDividers is false, no row does.
        if (position == data.size() - 1 || !showDividers) {
            helper.setVisible(R.id.popup_line, false);
        } else {
            helper.setVisible(R.id.popup_line, true);
        }

        if (selectedIndex == position) {
            helper.setTextColor(R.id.popup_choice,
                    ContextCompat.getColor(context, R.color.main_color));
        } else {
            helper.setTextColor(R.id.popup_choice,
                    ContextCompat.getColor(context, R.color.color_505050));
        }
        helper.setText(R.id.popup_choice, item);
    }
}
