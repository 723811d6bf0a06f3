/*
 * Shows a drop-down PopupWindow that lists string categories in a vertical RecyclerView and
 * reports the tapped one to a listener. The constructor inflates the layout and then calls
 * findViews, setupAdapter and setupListeners in that order. That order matters because the adapter
 * needs the found RecyclerView and the listeners need the adapter. A tap marks the row selected in
 * the adapter, passes its index and text to the listener, and closes the popup. Tapping emptyView
 * also closes it.
 */
package app.center.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.center.adapter.TypeSelectAdapter;
import com.torvenix.pellanix.appcenter.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 分类选择弹窗
 */
public class ClassifyPopup extends PopupWindow implements View.OnClickListener {
    
    public OnClassifySelectListener listener;
    public RecyclerView recyclerView;
    public TypeSelectAdapter adapter;
    public Context context;
    public View emptyView;
    public List<String> items;
    
    public interface OnClassifySelectListener {
        /**
         * position is the adapter index and item is the string at that index in the adapter's
         * data.
         */
        void onClassifySelected(int position,String item);
    }
    
    public ClassifyPopup(Context context, OnClassifySelectListener listener, List<String> items) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.items = items;
        View rootView = View.inflate(context, R.layout.dialog_play_online_classify, null);
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches are not used to close the popup. emptyView's click listener is the close
        // path outside the list.
        this.setOutsideTouchable(false);
        findViews(rootView);
        setupAdapter();
        setupListeners();
    }
    
    private void setupAdapter() {
        adapter = new TypeSelectAdapter(items);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    
    private void setupListeners() {
        emptyView.setOnClickListener(view -> dismiss());
        adapter.setOnItemClickListener((OnItemClickListener) (quickAdapter, view1, position) -> {
            // A position at or past the data size skips selection and the callback, but the popup
            // still dismisses.
            if (quickAdapter.getData().size() > position) {
                adapter.setSelectedIndex(position);
                listener.onClassifySelected(position, (String) quickAdapter.getData().get(position));
            }
            dismiss();
        });
    }
    
    @Override
    public void dismiss() {
        super.dismiss();
    }
    
    @Override
    public void onClick(View view) {
       dismiss();
    }
    
    private void findViews(View rootView) {
        emptyView = rootView.findViewById(R.id.view_empty);
        recyclerView = rootView.findViewById(R.id.rv_item_select);
    }
    
    /**
     * The height is applied before showing and stays on this popup for later shows. The width
     * remains match-parent.
     */
    public void showWithHeight(View anchor, int height) {
        this.setHeight(height);
        super.showAsDropDown(anchor);
    }
}
