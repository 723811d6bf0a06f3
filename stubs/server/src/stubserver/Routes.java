/*
 * Registers every area's routes on one router; of matching paths equally literal, the one
 * registered first wins.
 */
package stubserver;

/** Every endpoint the stand-in serves, one class per area of the app. */
final class Routes {
    private Routes() {
    }

    static void register(Router r) {
        StartRoutes.register(r);
        MainRoutes.register(r);
        UserRoutes.register(r);
        GameRoutes.register(r);
        SearchRoutes.register(r);
        MessageRoutes.register(r);
        HomeRoutes.register(r);
        HomeListRoutes.register(r);
        CommonRoutes.register(r);
        OssRoutes.register(r);
        TradeRoutes.register(r);
        TradeRecordRoutes.register(r);
        AchievementRoutes.register(r);
        VideoRoutes.register(r);
        EarningsRoutes.register(r);
        ForumRoutes.register(r);
        DetailsRoutes.register(r);
        ShareDetailsRoutes.register(r);
        DownloadRoutes.register(r);
        VoucherRoutes.register(r);
        VowRoutes.register(r);
        WalletRoutes.register(r);
        WithdrawalRoutes.register(r);
        TaskRoutes.register(r);
        RebateApplyRoutes.register(r);
        RebateRecordRoutes.register(r);
        DetailTabsRoutes.register(r);
    }
}
