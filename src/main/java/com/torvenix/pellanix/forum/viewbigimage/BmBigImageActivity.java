/*
 * Builds the whole screen in code: a black ViewPager2 whose inline adapter makes one full-size
 * FIT_CENTER ImageView a page and loads its address with ImageLoaderUtils. The address list is
 * read once in onCreate and never changes, so the page count stays fixed.
 */
package com.torvenix.pellanix.forum.viewbigimage;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.util.ImageLoaderUtils;

/**
 * Shows pictures full screen, one a page: the extras' "imageuri" (their addresses), opened at
 * "code" (the tapped picture's position). A tap on a picture closes the page.
 */
public class BmBigImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imageuri");
        // A missing extra becomes an empty list, giving a pager with no pages rather than a null
        // list.
        final ArrayList<String> images = urls != null ? urls : new ArrayList<>();
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap on any page's image closes the whole activity.
                image.setOnClickListener(v -> finish());
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageLoaderUtils.loadUrl(BmBigImageActivity.this, images.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(pager);
        int position = getIntent().getIntExtra("code", 0);
        // Position 0 is the pager's default and needs no jump; an out-of-range value, such as 5
        // with three pictures, is ignored and the pager opens at the first.
        if (position > 0 && position < images.size()) {
            // false jumps straight there without the slide animation.
            pager.setCurrentItem(position, false);
        }
    }
}
