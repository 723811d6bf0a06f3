/*
 * Shows a paged list of VIP gift apps for one region, chosen by the type argument, with a keyword
 * search and a played-only filter that both feed DalviVelColumnVM before a refresh. The adapter
 * starts with a cached list keyed by the data id, and each refreshed page is saved back under the
 * same key. Privilege data loaded by the view model sets the user's growth value. With the level
 * thresholds, that value gives the growth still needed for a locked level, which the upgrade
 * dialog shows. EventBus events for received gifts, logins and purchases trigger privilege reloads
 * or page refreshes.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.appcenter.R;
import appcenter.cache.CacheManagerVM;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.AppBridaLiaEntity;
import com.torvenix.pellanix.appcenter.data.event.ReceiveGiftEvent;
import com.torvenix.pellanix.appcenter.data.event.VipGiftBuySuccessEvent;
import app.ui.binding.FreeGiftDalviVelBinding;
import com.torvenix.pellanix.appcenter.ui.activity.DalviVelBoughtActivity;
import app.center.adapter.DalviVelGiftAdapter;
import com.torvenix.pellanix.appcenter.vm.dalvivel.DalviVelColumnVM;
import app.base.fragment.BasePageLoadFragment;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.basecommons.bean.VipGiftBagEntity;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;
import app.util.ArouterUtils;
import app.util.NetworkUtils;
import app.util.PageJumpRouter;
import app.util.PublicParamsUtils;
import app.util.UpgradeVipDialog;
import app.util.ViewClickUtils;
import app.util.VipDayHandle;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.LoginComplete;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FreeGiftFragment extends BasePageLoadFragment<AppInfoEntity, FreeGiftDalviVelBinding> {
   /**
    * Region values for the type argument; the code compares mType against these same literal
    * strings.
    */
   @NotNull
   public static final String FREE_GIFT_REGION = "free-gift-region";
   @NotNull
   public static final String ONE_GIFT_REGION = "one-gift-region";
   /**
    * Argument keys; newInstance writes and lazyInit reads bundle entries under these same
    * literals.
    */
   @NotNull
   public static final String TYPE = "type";
   @NotNull
   public static final String DATA_ID = "data_id";
   @NotNull
   public static final FreeGiftFragment.Companion COMPANION = new FreeGiftFragment.Companion((DefaultConstructorMarker)null);

   /**
    * Read from the arguments in lazyInit; used both as the view model's data id and, as its
    * decimal string, as the cache key.
    */
   public int dataId;
   /**
    * Region type from the arguments; it decides whether the offline header is added and whether
    * purchase and gift events act.
    */
   @Nullable
   public String mType;
   /**
    * Set by onVipPricilegeLoaded from the privilege bean; shown in the upgrade dialog and used for
    * the recharge amount on VIP day.
    */
   @Nullable
   public String userGrowthValue;
   @Nullable
   public String totalRechargeStr;
   /**
    * User VIP level from the first gift bag of the latest refreshed page; a value of 0 keeps the
    * VIP button visible.
    */
   public int mCurrentUserVipLevel;
   /**
    * Set when the user leaves for the buy-card or recharge page, so that onResume refreshes the
    * list on return.
    */
   public boolean mNeedRefreshPage;
   @Nullable
   public DalviVelGiftAdapter giftAdapter;
   /**
    * Latest privilege result; getNeedGrowthValue reads the user's value and the level thresholds
    * from it.
    */
   @Nullable
   public VipPricilegeBean mVipPricilegeBean;
   @NotNull
   public final Lazy cacheVMDelegate;
   @NotNull
   public final Lazy viewModelDelegate;

	/**
	 * Both view models are created lazily on the first getValue call. Each uses the fragment
	 * itself as store owner and the fragment's default factory, so each lives in this fragment's
	 * ViewModelStore.
	 */
	public FreeGiftFragment() {
		Function0 ownerProducer = new FragmentOwnerProvider(this);
		this.cacheVMDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CacheManagerVM.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
		// A fresh producer for the second delegate; it returns the same fragment.
		ownerProducer = new FragmentOwnerProvider(this);
		this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DalviVelColumnVM.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, this));
	}

	/**
	 * Labels the VIP button with the given text and wires it to onVipClick. The button hides only
	 * when the user is not flagged as logged out and the level is non-zero; a null user cache
	 * counts as logged in here.
	 */
	private final void updateVipButton(String vipLevelText) {
		FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			AppCompatTextView textView1 = binding.textView1;
			if (textView1 != null) {
				textView1.setText(vipLevelText);
				textView1.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r22);
				textView1.setOnClickListener((view) -> FreeGiftFragment.onVipClick(this, view));
				SystemUserCache userInfo = UserInfoCache.getInstance();
				boolean notLoggedIn = userInfo != null && !userInfo.getLoginStatus();
				byte notLoggedInFlag = (byte) (notLoggedIn ? 1 : 0);
				if (notLoggedInFlag == 0 && this.mCurrentUserVipLevel != 0) {
					textView1.setVisibility(View.GONE);
				} else {
					textView1.setVisibility(View.VISIBLE);
				}
			}

		}
	}

	public static final void onSearchClick(FreeGiftFragment fragment) {
		fragment.search();
	}

	/**
	 * Builds the hint header from one_special_tips only when no network is available; otherwise
	 * returns null, and loadSuccess then adds no header.
	 */
	private final View addHeadTextView() {
		if (!NetworkUtils.isNetworkAvailable(this.getActivity())) {
			View headView = View.inflate(this.getContext(), R.layout.item_one_yuan_vip_gift_head, null);
			TextView contentView = (TextView)headView.findViewById(R.id.tv_one_yuan_head_content);
			CommonUtils commonUtils = CommonUtils.INSTANCE;
			String tips = this.getString(R.string.one_special_tips);
			contentView.setText(commonUtils.toSpanned(tips));
			return headView;
		}

		return null;
	}

	private final CacheManagerVM getCacheVM() {
		return (CacheManagerVM)this.cacheVMDelegate.getValue();
	}

	/**
	 * Copies the edit text into the view model's keyword and the checkbox state into the played
	 * filter (1 when checked, else 0), then refreshes so both take effect together.
	 */
	private final void search() {
		FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) getBinding();
		AppCompatEditText editText;
		Editable keyword;
		if (binding != null && (editText = binding.editText) != null) {
			keyword = editText.getText();
		} else {
			keyword = null;
		}
		this.getViewModel().setSearchKeyword(String.valueOf(keyword));
		FreeGiftDalviVelBinding checkBinding = (FreeGiftDalviVelBinding) getBinding();
		CheckBox checkBox;
		int checked;
		if (checkBinding != null && (checkBox = checkBinding.checkBox) != null && checkBox.isChecked()) {
			checked = 1;
		} else {
			checked = 0;
		}

		if (checked != 0) {
			this.getViewModel().setFilterUserPlayed(1);
		} else {
			this.getViewModel().setFilterUserPlayed(0);
		}

		this.refresh();
	}

	@Override
	@NotNull
	public Integer getLayoutId() {
		return R.layout.fragment_free_gift_one_yuan;
	}

	@Override
	public void observe() {
		super.observe();
		this.getViewModel().getBridaLia().observe(this, (item) -> {
			onCdkReceived(this, item);
		});
		this.getViewModel().getVipPrivilegeBean().observe(this, (vipPricilegeBean) -> {
			onVipPricilegeLoaded(this, vipPricilegeBean);
		});
	}

	@Override
	public void lazyInit() {
		// Arguments are read here rather than in the constructor because newInstance sets them
		// only after construction.
		Bundle arguments = this.getArguments();
		this.dataId = arguments != null ? arguments.getInt("data_id", 0) : 0;
		arguments = this.getArguments();
		this.mType = arguments != null ? arguments.getString("type") : null;
		this.getViewModel().setDataId(this.dataId);
		// The adapter is created only when a context exists and starts with the cached list for
		// this data id. A non-empty cache hides the loading view so the cached rows show at once.
		Context context = this.getContext();
		if (context != null) {
			List<AppInfoEntity> cacheData = this.getCacheVM().<AppInfoEntity>getCacheData(context, String.valueOf(this.dataId));
			this.giftAdapter = new DalviVelGiftAdapter(cacheData, this.mType);
			if (cacheData != null && cacheData.size() > 0) {
				this.setShowLoadingView(false);
				Log.i("Dev.Trace", "有缓存数据");
			}
		}

		Context paramsContext = this.getContext();
		// Privileges are requested with freshly built timed sign parameters; the result reaches
		// onVipPricilegeLoaded through the observer.
		Map<String, String> params = PublicParamsUtils.Companion.buildTimedSignParams(paramsContext);
		this.getViewModel().allPrivilege(params);
		// Called last so that dataId, mType and giftAdapter are set before the base class
		// continues.
		super.lazyInit();
	}

	@Override
	public void loadSuccess(boolean refresh, @Nullable List<? extends AppInfoEntity> data) {
		// In the one-gift region with no network, old headers are removed before the tip header is
		// added at index 0, so repeated loads keep a single header.
		if (TextUtils.equals("one-gift-region", this.mType) && !NetworkUtils.isNetworkAvailable(this.getContext())) {
			BaseQuickAdapter adapter = this.giftAdapter;
			if (adapter != null) {
				adapter.removeAllHeaderView();
			}

			View headView = this.addHeadTextView();
			if (headView != null) {
				DalviVelGiftAdapter giftAdapter = this.giftAdapter;
				if (giftAdapter != null) {
					giftAdapter.addHeaderView(headView, 0, LinearLayout.VERTICAL);
				}
			}
		}

		// Only a refresh overwrites the cache, under the same key that lazyInit reads; loads with
		// refresh false are not saved.
		if (refresh && this.getContext() != null) {
			CacheManagerVM cacheVM = this.getCacheVM();
			Context context = this.requireContext();
			cacheVM.saveCacheData(context, String.valueOf(this.dataId), data);
		}

		Log.i("Dev.Trace", "新数据");
		super.loadSuccess(refresh, data);
		// After a refresh, the first entity with a non-empty gift-bag list supplies the user level
		// and button text from its first bag, and the loop stops there. If no entity has bags, the
		// method returns without touching the button.
		if (data != null && refresh && ObjectUtils.Companion.isNotEmpty(data)) {
			Iterator iterator = data.iterator();

			do {
				if (!iterator.hasNext()) {
					return;
				}

				AppInfoEntity entity = (AppInfoEntity) iterator.next();
				if (ObjectUtils.Companion.isNotEmpty(entity.getVipGiftBags())) {
					List<VipGiftBagEntity> giftBags = entity.getVipGiftBags();
					VipGiftBagEntity giftBag = giftBags != null ? giftBags.get(0) : null;
					this.mCurrentUserVipLevel = giftBag != null ? giftBag.getUserVipLevel() : 0;
					giftBags = entity.getVipGiftBags();
					giftBag = giftBags != null ? giftBags.get(0) : null;
					this.updateVipButton(giftBag != null ? giftBag.getText() : null);
					break;
				}
			} while (true);

		}
	}

	@NotNull
	public final String getNeedGrowthValue(int vipLevels) {
		String vipGrowth = "0";
		VipPricilegeBean bean = this.mVipPricilegeBean;
		if (bean != null) {
			VipPricilegeBean.UserExtendEntity userExtend = bean.getUserExtend();
			int currentUserVipValue = userExtend != null ? userExtend.getVipValue() : 0;
			DecimalFormat decimalFormat = new DecimalFormat("#.##");
			if (bean.getUserVipLevels() != null) {
				if (vipLevels - 1 < 0) {
					vipLevels = 0;
				} else {
					vipLevels -= 1;
				}

				List<VipPricilegeBean.UserVipLevelsEntity> levels = bean.getUserVipLevels();
				if (vipLevels < (levels != null ? levels.size() : 0)) {
					int neededAmount = 0;
					List<VipPricilegeBean.UserVipLevelsEntity> levelList = bean.getUserVipLevels();
					if (levelList != null) {
						VipPricilegeBean.UserVipLevelsEntity level = levelList.get(vipLevels);
						if (level != null) {
							neededAmount = level.getNeededAmount();
						}
					}
					BigDecimal hundred = BigDecimal.valueOf(100L);
					int roundingMode = 1;
					BigDecimal bigDecimal = BigDecimal.valueOf((long)currentUserVipValue).divide(hundred, 2, roundingMode);
					BigDecimal neededValue = BigDecimal.valueOf((long)neededAmount).divide(BigDecimal.valueOf(100L), 2, roundingMode);
					vipGrowth = decimalFormat.format(neededValue.subtract(bigDecimal));
				}
			}
		}

		return vipGrowth;
	}

	@Override
	public int getRecyclerViewId() {
		return R.id.recycler_view;
	}

	@Override
	public int getRefreshLayoutId() {
		return R.id.refresh_layout;
	}

	@Override
	@Nullable
	public BaseQuickAdapter<AppInfoEntity, BaseViewHolder> getSelfAdapter() {
		// Sets the lock listener on each call. A locked tap shows the login prompt when the user
		// is flagged as logged out; otherwise it shows the upgrade dialog with the tapped position
		// and the growth still needed for that level.
		DalviVelGiftAdapter adapter = this.giftAdapter;
		if (adapter != null) {
			adapter.setOnUpgradeGuideListener(new DalviVelGiftAdapter.OnUpgradeGuideListener() {
				@Override
				public void onVipLevelLocked(int position, int vipLevel) {
					SystemUserCache userInfo = UserInfoCache.getInstance();
					boolean notLoggedIn = userInfo != null && !userInfo.getLoginStatus();
					byte notLoggedInFlag = (byte)(notLoggedIn ? 1 : 0);
					if (notLoggedInFlag != 0) {
						UserInfoCache.needLogin();
					} else {
						String vipGrowth = getNeedGrowthValue(vipLevel);
						showUpgradeDialog(position, vipLevel, vipGrowth);
					}

				}
			});
		}

		// Null when lazyInit found no context.
		return this.giftAdapter;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the guarded register in onViewCreated; the registration lasts across view
		// recreation until the fragment is destroyed.
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(
			sticky = true,
			threadMode = ThreadMode.MAIN
	)
	public final void onEvent(@NotNull ReceiveGiftEvent event) {
		// Removing the sticky event stops it from being delivered again on a later registration.
		EventBus.getDefault().removeStickyEvent(event);
		// Only a received gift of type 1 in the free-gift region reloads privileges.
		if (event.getType() == 1 && event.isReceived() && TextUtils.equals("free-gift-region", this.mType)) {
			this.getViewModel().refreshPrivilege();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Set by the dialog buttons, so returning from the buy-card or recharge page reloads the
		// list.
		if (this.mNeedRefreshPage) {
			this.refresh();
		}

	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Guarded because the view can be created again while the fragment, and its registration,
		// still exist.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			TextView textView = binding.editText;
			if (textView != null) {
				// Shows the clear button while the search box has text and hides it when the box
				// is empty.
				TextWatcher textWatcher = new TextWatcher() {
					@Override
					public void afterTextChanged(@Nullable Editable s) {
						boolean empty = TextUtils.isEmpty(String.valueOf(s));
						ImageButton clearButton = null;
						if (!empty) {
							FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) FreeGiftFragment.this.getBinding();
							if (binding != null) {
								clearButton = binding.clearButton;
							}

							if (clearButton != null) {
								clearButton.setVisibility(View.VISIBLE);
							}

						} else {
							FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) FreeGiftFragment.this.getBinding();
							if (binding != null) {
								clearButton = binding.clearButton;
							}

							if (clearButton != null) {
								clearButton.setVisibility(View.GONE);
							}
						}

					}

					@Override
					public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
					}
				};
				textView.addTextChangedListener(textWatcher);
			}
		}

		binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			AppCompatTextView searchView = binding.textView2;
			if (searchView != null) {
				// The search button runs the same search as the keyboard action.
				ViewClickUtils.clickNoRepeat(searchView, 400L, new Function1<View, Unit>() {
					@Override
					public Unit invoke(@NotNull View it) {
						FreeGiftFragment.onSearchClick(FreeGiftFragment.this);
						return Unit.INSTANCE;
					}
				});
			}
		}

		binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			AppCompatImageButton clearButton = binding.clearButton;
			if (clearButton != null) {
				// Clearing the text fires the watcher above, which hides the clear button; the
				// list is not searched again until the user searches.
				ViewClickUtils.clickNoRepeat(clearButton, 400L, new Function1<View, Unit>() {
					@Override
					public Unit invoke(@NotNull View it) {
						FreeGiftDalviVelBinding binding = (FreeGiftDalviVelBinding) FreeGiftFragment.this.getBinding();
						if (binding != null) {
							AppCompatEditText editText = binding.editText;
							if (editText != null) {
								Editable editable = editText.getText();
								if (editable != null) {
									editable.clear();
								}
							}
						}

						return Unit.INSTANCE;
					}
				});
			}
		}

		binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			CheckBox checkBox = binding.checkBox;
			if (checkBox != null) {
				// Toggling the filter refreshes right away and keeps whatever keyword the view
				// model already holds.
				checkBox.setOnCheckedChangeListener((button, isChecked) -> {
					onCheckedChange(this, button, isChecked);
				});
			}
		}

		binding = (FreeGiftDalviVelBinding) getBinding();
		if (binding != null) {
			EditText editText = binding.editText;
			if (editText != null) {
				editText.setOnEditorActionListener((view1, actionId, event) -> onEditorAction(this, view1, actionId, event));
			}
		}

	}

	@Subscribe
	public final void successfulPurchase(@Nullable VipGiftBuySuccessEvent event) {
		if (TextUtils.equals("one-gift-region", this.mType)) {
			Intent intent = new Intent(this.getActivity(), DalviVelBoughtActivity.class);
			if (event != null) {
				intent.putExtra("bmbOrderNo", event.getBmbOrderNo());
			}

			this.startActivity(intent);
			this.refresh();
		}
	}

	@Override
	@NotNull
	public DalviVelColumnVM getViewModel() {
		return (DalviVelColumnVM)this.viewModelDelegate.getValue();
	}

	/**
	 * The header VIP button asks for level 1, with 0 as the first dialog argument; a user flagged
	 * as logged out gets the login prompt instead.
	 */
	public static final void onVipClick(FreeGiftFragment fragment, View view) {
		SystemUserCache userInfo = UserInfoCache.getInstance();
		boolean notLoggedIn = userInfo != null && !userInfo.getLoginStatus();
		byte notLoggedInFlag = (byte)(notLoggedIn ? 1 : 0);
		if (notLoggedInFlag != 0) {
			UserInfoCache.needLogin();
		} else {
			String vipGrowth = fragment.getNeedGrowthValue(1);
			fragment.showUpgradeDialog(0, 1, vipGrowth);
		}

	}

	@Subscribe(
			sticky = true
	)
	public final void onEvent(@NotNull LoginComplete event) {
		if (event.complete) {
			Context context = this.getContext();
			Map<String, String> params = PublicParamsUtils.Companion.buildTimedSignParams(context);
			this.getViewModel().allPrivilege(params);
		}
	}

	public static final void onCheckedChange(FreeGiftFragment fragment, CompoundButton button, boolean isChecked) {
		if (isChecked) {
			fragment.getViewModel().setFilterUserPlayed(1);
		} else {
			fragment.getViewModel().setFilterUserPlayed(0);
		}

		fragment.refresh();
	}

	/**
	 * Returning true marks the editor action as handled.
	 */
	public static final boolean onEditorAction(FreeGiftFragment fragment, TextView view, int actionId, KeyEvent event) {
		// only the unspecified (0) and search (3) IME actions trigger a search
		if (actionId != 0 && actionId != 3) {
			return false;
		}

		fragment.search();
		return true;
	}

	/**
	 * Builds the dialog only while the fragment is attached to a context. The recharge line fills
	 * cumulative_recharge with totalRechargeStr and userGrowthValue, both set by
	 * onVipPricilegeLoaded. The first two int arguments are passed to setVipRequirement in the
	 * same order.
	 */
	private final void showUpgradeDialog(int currentVip, int requiredVip, String growthValue) {
		Context context = this.getContext();
		if (context != null) {
			UpgradeVipDialog.Builder builder = new UpgradeVipDialog.Builder(context);
			SystemUserCache userInfo = UserInfoCache.getInstance();
			CommonUtils commonUtils = CommonUtils.INSTANCE;
			String rechargeText = String.format(this.getString(R.string.cumulative_recharge), this.totalRechargeStr, this.userGrowthValue);
			builder.setTitle(userInfo != null ? userInfo.getHeadUrl() : null)
					.setUserName(userInfo != null ? userInfo.getNikeName() : null)
					.setCumulativeRecharge(commonUtils.toSpanned(rechargeText), this.userGrowthValue)
					.setVipRequirement(true, currentVip, requiredVip, this.getString(R.string.upgrade_vip_gift), growthValue)
					.setBuyCardListener((dialog, which) -> onBuyCardClick(this, dialog, which))
					.setRechargeListener((dialog, which) -> onRechargeClick(this, growthValue, dialog, which))
					.setCancelListener(FreeGiftFragment::onDialogCancel)
					.create()
					.show();
		}

	}

	/**
	 * Marks the page for refresh on resume before opening the buy-card page.
	 */
	public static final void onBuyCardClick(FreeGiftFragment fragment, DialogInterface dialog, int which) {
		fragment.mNeedRefreshPage = true;
		PageJumpRouter.INSTANCE.jumpToPage(fragment.requireContext(), AppConfig.BUY_CARD_PAGE, new Bundle());
		dialog.dismiss();
	}

	/**
	 * On VIP day the recharge page gets the amount VipDayHandle derives from the user's growth
	 * value; otherwise it gets the needed growth computed for the locked level.
	 */
	public static final void onRechargeClick(FreeGiftFragment fragment, String growthValue, DialogInterface dialog, int which) {
		fragment.mNeedRefreshPage = true;
		dialog.dismiss();
		Bundle bundle = new Bundle();
		VipDayHandle vipDayHandle = new VipDayHandle();
		if (vipDayHandle.isShowVipDay()) {
			bundle.putString("growthValue", vipDayHandle.getNeedRecharge(fragment.userGrowthValue));
		} else {
			bundle.putString("growthValue", growthValue);
		}
		ArouterUtils.INSTANCE.navigate(bundle, "/userCenter/BmRechargeActivity");
	}

	public static final void onDialogCancel(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Returns the highest level whose needed amount the value reaches, or 0 for a null list or
	 * when no level is reached. Example: level 1 at 0, level 2 at 1000 and level 3 at 5000 with a
	 * value of 2000 give 2. The list order does not matter, since each match only raises the
	 * result.
	 */
	private final int getCurrentVipLevel(int vipValue, List<VipPricilegeBean.UserVipLevelsEntity> vipLevels) {
		int currentVipLevel = 0;
		if (vipLevels != null) {
			Iterator<VipPricilegeBean.UserVipLevelsEntity> iterator = vipLevels.iterator();

			while(iterator.hasNext()) {
				VipPricilegeBean.UserVipLevelsEntity obj = iterator.next();
				if (vipValue >= obj.getNeededAmount() && currentVipLevel < obj.getLevel()) {
					currentVipLevel = obj.getLevel();
				}
			}
		}

		return currentVipLevel;
	}

	/**
	 * Any non-null received item triggers a privilege reload; null is ignored.
	 */
	public static final void onCdkReceived(FreeGiftFragment fragment, AppBridaLiaEntity it) {
		if (it != null) {
			fragment.getViewModel().refreshPrivilege();
		}

	}

	/**
	 * Stores the bean for getNeedGrowthValue and derives the display growth value. The raw value
	 * in hundredths is divided by 100, truncated to two places and formatted #.##, so 12345 gives
	 * "123.45" and 12300 gives "123". A null result leaves the earlier values in place.
	 */
	public static final void onVipPricilegeLoaded(FreeGiftFragment fragment, VipPricilegeBean result) {
		if (result != null) {
			fragment.mVipPricilegeBean = result;
			DecimalFormat decimalFormat = new DecimalFormat("#.##");
			if (result.getUserExtend() != null) {
				VipPricilegeBean.UserExtendEntity userExtend = result.getUserExtend();
				fragment.userGrowthValue = decimalFormat.format(BigDecimal.valueOf(userExtend != null ? userExtend.getVipValue() : 0).divide(BigDecimal.valueOf(100L), 2, 1));
				userExtend = result.getUserExtend();
				fragment.totalRechargeStr = userExtend != null ? userExtend.getTotalRechargeStr() : null;
			}
		}

	}

	public static final class Companion {
		public Companion() {
		}

		@NotNull
		public final FreeGiftFragment newInstance(int id, @NotNull String type) {
			FreeGiftFragment fragment = new FreeGiftFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("data_id", id);
			bundle.putString("type", type);
			fragment.setArguments(bundle);
			return fragment;
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
