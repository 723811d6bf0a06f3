/*
 * Holds eleven form values: nine Strings and two Integers. Each has a getter that returns the
 * field and a setter that stores its argument unchecked, including null and empty strings. Each
 * setter notifies exactly one BindingVariables id, and no two setters share an id, so one change
 * refreshes only the views bound to that id. No value is derived from another.
 */
package page.viewmodel;

import org.jetbrains.annotations.Nullable;

import app.usercenter.config.BindingVariables;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Bindable state for the rebate application form. Every setter notifies its BindingVariables id, so bound
 * views update; the fields are private so that every write (Kotlin property syntax included) goes
 * through a setter.
 */
public final class PurchaseFormViewModel extends BaseObservable {

    /**
     * orderNo is announced under etContact. Which views refresh depends on this id, not on the
     * field name, so the layout must bind the same id.
     */
    public final void setOrderNo(@Nullable String value) {
        this.orderNo = value;
        this.notifyPropertyChanged(BindingVariables.etContact);
    }

    /**
     * roleName is announced under etRoleId. Next, serverName goes under etRoleName and playerId
     * under etServiceName. Keep these pairs matched with the layout when changing either side.
     */
    public final void setRoleName(@Nullable String value) {
        this.roleName = value;
        this.notifyPropertyChanged(BindingVariables.etRoleId);
    }

    public final void setServerName(@Nullable String value) {
        this.serverName = value;
        this.notifyPropertyChanged(BindingVariables.etRoleName);
    }

    @Nullable public final String getServerName() {
        return this.serverName;
    }

    public final void setPlayerId(@Nullable String value) {
        this.playerId = value;
        this.notifyPropertyChanged(BindingVariables.etServiceName);
    }

    public final void setAmount(@Nullable String value) {
        this.amount = value;
        this.notifyPropertyChanged(BindingVariables.tvAmount);
    }

    public final void setGameName(@Nullable String value) {
        this.gameName = value;
        this.notifyPropertyChanged(BindingVariables.tvGameName);
    }

    public final void setSelectedAccount(@Nullable String value) {
        this.selectedAccount = value;
        this.notifyPropertyChanged(BindingVariables.tvSubAccountName);
    }

    public final void setSelectedDate(@Nullable String value) {
        this.selectedDate = value;
        this.notifyPropertyChanged(BindingVariables.tvTime);
    }

    @Nullable public final String getSelectedDate() {
        return this.selectedDate;
    }

    @Nullable public final String getGameName() {
        return this.gameName;
    }

    @Nullable public final String getSelectedAccount() {
        return this.selectedAccount;
    }

    public final void setRemark(@Nullable String value) {
        this.remark = value;
        this.notifyPropertyChanged(BindingVariables.etRoleReward);
    }

    /**
     * payType is announced under roleIdContainerVisible, so views bound to that id re-evaluate on
     * every change, including a change to null. quantity likewise goes under
     * roleIdDividerLineVisible.
     */
    public final void setPayType(@Nullable Integer value) {
        this.payType = value;
        this.notifyPropertyChanged(BindingVariables.roleIdContainerVisible);
    }

    @Nullable public final String getOrderNo() {
        return this.orderNo;
    }

    @Nullable public final String getRoleName() {
        return this.roleName;
    }

    @Nullable public final String getRemark() {
        return this.remark;
    }

    @Nullable public final String getPlayerId() {
        return this.playerId;
    }

    @Nullable public final Integer getPayType() {
        return this.payType;
    }

    @Nullable public final Integer getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(@Nullable Integer value) {
        this.quantity = value;
        this.notifyPropertyChanged(BindingVariables.roleIdDividerLineVisible);
    }

    @Nullable public final String getAmount() {
        return this.amount;
    }

    @Bindable
    @Nullable
    private String orderNo;

    @Bindable
    @Nullable
    private String roleName;

    @Bindable
    @Nullable
    private String serverName;

    @Bindable
    @Nullable
    private String playerId;

    /**
     * gameName, selectedAccount and selectedDate start with placeholder text instead of null, so
     * the bound views show text until a real value is stored.
     */
    @Bindable
    @Nullable
    private String gameName = "请选择游戏";

    @Bindable
    @Nullable
    private String selectedAccount = "请选择账号";

    /**
     * amount starts as the string "0" and is stored and returned as text, never as a number.
     */
    @Bindable
    @Nullable
    private String amount = "0";

    /**
     * payType has no initializer of its own. The quantity initializer below also assigns payType,
     * and initializers run in declaration order, so any initializer added here would be
     * overwritten by that line.
     */
    @Bindable
    @Nullable
    private Integer payType;

    // payType and quantity both start at 0
    @Bindable
    @Nullable
    private Integer quantity = payType = 0;

    @Bindable
    @Nullable
    private String remark;

    @Bindable
    @Nullable
    private String selectedDate = "请选择日期";
}
