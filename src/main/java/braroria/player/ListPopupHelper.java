/*
 * Shows a full-width popup at the bottom of the parent's window, listing the given strings through
 * ReleaseTagAdapter, and reports a tapped row's position to a callback. The PopupWindow is
 * returned so the caller can also dismiss it.
 */
package braroria.player;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.callback.ResultCallback;
import app.braroria.adapter.ReleaseTagAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.braroria.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class ListPopupHelper {
    public static PopupWindow showPopup(View parent, Context context,
                                        List<String> list, ResultCallback<Integer> itemClickCallback) {
        View contentView = View.inflate(context, R.layout.popup_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.popup_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new ReleaseTagAdapter(list);
        // Only clicks on the gv_popup_prent child view reach the listener registered below.
        adapter.addChildClickViewIds(new int[]{R.id.gv_popup_prent});
        recyclerView.setAdapter(adapter);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        // With a background drawable set, making the popup outside-touchable and focusable lets a
        // touch outside it dismiss it.
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The window closes on every child click, before the id check. The callback is
                // optional and receives the adapter position, for example 0 for the first string.
                window.dismiss();
                if (view.getId() == R.id.gv_popup_prent) {
                    if (null != itemClickCallback) {
                        itemClickCallback.onResult(position);
                    }
                }
            }
        });
        return window;
    }
}
