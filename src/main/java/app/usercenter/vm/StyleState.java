/*
 * Observable data-binding state for one item: an icon, a title, a subtitle and four paddings. Each
 * setter stores its value and then calls notifyPropertyChanged with the matching BR id so bound
 * views refresh. The fields are public, so assigning them directly skips that notification and the
 * view keeps the old value. Defaults are 8 for every padding, "0" for title and subtitle, and null
 * for the icon.
 */
package app.usercenter.vm;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import org.jetbrains.annotations.Nullable;

public final class StyleState extends BaseObservable {
    @Nullable
    @Bindable
    public Drawable icon;
    @Nullable
    @Bindable
    public Integer topPadding = 8;
    @Nullable
    @Bindable
    public String title = "0";
    @Nullable
    @Bindable
    public String subtitle = "0";
    @Nullable
    @Bindable
    public Integer leftPadding = 8;
    @Nullable
    @Bindable
    public Integer rightPadding = 8;
    @Nullable
    @Bindable
    public Integer bottomPadding = 8;

    /**
     * Notifies after assigning, so an observer that calls getTitle from the callback already sees
     * the new value.
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public final Integer getLeftPadding() {
        return this.leftPadding;
    }

    @Nullable
    public final Integer getBottomPadding() {
        return this.bottomPadding;
    }

    @Nullable
    public final Drawable getIcon() {
        return this.icon;
    }

    @Nullable
    public final Integer getTopPadding() {
        return this.topPadding;
    }

    @Nullable
    public final Integer getRightPadding() {
        return this.rightPadding;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.subtitle);
    }

    public final void setTopPadding(@Nullable Integer topPadding) {
        this.topPadding = topPadding;
        notifyPropertyChanged(BR.topPadding);
    }

    public final void setRightPadding(@Nullable Integer rightPadding) {
        this.rightPadding = rightPadding;
        notifyPropertyChanged(BR.rightPadding);
    }

    public final void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    public final void setBottomPadding(@Nullable Integer bottomPadding) {
        this.bottomPadding = bottomPadding;
        notifyPropertyChanged(BR.bottomPadding);
    }

    public final void setLeftPadding(@Nullable Integer leftPadding) {
        this.leftPadding = leftPadding;
        notifyPropertyChanged(BR.leftPadding);
    }
}
