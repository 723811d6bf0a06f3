package app.core.modules.appcenter;

/**
 * The data-binding variable ids of the app-centre layouts (what the binding compiler generates as
 * BR): the ids its screens pass to DataBindingConfig.
 */
public class BR {
  public static final int _all = 0;

  public static final int handlerId = 1;

  public static final int viewModel = 2;

  public static final int voucher = 3;

  public static final int vipIntroduction = 4;

  public static final int childUsers = 5;

  public static final int strategyInfo = 6;

  public static final int data = 7;
}
