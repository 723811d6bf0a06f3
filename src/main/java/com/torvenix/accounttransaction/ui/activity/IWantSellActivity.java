/*
 * Drives the sell-an-account form. It relays price text, the screenshot option and photo edits
 * into the sell view model, which is also the layout's presenter. Game and trumpet picks arrive as
 * EventBus events; a new game triggers a trumpet fetch, and a one-entry list may be picked
 * automatically. Submitting needs the notice dialog's checkbox and, when the config flag is on, a
 * passed phone verification before submitRequest runs. In edit mode the initParameters result
 * triggers showTransaction, whose details fill the form and set the LoadSir page state. A non-null
 * submit answer opens the details screen.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvenix.accounttransaction.bean.ApplyBean;
import com.torvenix.accounttransaction.bean.CopyWriteBean;
import com.torvenix.accounttransaction.bean.ImageBean;
import com.torvenix.accounttransaction.bean.InitParametersBean;
import com.torvenix.accounttransaction.bean.TransactionDetailsBean;
import com.torvenix.accounttransaction.bean.TrumpetEntity;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import app.model.holder.BooleanHolder;
import app.util.ArouterUtils;
import app.util.ConfigUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import ui.widget.VerifyCodeDialog;
import app.download.okhttp.CacheManager;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.trade.config.BindingVariables;
import accounttransaction.databinding.ActivityNewIwantSellBinding;
import app.ui.callback.ErrorCallback;
import app.ui.callback.NoNetworkCallback;
import app.ui.util.ScreenUtils;
import app.core.common.ui.widget.photo.event.PhotoPosition;
import app.core.common.base.picker.PhotoPicker;
import app.home.model.GameInfo;
import app.home.model.NamedEntry;
import app.accounttransaction.notes.NotesDialog;
import accounttransaction.viewmodel.BmTransactionViewModel;
import accounttransaction.viewmodel.IWantSellViewModel;
import accounttransaction.viewmodel.SelectTrumpetViewModel;
import accounttransaction.viewmodel.AtVerifyCodeViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen for listing an account for sale. Without an "id" extra it starts a new listing. With one,
 * it sets the view model's restart (resubmit) flag and loads that transaction's details.
 */
public final class IWantSellActivity extends BmBaseActivity<ActivityNewIwantSellBinding> {

    /**
     * Stays null for a new listing, because loadData sets it only when an id extra is present;
     * every page-state call in onTransactionDetails is then skipped.
     */
    @Nullable
    public LoadService<?> loadService;

    /**
     * Raw "id" extra stored by loadData. It is passed to showTransaction and, when the submit
     * answer carries no id, sent on to the details screen; it may be null or empty for a new
     * listing.
     */
    @Nullable
    public String sellId;

    /**
     * AtVerifyCodeViewModel, created on the first getValue in this activity's ViewModelStore with
     * the default factory. It sends the SMS code and checks it for the verify dialog, answering
     * through its fail and success LiveData.
     */
    @NotNull
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AtVerifyCodeViewModel.class), new ViewModelStoreForSellerVm(this), new ViewModelFactoryForSellerVm(this));

    /**
     * SelectTrumpetViewModel in the same lazy activity scope; once setGameName gives it a game id,
     * fetchTrumpets delivers the list to onTrumpetList and any message to onTrumpetMessage.
     */
    @NotNull
    public final Lazy trumpetViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SelectTrumpetViewModel.class), new ViewModelStoreForAtVerifyVm(this), new ViewModelFactoryForAtVerifyVm(this));

    /**
     * BmTransactionViewModel; initParameters is called from initView and from a LoadSir reload,
     * and each result goes to onInitParameters.
     */
    @NotNull
    public final Lazy bmTransactionViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BmTransactionViewModel.class), new ViewModelStoreForBmTransactionVm(this), new ViewModelFactoryForBmTransactionVm(this));

    /**
     * IWantSellViewModel holding the form state. getDataBindingConfig also makes it the layout's
     * presenter, so binding.getPresenter() and getSellViewModel() reach the same instance.
     */
    @NotNull
    public final Lazy sellViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IWantSellViewModel.class), new ViewModelStoreForSellVm(this), new ViewModelFactoryForSellVm(this));

    /**
     * Read once in initView from config. When true, confirming the notice dialog opens the verify
     * dialog instead of submitting at once.
     */
    public boolean isEnablePhoneNumberCheck;

    /**
     * Key stored in the new-function read-point list; while it is missing, the action bar's right
     * button shows its marker.
     */
    @NotNull
    public final String SELL_PHONE_CHECK = "sell_phone_check";

    /**
     * Built on first need by showVerifyCodeDialog and reused afterwards; onVerifyFail and
     * onVerifySuccess report results into it, and both submit paths cancel it.
     */
    @Nullable
    public VerifyCodeDialog mPhoneNumberCheckDialog;

    /**
     * Nothing is bound if the binding does not exist yet.
     */
    private final void bindRadioListener() {
        ActivityNewIwantSellBinding binding = getBinding();
        if (binding != null) {
            binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onRadioCheckedChanged(this, binding, group, checkedId));
        }
    }

    /**
     * The own-upload flag, picker visibility and upload button state must stay in step. Own upload
     * shows the picker and hides the button; the other option does the reverse.
     */
    public static final void onRadioCheckedChanged(IWantSellActivity activity, ActivityNewIwantSellBinding binding, RadioGroup radioGroup, int checkedId) {
        // Holds the presenter's upload-button LiveData. It stays null when no presenter is bound,
        // and the setValue calls below are then skipped.
        MutableLiveData<Boolean> uploadBtnShow = null;
        if (checkedId == R.id.btn_myimg) {
            TalkingDataBuilder.companion.onEventWithParam(activity, "我要卖号", "截图_自己上传");
            IWantSellViewModel presenter = binding.getPresenter();
            if (presenter != null) {
                presenter.setUploadServiceImage(true);
            }
            binding.multiPickResultView.setVisibility(View.VISIBLE);
            // Programmatic checks (button not pressed) stop here, so restoring state neither
            // scrolls nor touches the upload button; the own-upload flag and visibility above still
            // apply.
            if (!binding.radioImagesOn.isPressed()) {
                return;
            }
            // Posted to this thread's looper rather than run inline, so the scroll runs after the
            // current message has finished.
            new Handler().post(() -> scrollToBottom(binding));
            IWantSellViewModel presenter2 = binding.getPresenter();
            if (presenter2 != null) {
                uploadBtnShow = presenter2.getUploadBtnShow();
            }
            if (uploadBtnShow != null) {
                uploadBtnShow.setValue(false);
            }
        } else if (checkedId == R.id.btn_kefuimg) {
            IWantSellViewModel presenter3 = binding.getPresenter();
            if (presenter3 != null) {
                uploadBtnShow = presenter3.getUploadBtnShow();
            }
            if (uploadBtnShow != null) {
                uploadBtnShow.setValue(true);
            }
            TalkingDataBuilder.companion.onEventWithParam(activity, "我要卖号", "截图_客服代传");
            IWantSellViewModel presenter4 = binding.getPresenter();
            if (presenter4 != null) {
                presenter4.setUploadServiceImage(false);
            }
            binding.multiPickResultView.setVisibility(View.GONE);
        }
    }

    public static final void scrollToBottom(ActivityNewIwantSellBinding binding) {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Called by the debounced price watcher; the raw text, possibly empty, goes straight to the
     * sell view model.
     */
    public static final void onPoundageTextChanged(IWantSellActivity activity, CharSequence charSequence) {
        activity.getSellViewModel().setPoundageInputText(charSequence);
    }

    private final BmTransactionViewModel getBmTransactionViewModel() {
        return (BmTransactionViewModel) this.bmTransactionViewModel.getValue();
    }

    private final AtVerifyCodeViewModel getViewModel() {
        return (AtVerifyCodeViewModel) this.viewModel.getValue();
    }

    /**
     * Starts with a transparent bar and white icons, which onScrollChanged swaps as the page
     * scrolls.
     */
    private final void initActionBar() {
        ActivityNewIwantSellBinding binding = getBinding();
        if (binding != null) {
            binding.scrollView.setScrollViewListener((scrollView, x, y, oldX, oldY) -> onScrollChanged(binding, this, scrollView, x, y, oldX, oldY));
            binding.actionBar.setActionBarBackgroundColor("#00000000");
            binding.actionBar.setBackBtnResource(R.drawable.back_white);
            binding.actionBar.setRightBtnResource(R.drawable.ic_more_white);
            // toMutableList gives a copy that this check and the click handler share. A click
            // therefore marks the key read both in the cache and for later clicks on this screen.
            List newFunArray = CollectionsKt.toMutableList((Collection) SystemUserCache.companion.getNewFunctionReadPoint());
            if (!newFunArray.contains(this.SELL_PHONE_CHECK)) {
                binding.actionBar.setHasDownload(true);
            }
            ImageView rightBtn = binding.actionBar.getRightBtn();
            if (rightBtn != null) {
                rightBtn.setOnClickListener(view -> onRightButtonClick(newFunArray, this, binding, view));
            }
            binding.actionBar.setMiddleTitle(getString(R.string.iwant_sell), "#ffffff");
            ImageButton backBtn = binding.actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(view -> onBackClick(this, view));
            }
        }
    }

    public static final void onBackClick(IWantSellActivity activity, View view) {
        activity.finish();
    }

    private final void initPhotoPicker() {
        ActivityNewIwantSellBinding binding = getBinding();
        if (binding != null) {
            MultiPickResultView multiPickResultView = binding.multiPickResultView;
            if (multiPickResultView != null) {
                multiPickResultView.init(this, 1, null, 9);
                multiPickResultView.setAddDrawable(R.drawable.ic_iwant_sell_add_pic);
                multiPickResultView.setDeleteDrawable(R.drawable.ic_new_delete);
                multiPickResultView.setPhotoCallBack(new PhotoPicker.PhotoCallBack() {
                    @Override
                    public void onPhotosChanged(@NotNull ArrayList<String> photots) {
                        // Fewer than 3 photos only raises a toast; the list is still stored, so
                        // for example 2 photos are kept.
                        if (photots.size() < 3) {
                            ToastHelper.showToast("卖号添加图片不少于3张");
                        }
                        IWantSellActivity.this.getSellViewModel().setMSaveImages(photots);
                    }

                    @Override
                    public void onDelete(int position) {
                        int size;
                        ArrayList<String> deletedImageIds = IWantSellActivity.this.getSellViewModel().getMSaveImages();
                        if (deletedImageIds != null) {
                            size = deletedImageIds.size();
                        } else {
                            size = 0;
                        }
                        ArrayList<String> deletedImageIds2 = IWantSellActivity.this.getSellViewModel().getMSaveImages();
                        List<ImageBean> existingImages = IWantSellActivity.this.getSellViewModel().getMExistImages();
                        if (size > 0 && deletedImageIds2 != null) {
                            IWantSellActivity iWantSellActivity = IWantSellActivity.this;
                            // Index guard: with 4 saved paths, position 4 or higher is ignored.
                            if (position < size) {
                                String imagePath = deletedImageIds2.get(position);
                                if (imagePath == null) {
                                    imagePath = "";
                                }
                                // only images already uploaded to the server are tracked for deletion
                                if (StringsKt.contains(imagePath, "account-transaction", false)) {
                                    if (existingImages != null) {
                                        int count = existingImages.size();
                                        // Every existing image with the same URL adds its id, so
                                        // repeated URLs in the existing list give repeated ids.
                                        for (int j = 0; j < count; j++) {
                                            if (Intrinsics.areEqual(deletedImageIds2.get(position), existingImages.get(j).getImage_url())) {
                                                iWantSellActivity.getSellViewModel().getMDeletId().add(Integer.valueOf(existingImages.get(j).getId()));
                                            }
                                        }
                                    }
                                    deletedImageIds2.remove(position);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Opened each time the sell view model posts to its sell-submit LiveData. Apart from a passed
     * verification in onVerifySuccess, it is the only route in this screen to submitRequest.
     */
    private final void showTransactionNoticeDialog() {
        CommonDialog titleDialog = CommonDialog.create(this, 10).setTitleText("申请交易");
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        // The notice body comes from the cached copy-write data; a missing value becomes an empty
        // body rather than null.
        String applyTransaction = CopyWriteBean.Companion.setDefaultData(CacheManager.instance(this).getString("copyWrite")).getApplyTransaction();
        CommonDialog noticeDialog = titleDialog.setContent(commonUtils.toSpanned(applyTransaction == null ? "" : applyTransaction))
                .setConfirm(getString(R.string.submit_transaction))
                .setCancelText(getString(R.string.cancel))
                .setSubContent("")
                .setClickTextJump("已阅读并同意", CommonUtils.INSTANCE.toSpanned(getString(R.string.str_check_protocol, "小号交易须知")))
                .setOnClickListener(new Function2<CommonDialog, Integer, Unit>() {
                    @Override
                    public Unit invoke(CommonDialog commonDialog, Integer which) {
                        // Button codes are handled as given: 3 runs the submit path, 5 opens the
                        // notes dialog, and any other code only returns.
                        int whichButton = which.intValue();
                        if (whichButton != 3) {
                            if (whichButton == 5) {
                                new NotesDialog(IWantSellActivity.this, 3).show();
                            }
                        } else {
                            // Without the tick the dialog stays open and only a toast is shown.
                            if (commonDialog == null || !commonDialog.isChecked()) {
                                ToastHelper.showSingleToast(IWantSellActivity.this, "请勾选并同意小号交易须知");
                                return Unit.INSTANCE;
                            }
                            // With phone check on, submission waits for onVerifySuccess. Otherwise
                            // any verify dialog left from earlier is cancelled and the request
                            // goes out at once.
                            if (IWantSellActivity.this.isEnablePhoneNumberCheck) {
                                IWantSellActivity.this.showVerifyCodeDialog();
                            } else {
                                Dialog dialog = IWantSellActivity.this.mPhoneNumberCheckDialog;
                                if (dialog != null) {
                                    dialog.cancel();
                                }
                                IWantSellActivity.this.getSellViewModel().submitRequest();
                            }
                            // The notice dialog closes in both cases, after the verify dialog is
                            // shown or after the request is sent.
                            commonDialog.dismiss();
                        }
                        return Unit.INSTANCE;
                    }
                });
        noticeDialog.setCheckBoxVisible(true);
        noticeDialog.show();
    }

    /**
     * The first callback asks AtVerifyCodeViewModel to send a code and the second checks phone and
     * code; their answers come back through onVerifyFail and onVerifySuccess.
     */
    private final void showVerifyCodeDialog() {
        if (this.mPhoneNumberCheckDialog == null) {
            VerifyCodeDialog titledDialog = new VerifyCodeDialog(this, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    IWantSellActivity.this.getViewModel().send2Mobile();
                    return Unit.INSTANCE;
                }
            }, new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(String phone, String code) {
                    IWantSellActivity.this.getViewModel().checkVerifyCode(phone, code);
                    return Unit.INSTANCE;
                }
            }).setTitle(getString(R.string.str_sell_small_account));
            // The content is built once, when the dialog is created. For example, game "A" and
            // trumpet "B" give "【A】B", and a null value formats as "null". Later calls reuse that
            // text because the dialog is cached.
            String strFormat = String.format("【%s】%s", Arrays.copyOf(new Object[]{getSellViewModel().getChoiceGameText().getValue(), getSellViewModel().getChoiceGameMinNumber().getValue()}, 2));
            VerifyCodeDialog verifyCodeDialog = titledDialog.setContent(strFormat);
            this.mPhoneNumberCheckDialog = verifyCodeDialog;
            if (verifyCodeDialog != null) {
                // Anchored to the bottom, full width and wrap-content height, with the window
                // background removed.
                Window window = verifyCodeDialog.getWindow();
                WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                if (attributes != null) {
                    attributes.gravity = Gravity.BOTTOM;
                }
                if (attributes != null) {
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                if (attributes != null) {
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                Window window2 = verifyCodeDialog.getWindow();
                if (window2 != null) {
                    window2.setAttributes(attributes);
                }
                Window window3 = verifyCodeDialog.getWindow();
                if (window3 != null) {
                    window3.setBackgroundDrawable(null);
                }
            }
        }
        // Shown on every call, whether just created or reused.
        Dialog dialog = this.mPhoneNumberCheckDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    private final SelectTrumpetViewModel getTrumpetViewModel() {
        return (SelectTrumpetViewModel) this.trumpetViewModel.getValue();
    }

    private final IWantSellViewModel getSellViewModel() {
        return (IWantSellViewModel) this.sellViewModel.getValue();
    }

    /**
     * EventBus handler for photo delete events. It removes the path at the given index, queues the
     * ids of matching server images in mDeletId and pushes the shorter list back to the picker. An
     * index at or past the list size is ignored, for example position 3 with 3 paths.
     */
    @Subscribe
    public final void delPosition(@NotNull PhotoPosition position) {
        int i;
        ArrayList<String> savedImages = getSellViewModel().getMSaveImages();
        if (savedImages != null && savedImages.size() > position.position) {
            String imagePath = savedImages.get(position.position);
            if (imagePath == null) {
                imagePath = "";
            }
            if (StringsKt.contains(imagePath, "account-transaction", false)) {
                List<ImageBean> existingImages = getSellViewModel().getMExistImages();
                if (existingImages != null) {
                    int size = existingImages.size();
                    for (i = 0; i < size; i++) {
                        if (Intrinsics.areEqual(savedImages.get(position.position), existingImages.get(i).getImage_url())) {
                            getSellViewModel().getMDeletId().add(Integer.valueOf(existingImages.get(i).getId()));
                        }
                    }
                }
            }
            // Removed only after the id lookup, because the lookup reads the path at this same
            // index.
            savedImages.remove(position.position);
            ActivityNewIwantSellBinding binding = getBinding();
            if (binding != null) {
                MultiPickResultView multiPickResultView = binding.multiPickResultView;
                if (multiPickResultView != null) {
                    multiPickResultView.updatePhotos(savedImages);
                }
            }
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.iwant_sell);
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // The sell view model is both the config's own model and the layout's presenter variable.
        DataBindingConfig bindingConfig = new DataBindingConfig(getLayoutId(), getSellViewModel());
        bindingConfig.addBinding(BindingVariables.presenter, getSellViewModel());
        return bindingConfig;
    }

    /**
     * Results are forwarded to the picker after the base handling, so photos chosen in another
     * screen reach it. Nothing is forwarded while the binding is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        MultiPickResultView multiPickResultView;
        super.onActivityResult(requestCode, resultCode, intent);
        ActivityNewIwantSellBinding binding = getBinding();
        if (binding != null && (multiPickResultView = binding.multiPickResultView) != null) {
            multiPickResultView.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the register call at the end of initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.activity_new_iwant_sell);
    }

    @Override
    public void initView() {
        // Runs only on API 23 and above, since LOLLIPOP_MR1 is level 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ScreenUtils.setStatusBar((Activity) this, 0, 0);
        }
        this.isEnablePhoneNumberCheck = ConfigUtils.getBoolean("account_transaction_verify_enable_status");
        initActionBar();
        // The result arrives in onInitParameters, which also sets the minimum amount and poundage
        // from server values and, in edit mode, loads the listing.
        getBmTransactionViewModel().initParameters();
        if (NotesDialog.Util.INSTANCE.isShowTransactionNote()) {
            NotesDialog notesDialog = new NotesDialog(this, 3);
            notesDialog.show();
            notesDialog.setListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The fee reminder appears only after the notes dialog reports back, and only
                    // when the current user has a non-empty charge proportion.
                    boolean hasValue = true;
                    SystemUserCache currentUser = UserInfoCache.Companion.getCurrentUser();
                    CharSequence sequence;
                    if (currentUser == null || (sequence = currentUser.getChargeProportion()) == null || sequence.length() <= 0) {
                        hasValue = false;
                    }
                    if (hasValue) {
                        DialogHelper dialogHelper = DialogHelper.instance;
                        Activity activity = IWantSellActivity.this;
                        String string = activity.getString(R.string.selling_fee_reminder);
                        String sellCommission = CopyWriteBean.Companion.setDefaultData(CacheManager.instance(IWantSellActivity.this).getString("copyWrite")).getSellCommission();
                        String content = sellCommission == null ? "" : sellCommission;
                        String string2 = IWantSellActivity.this.getString(R.string.str_i_know);
                        dialogHelper.buildTitled(activity, string, content, string2, null).show();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        IWantSellViewModel sellViewModel = getSellViewModel();
        SystemUserCache currentUser = UserInfoCache.Companion.getCurrentUser();
        // Without a cached user the minimum is 0 and the poundage text is empty.
        sellViewModel.setMMinNumerAcoount(currentUser != null ? currentUser.getMinimum_sum() : 0);
        IWantSellViewModel sellViewModel2 = getSellViewModel();
        SystemUserCache currentUser2 = UserInfoCache.Companion.getCurrentUser();
        String uploadAndPoundage;
        if (currentUser2 == null || (uploadAndPoundage = currentUser2.getChargeProportion()) == null) {
            uploadAndPoundage = "";
        }
        sellViewModel2.setUploadAndPoundage(uploadAndPoundage);
        // Listeners are bound after the view model has its starting values, and EventBus
        // registration comes last.
        bindRadioListener();
        bindTextWatcher();
        initPhotoPicker();
        EventBus.getDefault().register(this);
    }

    private final void bindTextWatcher() {
        ActivityNewIwantSellBinding binding = getBinding();
        if (binding != null) {
            EditText editText = binding.etPrice;
            if (editText != null) {
                SpannableString spannableString = new SpannableString(editText.getHint());
                // Hint drawn at 14dp regardless of the field's text size, over the whole hint.
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editText.setHint(new SpannedString(spannableString));
            }
        }
        ActivityNewIwantSellBinding binding2 = getBinding();
        if (binding2 != null) {
            // debounce sends one update 500 ms after typing stops; typing "120" quickly gives a
            // single call with "120", delivered on the main thread through observeOn.
            RxTextView.textChanges(binding2.etPrice).debounce(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(text -> onPoundageTextChanged(this, text));
        }
    }

    public static final void onScrollChanged(ActivityNewIwantSellBinding binding, IWantSellActivity activity, GradationScrollView scrollView, int x, int y, int oldX, int oldY) {
        // the action bar turns opaque once half of the header has scrolled away
        if (y <= binding.headerView.getMeasuredHeight() / 2) {
            TextView middleTitle = binding.actionBar.getMiddleTitle();
            if (middleTitle != null) {
                middleTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            binding.actionBar.setActionBarBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            binding.actionBar.setBackBtnResource(R.drawable.back_white);
            binding.actionBar.setRightBtnResource(R.drawable.ic_more_white);
        } else if (y > binding.headerView.getMeasuredHeight() / 2) {
            TextView middleTitle2 = binding.actionBar.getMiddleTitle();
            if (middleTitle2 != null) {
                middleTitle2.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
            binding.actionBar.setActionBarBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            binding.actionBar.setBackBtnResource(R.drawable.back_black);
            binding.actionBar.setRightBtnResource(R.drawable.ic_more_black);
        }
    }

    /**
     * The first click marks the key read, hides the marker and saves the list. Every click then
     * opens the verify-setting screen through the router path.
     */
    public static final void onRightButtonClick(List newFunArray, IWantSellActivity activity, ActivityNewIwantSellBinding binding, View view) {
        if (!newFunArray.contains(activity.SELL_PHONE_CHECK)) {
            binding.actionBar.setHasDownload(false);
            newFunArray.add(activity.SELL_PHONE_CHECK);
            SystemUserCache.companion.putNewFunctionReadPoint(newFunArray);
        }
        ArouterUtils.navigator.navigateTo("/userCenter/AtEnableVerifyActivity");
    }

    /**
     * No "id" extra means a new listing: restart flag false and no load service. With an id, the
     * flag is true and LoadSir wraps the page, its reload re-running initParameters.
     */
    @Override
    public void loadData() {
        // sellId is stored even when empty; onInitParameters and onSellSubmit read it later.
        String stringExtra = getIntent().getStringExtra("id");
        this.sellId = stringExtra;
        if (TextUtils.isEmpty(stringExtra)) {
            getSellViewModel().setRestart(false);
            return;
        }
        getSellViewModel().setRestart(true);
        this.loadService = LoadSir.getDefault().register(this, view -> onReload(this, view));
    }

    @Subscribe
    public final void setGameName(@NotNull GameInfo gameBus) {
        TextView trumpetNameView;
        boolean notEmpty = gameBus.getGameName().length() > 0;
        if (notEmpty) {
            // Read before setGameBusInfo overwrites it, so the comparison below sees the previous
            // game id.
            int gameId = getSellViewModel().getMGameId();
            ActivityNewIwantSellBinding binding = getBinding();
            TextView gameNameView = binding != null ? binding.tvGameName : null;
            // Gravity.END | Gravity.CENTER_VERTICAL
            if (gameNameView != null) {
                gameNameView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            ActivityNewIwantSellBinding binding2 = getBinding();
            trumpetNameView = binding2 != null ? binding2.tvTrumpetName : null;
            if (trumpetNameView != null) {
                trumpetNameView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            getSellViewModel().setGameBusInfo(gameBus.getGameId(), gameBus.getGameName());
            // The trumpet list is fetched again only when the game id changed; choosing the same
            // game again starts no fetch.
            if (gameId != gameBus.getGameId()) {
                getTrumpetViewModel().setGameId(String.valueOf(gameBus.getGameId()));
                getTrumpetViewModel().fetchTrumpets();
            }
        }
    }

    @Subscribe
    public final void setSelectTrump(@NotNull NamedEntry bus) {
        if (bus.getEntryId() != 0) {
            getSellViewModel().getChoiceGameMinNumber().setValue(bus.getEntryName());
            getSellViewModel().setMMinNumberId(bus.getEntryId());
            getSellViewModel().childServiceName();
        }
    }

    @Override
    public void observe() {
        getSellViewModel().getShowProgressDialogLiveData().observe(this, text -> onProgressText(this, text));
        getViewModel().getFailLiveData().observe(this, code -> onVerifyFail(this, code));
        getViewModel().getSuccessLiveData().observe(this, code -> onVerifySuccess(this, code));
        getTrumpetViewModel().getMessageLiveData().observe(this, message -> onTrumpetMessage(this, message));
        getTrumpetViewModel().getTrumpetList().observe(this, list -> onTrumpetList(this, list));
        getBmTransactionViewModel().getInitLiveData().observe(this, bean -> onInitParameters(this, bean));
        getSellViewModel().getApplyTransactionLiveData().observe(this, bean -> onSellSubmit(this, bean));
        getSellViewModel().getSellSubmitLiveData().observe(this, unit -> onShowTransaction(this, unit));
        getSellViewModel().getShowTransactionLiveData().observe(this, bean -> onTransactionDetails(this, bean));
    }

    public static final void onProgressText(IWantSellActivity activity, String text) {
        activity.showProgressDialog(text);
    }

    /**
     * Only code 1 is forwarded, as a failed send; null and other codes are ignored.
     */
    public static final void onVerifyFail(IWantSellActivity activity, Integer num) {
        VerifyCodeDialog verifyCodeDialog;
        if (num != null && num.intValue() == 1 && (verifyCodeDialog = activity.mPhoneNumberCheckDialog) != null) {
            verifyCodeDialog.send2MobileResult(false, "");
        }
    }

    /**
     * Code 2 cancels the verify dialog and submits. Any other value, null included, is reported to
     * the dialog as a successful send.
     */
    public static final void onVerifySuccess(IWantSellActivity activity, Integer num) {
        if (num == null || num.intValue() != 2) {
            VerifyCodeDialog verifyCodeDialog = activity.mPhoneNumberCheckDialog;
            if (verifyCodeDialog != null) {
                verifyCodeDialog.send2MobileResult(true, "");
                return;
            }
            return;
        }
        Dialog dialog = activity.mPhoneNumberCheckDialog;
        if (dialog != null) {
            dialog.cancel();
        }
        activity.getSellViewModel().submitRequest();
    }

    /**
     * A null message becomes an empty toast.
     */
    public static final void onTrumpetMessage(IWantSellActivity activity, String message) {
        if (message == null) {
            message = "";
        }
        ToastHelper.showSingleToast(activity, message);
    }

    /**
     * Only a one-entry list picks a trumpet by itself. Source type 3 shows a toast and stops;
     * availableness 1 selects the entry and calls childServiceName; any other value shows a
     * different toast. Empty or longer lists are only stored.
     */
    public static final void onTrumpetList(IWantSellActivity activity, List list) {
        if (list != null) {
            activity.getSellViewModel().setMDatas(list);
            List<TrumpetEntity> trumpetList = activity.getSellViewModel().getMDatas();
            boolean single = false;
            if (trumpetList != null && trumpetList.size() == 1) {
                single = true;
            }
            if (single) {
                List<TrumpetEntity> trumpetList2 = activity.getSellViewModel().getMDatas();
                TrumpetEntity first;
                boolean fromTreasure = trumpetList2 != null && (first = trumpetList2.get(0)) != null && first.getSourceType() == 3;
                if (fromTreasure) {
                    ToastHelper.showSingleToast(activity, activity.getString(R.string.str_treasure_not_transaction_tips));
                    return;
                }
                List<TrumpetEntity> trumpetList3 = activity.getSellViewModel().getMDatas();
                TrumpetEntity first2;
                boolean available = trumpetList3 != null && (first2 = trumpetList3.get(0)) != null && first2.getAvailableness() == 1;
                if (available) {
                    MutableLiveData<String> childName = activity.getSellViewModel().getChoiceGameMinNumber();
                    TrumpetEntity trumpetEntity = (TrumpetEntity) list.get(0);
                    childName.setValue(trumpetEntity != null ? trumpetEntity.getName() : null);
                    IWantSellViewModel sellViewModel = activity.getSellViewModel();
                    TrumpetEntity trumpetEntity2 = (TrumpetEntity) list.get(0);
                    sellViewModel.setMMinNumberId(trumpetEntity2 != null ? trumpetEntity2.getChildUserId() : 0);
                    activity.getSellViewModel().childServiceName();
                    return;
                }
                ToastHelper.showSingleToast(activity, activity.getString(R.string.str_transaction_has_close_other_tips));
            }
        }
    }

    /**
     * chargeMinAmount is divided by 100 with integer division: "1500" gives 15, "150" gives 1, and
     * text that does not parse gives 0. A null bean leaves both values unchanged.
     */
    public static final void onInitParameters(IWantSellActivity activity, InitParametersBean initParametersBean) {
        if (initParametersBean != null) {
            if (!TextUtils.isEmpty(initParametersBean.getChargeMinAmount())) {
                activity.getSellViewModel().setMMinNumerAcoount(CommonUtils.parseIntOr(initParametersBean.getChargeMinAmount(), 0) / 100);
            }
            IWantSellViewModel sellViewModel = activity.getSellViewModel();
            String chargeProportion = initParametersBean.getChargeProportion();
            if (chargeProportion == null) {
                chargeProportion = "";
            }
            sellViewModel.setUploadAndPoundage(chargeProportion);
        }
        // Runs even for a null bean, so details still load after a failed parameter call, but only
        // when the restart flag is set.
        if (activity.getSellViewModel().isRestart()) {
            activity.getSellViewModel().showTransaction(activity.sellId);
        }
    }

    /**
     * Runs on each sell-submit post, opening a fresh notice dialog every time.
     */
    public static final void onShowTransaction(IWantSellActivity activity, Unit unit) {
        activity.showTransactionNoticeDialog();
    }

    /**
     * A bean fills the form through showIsRestartView. A null bean picks the error page when
     * online and the no-network page when offline; each page change is skipped when loadService is
     * null.
     */
    public static final void onTransactionDetails(IWantSellActivity activity, TransactionDetailsBean transactionDetailsBean) {
        if (transactionDetailsBean != null) {
            LoadService<?> loadService = activity.loadService;
            if (loadService != null) {
                loadService.showSuccess();
            }
            activity.getSellViewModel().showIsRestartView(transactionDetailsBean);
            return;
        }
        if (NetworkUtils.NetworkStatus.isConnected()) {
            LoadService<?> loadService2 = activity.loadService;
            if (loadService2 != null) {
                loadService2.showCallback(ErrorCallback.class);
                return;
            }
            return;
        }
        LoadService<?> loadService3 = activity.loadService;
        if (loadService3 != null) {
            loadService3.showCallback(NoNetworkCallback.class);
        }
    }

    /**
     * A reload restarts the chain: initParameters runs, then onInitParameters calls
     * showTransaction again.
     */
    public static final void onReload(IWantSellActivity activity, View view) {
        activity.getBmTransactionViewModel().initParameters();
    }

    /**
     * A non-null result opens the details screen: a new listing (its id) by audit type, 2 with
     * status "2", any other with status "3" and the applySuccess marker; a resubmitted one (no id
     * in the answer) by sellId. The activity then finishes.
     */
    public static final void onSellSubmit(IWantSellActivity activity, ApplyBean applyBean) {
        if (applyBean != null) {
            if (applyBean.getId() != 0) {
                Intent intent = new Intent(activity, (Class<?>) TransactionDetailsActivity.class);
                intent.putExtra("id", String.valueOf(applyBean.getId()));
                if (applyBean.getAuditType() == 2) {
                    intent.putExtra("status", "2");
                } else {
                    intent.putExtra("status", "3");
                    intent.putExtra("paySuccess", "applySuccess");
                }
                intent.putExtra("transactionIn", true);
                activity.startActivity(intent);
            } else if (activity.getSellViewModel().getMDetails() != null) {
                Intent intent = new Intent(activity, (Class<?>) TransactionDetailsActivity.class);
                intent.putExtra("id", String.valueOf(activity.sellId));
                intent.putExtra("status", "3");
                intent.putExtra("paySuccess", "applySuccess");
                intent.putExtra("transactionIn", true);
                activity.startActivity(intent);
                // The BooleanHolder event is posted only on this resubmit path.
                EventBus.getDefault().post(new BooleanHolder());
            }
            // Finishes for any non-null answer, even when the id is 0 and no details were loaded,
            // in which case no screen opens.
            activity.finish();
        }
        // Runs for a null answer too, so a failed submit still closes the progress dialog.
        activity.dismissProgressDialog();
    }
}
