package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import app.util.ImageLoaderUtils;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BmRoundCardBigImageView extends android.widget.FrameLayout {
    @NotNull()
    public android.content.Context mContext;
    @Nullable()
    public android.widget.ImageView iconImage;
    @Nullable()
    public android.widget.ImageView tagOneImage;
    @Nullable()
    public android.widget.ImageView tagTwoImage;
    @Nullable()
    public android.widget.ImageView tagThreeImage;
    @Nullable()
    public android.widget.ImageView tagFourImage;
    @Nullable()
    public androidx.cardview.widget.CardView cardviewImage;
    
    public BmRoundCardBigImageView(@NotNull()
    android.content.Context context) {
        super(context);
        mContext = context;
        initView();
    }
    
    public BmRoundCardBigImageView(@NotNull()
    android.content.Context context, @Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    
    public BmRoundCardBigImageView(@NotNull()
    android.content.Context context, @Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }
    
    private final void initView() {
        FrameLayout.inflate(mContext, R.layout.bm_item_app_bigicon, this);
        iconImage = (ImageView) findViewById(R.id.app_icon);
        tagOneImage = (ImageView) findViewById(R.id.app_left_icon);
        tagTwoImage = (ImageView) findViewById(R.id.app_right_icon);
        tagThreeImage = (ImageView) findViewById(R.id.app_top_icon);
        tagFourImage = (ImageView) findViewById(R.id.app_buttom_icon);
        cardviewImage = (CardView) findViewById(R.id.cardviewImage);
    }
    
    @Nullable()
    public final android.widget.ImageView getIconImageView() {
        return iconImage;
    }
    
    public final void setCardCornerRadius(@Nullable()
    java.lang.String url, int radius) {
        if (cardviewImage != null) {
            cardviewImage.setRadius(radius);
        }
        setIconImage(url);
    }
    
    public final void setCardCornerRadius(int resId, int radius) {
        if (cardviewImage != null) {
            cardviewImage.setRadius(radius);
        }
        setIconImage(resId);
    }
    
    public final void setIconImage(@Nullable()
    java.lang.String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadUrlRounded(mContext, url, iconImage);
        } else {
            ImageLoaderUtils.loadResId(mContext, R.drawable.default_icon, iconImage);
        }
    }
    
    public final void setIconImage(int resId) {
        ImageLoaderUtils.loadResId(mContext, resId, iconImage);
    }
    
    public final void setIconCenterCrop(@Nullable()
    java.lang.String url) {
        ImageLoaderUtils.loadUrl(mContext, url, iconImage);
    }
    
    public final void setTagImage(@Nullable()
    java.util.List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            if (tagOneImage != null) {
                tagOneImage.setVisibility(View.GONE);
            }
            if (tagTwoImage != null) {
                tagTwoImage.setVisibility(View.GONE);
            }
            if (tagThreeImage != null) {
                tagThreeImage.setVisibility(View.GONE);
            }
            if (tagFourImage != null) {
                tagFourImage.setVisibility(View.GONE);
            }
            return;
        }
        if (tagTwoImage != null) {
            tagTwoImage.setVisibility(View.GONE);
        }
        if (tagThreeImage != null) {
            tagThreeImage.setVisibility(View.GONE);
        }
        if (tagFourImage != null) {
            tagFourImage.setVisibility(View.GONE);
        }
        // at most four corner marks are shown, one per tag view
        int size = entities.size();
        for (int i = 0; i < size; i++) {
            switch (i) {
                case 0:
                    if (tagOneImage != null) {
                        tagOneImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.instance.loadUrlDefault(mContext, entities.get(i).getCornerMarkUrl(), tagOneImage);
                    break;
                case 1:
                    if (tagTwoImage != null) {
                        tagTwoImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.instance.loadUrlDefault(mContext, entities.get(i).getCornerMarkUrl(), tagTwoImage);
                    break;
                case 2:
                    if (tagThreeImage != null) {
                        tagThreeImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.instance.loadUrlDefault(mContext, entities.get(i).getCornerMarkUrl(), tagThreeImage);
                    break;
                case 3:
                    if (tagFourImage != null) {
                        tagFourImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.instance.loadUrlDefault(mContext, entities.get(i).getCornerMarkUrl(), tagFourImage);
                    break;
                default:
                    break;
            }
        }
    }
}
