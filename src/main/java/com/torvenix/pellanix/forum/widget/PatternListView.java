/*
 * A RecyclerView that installs its own horizontal LinearLayoutManager and a private adapter over
 * the patterns list. setPatternData replaces that list's contents and refreshes the whole adapter;
 * each bound cell loads its picture with ImageLoaderUtils and, when tapped, passes its url to
 * whichever listener is set at that moment.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoaderUtils;

/**
 * A horizontal row of pictures (pattern images); a tap on one reports its image url.
 */
public class PatternListView extends RecyclerView {

    /** Told the image url of a tapped picture. */
    public interface OnClickResultListener {
        void onClickResult(String imageUrl);
    }

    /**
     * The same list object for the view's whole life, so the adapter always reads the current
     * contents.
     */
    private final List<PatternEntity> patterns = new ArrayList<>();
    private OnClickResultListener onClickResultListener;

    public PatternListView(@NonNull Context context) {
        this(context, null);
    }

    public PatternListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new PatternAdapter());
    }

    /** Shows these pictures in place of the ones shown before (null shows none). */
    public void setPatternData(Context context, @Nullable List<? extends PatternEntity> data) {
        patterns.clear();
        // Null only clears; otherwise the entries are copied in, so later additions to the
        // caller's list show only after the next call.
        if (data != null) {
            patterns.addAll(data);
        }
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            // The whole list is redrawn, since no finer change is worked out.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * null removes the listener; taps then do nothing.
     */
    public void setOnClickResultlistener(@Nullable OnClickResultListener listener) {
        this.onClickResultListener = listener;
    }

    private final class PatternAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 100dp square cells with a 6dp right gap; at density 2.75 that is 275px cells and
            // 16px gaps, the cast truncating 16.5.
            int size = (int) (100 * parent.getResources().getDisplayMetrics().density);
            int gap = (int) (6 * parent.getResources().getDisplayMetrics().density);
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = gap;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String url = patterns.get(position).getImage_url();
            ImageView imageView = (ImageView) holder.itemView;
            ImageLoaderUtils.loadUrl(imageView.getContext(), url, imageView);
            // The listener is read at tap time, so setting it after the data still works; the
            // handler is set on every bind because cells are recycled.
            imageView.setOnClickListener(v -> {
                if (onClickResultListener != null) {
                    onClickResultListener.onClickResult(url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return patterns.size();
        }
    }
}
