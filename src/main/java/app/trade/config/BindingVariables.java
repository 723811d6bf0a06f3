package app.trade.config;

/**
 * Binding-variable ids of the trading layouts (the ids DataBinderMapperImpl.InnerBrLookup of the
 * accounttransaction module names).
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int endTime = 2;
    public static final int handler = 3;
    public static final int head = 4;
    public static final int treasureHeaderModel = 5;
    public static final int viewModel = 6;
    public static final int webViewVM = 7;
    // the variables of the treasure rows (set by their adapter, not named by the mapper)
    public static final int takeTreasure = 8;
    public static final int item = 9;
    public static final int eventHandler = 10;
    public static final int presenter = 11;
    public static final int commodity = 12;
    // the game-search and treasure-detail bindings' variables (ids kept clear of the rows' above)
    public static final int clickListener = 20;
    public static final int treasureDetail = 21;

    private BindingVariables() {
    }
}
