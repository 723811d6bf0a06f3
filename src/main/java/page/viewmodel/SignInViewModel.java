/*
 * Holds the sign-in screen's state for data binding. Every setter stores its value and then calls
 * notifyPropertyChanged with the single id BindingVariables._all, so listeners get the same id
 * whichever property changed and can't tell the properties apart. The button label is the only
 * non-null String. The constructor loads it from a string resource through the application held in
 * a field, and its setter refuses null.
 */
package page.viewmodel;

import android.app.Application;
import android.text.Spanned;

import com.torvenix.pellanix.usercenter.R;

import app.base.vm.BaseApplication;
import app.download.okhttp.CommonUtils;
import app.usercenter.config.BindingVariables;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bindable state of the earn-beans centre (sign-in streak, sign button, bean count, rewards). Each
 * setter stores the value, then notifies the binding, so bound views refresh.
 */
public final class SignInViewModel extends BaseObservable {

    @Nullable public final String getStreakText() {
        return this.streakText;
    }

    @NotNull public final String getSignButtonText() {
        return this.signButtonText;
    }

    @Nullable public final Spanned getTipText() {
        return this.tipText;
    }

    @Nullable public final String getRewardText() {
        return this.rewardText;
    }

    @Nullable public final String getBonusText() {
        return this.bonusText;
    }

    @Nullable public final String getRuleUrl() {
        return this.ruleUrl;
    }

    public final boolean isSignEnabled() {
        return this.signEnabled;
    }

    @Nullable public final Spanned getDailyProgress() {
        return this.dailyProgress;
    }

    public final void setTipText(@Nullable Spanned value) {
        this.tipText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setRuleUrl(@Nullable String value) {
        this.ruleUrl = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setRewardText(@Nullable String value) {
        this.rewardText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setBonusText(@Nullable String value) {
        this.bonusText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    /**
     * The boolean setters are independent. Changing signEnabled, checkedIn, signedToday,
     * autoSignEnabled or reminderEnabled leaves every other field as it is, so callers must set
     * related flags themselves.
     */
    public final void setSignEnabled(boolean value) {
        this.signEnabled = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setDailyProgress(@Nullable Spanned value) {
        this.dailyProgress = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setStreakText(@Nullable String value) {
        this.streakText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setSignButtonText(@NotNull String value) {
        // The check throws before the assignment, so a null argument leaves the previous label in
        // place.
        Intrinsics.checkNotNullParameter(value, "value");
        this.signButtonText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final boolean isAutoSignEnabled() {
        return this.autoSignEnabled;
    }

    public final void setAutoSignEnabled(final boolean enabled) {
        this.autoSignEnabled = enabled;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final boolean isReminderEnabled() {
        return this.reminderEnabled;
    }

    public final void setReminderEnabled(final boolean enabled) {
        this.reminderEnabled = enabled;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final boolean getCheckedIn() {
        return this.checkedIn;
    }

    public final void setCheckedIn(final boolean checked) {
        this.checkedIn = checked;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final boolean getSignedToday() {
        return this.signedToday;
    }

    public final void setSignedToday(final boolean signed) {
        this.signedToday = signed;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    /**
     * Field initializers run after super() and before the constructor body, so this is already
     * assigned when the constructor reads it. If baseApplication is still null at that point, the
     * getString call throws a NullPointerException.
     */
    @NotNull
    public final Application application = BaseApplication.baseApplication;

    /**
     * streakText, rewardText and dailyProgress start with display text, so bound views are filled
     * before any data is set.
     */
    @Bindable
    @Nullable
    private String streakText = "已连续签到0天";

    /**
     * Has no initializer, so the constructor must assign it before the object is used.
     */
    @Bindable
    @NotNull
    private String signButtonText;

    @Bindable
    @Nullable
    private String bonusText;

    @Bindable
    @Nullable
    private String ruleUrl;

    @Bindable
    @Nullable
    private String rewardText = "+5/次";

    /**
     * Starts true, so the sign button stays enabled until setSignEnabled(false). The other
     * booleans start false, the Java default.
     */
    @Bindable
    private boolean signEnabled = true;

    /**
     * Converted to a Spanned once per instance through CommonUtils while the object is being
     * built.
     */
    @Bindable
    @Nullable
    private Spanned dailyProgress = CommonUtils.INSTANCE.toSpanned("(今日：0/10)");

    @Bindable
    @Nullable
    private Spanned tipText;

    @Bindable
    private boolean autoSignEnabled;

    @Bindable
    private boolean reminderEnabled;

    @Bindable
    private boolean checkedIn;

    @Bindable
    private boolean signedToday;

    /** Whether the watch-video card shows (the daily list holds the watch-video task). */
    @Bindable
    private boolean showWatchVideo;

    /** Tomorrow's sign-in points, e.g. "+5"; the pop-up after signing in reads it. */
    @Bindable
    @Nullable
    private String signPointsText;

    /** Today's sign-in points, e.g. "+5"; the sign-in pop-up reads it. */
    @Bindable
    @Nullable
    private String rewardPointsText;

    public final boolean getShowWatchVideo() {
        return this.showWatchVideo;
    }

    /**
     * The flag is taken as given. This class does not inspect any task list to decide it.
     */
    public final void setShowWatchVideo(boolean show) {
        this.showWatchVideo = show;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    @Nullable public final String getSignPointsText() {
        return this.signPointsText;
    }

    @Nullable public final String getRewardPointsText() {
        return this.rewardPointsText;
    }

    public final void setSignPointsText(@Nullable String value) {
        this.signPointsText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public final void setRewardPointsText(@Nullable String value) {
        this.rewardPointsText = value;
        this.notifyPropertyChanged(BindingVariables._all);
    }

    public SignInViewModel() {
        super();
        // getString resolves the resource when it is called, so the label reflects the resources
        // in effect at construction and doesn't change by itself later.
        String signText = this.application.getString(R.string.sign_immediately);
        // Throws if getString yields null, so construction never finishes with signButtonText
        // unset.
        Intrinsics.checkNotNullExpressionValue(signText, "ctx.getString(R.string.sign_immediately)");
        this.signButtonText = signText;
    }
}
