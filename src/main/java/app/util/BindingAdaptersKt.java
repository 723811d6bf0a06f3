/*
 * Data-binding adapters that let layout XML attributes drive view state. They pick VIP level icons
 * from a ten-entry drawable table, adjust margins, load images through ImageLoaderUtils, style
 * text and badges, and toggle visibility. They also finish SmartRefreshLayout refresh and
 * load-more, and wire click handling. Every adapter is static and keeps no state apart from the
 * shared icon table. With requireAll false, an attribute left out of a binding reaches its adapter
 * as null, or as the type's default for primitives, so most adapters treat null as "leave this
 * part unchanged".
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.DialogHelper;
import com.torvenix.pellanix.forum.interfaces.PatternEntity;
import app.ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Desc： 自定义加载注解
 */
public final class BindingAdaptersKt {
    /**
     * Ten drawables indexed directly by VIP level, so a usable level runs from 0 to 9; any other
     * value throws ArrayIndexOutOfBoundsException in setVipLevelIcon.
     */
    @NotNull
    public static final int[] vipLevelImgs;

    static {
        vipLevelImgs = new int[] { R.drawable.vip_level0,
                R.drawable.vip_level1, R.drawable.vip_level2, R.drawable.vip_level3, R.drawable.vip_level4,
                R.drawable.vip_level5, R.drawable.vip_level6, R.drawable.vip_level7, R.drawable.vip_level8,
                R.drawable.vip_level9 };
    }

    /**
     * Both attributes index the same table and write to the same ImageView. When both are bound,
     * nextLevelIcon is applied second and is what stays shown, so 2 and 3 leave vip_level3
     * visible. A null value skips its step and keeps the previous image.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"vipLevelIcon", "nextLevelIcon"}
    )
    public static final void setVipLevelIcon(@NotNull ImageView view,
            @Nullable Integer currentLevel, @Nullable Integer nextLevelIcon) {
        if (currentLevel != null) {
            view.setImageResource(vipLevelImgs[currentLevel]);
        }

        if (nextLevelIcon != null) {
            view.setImageResource(vipLevelImgs[nextLevelIcon]);
        }

    }

    /**
     * Hands out the array itself rather than a copy, so writing into it changes the icons that
     * every later setVipLevelIcon call uses.
     */
    @NotNull
    public static final int[] getVipLevelImgs() {
        return vipLevelImgs;
    }

    /**
     * Only views whose layout params support margins are changed; for any other params the call
     * does nothing. Each null side keeps its current margin, and values are applied as raw pixels.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"android:layout_marginTop", "android:layout_marginRight", "android:layout_marginBottom", "android:layout_marginLeft"}
    )
    public static final void setMargin(@NotNull View view, @Nullable Integer top,
            @Nullable Integer right, @Nullable Integer bottom, @Nullable Integer left) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
        ViewGroup.MarginLayoutParams marginLayoutParams = params;
        if (marginLayoutParams != null) {
            if (top != null) {
                marginLayoutParams.topMargin = top;
            }
            if (right != null) {
                marginLayoutParams.rightMargin = right;
            }
            if (bottom != null) {
                marginLayoutParams.bottomMargin = bottom;
            }
            if (left != null) {
                marginLayoutParams.leftMargin = left;
            }

            // Reassigning the params, even the same object, makes the view request a new layout so
            // the changed margins take effect.
            view.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
        }

    }

    /**
     * A null or empty url skips loading altogether and leaves whatever the view already shows.
     * Otherwise a missing radius becomes 0, and a bound placeholder selects the ImageLoaderUtils
     * call that takes one.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"glideUrl", "glideRadius", "glidePlaceholder"}
    )
    public static final void bindGlideImage(@NotNull ImageView view,
            @Nullable String url, @Nullable Integer radius, @Nullable Drawable placehoder) {
        if (!TextUtils.isEmpty((CharSequence)url)) {
            if (placehoder != null) {
                ImageLoaderUtils.instance.loadUrlRadiusPlaceholder(view.getContext(), url, view, radius != null ? radius : 0, placehoder);
            } else {
                ImageLoaderUtils.instance.loadUrlCorners(view.getContext(), url, view, radius != null ? radius : 0);
            }
        }

    }

    /**
     * Like bindGlideImage, a null or empty url loads nothing and leaves the current image in
     * place.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"circleUrl"}
    )
    public static final void setCircleImageUrl(@NotNull ImageView view,
            @Nullable String url) {
        if (!TextUtils.isEmpty((CharSequence)url)) {
            ImageLoaderUtils.instance.loadUrlCircle(view.getContext(), url, view);
        }

    }

    /**
     * Only status 1 picks the recommended icon; every other value, including an unbound 0, picks
     * the plain one.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"drawableTop"}
    )
    public static final void setTextDrawableTop(@NotNull TextView view, int status) {
        int top = status == 1 ? R.drawable.icon_recommended : R.drawable.icon_recommend;
        Drawable drawableTop = ContextCompat.getDrawable(view.getContext(), top);
        if (drawableTop != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so this 28dp square is
            // what gives the icon its size; a drawable left with empty bounds draws nothing.
            drawableTop.setBounds(0, 0, ScreenUtils.dpToPx(28.0F), ScreenUtils.dpToPx(28.0F));
        }

        view.setCompoundDrawablePadding(ScreenUtils.dpToPx(2.0F));
        view.setCompoundDrawables((Drawable)null, drawableTop, (Drawable)null, (Drawable)null);
    }

    /**
     * Paint.setFlags replaces the whole flag set rather than adding to it, so the bound value must
     * include any existing flags, such as anti-aliasing, that should stay on.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"flags"}
    )
    public static final void setTextFlags(@NotNull TextView view, int flag) {
        view.getPaint().setFlags(flag);
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value; dimen is
     * passed on to createRoundedDrawable unchanged.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"color", "dimen"}
    )
    public static final void setTextViewBackground(@NotNull TextView view, int color, int dimen) {
        view.setBackground(ImageLoaderUtils.instance.createRoundedDrawable(view.getContext(),
            ContextCompat.getColor(view.getContext(), color), dimen));
    }

    /**
     * 8 and 0 are View.GONE and View.VISIBLE, so a gone view also gives up its layout space.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"isGone"}
    )
    public static final void setGone(@NotNull View view, boolean isGone) {
        byte visibility;
        if (isGone) {
            visibility = 8;
        } else {
            visibility = 0;
        }

        view.setVisibility(visibility);
    }

    /**
     * Statuses 0 to 3 each set a label and a background; null or any other value leaves both as
     * they were. The overload at the end of the class funnels into this one.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"receive_status"}
    )
    public static final void setReceiveStatus(@NotNull TextView view, @Nullable Integer receiveStatus) {
        if (receiveStatus != null && receiveStatus == 0) {
            view.setText((CharSequence)view.getContext().getString(R.string.receive));
            view.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14);
        } else if (receiveStatus != null && receiveStatus == 1) {
            view.setText((CharSequence)view.getContext().getString(R.string.look_up));
            view.setBackgroundResource(R.drawable.bm_shape_bg_color_c4c4c4_r14);
        } else if (receiveStatus != null && receiveStatus == 2) {
            view.setText((CharSequence)view.getContext().getString(R.string.become_vip));
            view.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14);
        } else if (receiveStatus != null && receiveStatus == 3) {
            view.setText((CharSequence)view.getContext().getString(R.string.not_used));
            view.setBackgroundResource(R.drawable.bm_shape_bg_color_52c41a_r14);
        }

    }

    /**
     * Each flag acts independently and only when bound. The boolean is passed to finishRefresh or
     * finishLoadMore as the success result, and hasMore switches load-more on or off.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"onRefreshComplete", "srLoadMoreComplete", "hasMore"}
    )
    public static final void bindSmartRefreshLayout(@NotNull SmartRefreshLayout view,
            @Nullable Boolean refreshIsSuccess, @Nullable Boolean loadMoreSuccess, @Nullable Boolean hasMore) {
        if (refreshIsSuccess != null) {
            view.finishRefresh(refreshIsSuccess.booleanValue());
        }

        if (loadMoreSuccess != null) {
            view.finishLoadMore(loadMoreSuccess.booleanValue());
        }

        if (hasMore != null) {
            view.setEnableLoadMore(hasMore);
        }

    }

    /**
     * 4 is View.INVISIBLE: the view is hidden but still takes up its layout space, unlike with
     * setGone.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"isInvisible"}
    )
    public static final void setInvisible(@NotNull View view, boolean isInvisible) {
        byte visibility;
        if (isInvisible) {
            visibility = 4;
        } else {
            visibility = 0;
        }

        view.setVisibility(visibility);
    }

    /**
     * false does not clear existing focus; it simply does nothing.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"requestFocus"}
    )
    public static final void setRequestFocus(@NotNull View view, boolean isFocus) {
        if (isFocus) {
            view.requestFocus();
        }

    }

    /**
     * A null action bar or a missing right title view is skipped quietly; the text itself may be
     * null and is set as given.
     */
    @BindingAdapter("actionBarRightTitle")
    public static final void setActionBarRightTitle(@Nullable BamenActionBar actionBar,
            @Nullable String text) {
        TextView rightTitle;
        if (actionBar != null) {
            rightTitle = actionBar.getRightTitle();
        } else {
            rightTitle = null;
        }

        if (rightTitle != null) {
            rightTitle.setText((CharSequence)text);
        }

    }

    /**
     * Counts above 99 are clamped, so 150 shows 99 and 42 shows 42; values at or below 99,
     * including zero and negatives, pass through unchanged. Views that are not TextViews are left
     * alone.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"redPoint"}
    )
    public static final void setRedPoint(@NotNull View view, int point) {
        int shownPoint;
        if (point > 99) {
            shownPoint = 99;
        } else {
            shownPoint = point;
        }

        String pointText = String.valueOf(shownPoint);
        if (view instanceof TextView) {
            ((TextView)view).setText((CharSequence)pointText);
        }

    }

    /**
     * Both values go to the card view as given, nulls included; a null view is skipped.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"iconImg", "tagImg"}
    )
    public static final void bindRoundCardImage(@Nullable BmRoundCardImageView cardImageView, @Nullable String iconImg, @Nullable List<AppCornerMarkEntity> tagImg) {
        if (cardImageView != null) {
            cardImageView.setIconImage(iconImg);
            cardImageView.setTagImage(tagImg);
        }

    }

    /**
     * Fills the pattern view first, then installs a click callback that opens the image viewer
     * over the same list.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"patternImages"}
    )
    public static final void bindPatternListView(@Nullable PatternListView patternView, @Nullable ArrayList<PatternEntity> patternImages) {
        if (patternView != null) {
            patternView.setPatternData(patternView.getContext(), patternImages);
        }

        if (patternView != null) {
            // Captured for the callback, which reads the list at click time, not at bind time.
            final ArrayList<PatternEntity> imageList = patternImages;
            // Opens the image viewer at the pattern image whose url the clicked text contains
            final class PatternClickCallback extends Lambda implements Function1 {

                public PatternClickCallback() {
                    super(1);
                }

                /**
                 * The clicked string is matched case-sensitively against each entity's image url.
                 * The first entity whose url it contains sets the start position, and the viewer
                 * gets every url in list order. A null or empty list, or no match, does nothing.
                 */
                public final void performClick(@NotNull String it) {
                    if (imageList != null && imageList.size() > 0) {
                        int size = imageList.size();
                        ArrayList imageUrls = new ArrayList();
                        int count = imageList.size();

                        int i;
                        for (i = 0; i < count; ++i) {
                            imageUrls.add(((PatternEntity)imageList.get(i)).getImage_url());
                        }

                        for (i = 0; i < size; ++i) {
                            if (StringsKt.contains((CharSequence)it, (CharSequence)((PatternEntity)imageList.get(i)).getImage_url(), false)) {
                                // Example: with urls a, b, c and a clicked text containing b, the
                                // viewer opens at index 1 over all three urls.
                                DialogHelper.instance.showImageViewer(patternView.getContext(), null, imageUrls.indexOf(((PatternEntity)imageList.get(i)).getImage_url()), imageUrls, SrcViewUpdater.INSTANCE, new ImageViewerLoader()).show();
                                break;
                            }
                        }
                    }

                }

                @Override
                public Object invoke(Object clicked) {
                    this.performClick((String)clicked);
                    return Unit.INSTANCE;
                }
            }

            // The method reference adapts performClick to the listener type the pattern view
            // expects.
            patternView.setOnClickResultlistener(new PatternClickCallback()::performClick);
        }


    }

    /**
     * A CheckBox gets interval 0 and ignores any bound clickInterval; other views use the bound
     * value, or 1000 ms when none is given.
     */
    @BindingAdapter(
        requireAll = false,
        value = {"android:onClick", "clickInterval"}
    )
    public static final void setClickEvent(@Nullable final View view, @Nullable final View.OnClickListener listener, @Nullable Long interval) {
        long clickInterval;
        if (view instanceof CheckBox) {
            clickInterval = (long)0;
        } else if (interval != null) {
            clickInterval = interval.longValue();
        } else {
            clickInterval = 1000L;
        }

        if (view != null) {
            final class ClickCallback extends Lambda implements Function1 {

                public ClickCallback() {
                    super(1);
                }

                /**
                 * Calls the listener with the view the adapter was bound to, not with the argument
                 * it receives; a null listener makes clicks do nothing.
                 */
                public final void performClick(@NotNull View it) {
                    View.OnClickListener clickListener = listener;
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }

                }

                @Override
                public Object invoke(Object clicked) {
                    this.performClick((View)clicked);
                    return Unit.INSTANCE;
                }

            }

            // The listener is attached through ViewClickUtils.clickNoRepeat with the chosen
            // interval rather than through setOnClickListener directly.
            ViewClickUtils.clickNoRepeat(view, clickInterval, new ClickCallback());
        }

    }

    /**
     * Treats bit 2 of mask as "status not supplied": the given status is then replaced by 0, which
     * shows the receive label. marker is never read.
     */
    public static void setReceiveStatus(TextView view, Integer receiveStatus, int mask, Object marker) {
        if ((mask & 2) != 0) {
            receiveStatus = 0;
        }

        setReceiveStatus(view, receiveStatus);
    }
}
