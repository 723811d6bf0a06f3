/*
 * A RecyclerView subclass with two shortcuts: one caps how many views of one view type the
 * recycled pool keeps, and one sets the layout manager, fixed-size flag and header/footer adapter
 * in one call, with item animations switched off.
 */
package com.torvenix.pellanix.forum.widget.rv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.headeradapter.HeaderFooterAdapter;

public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * The cap goes on whatever pool this view uses, so if that pool is shared with other lists,
     * they are capped too.
     */
    public void setRecycledViewMax(int viewType, int max){
        getRecycledViewPool().setMaxRecycledViews(viewType,max);
    }

    /**
     * 配置参数
     */
    public void setupList(LayoutManager manager, boolean fixedSize, HeaderFooterAdapter adapter){
        setLayoutManager(manager);
        setHasFixedSize(fixedSize);
        setAdapter(adapter);
        //禁用条目动画
        setItemAnimator(null);
    }


}
