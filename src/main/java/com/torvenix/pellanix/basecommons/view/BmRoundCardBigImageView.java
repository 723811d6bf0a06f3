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

import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B!\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u0014\u001a\u0004\u0018\u00010\u000eJ\b\u0010\u0015\u001a\u00020\u0016H\u0002J\u0016\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0018\u001a\u00020\t2\u0006\u0010\u0019\u001a\u00020\tJ\u0018\u0010\u0017\u001a\u00020\u00162\b\u0010\u001a\u001a\u0004\u0018\u00010\u001b2\u0006\u0010\u0019\u001a\u00020\tJ\u0010\u0010\u001c\u001a\u00020\u00162\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bJ\u000e\u0010\u001d\u001a\u00020\u00162\u0006\u0010\u0018\u001a\u00020\tJ\u0010\u0010\u001d\u001a\u00020\u00162\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bJ\u0016\u0010\u001e\u001a\u00020\u00162\u000e\u0010\u001f\u001a\n\u0012\u0004\u0012\u00020!\u0018\u00010 R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\"", d2 = {"Lcom/torvenix/pellanix/basecommons/view/BmRoundCardBigImageView;",
        "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "",
        "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "cardviewImage",
        "Landroidx/cardview/widget/CardView;", "iconImage", "Landroid/widget/ImageView;", "mContext", "tagFourImage",
        "tagOneImage", "tagThreeImage", "tagTwoImage", "getIconImageView", "initView", "", "setCardCornerRadius",
        "resId", "radius", "url", "", "setIconCenterCrop", "setIconImage", "setTagImage", "entities", "",
        "Lcom/torvenix/pellanix/basecommons/bean/AppCornerMarkEntity;", "baseCommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class BmRoundCardBigImageView extends android.widget.FrameLayout {
    @d_2()
    public android.content.Context mContext;
    @e_2()
    public android.widget.ImageView iconImage;
    @e_2()
    public android.widget.ImageView tagOneImage;
    @e_2()
    public android.widget.ImageView tagTwoImage;
    @e_2()
    public android.widget.ImageView tagThreeImage;
    @e_2()
    public android.widget.ImageView tagFourImage;
    @e_2()
    public androidx.cardview.widget.CardView cardviewImage;
    
    public BmRoundCardBigImageView(@d_2()
    android.content.Context context) {
        super(context);
        mContext = context;
        initView();
    }
    
    public BmRoundCardBigImageView(@d_2()
    android.content.Context context, @e_2()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }
    
    public BmRoundCardBigImageView(@d_2()
    android.content.Context context, @e_2()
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
    
    @e_2()
    public final android.widget.ImageView getIconImageView() {
        return iconImage;
    }
    
    public final void setCardCornerRadius(@e_2()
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
    
    public final void setIconImage(@e_2()
    java.lang.String url) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(mContext, url, iconImage);
        } else {
            ImageLoaderUtils.Companion.loadResourceImage(mContext, R.drawable.default_icon, iconImage);
        }
    }
    
    public final void setIconImage(int resId) {
        ImageLoaderUtils.Companion.loadResourceImage(mContext, resId, iconImage);
    }
    
    public final void setIconCenterCrop(@e_2()
    java.lang.String url) {
        ImageLoaderUtils.Companion.loadCenterCrop(mContext, url, iconImage, -1);
    }
    
    public final void setTagImage(@e_2()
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
                    ImageLoaderUtils.Companion.loadCornerMarkImage(mContext, entities.get(i).getCornerMarkUrl(), tagOneImage);
                    break;
                case 1:
                    if (tagTwoImage != null) {
                        tagTwoImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.Companion.loadCornerMarkImage(mContext, entities.get(i).getCornerMarkUrl(), tagTwoImage);
                    break;
                case 2:
                    if (tagThreeImage != null) {
                        tagThreeImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.Companion.loadCornerMarkImage(mContext, entities.get(i).getCornerMarkUrl(), tagThreeImage);
                    break;
                case 3:
                    if (tagFourImage != null) {
                        tagFourImage.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtils.Companion.loadCornerMarkImage(mContext, entities.get(i).getCornerMarkUrl(), tagFourImage);
                    break;
                default:
                    break;
            }
        }
    }
}
