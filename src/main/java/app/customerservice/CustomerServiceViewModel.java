/*
 * Holds the customer-service contact state for a game as LiveData for data binding. There are two
 * lines, a customer QQ line and a player group line, and each has a text value and a hidden flag.
 * The two-argument constructor takes the game info, gets its app info and fills these values once;
 * the no-argument constructor fills nothing. Later, onCustomerQqClick reads the stored app info to
 * decide between adding a QQ number and opening a QQ link. It relies on that binding having run,
 * and does nothing if no app info was stored.
 */
package app.customerservice;

import android.text.TextUtils;
import android.view.View;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.CategoryEntity;
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.util.QqHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceViewModel extends BaseObservable {
    /**
     * This is set only by bindAppInfo, and only when the app info is non-null. It is read again
     * when the QQ line is clicked.
     */
    @org.jetbrains.annotations.Nullable
    public AppInfoEntity appInfo;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData<Boolean> customerQqHidden = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public MutableLiveData<String> customerQqText = new MutableLiveData<>();
    public boolean h5GameFlag;
    public boolean isLoaded;

    @org.jetbrains.annotations.Nullable
    public String extraText;
    public final int loadingState = 1;
    public final int emptyState = 1;
    public final int errorState = 2;
    public final int successState = 1;
    public final int idleState = 1;

    @org.jetbrains.annotations.NotNull
    public MutableLiveData<Boolean> playerGroupHidden = new MutableLiveData<>();

    @org.jetbrains.annotations.NotNull
    public MutableLiveData<String> playerGroupText = new MutableLiveData<>();

    public CustomerServiceViewModel() {
    }

    /**
     * A null entity leaves every LiveData untouched. A null category hides the QQ line but leaves
     * the group values unset. If the type is neither "normal" nor "enterprise", or it is
     * "enterprise" with no URL, the QQ text and hidden flag keep whatever they held before.
     */
    private final void bindAppInfo(AppInfoEntity appInfoEntity) {
        if (appInfoEntity != null) {
            this.appInfo = appInfoEntity;
            CategoryEntity category = appInfoEntity.getCategory();
            if (category != null) {
                // TextUtils.equals returns false for a null type, so a missing type falls through
                // both branches.
                if (TextUtils.equals("normal", category.getCustomerQqType())) {
                    this.customerQqText.setValue("客服QQ：" + category.getCustomerServiceQq());
                    this.customerQqHidden.setValue(false);
                } else if (TextUtils.equals("enterprise", category.getCustomerQqType()) && category.getCustomerQqUrl() != null) {
                    this.customerQqText.setValue("客服QQ：" + category.getCustomerServiceQq());
                    this.customerQqHidden.setValue(false);
                }
                // For example, a group value of 12345 sets the text to the group label followed by
                // 12345 and shows the line.
                if (category.getPlayerQqGroup() != null) {
                    this.playerGroupHidden.setValue(false);
                    this.playerGroupText.setValue("玩家交流群：" + category.getPlayerQqGroup());
                } else {
                    this.playerGroupHidden.setValue(true);
                }
            } else {
                this.customerQqHidden.setValue(true);
            }
        }
    }

    /**
     * Binding depends only on the game's app info; a null app info leaves every value unset.
     */
    private final void bindGameInfo(GameInfoEntity gameInfoEntity, String h5GameFlag) {
        bindAppInfo(gameInfoEntity.getAppInfo());
    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<Boolean> getCustomerQqHidden() {
        return this.customerQqHidden;
    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> getCustomerQqText() {
        return this.customerQqText;
    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<Boolean> getPlayerGroupHidden() {
        return this.playerGroupHidden;
    }

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> getPlayerGroupText() {
        return this.playerGroupText;
    }

    /**
     * The type is checked again at click time from the stored app info. A null app info or null
     * category gives a null type, so neither branch runs.
     */
    public final void onCustomerQqClick(@org.jetbrains.annotations.NotNull View view) {
        CategoryEntity category;
        Intrinsics.checkNotNullParameter(view, "view");
        AppInfoEntity appInfoEntity = this.appInfo;
        if (TextUtils.equals("normal", (appInfoEntity == null || (category = appInfoEntity.getCategory()) == null) ? null : category.getCustomerQqType())) {
            // The category must be non-null here because its type just matched. A null QQ number
            // is changed to an empty string before it is passed on.
            String customerServiceQq = this.appInfo.getCategory().getCustomerServiceQq();
            QqHelper.addQq(view.getContext(), customerServiceQq != null ? customerServiceQq : "");
        } else {
            AppInfoEntity appInfoEntity2 = this.appInfo;
            if (TextUtils.equals("enterprise", (appInfoEntity2 == null || (category = appInfoEntity2.getCategory()) == null) ? null : category.getCustomerQqType())) {
                // The enterprise type opens the category's QQ URL through QqHelper instead of
                // adding a number.
                QqHelper.openQqUrl(view.getContext(), this.appInfo.getCategory().getCustomerQqUrl());
            }
        }
    }

    /**
     * These setters replace the LiveData instance, not its value. Anything still observing the old
     * instance will not see values posted to the new one.
     */
    public final void setCustomerQqHidden(@org.jetbrains.annotations.NotNull MutableLiveData<Boolean> observableString) {
        Intrinsics.checkNotNullParameter(observableString, "<set-?>");
        this.customerQqHidden = observableString;
    }

    public final void setCustomerQqText(@org.jetbrains.annotations.NotNull MutableLiveData<String> observableString) {
        Intrinsics.checkNotNullParameter(observableString, "<set-?>");
        this.customerQqText = observableString;
    }

    public final void setPlayerGroupHidden(@org.jetbrains.annotations.NotNull MutableLiveData<Boolean> observableString) {
        Intrinsics.checkNotNullParameter(observableString, "<set-?>");
        this.playerGroupHidden = observableString;
    }

    public final void setPlayerGroupText(@org.jetbrains.annotations.NotNull MutableLiveData<String> observableString) {
        Intrinsics.checkNotNullParameter(observableString, "<set-?>");
        this.playerGroupText = observableString;
    }

    /**
     * Binding runs inside the constructor through LiveData.setValue, which must be called on the
     * main thread. So this constructor must run on the main thread too.
     */
    public CustomerServiceViewModel(@org.jetbrains.annotations.NotNull GameInfoEntity gameInfoEntity, @org.jetbrains.annotations.NotNull String h5GameFlag) {
        Intrinsics.checkNotNullParameter(gameInfoEntity, "gameInfo");
        Intrinsics.checkNotNullParameter(h5GameFlag, "h5GameFlag");
        bindGameInfo(gameInfoEntity, h5GameFlag);
    }
}
