// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): OptionsPickerView, here a
// bottom list dialog of the options (one level); a tap picks one and closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mItemVisibleCount;
    private final List<T> mOptions = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int itemVisibleCount) {
        mContext = context;
        mListener = listener;
        mItemVisibleCount = itemVisibleCount;
    }

    public void setPicker(List<T> options) {
        mOptions.clear();
        if (options != null) {
            mOptions.addAll(options);
        }
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        for (T option : mOptions) {
            labels.add(option instanceof IPickerViewData
                    ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option));
        }
        final Dialog dialog = new Dialog(mContext);
        ListView list = new ListView(mContext);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            if (mListener != null) {
                // The second and third indices are always 0 here, since one level is listed, while
                // the library reports each wheel's selection, and only once its confirm button is
                // pressed.
                mListener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        if (window != null) {
            int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    mContext.getResources().getDisplayMetrics());
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.min(labels.size(), mItemVisibleCount) * rowHeight);
        }
        dialog.show();
    }
}
