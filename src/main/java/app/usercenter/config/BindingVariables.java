/*
 * Holds the integer ids that bindings compare in setVariable to decide which setter a generic
 * variable goes to. TaskCenterHeadBinding2 and LayoutVipCenterHeadBinding match viewModel and
 * handler here. Ids 0 to 49 run without gaps, and 50 to 53 follow for variables outside that list.
 * Two names are aliases of earlier ids, so distinct variables never share a number.
 */
package app.usercenter.config;

/**
 * Binding-variable ids of the user-centre layouts (the ids DataBinderMapperImpl.InnerBrLookup names).
 */
public final class BindingVariables {
    /**
     * As in the data binding library, 0 stands for every property, as when a whole object reports
     * a change.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int bean = 2;
    public static final int bmbCount = 3;
    public static final int cardCount = 4;
    public static final int cardRedpointVisible = 5;
    public static final int etContact = 6;
    public static final int etRoleId = 7;
    public static final int etRoleName = 8;
    public static final int etRoleReward = 9;
    public static final int etServiceName = 10;
    public static final int flag = 11;
    public static final int gameInfo = 12;
    public static final int handler = 13;
    public static final int headPageImgUrl = 14;
    public static final int inviting = 15;
    public static final int invitingIntroduce = 16;
    public static final int item = 17;
    public static final int ivSignSuccessVisible = 18;
    public static final int linearDateVisible = 19;
    public static final int linearVideoVisible = 20;
    public static final int loginVM = 21;
    public static final int mineHeadVM = 22;
    public static final int mineVM = 23;
    public static final int rebateApplySubmit = 24;
    public static final int rebateInformation = 25;
    public static final int roleIdContainerVisible = 26;
    public static final int roleIdDividerLineVisible = 27;
    public static final int settingRedpointVisible = 28;
    public static final int springSkinVisible = 29;
    public static final int taskContinuousSign = 30;
    public static final int taskSignImmediately = 31;
    public static final int time = 32;
    public static final int tvAmount = 33;
    public static final int tvBmdCount = 34;
    public static final int tvFrequency = 35;
    public static final int tvGameName = 36;
    public static final int tvPointNumThree = 37;
    public static final int tvPointNumTwo = 38;
    public static final int tvPointNumTwoVisible = 39;
    public static final int tvSubAccountName = 40;
    public static final int tvTime = 41;
    public static final int tvToday = 42;
    public static final int txtInvitingCount = 43;
    public static final int txtInvitingMoney = 44;
    public static final int userInfoVM = 45;
    /**
     * LayoutVipCenterHeadBinding routes this id to its VipCenterVM, and TaskCenterHeadBinding2
     * routes it to taskInfo and notifies it when taskInfo is replaced.
     */
    public static final int viewModel = 46;
    public static final int vipImg = 47;
    public static final int vipImgVisible = 48;
    public static final int vipRedpointVisible = 49;
    /** The view model of a screen, as LoginActivity names it. */
    public static final int viewModelVariableId = viewModel;
    /** Variables of the gift-code and reward-details rows (not in InnerBrLookup). */
    public static final int section = 50;
    public static final int text = 51;
    /**
     * Same id as text, 51: a binding that matches either name accepts the same variable.
     */
    public static final int TEXT = text;
    public static final int rewardDetails = 52;
    /** The click handler of a settings page's rows. */
    public static final int SETTING = 53;

    /**
     * Private so the class is used only for its constants.
     */
    private BindingVariables() {
    }
}
