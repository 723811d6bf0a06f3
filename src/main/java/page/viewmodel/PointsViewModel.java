/*
 * Plain storage with no validation. Getters return the field as it is. Each setter stores its
 * argument, null included, before notifying, so a bound view re-reading the getter already sees
 * the new value.
 */
package page.viewmodel;

import android.text.Spanned;

import app.usercenter.config.BindingVariables;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.Nullable;

/**
 * Bindable state of the invite-friends screen (invited count, income, rules text, poster). The
 * setters notify their BindingVariables id, so the bound views follow.
 */
public final class PointsViewModel extends BaseObservable {

    @Nullable public final String getAccountName() {
        return this.accountName;
    }

    @Nullable public final Spanned getSummaryText() {
        return this.summaryText;
    }

    @Nullable public final String getPoints() {
        return this.points;
    }

    /**
     * points is announced under txtInvitingCount, so only views bound to that id refresh when it
     * changes.
     */
    public final void setPoints(@Nullable String value) {
        this.points = value;
        this.notifyPropertyChanged(BindingVariables.txtInvitingCount);
    }

    @Nullable public final String getRank() {
        return this.rank;
    }

    /**
     * rank is announced under txtInvitingMoney.
     */
    public final void setRank(@Nullable String value) {
        this.rank = value;
        this.notifyPropertyChanged(BindingVariables.txtInvitingMoney);
    }

    /**
     * accountName is announced under headPageImgUrl, so views bound under that id re-read
     * getAccountName.
     */
    public final void setAccountName(@Nullable String value) {
        this.accountName = value;
        this.notifyPropertyChanged(BindingVariables.headPageImgUrl);
    }

    /**
     * summaryText is announced under invitingIntroduce. As a Spanned, it keeps whatever styling
     * the caller built into it.
     */
    public final void setSummaryText(@Nullable Spanned value) {
        this.summaryText = value;
        this.notifyPropertyChanged(BindingVariables.invitingIntroduce);
    }

    @Bindable
    @Nullable
    private String accountName;

    @Bindable
    @Nullable
    private Spanned summaryText;

    /**
     * points and rank start as "0", so a bound view shows 0 rather than nothing before the first
     * setter call.
     */
    @Bindable
    @Nullable
    private String points = "0";

    @Bindable
    @Nullable
    private String rank = "0";
}
