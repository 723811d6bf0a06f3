/*
 * Shows an app icon inside a rounded card with up to four corner badge images over it, all taken
 * from one inflated layout. Construction inflates that layout and caches its child views in public
 * fields. The setters then load the icon, either through ImageLoaderUtils or through a Fresco
 * controller, and adjust the card's corner radius or the icon's size. setTagImage hides every
 * badge, then shows one per list position, skipping marks whose type or URL is filtered out.
 */
package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import app.util.ImageLoaderUtils;

import java.util.List;


/**
 * 0-left
 * 1-right
 * 2-top
 * 3-buttom
 */
public final class BmRoundCardImageView extends FrameLayout {

    public SimpleDraweeView iconImage;
    public ImageView tagOneImage;
    public ImageView tagTwoImage;
    public ImageView tagThreeImage;
    public ImageView tagFourImage;
    public CardView cardviewImage;

    /**
     * Every constructor ends in initView, so the child fields are filled before any setter can
     * run.
     */
    public BmRoundCardImageView(Context context) {
        super(context);
        initView();
    }

    public BmRoundCardImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public BmRoundCardImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout's views under this FrameLayout, and
        // findViewById then searches that subtree. An id missing from the layout leaves its field
        // null, which is why several setters null-check these fields.
        View.inflate(getContext(), R.layout.common_bm_item_appicon, this);

        iconImage = findViewById(R.id.app_icon);
        tagOneImage = findViewById(R.id.app_left_icon);//左
        tagTwoImage = findViewById(R.id.app_right_icon);//右
        tagThreeImage = findViewById(R.id.app_top_icon);//上
        tagFourImage = findViewById(R.id.app_buttom_icon);//下
        cardviewImage = findViewById(R.id.cardviewImage);
    }

    public void setIconImage(String url) {
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the bundled
        // default_icon drawable instead of a rounded URL load.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadUrlRounded(getContext(), url, iconImage);
        } else {
            ImageLoaderUtils.loadResId(getContext(), R.drawable.default_icon, iconImage);
        }
    }

    public void setIconImage(int id) {
        ImageLoaderUtils.loadResId(getContext(), id, iconImage);
    }

    public void setIconCenterCrop(String url) {
        // Builds a Fresco controller directly, skipping ImageLoaderUtils, so animated images start
        // playing as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(url)
                .build();
        if (iconImage != null) {
            iconImage.setController(controller);
        }
    }

    /**
     * The radius goes to CardView.setRadius, which takes pixels, before the URL load, so the card
     * corners change even when the url is empty.
     */
    public void setCardCornerRadius(String url, int radius) {
        if (cardviewImage != null) {
            cardviewImage.setRadius(radius);
        }
        setIconImage(url);
    }

    public void setCardCornerRadius(int resId, int radius) {
        if (cardviewImage != null) {
            cardviewImage.setRadius(radius);
        }
        setIconImage(resId);
    }

    public void setCardCornerWidthAndHeight(int width, int height) {
        // LayoutParams here resolves to FrameLayout.LayoutParams; the new object replaces the
        // icon's existing params, so any margins or gravity they held are dropped.
        LayoutParams cl = new LayoutParams(width, height);
        if (iconImage != null) {
            iconImage.setLayoutParams(cl);
        }
    }

    public ImageView getIconImageView() {
        return iconImage;
    }

    public void setTagImage(List<AppCornerMarkEntity> cornerMarks) {
        // Both branches first hide all four badges, so a reused view does not keep badges from an
        // earlier list.
        if (cornerMarks == null || cornerMarks.isEmpty()) {
            if (tagOneImage != null) {
                tagOneImage.setVisibility(GONE);
            }
            if (tagTwoImage != null) {
                tagTwoImage.setVisibility(GONE);
            }
            if (tagThreeImage != null) {
                tagThreeImage.setVisibility(GONE);
            }
            if (tagFourImage != null) {
                tagFourImage.setVisibility(GONE);
            }
        } else {

            if (tagOneImage != null) {
                tagOneImage.setVisibility(GONE);
            }

            if (tagTwoImage != null) {
                tagTwoImage.setVisibility(GONE);
            }

            if (tagThreeImage != null) {
                tagThreeImage.setVisibility(GONE);
            }

            if (tagFourImage != null) {
                tagFourImage.setVisibility(GONE);
            }
            for (int i = 0; i < cornerMarks.size(); i++) {

                int cornerMarkType = cornerMarks.get(i).getCornerMarkType();

                String cornerMarkUrl = cornerMarks.get(i).getCornerMarkUrl();

                // 以下类型及 bmjiaobiao.png 角标不在图标上显示
                if (cornerMarkType == 1 || cornerMarkType == 6 || cornerMarkType == 8 || cornerMarkType == 17 || (cornerMarkUrl != null && cornerMarkUrl.endsWith("bmjiaobiao.png"))) {
                    continue;
                }

                // The slot is picked by the index in the list, not by cornerMarkType; entries from
                // index 4 on fall to default and are not shown.
                switch (i) {
                    case 0:
                        if (tagOneImage != null) {
                            tagOneImage.setVisibility(VISIBLE);
                        }
                        ImageLoaderUtils.instance.loadUrlDefault(getContext(), cornerMarks.get(i).getCornerMarkUrl(), tagOneImage);
                        break;
                    case 1:
                        if (tagTwoImage != null) {
                            tagTwoImage.setVisibility(VISIBLE);
                        }
                        ImageLoaderUtils.instance.loadUrlDefault(getContext(), cornerMarks.get(i).getCornerMarkUrl(), tagTwoImage);
                        break;
                    case 2:
                        if (tagThreeImage != null) {
                            tagThreeImage.setVisibility(VISIBLE);
                        }
                        ImageLoaderUtils.instance.loadUrlDefault(getContext(), cornerMarks.get(i).getCornerMarkUrl(), tagThreeImage);
                        break;
                    case 3:
                        if (tagFourImage != null) {
                            tagFourImage.setVisibility(VISIBLE);
                        }
                        ImageLoaderUtils.instance.loadUrlDefault(getContext(), cornerMarks.get(i).getCornerMarkUrl(), tagFourImage);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
