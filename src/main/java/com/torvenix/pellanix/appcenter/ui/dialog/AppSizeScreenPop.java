/*
 * A full-width drop-down with six size tabs and a blank area under them. A tab click reports the
 * tab's position and label to the listener, closes the popup and moves the highlight to that tab;
 * the blank area only closes it. showWithHeight sets a height and shows the popup below an anchor.
 */
package com.torvenix.pellanix.appcenter.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

// 按应用大小筛选的弹窗
public class AppSizeScreenPop extends PopupWindow implements View.OnClickListener {
    /**
     * Used to resolve the tab colors.
     */
    public Context context;
    public OnSizeSelectListener listener;

    /**
     * Found in the inflated layout by findViews, which has to run before bindClickListeners uses
     * them.
     */
    public TextView typeAllTab;
    public TextView type1Tab;
    public TextView type2Tab;
    public TextView type3Tab;
    public TextView type4Tab;
    public TextView type5Tab;
    /**
     * Area below the tabs; its own listener closes the popup without reporting a choice.
     */
    public View emptyView;

    /**
     * Outside touches are left off, so tapping outside does not close the popup. The emptyView
     * below the tabs is the tap target that closes it.
     */
    public AppSizeScreenPop(Context context, OnSizeSelectListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        View rootView = View.inflate(context, R.layout.app_size_screen_dialog, null);
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        findViews(rootView);
        bindClickListeners();
    }

    private void findViews(View rootView) {
        typeAllTab = rootView.findViewById(R.id.tv_type_all);
        type1Tab = rootView.findViewById(R.id.tv_type1);
        type2Tab = rootView.findViewById(R.id.tv_type2);
        type3Tab = rootView.findViewById(R.id.tv_type3);
        type4Tab = rootView.findViewById(R.id.tv_type4);
        type5Tab = rootView.findViewById(R.id.tv_type5);
        emptyView = rootView.findViewById(R.id.view_empty);
    }

    private void bindClickListeners() {
        typeAllTab.setOnClickListener(this);
        type1Tab.setOnClickListener(this);
        type2Tab.setOnClickListener(this);
        type3Tab.setOnClickListener(this);
        type4Tab.setOnClickListener(this);
        type5Tab.setOnClickListener(this);
        emptyView.setOnClickListener(view -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // With no listener nothing is reported, but the popup still closes and the highlight still
        // moves.
        if (this.listener != null) {
            int viewId = view.getId();
            // Positions follow the tab order: tv_type_all is 0 and tv_type1 to tv_type5 are 1 to
            // 5; the reported text is the tab's shown label.
            if (viewId == R.id.tv_type_all) {
                this.listener.onSizeSelected(0, typeAllTab.getText().toString());
            } else if (viewId == R.id.tv_type1) {
                this.listener.onSizeSelected(1, type1Tab.getText().toString());
            }else if (viewId == R.id.tv_type2) {
                this.listener.onSizeSelected(2, type2Tab.getText().toString());
            }else if (viewId == R.id.tv_type3) {
                this.listener.onSizeSelected(3, type3Tab.getText().toString());
            }else if (viewId == R.id.tv_type4) {
                this.listener.onSizeSelected(4, type4Tab.getText().toString());
            }else if (viewId == R.id.tv_type5) {
                this.listener.onSizeSelected(5, type5Tab.getText().toString());
            }
        }
        // The popup is dismissed before the tabs are restyled. The same tab views are reused, so
        // the new highlight shows on the next display.
        this.dismiss();
        updateSelection(view);
    }

    /**
     * Tabs are matched by reference, so exactly one tab gets the selected style when a tab is
     * passed.
     */
    private void updateSelection(View selectedView) {
        updateTabStyle(selectedView == typeAllTab, typeAllTab);
        updateTabStyle(selectedView == type1Tab, type1Tab);
        updateTabStyle(selectedView == type2Tab, type2Tab);
        updateTabStyle(selectedView == type3Tab, type3Tab);
        updateTabStyle(selectedView == type4Tab, type4Tab);
        updateTabStyle(selectedView == type5Tab, type5Tab);
    }

    /**
     * The selected tab gets the main color and the selected shape; every other tab gets grey text
     * and the unselected shape, so the previous highlight is cleared.
     */
    private void updateTabStyle(boolean isSelected, TextView tab) {
        if (isSelected) {
            tab.setTextColor(context.getResources().getColor(R.color.main_color));
            tab.setBackgroundResource(R.drawable.shap_apk_size_selected);
        } else {
            tab.setTextColor(context.getResources().getColor(R.color.color_909090));
            tab.setBackgroundResource(R.drawable.shap_apk_size_unselected);
        }
    }

    /**
     * The given height replaces the WRAP_CONTENT set in the constructor and stays in effect for
     * later shows.
     */
    public void showWithHeight(View anchor, int height) {
        this.setHeight(height);
        super.showAsDropDown(anchor);
    }

    /**
     * Receives the tab position, 0 for the all tab and 1 to 5 for the others, with that tab's
     * label text.
     */
    public interface OnSizeSelectListener {
        void onSizeSelected(int position, String item);
    }
}
