package page.viewmodel;

import android.text.Spanned;

import app.usercenter.config.BindingVariables;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.Nullable;

/**
 * Bindable state for the points screen. Setters notify their BindingVariables id. Assigning the
 * public fields directly does not refresh bound views.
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

    public final void setPoints(@Nullable String value) {
        this.points = value;
        this.notifyPropertyChanged(BindingVariables.points);
    }

    @Nullable public final String getRank() {
        return this.rank;
    }

    public final void setRank(@Nullable String value) {
        this.rank = value;
        this.notifyPropertyChanged(BindingVariables.rank);
    }

    public final void setAccountName(@Nullable String value) {
        this.accountName = value;
        this.notifyPropertyChanged(BindingVariables.accountName);
    }

    public final void setSummaryText(@Nullable Spanned value) {
        this.summaryText = value;
        this.notifyPropertyChanged(BindingVariables.summaryText);
    }

    @Bindable
    @Nullable
    public String accountName;

    @Bindable
    @Nullable
    public Spanned summaryText;

    /**
     * points and rank start as the string "0", so zeros show before data arrives. accountName and
     * summaryText start null.
     */
    @Bindable
    @Nullable
    public String points = "0";

    @Bindable
    @Nullable
    public String rank = "0";
}
