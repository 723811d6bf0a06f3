/*
 * Backs one GridView page of emoji: positions below faces.size() map to face keys, and one extra
 * last position is the delete key. Each cell is a square ImageView of itemSize pixels whose
 * drawable is looked up by key in EmojiMap.faceIds.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvenix.pellanix.forum.R;

import java.util.List;

import app.ui.util.EmojiMap;

/**
 * One page of emoji faces (their keys, drawn from EmojiMap) followed by the delete key, the last
 * item.
 */
public class EmojiGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> faces;
    private final int itemSize;

    public EmojiGridAdapter(Context context, List<String> faces, int itemSize) {
        this.context = context;
        this.faces = faces;
        this.itemSize = itemSize;
    }

    @Override
    public int getCount() {
        // One more than the faces: with 20 faces the count is 21 and position 20 is delete.
        return faces.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The delete position has no key and yields null.
        return position < faces.size() ? faces.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled ImageViews are reused; the layout params are set again each time so every cell
        // stays itemSize square.
        ImageView face = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        face.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        if (position < faces.size()) {
            Integer resId = EmojiMap.faceIds.get(faces.get(position));
            // A key missing from EmojiMap.faceIds falls back to the delete drawable.
            face.setImageResource(resId == null ? R.drawable.ic_emoji_delete : resId);
        } else {
            face.setImageResource(R.drawable.ic_emoji_delete);
        }
        return face;
    }
}
