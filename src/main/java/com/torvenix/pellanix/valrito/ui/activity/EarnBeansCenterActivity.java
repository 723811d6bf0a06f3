/*
 * Runs the bean-earning task center. It loads task data through EarnBeansCenterViewModel and uses
 * that view model's LiveData to fill the sign-in header, the daily, new-user and accumulated task
 * lists, the sign dialogs, the reward dialogs, a timed activity banner and a time-limited title
 * link. Row taps claim a reward, open a video-reward dialog through the two callback classes, or
 * jump by URL. viewModel is set only in initViewModel, and every other method skips view-model
 * work while it is null. Fields carry state between observers and clicks, such as
 * mRewardDialogType, which selects the dialog that showRewardDialog builds.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.task.TaskRewardInfo;
import app.util.ArouterUtils;
import app.util.ActivityUtils;
import com.torvenix.pellanix.basecommons.utils.BMToast;
import app.util.ImageLoaderUtils;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.core.utils.DateUtils;
import app.util.DensityUtils;
import app.util.DeviceInfoUtil;
import app.util.PageJumpRouter;
import app.util.ConfigUtils;
import app.util.TalkingDataBuilder;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.TaskRewardVideoDialog;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import app.core.base.config.AppConfig;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.utils.SPUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.core.utils.DateUtils;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskRefIncentiveVideo;
import app.usercenter.binding.ActivityEarnBeansCenterBinding;
import app.usercenter.binding.TaskCenterHeadBinding;
import com.torvenix.pellanix.valrito.bean.DateNodeListInfo;
import com.torvenix.pellanix.valrito.bean.EarnBeansCenterInfo;
import com.torvenix.pellanix.valrito.bean.TaskDailyListInfo;
import com.torvenix.pellanix.valrito.bean.TaskNewUserListInfo;
import com.torvenix.pellanix.valrito.bean.TaskSignInfo;
import com.torvenix.pellanix.valrito.bean.UserCardInfo;
import app.client.core.valrito.ui.dialog.UserSignDialog;
import welfare.rebate.ui.adapter.TaskCenterCommentAdapter;
import welfare.rebate.ui.adapter.TaskCenterDateAdapter;
import welfare.rebate.ui.adapter.TaskCenterNoviceAdapter;
import app.rebate.viewmodel.EarnBeansCenterViewModel;
import page.viewmodel.SignInViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers the screen under this path, so other code can open it by the string rather
 * than by the class.
 */
@Route(
        path = "/userCenter/EarnBeansCenterActivity"
)
public final class EarnBeansCenterActivity extends BmBaseActivity<ActivityEarnBeansCenterBinding> implements OnItemChildClickListener, ClickHandler {
    /**
     * Assigned in initViewModel and null-checked at every use, so view-model calls made before
     * that step do nothing.
     */
    @Nullable
    public EarnBeansCenterViewModel viewModel;
    /**
     * Wraps the scroll view to switch between loading, error, no-network and content states. It is
     * created in initView.
     */
    @Nullable
    public LoadService<?> loadService;
    /**
     * Backs recyclerSecond with the daily tasks. It also receives the anniversary styling from the
     * activity observer and the countdown timer.
     */
    @NotNull
    public final TaskCenterDateAdapter mDateAdapter = new TaskCenterDateAdapter();
    /**
     * Backs recyclerThird with the new-user tasks.
     */
    @NotNull
    public final TaskCenterNoviceAdapter mNoviceAdapter = new TaskCenterNoviceAdapter();
    /**
     * Built on first getValue through CommentAdapterFactory. It backs recyclerFirst with the
     * accumulated tasks.
     */
    @NotNull
    public final Lazy<TaskCenterCommentAdapter> mCommentAdapter = LazyKt.lazy(CommentAdapterFactory.INSTANCE);
    /**
     * At most one countdown runs at a time. startCountdown creates a timer only while this is
     * null, ActivityCountdownTimer.onFinish clears it, and onDestroy cancels and clears it.
     */
    @Nullable
    public CountDownTimer timer;
    /**
     * True while counting down to the activity start. Together with mIsSpringSkinOpen it decides
     * whether the banner click opens activityJumpUrl.
     */
    public boolean isShowSign;
    @Nullable
    public String activityJumpUrl;
    /**
     * times and completeTimes come from the task_watch_video daily task. A watch is allowed only
     * while completeTimes is below times; for example, 2 of 3 allows one more.
     */
    public int times;
    public int completeTimes;
    /**
     * The reward and task id of the watch-video task, handed to the view model when the watch
     * button is tapped.
     */
    public int rewardBeanNum;
    public int rewardTaskId;
    /**
     * True while the activity is running. When a daily task has double state 1, this flag makes
     * its reward scale by rewardIncreaseProportion, and the flag is also passed to each sign date
     * node.
     */
    public boolean mIsSpringSkinOpen;
    /**
     * The label image URL from the activity map. The badge icon is made visible only when this is
     * non-empty and mDoubleState is 1.
     */
    @Nullable
    public String mSignActivityLable;
    /**
     * onResume refetches the earn-beans info only while this is false.
     */
    public boolean mDontRefresh;
    /**
     * The sign task's double state from the last load, or 0 when that load had no sign task.
     */
    public int mDoubleState;
    /**
     * The link from the comment-activity map, opened by the title click wired in loadData.
     */
    @Nullable
    public String mJumpUrl;
    /**
     * The multiplier for daily rewards during the activity. At 1.0, amounts stay unchanged until
     * the activity map supplies a value.
     */
    public double rewardIncreaseProportion = 1.0;
    /**
     * Selects the dialog in showRewardDialog: 0 after the watch-video button, 1 after a callback
     * dialog's extra-reward button, and 2 after the sign dialog's double-take. Any non-zero value
     * gets the additional-claim dialog.
     */
    public int mRewardDialogType;
    /**
     * Stops setSignInfo from opening its automatic sign dialog more than once per activity
     * instance, even though the sign info can arrive many times.
     */
    public boolean mSignDialogShown;

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.earn_beans_center);
    }

    @Override
    @NotNull
    public DataBindingConfig getDataBindingConfig() {
        // The view model may still be null here, in which case both it and its observable are
        // bound as null.
        DataBindingConfig config = new DataBindingConfig(getLayoutId(), viewModel);
        int observableId = BindingVariables.viewModel;
        config.addBinding(observableId, viewModel != null ? viewModel.getObservable() : null);
        config.addBinding(BindingVariables.handler, this);
        return config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching this activity's views after destruction.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mDontRefresh) {
            if (viewModel != null) {
                viewModel.getEarnBeansInfo();
            }
            mDontRefresh = false;
        }
        // The balance request runs on every resume, whatever the refresh flag says.
        if (viewModel != null) {
            viewModel.getBamenPeas();
        }
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_earn_beans_center;
    }

    @Override
    public void initView() {
        if (viewModel != null) {
            Intent intent = getIntent();
            // A missing intent or extra counts as false. When true, setSignInfo never opens its
            // automatic sign dialog.
            viewModel.setAutoCheckIn(intent != null ? intent.getBooleanExtra("autoCheckIn", false) : false);
        }
        if (viewModel != null) {
            // The reply arrives through isShowAnniversary and drives the banner and countdown in
            // observe.
            viewModel.getAnniversaryInfo();
        }
        initActionBar();
        // Registering these child ids sends taps on each row's status view to onItemChildClick,
        // where the three ids tell the adapters apart.
        getMCommentAdapter().addChildClickViewIds(R.id.task_center_comment_status);
        mDateAdapter.addChildClickViewIds(R.id.task_center_status);
        mNoviceAdapter.addChildClickViewIds(R.id.task_center_novice_status);
        initDateTaskView();
        initCommentTaskView();
        initNoviceTaskView();
        LoadSir loadSir = LoadSir.getDefault();
        ActivityEarnBeansCenterBinding binding = getBinding();
        // The reload lambda runs when the user taps an error or no-network state. It shows loading
        // again and refetches the task info.
        LoadService service = loadSir.register(binding != null ? binding.scrollView : null, v -> {
            LoadService reloadService = loadService;
            if (reloadService != null) {
                reloadService.showCallback(LoadingCallback.class);
            }
            if (viewModel != null) {
                viewModel.getEarnBeansInfo();
            }
        });
        loadService = service;
        if (service != null) {
            // Loading stays visible until the earn-beans observer shows success or an error state.
            service.showCallback(LoadingCallback.class);
        }
        if (viewModel != null) {
            // Card info is requested once here. The sign dialogs read it from getUserCardLiveData
            // and fall back to 0 or null if it has not arrived.
            viewModel.getUserCardInfo();
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getActivityViewModel(EarnBeansCenterViewModel.class);
    }

    @Override
    public void loadData() {
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            TextView textTitle = binding.textTitle;
            if (textTitle != null) {
                // mJumpUrl is read at tap time, so the click follows whatever the comment-activity
                // observer last stored.
                ViewClickUtils.clickNoRepeat(textTitle, 400L, it -> {
                    PageJumpRouter.jumpByUrl(this, mJumpUrl, null);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public void observe() {
        if (viewModel != null) {
            LiveData doubleReceiptData = viewModel.getDoubleReceiptDialogLiveData();
            if (doubleReceiptData != null) {
                // Each emission shows a reward dialog whose layout depends on mRewardDialogType at
                // that moment.
                doubleReceiptData.observe(this, (Observer<Unit>) unit -> showRewardDialog());
            }
        }
        if (viewModel != null) {
            LiveData signSuccessData = viewModel.getSignSuccessDialogLiveData();
            if (signSuccessData != null) {
                // A value of true shows the dialog with status 1 plus a double-take option tied to
                // the sign task's incentive video. A value of false, posted by the sign buttons in
                // onClick and onItemChildClick, shows status 2 without that option.
                signSuccessData.observe(this, (Observer<Boolean>) signed -> {
                    SignInViewModel pointsObservable;
                    String pointsText;
                    String signPoints;
                    // Strips the plus sign from the stored text, so "+20" becomes "20"; any
                    // missing piece gives "0". setTextNum fills this text from date node index 2.
                    if (viewModel == null || (pointsObservable = viewModel.getObservable()) == null
                            || (pointsText = pointsObservable.getSignPointsText()) == null) {
                        signPoints = "0";
                    } else {
                        signPoints = pointsText.replace("+", "");
                    }
                    int cardReceiveStatus = 0;
                    if (signed) {
                        UserSignDialog dialog = UserSignDialog.COMPANION.create(this);
                        SignInViewModel messageObservable;
                        String message;
                        if (viewModel != null && (messageObservable = viewModel.getObservable()) != null) {
                            message = messageObservable.getStreakText();
                        } else {
                            message = null;
                        }
                        UserSignDialog withMessage = dialog.setSignDay(message);
                        LiveData statusData;
                        UserCardInfo statusInfo;
                        int receiveStatus;
                        if (viewModel != null && (statusData = viewModel.getUserCardLiveData()) != null
                                && (statusInfo = (UserCardInfo) statusData.getValue()) != null) {
                            receiveStatus = statusInfo.getReceiveStatus();
                        } else {
                            receiveStatus = 0;
                        }
                        UserSignDialog withStatus = withMessage.setSignStatus(1, signPoints, receiveStatus);
                        SignInViewModel rewardObservable;
                        String rewardPoints;
                        if (viewModel != null && (rewardObservable = viewModel.getObservable()) != null) {
                            rewardPoints = rewardObservable.getRewardPointsText();
                        } else {
                            rewardPoints = null;
                        }
                        LiveData amountData;
                        UserCardInfo amountInfo;
                        String amountStr;
                        if (viewModel != null && (amountData = viewModel.getUserCardLiveData()) != null
                                && (amountInfo = (UserCardInfo) amountData.getValue()) != null) {
                            amountStr = amountInfo.getAmountStr();
                        } else {
                            amountStr = null;
                        }
                        // A missing or unparsable amount string gives 0.
                        int cardAmount = CommonUtils.parseIntOr(amountStr, 0);
                        if (viewModel != null) {
                            LiveData cardData = viewModel.getUserCardLiveData();
                            if (cardData != null) {
                                UserCardInfo cardInfo = (UserCardInfo) cardData.getValue();
                                if (cardInfo != null) {
                                    cardReceiveStatus = cardInfo.getReceiveStatus();
                                }
                            }
                        }
                        UserSignDialog withCard = withStatus.setReceivedBeanAndCard(rewardPoints, cardAmount, cardReceiveStatus);
                        TaskRefIncentiveVideo video = null;
                        if (viewModel != null) {
                            TaskSignInfo videoSignInfo = viewModel.getMTaskSign();
                            if (videoSignInfo != null) {
                                video = videoSignInfo.getTaskRefIncentiveVideo();
                            }
                        }
                        // Choosing double-take records type 2, so the next reward dialog uses the
                        // additional-claim layout. It also makes the sign task the current task,
                        // or 0 when no sign task is loaded.
                        withCard.setDoubleTake(video).setOnDoubleTakeListener(dialogInterface -> {
                            mRewardDialogType = 2;
                            if (viewModel != null) {
                                TaskSignInfo taskSignInfo;
                                int taskId;
                                if (viewModel != null && (taskSignInfo = viewModel.getMTaskSign()) != null) {
                                    taskId = taskSignInfo.getTaskId();
                                } else {
                                    taskId = 0;
                                }
                                viewModel.setMCurrTaskId(taskId);
                            }
                            return Unit.INSTANCE;
                        }).show();
                    } else {
                        // Built the same way as the true branch, but with status 2 and no
                        // double-take button or listener.
                        UserSignDialog dialog = UserSignDialog.COMPANION.create(this);
                        SignInViewModel messageObservable;
                        String message;
                        if (viewModel != null && (messageObservable = viewModel.getObservable()) != null) {
                            message = messageObservable.getStreakText();
                        } else {
                            message = null;
                        }
                        UserSignDialog withMessage = dialog.setSignDay(message);
                        LiveData statusData;
                        UserCardInfo statusInfo;
                        int receiveStatus;
                        if (viewModel != null && (statusData = viewModel.getUserCardLiveData()) != null
                                && (statusInfo = (UserCardInfo) statusData.getValue()) != null) {
                            receiveStatus = statusInfo.getReceiveStatus();
                        } else {
                            receiveStatus = 0;
                        }
                        UserSignDialog withStatus = withMessage.setSignStatus(2, signPoints, receiveStatus);
                        SignInViewModel rewardObservable;
                        String rewardPoints;
                        if (viewModel != null && (rewardObservable = viewModel.getObservable()) != null) {
                            rewardPoints = rewardObservable.getRewardPointsText();
                        } else {
                            rewardPoints = null;
                        }
                        String amountStr = null;
                        if (viewModel != null) {
                            LiveData amountData = viewModel.getUserCardLiveData();
                            if (amountData != null) {
                                UserCardInfo amountInfo = (UserCardInfo) amountData.getValue();
                                if (amountInfo != null) {
                                    amountStr = amountInfo.getAmountStr();
                                }
                            }
                        }
                        int cardAmount = CommonUtils.parseIntOr(amountStr, 0);
                        if (viewModel != null) {
                            LiveData cardData = viewModel.getUserCardLiveData();
                            if (cardData != null) {
                                UserCardInfo cardInfo = (UserCardInfo) cardData.getValue();
                                if (cardInfo != null) {
                                    cardReceiveStatus = cardInfo.getReceiveStatus();
                                }
                            }
                        }
                        withStatus.setReceivedBeanAndCard(rewardPoints, cardAmount, cardReceiveStatus).show();
                    }
                });
            }
        }
        if (viewModel != null) {
            LiveData loadEarnBeanData = viewModel.getLoadEarnBeanLiveData();
            if (loadEarnBeanData != null) {
                // A null payload means the load failed, and the state shown then depends on
                // connectivity.
                loadEarnBeanData.observe(this, (Observer<EarnBeansCenterInfo>) info -> {
                    if (info != null) {
                        LoadService successService = loadService;
                        if (successService != null) {
                            successService.showSuccess();
                        }
                        TaskSignInfo taskSign = info.getTaskSign();
                        // Stored before setSignInfo runs, because setTextNum passes it to each
                        // date node and the badge check below reads it.
                        mDoubleState = taskSign != null ? taskSign.getDoubleState() : 0;
                        // The label may already have been stored by the anniversary observer. Both
                        // observers test label and double state, so the badge appears whichever of
                        // the two emissions comes last.
                        if (!TextUtils.isEmpty(mSignActivityLable) && mDoubleState == 1) {
                            ActivityEarnBeansCenterBinding binding = getBinding();
                            TaskCenterHeadBinding head = binding != null ? binding.includeBottomBar : null;
                            ImageView vipIcon = head != null ? head.vipIcon : null;
                            if (vipIcon != null) {
                                vipIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        setSignInfo(info.getTaskSign());
                        setNoviceInfo(info.getTaskNewUserList());
                        setCommentInfo(info.getTaskAccumulateList());
                        List<TaskDailyListInfo> taskDailyList = info.getTaskDailyList();
                        // setDailyInfo removes entries through iterators, so it gets a mutable
                        // copy rather than the bean's own list.
                        setDailyInfo(taskDailyList != null ? CollectionsKt.toMutableList(taskDailyList) : null);
                    } else if (!NetworkUtils.NetworkStatus.isNetworkConnected()) {
                        LoadService errorService = loadService;
                        if (errorService != null) {
                            errorService.showCallback(NoNetworkCallback.class);
                        }
                    } else {
                        LoadService errorService = loadService;
                        if (errorService != null) {
                            errorService.showCallback(ErrorCallback.class);
                        }
                    }
                });
            }
        }
        if (viewModel != null) {
            LiveData anniversaryData = viewModel.isShowAnniversary();
            if (anniversaryData != null) {
                // The map holds strings. The times are milliseconds compared with the server clock
                // the view model reports.
                anniversaryData.observe(this, (Observer<Map>) map -> {
                    if (map != null) {
                        // Only the exact string "true" counts. Any other value leaves the banner
                        // and flags untouched.
                        if ("true".equals(map.get("ongoing"))) {
                            // Missing or unparsable times become 0.
                            long endTime = CommonUtils.parseLongOr((String) map.get("activityEndTime"), 0L);
                            long startTime = CommonUtils.parseLongOr((String) map.get("activityStartTime"), 0L);
                            long currentTime = viewModel != null ? viewModel.getServerCurrentTimeMillis() : 0L;
                            // Example: with start 5,000 and end 9,000, now 3,000 counts 2,000 ms
                            // to the start. Now 6,000 takes the else branch and counts 3,000 ms to
                            // the end, and now 9,500 hides the banner.
                            if (startTime - currentTime > 0L) {
                                // the activity has not started yet: count down to its start
                                isShowSign = true;
                                long countdown = CommonUtils.parseLongOr((String) map.get("activityStartTime"), 0L) - currentTime;
                                float bannerHeight = CommonUtils.INSTANCE.parseFloatOr((String) map.get("beforeActivityBannerHeight"), 0.0F);
                                // The banner height is given in dp and converted to pixels; a
                                // missing value gives height 0.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.Companion.dp2px(this, bannerHeight));
                                ActivityEarnBeansCenterBinding titleBinding = getBinding();
                                TaskCenterHeadBinding titleHead = titleBinding != null ? titleBinding.includeBottomBar : null;
                                TextView coinText = titleHead != null ? titleHead.coinText : null;
                                if (coinText != null) {
                                    // The caption for the pre-start countdown; the running branch
                                    // writes its own caption.
                                    coinText.setText("活动开始倒计时：");
                                }
                                ActivityEarnBeansCenterBinding paramsBinding = getBinding();
                                TaskCenterHeadBinding paramsHead = paramsBinding != null ? paramsBinding.includeBottomBar : null;
                                RelativeLayout bannerLayout = paramsHead != null ? paramsHead.bannerLayout : null;
                                if (bannerLayout != null) {
                                    bannerLayout.setLayoutParams(params);
                                }
                                String bannerUrl = (String) map.get("beforeActivityBannerUrl");
                                ActivityEarnBeansCenterBinding imageBinding = getBinding();
                                TaskCenterHeadBinding imageHead = imageBinding != null ? imageBinding.includeBottomBar : null;
                                ImageView backIcon = imageHead != null ? imageHead.backIcon : null;
                                // The pre-start banner image goes into backIcon, the same view the
                                // running branch later fills.
                                ImageLoaderUtils.loadUrl(this, bannerUrl, backIcon);
                                // Ignored while a timer already exists, so repeated emissions do
                                // not restart it. After the pre-start countdown finishes, a later
                                // emission can start the end countdown.
                                startCountdown(countdown);
                                // The banner is made visible only when there is an image URL for
                                // it.
                                if (!TextUtils.isEmpty((CharSequence) map.get("beforeActivityBannerUrl"))) {
                                    ActivityEarnBeansCenterBinding visibleBinding = getBinding();
                                    TaskCenterHeadBinding visibleHead = visibleBinding != null ? visibleBinding.includeBottomBar : null;
                                    RelativeLayout visibleLayout = visibleHead != null ? visibleHead.bannerLayout : null;
                                    if (visibleLayout != null) {
                                        visibleLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                long countdown = endTime - currentTime;
                                if (countdown > 0L) {
                                    // the activity is running: count down to its end
                                    mIsSpringSkinOpen = true;
                                    // Missing or unparsable values keep 1.0. For example, "1.5"
                                    // turns a 10-bean daily reward into 15 in onItemChildClick.
                                    rewardIncreaseProportion = CommonUtils.INSTANCE.parseDoubleOr((String) map.get("rewardIncreaseProportion"), 1.0);
                                    float bannerHeight = CommonUtils.INSTANCE.parseFloatOr((String) map.get("activityBannerHeight"), 0.0F);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.Companion.dp2px(this, bannerHeight));
                                    ActivityEarnBeansCenterBinding titleBinding = getBinding();
                                    TaskCenterHeadBinding titleHead = titleBinding != null ? titleBinding.includeBottomBar : null;
                                    TextView coinText = titleHead != null ? titleHead.coinText : null;
                                    if (coinText != null) {
                                        coinText.setText("活动结束倒计时：");
                                    }
                                    ActivityEarnBeansCenterBinding paramsBinding = getBinding();
                                    TaskCenterHeadBinding paramsHead = paramsBinding != null ? paramsBinding.includeBottomBar : null;
                                    RelativeLayout bannerLayout = paramsHead != null ? paramsHead.bannerLayout : null;
                                    if (bannerLayout != null) {
                                        bannerLayout.setLayoutParams(params);
                                    }
                                    String bannerUrl = (String) map.get("activityBannerUrl");
                                    ActivityEarnBeansCenterBinding imageBinding = getBinding();
                                    TaskCenterHeadBinding imageHead = imageBinding != null ? imageBinding.includeBottomBar : null;
                                    ImageView backIcon = imageHead != null ? imageHead.backIcon : null;
                                    ImageLoaderUtils.loadUrl(this, bannerUrl, backIcon);
                                    startCountdown(countdown);
                                    // Stored so the earn-beans observer can repeat the badge check
                                    // when task data arrives after this map.
                                    mSignActivityLable = (String) map.get("signActivityLable");
                                    if (!TextUtils.isEmpty((CharSequence) map.get("signActivityLable")) && mDoubleState == 1) {
                                        ActivityEarnBeansCenterBinding iconBinding = getBinding();
                                        TaskCenterHeadBinding iconHead = iconBinding != null ? iconBinding.includeBottomBar : null;
                                        ImageView vipIcon = iconHead != null ? iconHead.vipIcon : null;
                                        if (vipIcon != null) {
                                            vipIcon.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // The adapter receives the raw proportion string, not the
                                    // parsed double.
                                    mDateAdapter.setAnniversaryConfig(true, (String) map.get("taskActivityLable"),
                                            (String) map.get("activityTheme"), (String) map.get("rewardIncreaseProportion"));
                                    if (!TextUtils.isEmpty((CharSequence) map.get("activityBannerUrl"))) {
                                        ActivityEarnBeansCenterBinding visibleBinding = getBinding();
                                        TaskCenterHeadBinding visibleHead = visibleBinding != null ? visibleBinding.includeBottomBar : null;
                                        RelativeLayout visibleLayout = visibleHead != null ? visibleHead.bannerLayout : null;
                                        if (visibleLayout != null) {
                                            visibleLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // The activity has ended, so only the banner is hidden; flags
                                    // set earlier keep their values.
                                    ActivityEarnBeansCenterBinding goneBinding = getBinding();
                                    TaskCenterHeadBinding goneHead = goneBinding != null ? goneBinding.includeBottomBar : null;
                                    RelativeLayout goneLayout = goneHead != null ? goneHead.bannerLayout : null;
                                    if (goneLayout != null) {
                                        goneLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Runs for every ongoing map whatever the timing branch, so the jump
                            // URL and badge image are refreshed even when the banner was hidden.
                            activityJumpUrl = (String) map.get("activityJumpUrl");
                            String signLabel = (String) map.get("signActivityLable");
                            ActivityEarnBeansCenterBinding labelBinding = getBinding();
                            TaskCenterHeadBinding labelHead = labelBinding != null ? labelBinding.includeBottomBar : null;
                            ImageView labelIcon = labelHead != null ? labelHead.vipIcon : null;
                            ImageLoaderUtils.loadUrl(this, signLabel, labelIcon);
                        }
                    } else {
                        // A null map hides the banner.
                        ActivityEarnBeansCenterBinding binding = getBinding();
                        TaskCenterHeadBinding head = binding != null ? binding.includeBottomBar : null;
                        RelativeLayout bannerLayout = head != null ? head.bannerLayout : null;
                        if (bannerLayout != null) {
                            bannerLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
        if (viewModel != null) {
            LiveData commentActivityData = viewModel.isShowCommentActivity();
            if (commentActivityData != null) {
                commentActivityData.observe(this, (Observer<Map>) map -> {
                    if (map != null) {
                        mJumpUrl = (String) map.get("jumpUrl");
                        // Start and end are parsed with DateUtils.parseDate and compared as
                        // milliseconds against the server clock.
                        long startTime = DateUtils.parseDate((String) map.get("startTime")).getTime();
                        long endTime = DateUtils.parseDate((String) map.get("endTime")).getTime();
                        long currentTime = viewModel != null ? viewModel.getServerCurrentTimeMillis() : 0L;
                        // The window is half-open: with start 100 and end 200, the title shows for
                        // now 100 through 199 and hides at 200.
                        if (startTime <= currentTime && currentTime < endTime) {
                            ActivityEarnBeansCenterBinding binding = getBinding();
                            TextView textTitle = binding != null ? binding.textTitle : null;
                            if (textTitle != null) {
                                textTitle.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ActivityEarnBeansCenterBinding binding = getBinding();
                            TextView textTitle = binding != null ? binding.textTitle : null;
                            if (textTitle != null) {
                                textTitle.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ActivityEarnBeansCenterBinding binding = getBinding();
                        TextView textTitle = binding != null ? binding.textTitle : null;
                        if (textTitle != null) {
                            textTitle.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Dispatches by view id. A null view or an unmatched id does nothing.
     */
    @Override
    public void onClick(@Nullable View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Posting false makes the sign-success observer show the status-2 sign dialog.
        if (id == R.id.task_sign_immediately) {
            if (viewModel != null) {
                MutableLiveData<Boolean> signSuccessData = viewModel.getSignSuccessDialogLiveData();
                if (signSuccessData != null) {
                    signSuccessData.setValue(false);
                }
            }
        } else if (id == R.id.tv_watch_immediately) {
            // When the sandbox flag is set, a toast is shown and no watch is prepared.
            if (ConfigUtils.getBoolean("sandbox_environment")) {
                BMToast.showToast("设备异常，请更换设备");
                return;
            }
            // Example: with 3 of 3 watches done, the no-chances toast appears. Below the limit,
            // type 0 plus the task id and bean number go to the view model for the watch-video
            // reward dialog.
            if (completeTimes < times) {
                mRewardDialogType = 0;
                if (viewModel != null) {
                    viewModel.setMCurrTaskId(rewardTaskId);
                }
                if (viewModel != null) {
                    viewModel.setMGetBeanNum(rewardBeanNum);
                }
            } else {
                BMToast.show(this, "今日机会已用完，请明日再来吧~");
            }
        } else if (id == R.id.linear_details_bean) {
            ArouterUtils.navigate("/userCenter/MyAssetsActivity");
        } else if (id == R.id.task_exchange_mall) {
            TalkingDataBuilder.onEventWithParam(this, "福利中心_去完成", "兑换商城");
            Bundle bundle = new Bundle();
            bundle.putString("title", getResources().getString(R.string.bamen_mall));
            if (TextUtils.isEmpty(AppConfig.BEAN_MALL_URL)) {
                bundle.putString("url", AppConfig.bmdMallUrl);
            } else {
                bundle.putString("url", AppConfig.h5Domain + AppConfig.BEAN_MALL_URL);
            }
            ArouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity");
        } else if (id == R.id.rl_spring_festival_activities) {
            // The banner link opens only during the pre-start or running countdown.
            if (mIsSpringSkinOpen || isShowSign) {
                PageJumpRouter.jumpByUrl(this, activityJumpUrl, null);
            }
        } else if (id == R.id.linear_sign_immediately) {
            if (viewModel != null) {
                viewModel.signStatus();
            }
        }
    }

    private final void initActionBar() {
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
                actionBar.setMiddleTitle(getString(R.string.earn_beans_center), R.color.black_000000);
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    // The back button closes the screen.
                    backBtn.setOnClickListener(it -> finish());
                }
            }
        }
    }

    /**
     * The first call creates the comment adapter through the lazy holder.
     */
    private final TaskCenterCommentAdapter getMCommentAdapter() {
        return mCommentAdapter.getValue();
    }

    private final void initCommentTaskView() {
        // The comment list goes in recyclerFirst, the date list in recyclerSecond and the novice
        // list in recyclerThird; all three are set up the same way.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerFirst;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(getMCommentAdapter());
            }
        }
        // The activity handles child taps for all three adapters in onItemChildClick.
        getMCommentAdapter().setOnItemChildClickListener(this);
    }

    private final void initDateTaskView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerSecond;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mDateAdapter);
            }
        }
        mDateAdapter.setOnItemChildClickListener(this);
    }

    private final void initNoviceTaskView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerThird;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mNoviceAdapter);
            }
        }
        mNoviceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // The tapped view id tells which adapter the row came from, and position indexes that
        // adapter's items.
        int id = view.getId();
        String emptyText = "";
        if (id == R.id.task_center_status) {
            TaskDailyListInfo info = mDateAdapter.getItem(position);
            TaskRefIncentiveVideo taskRefIncentiveVideo = info.getTaskRefIncentiveVideo();
            // Daily rows are claimable while unclaimed times is above 0, whereas novice and
            // accumulated rows use task status 0.
            if (info.getUnclaimedTimes() > 0) {
                // A video reward of 1 with a reward present opens the video-reward dialog.
                // Otherwise the points are claimed straight away.
                if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.getVideoReward() == 1) {
                    TaskRewardInfo taskReward = info.getTaskReward();
                    if (taskReward != null) {
                        int amount = taskReward.getAmount();
                        // Example: amount 10 with proportion 1.25 gives 12, because the product
                        // 12.5 is cast to int. The bonus applies only during the activity and only
                        // to rows with double state 1.
                        if (mIsSpringSkinOpen && info.getDoubleState() == 1) {
                            double baseAmount = amount;
                            amount = (int) (baseAmount * rewardIncreaseProportion);
                        }
                        setReceiveAwards(taskRefIncentiveVideo, amount, info.getTaskId());
                    }
                } else if (viewModel != null) {
                    viewModel.receivePoint(info.getTaskId());
                }
            } else {
                String jumpUrl = info.getJumpUrl();
                // Reads the text the adapter rendered on the status view to decide whether the row
                // is in the to-finish state.
                TextView statusView = (TextView) view.findViewById(R.id.task_center_status);
                // Non-claimable rows act only when their status text matches the to_finish string,
                // so rows in other states ignore the tap.
                if (TextUtils.equals(getString(R.string.to_finish), statusView.getText().toString())) {
                    String description = info.getDescription();
                    TalkingDataBuilder.onEventWithParam(this, "福利中心_去完成", description != null ? description : emptyText);
                    String code = info.getCode();
                    // These two codes open their URL with a title bundle. Codes containing "sign"
                    // open the sign dialog instead of jumping, and any other code just jumps.
                    if ("task_daily_login_game".equals(code) || "task_experience_app".equals(code)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "游戏分类");
                        PageJumpRouter.jumpByUrl(this, jumpUrl, bundle);
                    } else {
                        String taskCode = info.getCode();
                        if (taskCode != null && taskCode.contains("sign")) {
                            if (viewModel != null) {
                                MutableLiveData<Boolean> signSuccessData = viewModel.getSignSuccessDialogLiveData();
                                if (signSuccessData != null) {
                                    signSuccessData.setValue(false);
                                }
                            }
                        } else {
                            PageJumpRouter.jumpByUrl(this, jumpUrl, null);
                        }
                    }
                }
            }
        } else if (id == R.id.task_center_novice_status) {
            TaskNewUserListInfo info = mNoviceAdapter.getItem(position);
            // Status 0 means claimable for new-user rows.
            if (info.getTaskStatus() == 0) {
                TaskRefIncentiveVideo taskRefIncentiveVideo = info.getTaskRefIncentiveVideo();
                if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.getVideoReward() == 1) {
                    TaskRewardInfo taskReward = info.getTaskReward();
                    if (taskReward != null) {
                        setReceiveAwards(taskRefIncentiveVideo, taskReward.getAmount(), info.getTaskId());
                    }
                } else if (viewModel != null) {
                    viewModel.receivePoint(info.getTaskId());
                }
            } else {
                String jumpUrl = info.getJumpUrl();
                TextView statusView = (TextView) view.findViewById(R.id.task_center_novice_status);
                if (TextUtils.equals(getString(R.string.to_finish), statusView.getText().toString())) {
                    String description = info.getDescription();
                    TalkingDataBuilder.onEventWithParam(this, "福利中心_去完成", description != null ? description : emptyText);
                    PageJumpRouter.jumpByUrl(this, jumpUrl, null);
                }
            }
        } else if (id == R.id.task_center_comment_status) {
            TaskDailyListInfo info = getMCommentAdapter().getItem(position);
            if (info.getTaskStatus() == 0) {
                TaskRefIncentiveVideo taskRefIncentiveVideo = info.getTaskRefIncentiveVideo();
                if (taskRefIncentiveVideo != null && taskRefIncentiveVideo.getVideoReward() == 1) {
                    TaskRewardInfo taskReward = info.getTaskReward();
                    if (taskReward != null) {
                        setReceiveAwards(taskRefIncentiveVideo, taskReward.getAmount(), info.getTaskId());
                    }
                } else if (viewModel != null) {
                    // Accumulated tasks claim through accumulateReceive rather than receivePoint.
                    viewModel.accumulateReceive(info.getTaskId());
                }
            } else {
                String jumpUrl = info.getJumpUrl();
                TextView statusView = (TextView) view.findViewById(R.id.task_center_comment_status);
                if (TextUtils.equals(getString(R.string.to_finish), statusView.getText().toString())) {
                    String description = info.getDescription();
                    TalkingDataBuilder.onEventWithParam(this, "福利中心_去完成", description != null ? description : emptyText);
                    PageJumpRouter.jumpByUrl(this, jumpUrl, null);
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private final void setDailyInfo(List<TaskDailyListInfo> taskDailyList) {
        // Copies the watch-video task into the header block, then removes rows that must not
        // appear in the date list before handing it to mDateAdapter. A null or empty list only
        // sets the checked-in flag to false and leaves the adapter's items as they were.
        if (viewModel != null) {
            SignInViewModel observable = viewModel.getObservable();
            if (observable != null) {
                observable.setCheckedIn(taskDailyList != null && taskDailyList.size() > 0);
                if (taskDailyList != null && taskDailyList.size() > 0) {
                    for (TaskDailyListInfo info : taskDailyList) {
                        // If several entries share this code, the last one wins.
                        if (TextUtils.equals("task_watch_video", info.getCode())) {
                            observable.setShowWatchVideo(true);
                            completeTimes = info.getCompleteTimes();
                            times = info.getTimes();
                            observable.setDailyProgress(CommonUtils.INSTANCE.toSpanned(getResources().getString(R.string.task_today,
                                    String.valueOf(info.getCompleteTimes()), String.valueOf(info.getTimes()))));
                            TaskRewardInfo taskReward = info.getTaskReward();
                            // A missing reward gives 0; an amount of 5 is shown as "+5/次".
                            rewardBeanNum = taskReward != null ? taskReward.getAmount() : 0;
                            observable.setRewardText("+" + rewardBeanNum + "/次");
                            rewardTaskId = info.getTaskId();
                        }
                    }
                    // For these two channels the share task is removed from the list.
                    if (TextUtils.equals("myapp", DeviceInfoUtil.getChannel(this)) || TextUtils.equals("bmmyapp", DeviceInfoUtil.getChannel(this))) {
                        Iterator<TaskDailyListInfo> shareIterator = taskDailyList.iterator();
                        while (shareIterator.hasNext()) {
                            if ("task_share_app".equals(shareIterator.next().getCode())) {
                                shareIterator.remove();
                            }
                        }
                    }
                    // the watch-video task is shown separately in the header
                    Iterator<TaskDailyListInfo> videoIterator = taskDailyList.iterator();
                    while (videoIterator.hasNext()) {
                        if ("task_watch_video".equals(videoIterator.next().getCode())) {
                            videoIterator.remove();
                        }
                    }
                    // The caller passes a mutable copy, so the removals above leave the loaded
                    // bean untouched.
                    mDateAdapter.setList(taskDailyList);
                }
            }
        }
    }

    private final void setCommentInfo(List<TaskDailyListInfo> taskAccumulateList) {
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            // The layout is visible only when there are accumulated tasks.
            if (taskAccumulateList != null && !taskAccumulateList.isEmpty()) {
                binding.layoutBeans.setVisibility(View.VISIBLE);
                getMCommentAdapter().setList(taskAccumulateList);
            } else {
                binding.layoutBeans.setVisibility(View.GONE);
            }
        }
    }

    private final void setNoviceInfo(List<TaskNewUserListInfo> taskNoviceList) {
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            if (taskNoviceList != null && !taskNoviceList.isEmpty()) {
                binding.layoutTasks.setVisibility(View.VISIBLE);
                // Builds "code,amount#" for each task. For example, task a with reward 5 and task
                // b with no reward give "a,5#b,0" once the final '#' is dropped, and the result is
                // stored under task_userInfo.
                StringBuilder builder = new StringBuilder();
                for (TaskNewUserListInfo info : taskNoviceList) {
                    builder.append(info.getCode());
                    builder.append(",");
                    TaskRewardInfo taskReward = info.getTaskReward();
                    builder.append(taskReward != null ? taskReward.getAmount() : 0);
                    builder.append("#");
                }
                String taskInfo = builder.toString();
                if (!TextUtils.isEmpty(taskInfo) && taskInfo.length() > 2) {
                    // drop the trailing '#'
                    String trimmedInfo = taskInfo.substring(0, taskInfo.length() - 1);
                    SPUtils.INSTANCE.put(this, "task_userInfo", trimmedInfo);
                }
                // The adapter gets its own mutable copy.
                mNoviceAdapter.setList(CollectionsKt.toMutableList(taskNoviceList));
            } else {
                binding.layoutTasks.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both callbacks share one dialog builder, and handleVideoReward calls at most one of them
     * depending on the rule.
     */
    private final void setReceiveAwards(TaskRefIncentiveVideo taskRefIncentiveVideo, int amount, int taskId) {
        TaskRewardVideoDialog.Builder builder = new TaskRewardVideoDialog.Builder(this);
        if (viewModel != null) {
            // The current task is set first, so the later claim or reward dialog refers to this
            // task.
            viewModel.setMCurrTaskId(taskId);
        }
        handleVideoReward(taskRefIncentiveVideo, amount, new AdditionalRewardDialogCallback(builder, amount, this, taskId),
                new MultipleRewardDialogCallback(builder, amount, this, taskId));
    }

    private final void handleVideoReward(TaskRefIncentiveVideo taskRefIncentiveVideo, int amount,
                                         Function1<? super Integer, Unit> onAdd, Function1<? super Integer, Unit> onMultiply) {
        // Under rule "add", the bean number becomes amount plus the cardinal number and onAdd
        // receives the addition, so 10 and 5.0 give 15. Under "multiply", onMultiply receives the
        // multiple and the bean number becomes the product, so 10 and 2.0 give 20. Any other rule
        // shows nothing and claims nothing.
        if (TextUtils.equals("add", taskRefIncentiveVideo.getVideoRewardRule())) {
            // The cast drops any fraction, so 2.5 counts as 2.
            int addition = (int) taskRefIncentiveVideo.getRuleCardinalNumber();
            if (viewModel != null) {
                viewModel.setMGetBeanNum(amount + addition);
            }
            if (onAdd != null) {
                onAdd.invoke(addition);
            }
        } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.getVideoRewardRule())) {
            int multiple = (int) taskRefIncentiveVideo.getRuleCardinalNumber();
            if (onMultiply != null) {
                onMultiply.invoke(multiple);
            }
            if (viewModel != null) {
                viewModel.setMGetBeanNum(amount * multiple);
            }
        }
    }

    private final void setTvTime(List<DateNodeListInfo> dateNodeList) {
        // todayIndex holds the node count and bounds the loop, so header children past the last
        // node keep their old text.
        int todayIndex = dateNodeList.size();
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            TaskCenterHeadBinding headBinding = binding.includeBottomBar;
            if (headBinding != null) {
                LinearLayout ruleLayout = headBinding.ruleLayout;
                if (ruleLayout != null) {
                    int childCount = ruleLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = ruleLayout.getChildAt(i);
                        TextView dateText = child instanceof TextView ? (TextView) child : null;
                        if (i < todayIndex) {
                            // Index 1 gets the fixed label in place of a date, and the other
                            // indexes get the node's date formatted as month and day. Children
                            // that are not TextViews are skipped.
                            if (i == 1) {
                                if (dateText != null) {
                                    dateText.setText("今日");
                                }
                            } else if (dateText != null) {
                                dateText.setText(DateUtils.formatMonthDay(dateNodeList.get(i).getDate()));
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private final void setTextNum(int taskStatus, List<DateNodeListInfo> dateNodeList) {
        // Writes "+points" for up to seven nodes into seven fixed header views and configures each
        // node with the activity bonus state. For today's node, index 1, it switches between the
        // signed and unsigned look based on taskStatus.
        int todayIndex = dateNodeList.size();
        ActivityEarnBeansCenterBinding binding = getBinding();
        if (binding != null) {
            TaskCenterHeadBinding headBinding = binding.includeBottomBar;
            if (headBinding != null) {
                LinearLayout shareLayout = headBinding.shareLayout;
                if (shareLayout != null) {
                    int childCount = shareLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if (i < todayIndex) {
                            // Uses the spring-skin flag and proportion as they stand now, so nodes
                            // set up before the anniversary map arrives get the non-activity
                            // values.
                            dateNodeList.get(i).setSpringSkinOpen(mIsSpringSkinOpen, mDoubleState, rewardIncreaseProportion);
                            ActivityEarnBeansCenterBinding itemBinding = getBinding();
                            if (itemBinding != null) {
                                TaskCenterHeadBinding head = itemBinding.includeBottomBar;
                                if (head != null) {
                                    switch (i) {
                                        case 0:
                                            head.moreText.setText("+" + dateNodeList.get(0).getPoint());
                                            break;
                                        case 1:
                                            // Status 1 shows the already-signed state and sets the
                                            // view-model flag that stops setSignInfo's automatic
                                            // dialog. Any other status shows the sign-now state
                                            // and clears that flag.
                                            if (taskStatus == 1) {
                                                if (viewModel != null) {
                                                    viewModel.setMFlag(true);
                                                }
                                                head.avatarIcon.setVisibility(View.VISIBLE);
                                                head.pointsText.setVisibility(View.GONE);
                                                head.expText.setVisibility(View.VISIBLE);
                                                head.rewardLayout.setVisibility(View.GONE);
                                                head.expText.setText(getString(R.string.str_already_signed));
                                            } else {
                                                if (viewModel != null) {
                                                    viewModel.setMFlag(false);
                                                }
                                                head.avatarIcon.setVisibility(View.GONE);
                                                head.pointsText.setVisibility(View.VISIBLE);
                                                head.expText.setVisibility(View.GONE);
                                                head.rewardLayout.setVisibility(View.VISIBLE);
                                                head.expText.setText(getString(R.string.sign_immediately));
                                            }
                                            // Index 1's points feed the reward text used by the
                                            // sign dialogs, while index 2's points feed the
                                            // sign-points text read by the sign-success observer.
                                            head.pointsText.setText("+" + dateNodeList.get(1).getPoint());
                                            if (viewModel != null) {
                                                viewModel.getObservable().setRewardPointsText("+" + dateNodeList.get(1).getPoint());
                                            }
                                            break;
                                        case 2:
                                            head.shareText.setText("+" + dateNodeList.get(2).getPoint());
                                            if (viewModel != null) {
                                                viewModel.getObservable().setSignPointsText("+" + dateNodeList.get(2).getPoint());
                                            }
                                            break;
                                        case 3:
                                            head.ruleText.setText("+" + dateNodeList.get(3).getPoint());
                                            break;
                                        case 4:
                                            head.countText.setText("+" + dateNodeList.get(4).getPoint());
                                            break;
                                        case 5:
                                            head.rewardText.setText("+" + dateNodeList.get(5).getPoint());
                                            break;
                                        case 6:
                                            head.signText.setText("+" + dateNodeList.get(6).getPoint());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the date row and streak text from the sign info, then may open the automatic sign
     * dialog. A null sign info changes nothing.
     */
    private final void setSignInfo(TaskSignInfo taskSign) {
        if (taskSign == null) {
            return;
        }
        List<DateNodeListInfo> dateNodeList = taskSign.getDateNodeList();
        if (dateNodeList != null) {
            setTvTime(dateNodeList);
            // Must run before the check below, because it sets the flag that check reads. With no
            // date nodes the flag keeps its previous value.
            setTextNum(taskSign.getTaskStatus(), dateNodeList);
        }
        UserCardInfo cardInfo = null;
        SignInViewModel observable = viewModel != null ? viewModel.getObservable() : null;
        if (observable != null) {
            observable.setStreakText(getString(R.string.continuous_sign, String.valueOf(taskSign.getContinueSignDay())));
        }
        // The automatic dialog opens only when today is unsigned, the dialog has not been shown
        // yet, and autoCheckIn is false.
        if (viewModel != null && !viewModel.getMFlag() && !mSignDialogShown) {
            if (viewModel != null && !viewModel.getAutoCheckIn()) {
                UserSignDialog dialog = UserSignDialog.COMPANION.create(this);
                SignInViewModel messageObservable;
                String message;
                if (viewModel != null && (messageObservable = viewModel.getObservable()) != null) {
                    message = messageObservable.getStreakText();
                } else {
                    message = null;
                }
                UserSignDialog withMessage = dialog.setSignDay(message);
                SignInViewModel pointsObservable;
                String pointsText;
                String signPoints;
                // Here the dialog's points come from the reward text of date node 1, with '+'
                // stripped, or "0" when missing.
                if (viewModel == null || (pointsObservable = viewModel.getObservable()) == null
                        || (pointsText = pointsObservable.getRewardPointsText()) == null) {
                    signPoints = "0";
                } else {
                    signPoints = pointsText.replace("+", "");
                }
                LiveData statusData;
                UserCardInfo statusInfo;
                int receiveStatus;
                if (viewModel != null && (statusData = viewModel.getUserCardLiveData()) != null
                        && (statusInfo = (UserCardInfo) statusData.getValue()) != null) {
                    receiveStatus = statusInfo.getReceiveStatus();
                } else {
                    receiveStatus = 0;
                }
                UserSignDialog withPoints = withMessage.setSignStatus(0, signPoints, receiveStatus).setTextNum(taskSign.getDateNodeList());
                if (viewModel != null) {
                    LiveData cardData = viewModel.getUserCardLiveData();
                    if (cardData != null) {
                        cardInfo = (UserCardInfo) cardData.getValue();
                    }
                }
                // Confirming in the dialog calls sign on the view model.
                withPoints.setCardInfo(cardInfo).setSignListener(dialogInterface -> {
                    if (viewModel != null) {
                        viewModel.sign();
                    }
                    return Unit.INSTANCE;
                }).show();
                // Set after showing, so later loads skip the dialog.
                mSignDialogShown = true;
            }
        }
    }

    /**
     * Does nothing if the activity is no longer valid. Otherwise it requests fresh task info and
     * balance, then shows the dialog chosen by mRewardDialogType with the view model's current
     * bean number.
     */
    private final void showRewardDialog() {
        if (ActivityUtils.isInvalid(this)) {
            return;
        }
        if (viewModel != null) {
            viewModel.getEarnBeansInfo();
        }
        int dialogType = mRewardDialogType;
        Integer beanNum = null;
        // Types 1 and 2 build the same additional-claim dialog, and 0 builds the watch-video
        // dialog.
        if (dialogType != 0) {
            if (dialogType != 2) {
                TaskRewardVideoDialog.Builder builder = new TaskRewardVideoDialog.Builder(this)
                        .setTitle(getString(R.string.additional_claim_is_successful));
                StringBuilder content = new StringBuilder().append('+');
                builder.setBeanNum(content.append(viewModel != null ? Integer.valueOf(viewModel.getMGetBeanNum()) : beanNum).toString())
                        .setKnowButton(getString(R.string.str_i_konw), (dialog, which) -> dialog.dismiss())
                        .build().show();
            } else {
                TaskRewardVideoDialog.Builder builder = new TaskRewardVideoDialog.Builder(this)
                        .setTitle(getString(R.string.additional_claim_is_successful));
                StringBuilder content = new StringBuilder().append('+');
                builder.setBeanNum(content.append(viewModel != null ? Integer.valueOf(viewModel.getMGetBeanNum()) : beanNum).toString())
                        .setKnowButton(getString(R.string.str_i_konw), (dialog, which) -> dialog.dismiss())
                        .build().show();
            }
        } else {
            TaskRewardVideoDialog.Builder builder = new TaskRewardVideoDialog.Builder(this)
                    .setBeanIcon(R.drawable.ic_reward_bean)
                    .setTitle(getString(R.string.congratulations));
            StringBuilder content = new StringBuilder().append('+');
            builder.setGetBeanNum(content.append(viewModel != null ? Integer.valueOf(viewModel.getMGetBeanNum()) : beanNum).toString())
                    .setCancelButton(getString(R.string.stop_playing), (dialog, which) -> dialog.dismiss())
                    .setContinueButton(getString(R.string.keep_making_beans), (dialog, which) -> {
                        dialog.dismiss();
                        // Continuing resets type 0 only while watches remain, judged by
                        // completeTimes and times from the last load. Otherwise a toast reports
                        // the chances are used up.
                        if (completeTimes < times) {
                            mRewardDialogType = 0;
                        } else {
                            BMToast.show(this, getString(R.string.the_opportunity_is_exhausted));
                        }
                    })
                    .build().show();
        }
        if (viewModel != null) {
            viewModel.getBamenPeas();
        }
    }

    @Nullable
    public final CountDownTimer getTimer() {
        return timer;
    }

    /**
     * ActivityCountdownTimer.onFinish calls this to release the reference.
     */
    public final void setTimer(@Nullable CountDownTimer timer) {
        this.timer = timer;
    }

    /**
     * A call while a timer exists does nothing, even with a different duration.
     */
    private final void startCountdown(long millis) {
        if (timer == null) {
            CountDownTimer countDownTimer = new ActivityCountdownTimer(millis, this);
            timer = countDownTimer;
            countDownTimer.start();
        }
    }

    /**
     * These static accessors give the countdown timer and the two reward callbacks access to the
     * activity's fields and view model.
     */
    public static final TaskCenterDateAdapter getDateAdapter(EarnBeansCenterActivity activity) {
        return activity.mDateAdapter;
    }

    public static final EarnBeansCenterViewModel getViewModel(EarnBeansCenterActivity activity) {
        return activity.viewModel;
    }

    public static final void setIsSpringSkinOpen(EarnBeansCenterActivity activity, boolean springSkinOpen) {
        activity.mIsSpringSkinOpen = springSkinOpen;
    }

    public static final void setIsShowSign(EarnBeansCenterActivity activity, boolean showSign) {
        activity.isShowSign = showSign;
    }

    public static final void setRewardDialogType(EarnBeansCenterActivity activity, int type) {
        activity.mRewardDialogType = type;
    }
}
