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
 * Bindable state for the sign-in screen. Each setter stores the value, then notifies its
 * BindingVariables id so bound views refresh. Writing a public field directly skips that
 * notification and leaves views stale.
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
        this.notifyPropertyChanged(BindingVariables.tipText);
    }

    public final void setRuleUrl(@Nullable String value) {
        this.ruleUrl = value;
        this.notifyPropertyChanged(BindingVariables.ruleUrl);
    }

    public final void setRewardText(@Nullable String value) {
        this.rewardText = value;
        this.notifyPropertyChanged(BindingVariables.rewardText);
    }

    public final void setBonusText(@Nullable String value) {
        this.bonusText = value;
        this.notifyPropertyChanged(BindingVariables.bonusText);
    }

    public final void setSignEnabled(boolean value) {
        this.signEnabled = value;
        this.notifyPropertyChanged(BindingVariables.signEnabled);
    }

    public final void setDailyProgress(@Nullable Spanned value) {
        this.dailyProgress = value;
        this.notifyPropertyChanged(BindingVariables.dailyProgress);
    }

    public final void setStreakText(@Nullable String value) {
        this.streakText = value;
        this.notifyPropertyChanged(BindingVariables.streakText);
    }

    /**
     * signButtonText must never be null. A null value is rejected here with an exception, before
     * the field or any bound view changes.
     */
    public final void setSignButtonText(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.signButtonText = value;
        this.notifyPropertyChanged(BindingVariables.signButtonText);
    }

    public final boolean isAutoSignEnabled() {
        return this.autoSignEnabled;
    }

    public final void setAutoSignEnabled(final boolean enabled) {
        this.autoSignEnabled = enabled;
        this.notifyPropertyChanged(BindingVariables.autoSignEnabled);
    }

    public final boolean isReminderEnabled() {
        return this.reminderEnabled;
    }

    public final void setReminderEnabled(final boolean enabled) {
        this.reminderEnabled = enabled;
        this.notifyPropertyChanged(BindingVariables.reminderEnabled);
    }

    public final boolean getCheckedIn() {
        return this.checkedIn;
    }

    public final void setCheckedIn(final boolean checked) {
        this.checkedIn = checked;
        this.notifyPropertyChanged(BindingVariables.checkedIn);
    }

    public final boolean getSignedToday() {
        return this.signedToday;
    }

    public final void setSignedToday(final boolean signed) {
        this.signedToday = signed;
        this.notifyPropertyChanged(BindingVariables.signedToday);
    }

    /**
     * Field initializers run in declaration order before the constructor body, so application is
     * available when the constructor reads the button text.
     */
    @NotNull
    public final Application application = BaseApplication.Companion.getBaseApplication();

    /**
     * streakText, rewardText and dailyProgress start with placeholder text shown until real values
     * are set. bonusText, ruleUrl and tipText start null.
     */
    @Bindable
    @Nullable
    public String streakText = "已连续签到0天";

    @Bindable
    @NotNull
    public String signButtonText;

    @Bindable
    @Nullable
    public String bonusText;

    @Bindable
    @Nullable
    public String ruleUrl;

    @Bindable
    @Nullable
    public String rewardText = "+5/次";

    /**
     * The sign button starts enabled. The toggles and the checkedIn and signedToday flags start
     * false.
     */
    @Bindable
    public boolean signEnabled = true;

    @Bindable
    @Nullable
    public Spanned dailyProgress = CommonUtils.INSTANCE.toSpanned("(今日：0/10)");

    @Bindable
    @Nullable
    public Spanned tipText;

    @Bindable
    public boolean autoSignEnabled;

    @Bindable
    public boolean reminderEnabled;

    @Bindable
    public boolean checkedIn;

    @Bindable
    public boolean signedToday;

    public SignInViewModel() {
        super();
        // The default button label comes from resources at construction. It therefore follows the
        // locale in effect at that moment.
        String string = this.application.getString(R.string.sign_immediately);
        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.sign_immediately)");
        this.signButtonText = string;
    }
}
