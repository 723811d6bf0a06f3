/*
 * Runs a vertical, one-video-per-page feed: a PagerSnapHelper on the RecyclerView picks the row in
 * view, and a single shared VideoPlayer is attached to that row's texture view. Pages are
 * requested through the presenter by requestHome, requestRefresh or loadIfEmpty, and they come
 * back in onBehaviourLoaded, which fills the adapter and can schedule tryPlayCurrent.
 * tryPlayCurrent checks the refreshing flag and Wi-Fi or mobile-data consent, then playVideoAt
 * reports watch time for the row being left and prepares the new one. EventBus subscribers, active
 * from onCreate to onDestroy, refresh adapter rows and drive an upload-status banner. Fields such
 * as currentPosition, snapView, watchStartTime and lastVideoId carry playback state between these
 * calls.
 */
package app.braroria.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.framework.utils.AppIdValidator;
import app.download.okhttp.CacheManager;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.ui.base.EventFragment;
import app.ui.util.BaseObserver;
import app.ui.util.LoadViewHelper;
import app.ui.util.ScreenUtils;
import app.util.DeviceInfoUtil;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.braroria.VideoFragmentBus;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.GVUserBehaviour;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.bean.ReleaseToMyBus;
import com.torvenix.braroria.bean.VideoHomeDataRequest;
import com.torvenix.braroria.bean.VideoRelaseSuccessBus;
import com.torvenix.braroria.bean.VideoUploadBean;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.bean.VideoUploadBus;
import com.torvenix.braroria.event.GVGzEvent;
import com.torvenix.braroria.event.InterestRefreshEvent;
import com.torvenix.braroria.event.RefreshCommentEvent;
import com.torvenix.braroria.event.RefreshShangEvent;
import com.torvenix.braroria.event.RefreshStarEvent;
import com.torvenix.braroria.event.RefreshVidStarEvent;
import com.torvenix.braroria.event.ReportEvent;
import com.torvenix.braroria.mvp.view.activity.GVSearchActivity;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.braroria.mvp.view.adapter.VideoDetailsAdapter;
import com.torvenix.braroria.weiget.InterceptingFrameLayout;
import com.torvenix.braroria.weiget.VideoTouchView;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.recyclerview.widget.PagerSnapHelper;

import braroria.api2.UserBehaviourApi;
import app.util.ShareUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import app.util.DensityUtils;
import braroria.player.ImageLoader;
import app.forum.util.StatusBarUtils;
import braroria.player.VideoPlayer;
import braroria.presenter.VideoHomePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 视频首页 */
@SuppressLint("CheckResult")
public class VideoHomeFragment extends EventFragment
    implements UserBehaviourApi.UserBehaviourCallback {

  /**
   * Static, so once the user accepts mobile-data playback in the dialog, every instance skips the
   * dialog while the class stays loaded; a left click sets it back to false.
   */
  public static boolean allowMobilePlay = false;
  /**
   * Handed to the VideoDetailsAdapter constructor in initRecycler; playVideoAt and loadIfEmpty
   * read this list, while other methods go through adapter.getData().
   */
  public List<BraroRiaHomeBean> videoList = new ArrayList<>();
  public UserBehaviourApi.UserBehaviourActions presenter;
  /**
   * Starts at 1; resetAndLoad sets it back to 1, and onBehaviourLoaded clears the adapter when it
   * is 1 and increments it after every non-null response.
   */
  public int pageIndex = 1;
  /**
   * Set by requestRefresh and cleared by requestHome, loadIfEmpty and onBehaviourLoaded; while it
   * is true, tryPlayCurrent returns at once.
   */
  public boolean refreshing;
  public RecyclerView recyclerView;
  public PagerSnapHelper snapHelper;
  /**
   * The row view the player is currently bound to; the idle-scroll check compares the snapped view
   * against it, and the player's onRelease sets it to null.
   */
  public View snapView;
  public LinearLayoutManager layoutManager;
  public InterceptingFrameLayout interceptingLayout;
  public int tabIndex;
  /**
   * Sent back with every home request; after the first response onBehaviourLoaded keeps it
   * non-null with a non-null list.
   */
  public GVUserBehaviour userBehaviour;
  public LoadService loadService;
  public VideoDetailsAdapter adapter;
  public SmartRefreshLayout refreshLayout;
  public BraroRiaHomeBean sharedVideo;
  /**
   * Percent of the video played, truncated, written by onProgress; onRelease sets it back to 0.
   */
  public int loadTarget = 0;
  /**
   * Buffered percent from onBufferingUpdate2; checkNetworkSlow compares it with loadTarget.
   */
  public int bufferCount = 0;
  public RelativeLayout uploadLayout;
  public LinearLayout releaseLayout, successLayout, failLayout;
  public ImageView releaseImage, releaseStatusImage;
  public TextView releaseProgress, releaseFailText, releaseStatusText;
  public View maskView;
  /**
   * Counts delayed stall checks that found the buffer not ahead of playback; the toast fires when
   * it reaches 2.
   */
  public int networkWarnCount = 0;
  /**
   * Once true, checkNetworkSlow returns at once, so the slow-network toast shows at most once per
   * fragment instance.
   */
  public boolean networkWarned = false;
  /**
   * requestHome sets it to true so that the next response starts playback by itself; the first
   * scroll to a different page sets it to false.
   */
  public boolean firstLoad = true;
  /**
   * Adapter position of the row last passed to playVideoAt; gzEvent, getCurrentVideoId and
   * shareCurrentVideo index by it.
   */
  public int currentPosition;
  /**
   * While true, progress and status events whose identification matches uploadIdentification
   * update the banner; the 3-second hide timers set it back to false.
   */
  public boolean uploading;
  public String uploadIdentification;
  /**
   * Epoch seconds recorded when playback is prepared while the fragment is resumed; 0 means there
   * is no watch time waiting to be reported.
   */
  public long watchStartTime;
  /**
   * Id of the video playVideoAt last started; a snap back onto the same id returns early, without
   * stopping or restarting the player.
   */
  public int lastVideoId;
  public WifiCheckDialog wifiDialog;
  public VideoPlayer playerManager;
  public boolean hidden;

  @Override
  public VideoPlayer getHostPlayer() {
    return playerManager;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the subscribers below keep receiving
    // events while the fragment is hidden.
    EventBus.getDefault().register(this);
  }

  @Nullable @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // rootView is read right after the base call, and every findViewById lookup below depends on
    // it.
    super.onCreateView(inflater, container, savedInstanceState);
    recyclerView = rootView.findViewById(R.id.vf_recycler);
    refreshLayout = rootView.findViewById(R.id.gv_refreshLayout);
    // With a zero-height footer and auto load-more turned off, the next page is fetched only when
    // the layout fires onLoadMore, which calls requestHome.
    refreshLayout.setFooterHeight(0f);
    refreshLayout.setEnableAutoLoadMore(false);
    refreshLayout.setOnLoadMoreListener(
        new OnLoadMoreListener() {
          @Override public void onLoadMore(RefreshLayout layout) {
            requestHome();
          }
        });
    refreshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override public void onRefresh(RefreshLayout layout) {
            resetAndLoad();
          }
        });
    refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
      @Override public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // When the header starts opening, the parent's content is hidden; it is shown again once
        // the state is no longer opening, a header state or release-to-opening.
        if(newState.isOpening && newState.isHeader) {
          // The parent layout is hidden or shown only when the parent is a BraroRiaFragment.
          if(getParentFragment() instanceof BraroRiaFragment){
            ((BraroRiaFragment)getParentFragment()).hideContentLayout();
          }
        }
        if(!newState.isOpening && !newState.isHeader && !newState.isReleaseToOpening){
          if(getParentFragment() instanceof BraroRiaFragment){
            ((BraroRiaFragment)getParentFragment()).showContentLayout();
          }
        }
      }

      @Override public void onHeaderReleased(RefreshHeader indicator, int height, int extendHeight) {
      }

      @Override public void onHeaderFinish(RefreshHeader indicator, boolean success) {
      }

      @Override public void onHeaderMoving(RefreshHeader indicator, boolean isDragging, float percent,
          int offset, int height, int extendHeight) {
      }

      @Override public void onFooterReleased(RefreshFooter indicator, int height, int extendHeight) {
      }

      @Override public void onFooterFinish(RefreshFooter indicator, boolean success) {
      }

      @Override public void onFooterMoving(RefreshFooter indicator, boolean isDragging, float percent,
          int offset, int height, int extendHeight) {
      }

      @Override public void onRefresh(RefreshLayout layout) {
      }

      @Override public void onHeaderStartAnimator(RefreshHeader indicator, int height, int extendHeight) {
      }

      @Override public void onFooterStartAnimator(RefreshFooter indicator, int height, int extendHeight) {
      }

      @Override public void onLoadMore(RefreshLayout layout) {
      }
    });
    // Created before initRecycler because the adapter constructor receives this presenter, and
    // before initLoadSir, whose reload path calls requestHome.
    presenter = new VideoHomePresenter(getContext(), this);
    bindViews(rootView);
    initRecycler();
    initLoadSir();
    // The loading state covers refreshLayout until onBehaviourLoaded calls showSuccess or switches
    // to a timeout or net-error page.
    LoadViewHelper.showLoadingState(
        loadService, 0.8f, Color.parseColor("#000000"));
    Display display = getActivity().getWindowManager().getDefaultDisplay();
    int screenWidth = display.getWidth();
    int screenHeight = display.getHeight();
    return rootView;
  }

  @Override public int getLayoutId() {
    return R.layout.gv_video_fragment;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The player is created in initRecycler, so it can still be null if the view was never built.
    if(playerManager!=null){
      playerManager.release();
    }
    EventBus.getDefault().unregister(this);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    this.hidden = hidden;
    // Hiding only pauses; showing goes through resumePlayback, which either continues the bound
    // row or starts the snapped row from scratch.
    if(hidden){
      pausePlayer();
    }else {
      resumePlayback();
    }
  }

  private void bindViews(View view) {
    interceptingLayout = view.findViewById(R.id.fl_container_video_fragment);
    uploadLayout = (RelativeLayout) view.findViewById(R.id.relase_upload_layout);
    releaseLayout = (LinearLayout) view.findViewById(R.id.gv_release_layout);
    successLayout = (LinearLayout) view.findViewById(R.id.release_layout_success);
    failLayout = (LinearLayout) view.findViewById(R.id.release_layout_fail);
    releaseImage = (ImageView) view.findViewById(R.id.gv_release_img);
    releaseStatusImage = (ImageView) view.findViewById(R.id.release_img_status);
    releaseProgress = (TextView) view.findViewById(R.id.release_progress);
    releaseFailText = (TextView) view.findViewById(R.id.tv_fail);
    releaseStatusText = view.findViewById(R.id.gv_release_status);
    maskView = view.findViewById(R.id.view_mengceng);
    // The upload banner is 50 dp tall, with a top margin equal to the status bar height so that it
    // sits just below the status bar.
    FrameLayout.LayoutParams relaseParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 50.0));
    relaseParams.setMargins(0, StatusBarUtils.getStatusBarHeight((Context) getActivity()), 0, 0);
    uploadLayout.setLayoutParams(relaseParams);
    // A left swipe opens search; a right swipe opens the publisher page for the row that is
    // currently snapped.
    interceptingLayout.setOnLeftMoveListener(
        new InterceptingFrameLayout.OnLeftMoveListener() {
          @Override public void onLeftMove() {
            Intent intent = new Intent(getActivity(), GVSearchActivity.class);
            startActivity(intent);
          }
        });
    interceptingLayout.setOnRightMoveListener(
        new InterceptingFrameLayout.OnRightMoveListener() {
          @Override public void onRightMove() {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView == null) {
              return;
            }
            int position = layoutManager.getPosition(snapView);
            // This also catches RecyclerView.NO_POSITION, which is -1, before it is used to index
            // videoList.
            if (position < 0) {
              return;
            }
            BraroRiaHomeBean bean = videoList.get(position);
            Intent intent = new Intent(getActivity(), PlayerHomeActivityForum.class);
            intent.putExtra("userId", bean.getVideo_user_id());
            intent.putExtra("position",position);
            intent.putExtra("jump_source", 1);
            startActivity(intent);
          }
        });
  }

  private void initRecycler() {
    // Each fling settles on exactly one row, which findSnapView later returns as the page in view.
    snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(recyclerView);
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new VideoDetailsAdapter(getActivity(), videoList, this, presenter);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            View snapView = snapHelper.findSnapView(layoutManager);
            // Only a change of snapped view counts as a new page; a drag that settles back on the
            // bound row starts nothing.
            if (snapView != VideoHomeFragment.this.snapView) {
              firstLoad = false;
              tryPlayCurrent(false);
            }
            break;
          case RecyclerView.SCROLL_STATE_DRAGGING:
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:
            break;
        }
      }
    });
    // One player serves every row; playVideoAt moves it between rows by resetting it and attaching
    // it to the new row's texture view.
    playerManager = VideoPlayer.create();
    checkExamPrompt();
  }

  /**
   * The exam check runs only when no "is_exam" value is cached for the current user id and the
   * cached user has a phone number; upload status 2 runs it again.
   */
  private void checkExamPrompt() {
    if (TextUtils.isEmpty(
        CacheManager.getInstance(getActivity())
            .getString("is_exam" + UserInfoCache.loadUserCache().id))) {
      if (!TextUtils.isEmpty(UserInfoCache.loadUserCache().tel)) {
        presenter.checkExam();
      }
    }
  }

  private void initLoadSir() {
    // LoadSir wraps refreshLayout, so tapping the error or timeout page shows loading again and
    // re-issues requestHome.
    loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
      @Override public void onReload(View v) {
        LoadViewHelper.showLoadingState(loadService, 0.8f,
            Color.parseColor("#000000"));
        requestHome();
      }
    });
  }

  /**
   * Pull-to-refresh comes here: page 1 makes onBehaviourLoaded replace the list instead of
   * appending, and the adapter's load-more module is switched off.
   */
  private void resetAndLoad() {
    pageIndex = 1;
    adapter.getLoadMoreModule().setEnableLoadMore(false);
    requestHome();
  }

  /** 缓冲进度长时间追不上播放进度时提示网络不佳 */
  private void checkNetworkSlow() {
    // Called from every onProgress tick. A check is scheduled only when the buffered percent
    // equals the played percent and is non-zero, meaning the buffer has caught up to the playhead.
    if (networkWarned) {
      return;
    }
    if (bufferCount == loadTarget && bufferCount != 0 && recyclerView != null) {
      recyclerView.postDelayed(new Runnable() {
        @Override public void run() {
          // A stall is counted only if, 2.5 seconds later, the buffer is at most one point ahead.
          // For example, if played and buffered are both 40 and buffered is 41 later, the check
          // counts; at 42 it returns.
          if (bufferCount > loadTarget + 1) {
            return;
          }
          // 0 means nothing is buffered or onRelease has just reset the value; 96 or above is
          // treated as nearly fully buffered, so neither counts as a stall.
          if (bufferCount == 0 || bufferCount >= 96) {
            return;
          }

          // The fragment may have been detached while the runnable waited.
          if (getActivity() == null) {
            return;
          }
          networkWarnCount++;
          if (networkWarnCount == 2 && !networkWarned) {
            networkWarned = true;
            ToastHelper.showToast(getActivity(),"您当前的网络环境不佳,视频播放会有卡顿,建议更换网络环境");
          }
        }
      }, 2500);
    }
  }

  public void showToast(String msg){
    ToastHelper.showToast(activity,msg);
  }

  /**
   * The home payload is not read here; it only triggers another requestHome.
   */
  @Override public void onHomeLoaded(GVDataObject<GVHomeBean> dataObject) {
    requestHome();
  }

  @Override
  public void onBehaviourLoaded(List<BraroRiaHomeBean> videoList, GVUserBehaviour userBehaviour) {
    // finishRefresh(false) marks the pull as failed when the device is offline; load-more is
    // always finished.
    if (!NetworkUtils.isNetworkAvailable()) {
      refreshLayout.finishRefresh(false);
    } else {
      refreshLayout.finishRefresh();
    }
    refreshLayout.finishLoadMore();
    // The value is captured before it is cleared, because it decides whether a later-page response
    // replaces the list.
    boolean wasRefreshing = refreshing;
    refreshing = false;
    this.userBehaviour = userBehaviour;
    // Normalizing here means the next request and the adapter always get a behaviour object with a
    // non-null list.
    if(userBehaviour==null){
      this.userBehaviour = new GVUserBehaviour();
    }
    if(this.userBehaviour.getList()==null){
      this.userBehaviour.setList(new ArrayList<>());
    }
    // With a null list, a full-screen timeout page (offline) or net-error page (online) appears
    // only when nothing is shown yet; an offline failure with rows already shown gives just a
    // toast. Both return before pageIndex advances.
    if (videoList == null && !NetworkUtils.isNetworkAvailable()) {
      if (adapter.getData().size() <= 0) {
        LoadViewHelper.showTimeout(loadService, "", R.drawable.gv_timeout_img, 0.8f,
            Color.parseColor("#000000"));
      } else {
        ToastHelper.INSTANCE.showNetworkErrorToast(activity, getString(R.string.network_err));
      }
      return;
    } else if (videoList == null) {
      if (adapter.getData().size() <= 0) {
        LoadViewHelper.showNetError(loadService, "", R.drawable.gv_load_failure, 0.8f,
            Color.parseColor("#000000"));
      }
      return;
    }
    // Page 1 replaces the data, and later pages append. The exception is a response to
    // requestRefresh: with pageIndex 3 and wasRefreshing true, the data is cleared and replaced,
    // and pageIndex becomes 4.
    if (pageIndex == 1) {
      adapter.setUserBehaviour(this.userBehaviour);
      adapter.getData().clear();
      adapter.addData(videoList);
    } else {
      adapter.setUserBehaviour(this.userBehaviour);
      if (wasRefreshing) {
        adapter.getData().clear();
      }
      adapter.addData(videoList);
    }
    loadService.showSuccess();
    pageIndex++;
    // The 200 ms delay on the main thread runs tryPlayCurrent after the new rows have had time to
    // be laid out, so that findSnapView can return one.
    if(firstLoad){
      io.reactivex.Flowable.timer(200, TimeUnit.MILLISECONDS).toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Long>() {
        @Override public void onNext(Long aLong) {
          tryPlayCurrent(false);
        }
      });
    }
  }

  @Subscribe
  public void gzEvent(GVGzEvent event) {
    // The follow change is applied at currentPosition, the row last played.
    adapter.updateFollow(event, currentPosition);
  }

  @Subscribe
  public void interestRefresh(InterestRefreshEvent event) {
    // After removal, if the row now at the removed position is the last one, more data is
    // requested; for example, with 5 rows, removing position 3 leaves 4 and 4 - 3 = 1. Otherwise
    // the row now snapped is played.
    adapter.removeVideo(event.getPosition());
    adapter.notifyVideoRemoved(event.getPosition());
    if (adapter.getData().size() - event.getPosition() == 1) {
      requestHome();
    } else {
      tryPlayCurrent(false);
    }
  }

  /**
   * Sends the channel code (or "joke" if none), the token, the statistics number and the last
   * behaviour; the page number is not part of the request.
   */
  public void requestHome() {
    firstLoad = true;
    refreshing = false;
    VideoHomeDataRequest request = new VideoHomeDataRequest();
    request.setChannel_number(
        DeviceInfoUtil.getChannelCode(getActivity()) == null ? "joke"
            : DeviceInfoUtil.getChannelCode(getActivity()));
    request.setMobile_platform("android");
    request.setToken(UserInfoCache.loadUserCache().token);
    request.setPlatform_id("1");
    request.setStatistics_no(DeviceInfoUtil.getStatisticsNo(getContext()));
    request.setUser_behaviour(userBehaviour);
    presenter.loadHomeData(request);
  }

  /**
   * Unlike requestHome, the default channel is "baidu", firstLoad is left unchanged, and the
   * player is stopped after the request is sent.
   */
  public void requestRefresh() {
    // While refreshing is true, tryPlayCurrent does nothing. requestHome, loadIfEmpty and the
    // arrival of a response set it back to false.
    refreshing = true;
    VideoHomeDataRequest request = new VideoHomeDataRequest();
    request.setChannel_number(
        DeviceInfoUtil.getChannelCode(getActivity()) == null ? "baidu"
            : DeviceInfoUtil.getChannelCode(getActivity()));
    request.setMobile_platform("android");
    request.setToken(UserInfoCache.loadUserCache().token);
    request.setPlatform_id("1");
    request.setStatistics_no(DeviceInfoUtil.getStatisticsNo(getContext()));
    request.setUser_behaviour(userBehaviour);
    presenter.loadHomeData(request);
    playerManager.stop();
  }

  public void pausePlayer() {
    // isPlaying2 is checked first so that only a player that is actually playing gets paused.
    if (playerManager != null && playerManager.isPlaying2()) {
      playerManager.pause();
    }
  }

  public void resumePlayback() {
    // snapView is null after the player's onRelease, so a finished or released video is not
    // resumed here.
    if (playerManager != null && recyclerView != null && snapView != null) {
      VideoDetailsAdapter.MyViewHolder holder =
          (VideoDetailsAdapter.MyViewHolder) recyclerView.getChildViewHolder(snapView);
      // With no data source, nothing was ever loaded, so the snapped row is started fresh;
      // otherwise the row is resumed only if playVideoAt had hidden its play icon. The existing
      // surface texture is reattached and playback continues.
      if (playerManager.getDataSource() == null) {
        tryPlayCurrent(false);
      } else if (holder.playIcon.getVisibility() == View.GONE) {
        holder.textureView.resetTextureView(playerManager.getSurfaceTexture());
        playerManager.setTextureView(holder.textureView);
        holder.textureView.postInvalidate();
        playerManager.start();
      }
    }
  }

  public int getTabIndex() {
    return tabIndex;
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public int getCurrentVideoId() {
    // Returns 0 when there is no data; otherwise it uses currentPosition, which is assumed to be
    // within the list.
    if (adapter == null || adapter.getData().size() == 0) {
      return 0;
    }
    return adapter.getData().get(currentPosition).getId();
  }

  /**
   * Requests data only when videoList is empty, and skips the request if the presenter has not
   * been created yet.
   */
  public void loadIfEmpty() {
    refreshing = false;
    if(videoList==null||videoList.size()<=0){
      VideoHomeDataRequest request = new VideoHomeDataRequest();
      request.setChannel_number(
          DeviceInfoUtil.getChannelCode(getActivity()) == null ? "baidu"
              : DeviceInfoUtil.getChannelCode(getActivity()));
      request.setMobile_platform("android");
      request.setToken(UserInfoCache.loadUserCache().token);
      request.setPlatform_id("1");
      request.setStatistics_no(DeviceInfoUtil.getStatisticsNo(getContext()));
      request.setUser_behaviour(userBehaviour);
      if(presenter!=null){
        presenter.loadHomeData(request);
      }
    }
  }

  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  public void tryPlayCurrent(final boolean refreshed) {
    // A requestRefresh is in flight; playback waits for its response.
    if(refreshing){
      return;
    }
    // Wi-Fi plays at once. Without Wi-Fi and without consent, a dialog is shown (only one at a
    // time), and its right button records consent and plays. With prior consent, it plays at once.
    if (isWifiConnected(getContext())) {
      playVideoAt(refreshed);
    } else if (!allowMobilePlay) {
      if (wifiDialog != null && wifiDialog.isShowing()) {
        return;
      }
      wifiDialog = new WifiCheckDialog(getContext(), new WifiCheckDialog.Callback() {
        @Override public void leftClick() {
          allowMobilePlay = false;
        }

        @Override public void rightClick() {
          TalkingDataBuilder.onEventWithParam(activity,"短视频页面","播放视频");
          allowMobilePlay = true;
          playVideoAt(refreshed);
        }
      });
      wifiDialog.show();
    } else {
      playVideoAt(refreshed);
    }
  }

  @Subscribe
  public void shareEvent(BraroRiaHomeBean bean) {
    sharedVideo = bean;
  }

  /** 分享当前视频：取它的分享内容，经分享面板分享；分享成功后上报 */
  public void shareCurrentVideo() {
    // Returns when there is nothing to share; otherwise it fetches share details for the current
    // row and opens a share board with five platforms, or shows the error message or a default
    // network hint.
    if (presenter == null || adapter == null || adapter.getData().isEmpty()) {
      return;
    }
    sharedVideo = adapter.getData().get(currentPosition);
    presenter.shareVideo(sharedVideo.getId(), new app.callback.Callback<VideoShareBean>() {
      @Override
      public void onSuccess(VideoShareBean info) {
        UMWeb web = new UMWeb(info.getShare_url());
        web.setTitle(info.getTitle());
        web.setDescription(info.getContent());
        web.setThumb(new UMImage(activity, info.getImage_url()));
        new ShareAction(activity)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
            .withMedia(web)
            .setCallback(shareListener)
            .open();
      }

      @Override
      public void onError(String errorMessage) {
        ToastHelper.showToast(activity, TextUtils.isEmpty(errorMessage) ? "请检查网络" : errorMessage);
      }
    });
  }

  /**
   * The result is reported for sharedVideo as it stands when the callback fires, with the platform
   * name and 1.
   */
  public final UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      ShareUtils.instance.onShareSuccess(activity);
      presenter.reportVideo(sharedVideo.getId(), platform.getName(), 1);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ShareUtils.checkInstalled(activity, platform);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ShareUtils.instance.onShareCancel(activity);
    }
  };

  /**
   * These subscribers only forward like, reward, report, star and comment changes to the adapter,
   * which updates the matching rows.
   */
  @Subscribe
  public void rseEvent(RefreshShangEvent event) {
    adapter.refreshShang(event);
  }

  /** 通知刷新视频点赞状态 */
  @Subscribe
  public void rvsEvent(RefreshVidStarEvent event) {
    adapter.refreshVideoStar(event);
  }

  @Subscribe
  public void reportEvent(ReportEvent event) {
    adapter.refreshReport(event);
  }

  @Subscribe
  public void rStarEvent(RefreshStarEvent event) {
    adapter.refreshStar(event);
  }

  @Subscribe
  public void rceEvent(RefreshCommentEvent event) {
    adapter.refreshComment(event);
  }

  /** 视频上传提示 */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowLayout(VideoFragmentBus msgEvent) {
    // Status 0 opens the banner for a new upload: it hides the parent's title, remembers the
    // identification, and shows the thumbnail and percent. Status 1 hides the banner, and status 2
    // reruns the exam check. Other statuses are ignored.
    switch (msgEvent.getStatus()){
      case 0:
        if(getParentFragment()!=null && getParentFragment() instanceof BraroRiaFragment){
          ((BraroRiaFragment)getParentFragment()).hideTitleLayout();
        }
        uploadIdentification = msgEvent.getIdentification();
        ImageLoader.loadImage(getActivity(),releaseImage,msgEvent.getImagePath(),0);
        uploadLayout.setVisibility(View.VISIBLE);
        releaseLayout.setVisibility(View.VISIBLE);
        releaseProgress.setVisibility(View.VISIBLE);
        releaseProgress.setText(msgEvent.getProgress()+"%");
        successLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);
        releaseStatusImage.setVisibility(View.GONE);
        uploading = true;
        break;
      case 1:
        uploadLayout.setVisibility(View.GONE);
        uploading = false;
        break;
      case 2:
        checkExamPrompt();
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void uploadProgress(VideoUploadBus event){
    // Progress from other uploads, or after the banner has closed, is ignored; the percent row is
    // shown again if an earlier state hid it.
    if(uploading && event.getIdentification().equals(uploadIdentification)) {
      if(releaseProgress.getVisibility()!=View.VISIBLE){
        releaseLayout.setVisibility(View.VISIBLE);
        releaseProgress.setVisibility(View.VISIBLE);
      }
      int uploadProgress = event.getProgress();
      releaseProgress.setText(uploadProgress+"%");
    }
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHttpReuslt(VideoRelaseSuccessBus bus) {
    // This handler does not check identification or uploading. Both branches show a final state
    // and, after 3 seconds, hide the banner and restore the parent's title.
    if (bus.getStatus()==0) {//发布失败
      releaseLayout.setVisibility(View.GONE);
      failLayout.setVisibility(View.VISIBLE);
      releaseProgress.setVisibility(View.GONE);
      successLayout.setVisibility(View.GONE);
      releaseStatusImage.setVisibility(View.VISIBLE);
      releaseStatusImage.setImageResource(R.drawable.gv_upload_fail);
      if (!NetworkUtils.isNetworkAvailable()) {
        releaseFailText.setText("网断了，请检查网络");
      }
      // The timer is observed on the main thread because its callback changes views.
      io.reactivex.Flowable.timer(3, TimeUnit.SECONDS).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
        @Override public void accept(Long aLong) throws Exception {
          uploadLayout.setVisibility(View.GONE);
          uploading = false;
          if(getParentFragment()!=null && getParentFragment() instanceof BraroRiaFragment){
            ((BraroRiaFragment)getParentFragment()).showTitleLayout();
          }
        }
      });
      if (!TextUtils.isEmpty(bus.getMsg())) {
        ToastHelper.showToast(getActivity(), bus.getMsg());
      }
    } else {
      releaseLayout.setVisibility(View.GONE);
      failLayout.setVisibility(View.GONE);
      releaseProgress.setVisibility(View.GONE);
      successLayout.setVisibility(View.VISIBLE);
      releaseStatusImage.setVisibility(View.VISIBLE);
      releaseStatusImage.setImageResource(R.drawable.gv_video_upload_success);
      // Success also posts ReleaseToMyBus(0) for other listeners.
      EventBus.getDefault().post(new ReleaseToMyBus(0));
      io.reactivex.Flowable.timer(3, TimeUnit.SECONDS).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
        @Override public void accept(Long aLong) throws Exception {
          uploadLayout.setVisibility(View.GONE);
          uploading = false;
          if(getParentFragment()!=null && getParentFragment() instanceof BraroRiaFragment){
            ((BraroRiaFragment)getParentFragment()).showTitleLayout();
          }
        }
      });
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void uploadStatus(VideoUploadBean uploadBean){
    // The identification is checked first, so a status for another upload never changes the
    // banner.
    if(!uploadBean.getIdentification().equals(uploadIdentification)){
      return;
    }
    if(!uploading){
      return;
    }
    // Status 3 shows the same failure state and 3-second hide as onHttpReuslt; status 4 changes
    // the text and hides the percent while publishing continues. Other statuses are ignored.
    switch (uploadBean.getUploadStatus()){
      case 3:
        releaseLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.VISIBLE);
        releaseProgress.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        releaseStatusImage.setVisibility(View.VISIBLE);
        releaseStatusImage.setImageResource(R.drawable.gv_upload_fail);
        if (!NetworkUtils.isNetworkAvailable()) {
          releaseFailText.setText("网断了，请检查网络");
        }
        io.reactivex.Flowable.timer(3, TimeUnit.SECONDS).toObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
          @Override public void accept(Long aLong) throws Exception {
            uploadLayout.setVisibility(View.GONE);
            uploading = false;
            if(getParentFragment()!=null && getParentFragment() instanceof BraroRiaFragment){
              ((BraroRiaFragment)getParentFragment()).showTitleLayout();
            }
          }
        });
        break;
      case 4:
        releaseStatusText.setText("视频上传成功,发布中...");
        releaseProgress.setVisibility(View.GONE);
        break;
    }
  }

  @Override
  public ViewGroup.LayoutParams getStatusBarLayoutParams() {
    // Full width, with height equal to the status bar height.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ScreenUtils.getStatusBarHeight(getActivity()));
    return lp;
  }

  private void playVideoAt(final boolean refreshed) {

    // A null or unpositioned snap view means no row is laid out yet, so nothing plays.
    final View snapView = snapHelper.findSnapView(layoutManager);
    if (snapView == null) {
      return;
    }
    final int position = layoutManager.getPosition(snapView);
    if (position < 0) {
      return;
    }
    // Only a new video reports the row being left: scrolling down charges position - 1 and
    // scrolling up charges position + 1. For example, currentPosition 2 and position 3 charge row
    // 2.
    if(!refreshed) {
      if (watchStartTime > 0) {
        BraroRiaHomeBean bean;
        int watchTarget;
        if (currentPosition < position) {
          watchTarget = position - 1;
          bean = adapter.getData().get(watchTarget);
        } else {
          watchTarget = position + 1;
          // Past the end there is no row to charge, so nothing is reported.
          bean = watchTarget < adapter.getData().size() ? adapter.getData().get(watchTarget) : null;
        }
        // Watch time is measured in whole seconds and reported only when positive; watchStartTime
        // is then reset so that the same span is not reported twice.
        long watchEndTime = System.currentTimeMillis() / 1000;
        long watchTime = watchEndTime - watchStartTime;
        if (watchTime > 0 && bean != null) {
          watchStartTime = 0;
          adapter.updateWatchTime(watchTarget, watchTime);
          presenter.reportWatchTime(bean.getId(), watchTime);
        }
      }
      // The same video as last time keeps its current playback untouched.
      if (lastVideoId == videoList.get(position).getId()) {
        return;
      }
      presenter.reportVideoPlay(videoList.get(position).getApp_id(), videoList.get(position).getId());
      lastVideoId = videoList.get(position).getId();
      playerManager.stop();
    }
    // These are committed before the listener is set, so resumePlayback and the scroll check see
    // the new row.
    currentPosition = position;
    this.snapView = snapView;
    final VideoDetailsAdapter.MyViewHolder holder =
        (VideoDetailsAdapter.MyViewHolder) recyclerView.getChildViewHolder(snapView);
    // refreshed reuses the running playback and only hides the cover; otherwise the cover stays up
    // while the player is reset and given the new URL.
    if (refreshed) {
      holder.coverImage.setVisibility(View.GONE);
      holder.textureView.setRotation(playerManager.getRotation());
    } else {
      if (holder.coverImage == null) {
        return;
      }
      holder.coverImage.setVisibility(View.VISIBLE);
      playerManager.reset();
      playerManager.setDataSource(videoList.get(position).getVideo_url());
    }
    BraroRiaHomeBean bean = videoList.get(position);
    // The follow icon follows the adapter's maps; a user in neither map keeps whatever state the
    // adapter bound.
    if (adapter.followedMap.keySet().contains(bean.getVideo_user_id())) {
      holder.followImage.setVisibility(View.GONE);
      holder.followImage.setImageResource(R.drawable.braroria_home_gz_ed);
    } else if (adapter.unfollowedMap.keySet().contains(bean.getVideo_user_id())) {
      holder.followImage.setVisibility(View.VISIBLE);
      holder.followImage.setImageResource(R.drawable.braroria_home_gz);
    }
    // A hidden play icon is the marker resumePlayback checks before reattaching and starting.
    holder.playIcon.setVisibility(View.GONE);
    holder.touchView.setOnTouchSlideListener(
        new VideoTouchView.OnTouchSlideListener() {
          @Override public void onSlide(float scwidth) {

          }

          @Override public void onUp() {

          }
        });
    playerManager.setSpeed(1f);
    // The listener is replaced on every call, so callbacks always update the holder of the row
    // just bound.
    playerManager.setListener(new VideoPlayer.PlayerListener() {
      @Override public void onRelease() {
        // Clearing snapView makes the next idle scroll count as a new page and makes
        // resumePlayback do nothing.
        loadTarget = 0;
        bufferCount = 0;
        holder.progressBar.setSecondaryProgress(0);
        holder.progressBar.setProgress(0);
        VideoHomeFragment.this.snapView = null;
      }

      // The cover disappears 300 ms after preparation. If the fragment is not resumed by then,
      // playback pauses at once and no watch time starts.
      @Override public void onPrepared2() {
        holder.coverImage.postDelayed(new Runnable() {
          @Override public void run() {
            holder.coverImage.setVisibility(View.GONE);
          }
        }, 300);
        if (!isResumed()) {
          playerManager.pause();
        } else {
          watchStartTime = System.currentTimeMillis() / 1000;
        }
      }

      @Override public void onInfo2(int rotation) {
        holder.textureView.setRotation(rotation);
      }

      @Override public void onCompletion2() {
        // The row state is cleared first, then tryPlayCurrent runs 200 ms later on the main
        // thread.
        onRelease();
        io.reactivex.Flowable.timer(200, TimeUnit.MILLISECONDS).toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<Long>() {
              @Override public void onNext(Long aLong) {
                tryPlayCurrent(false);
              }
            });
      }

      @Override public void onProgress(long progress) {
        // Percent played, truncated: progress 15000 of duration 60000 gives 25.
        int target = (int) (progress * 1f / playerManager.getDuration() * 100f);
        loadTarget = target;
        holder.progressBar.setProgress(target);
        // Near the end it seeks back to 10 so the video loops: with duration 60000, progress 59200
        // exceeds 59000 and triggers the seek.
        if (progress > playerManager.getDuration() - 1000) {
          playerManager.seekTo(10);
        }
        checkNetworkSlow();
      }

      @Override public void onBufferingUpdate2(int percent) {
        // This value feeds checkNetworkSlow's comparison with loadTarget.
        bufferCount = percent;
        holder.progressBar.setSecondaryProgress(percent);
      }
    });
    // refreshed hands the player's existing surface texture to the row; otherwise a fresh texture
    // is attached and prepareAsync leads to onPrepared2.
    if (refreshed) {
      holder.textureView.resetTextureView(playerManager.getSurfaceTexture());
      playerManager.setTextureView(holder.textureView);
      holder.textureView.postInvalidate();
    } else {
      holder.textureView.resetTextureView();
      playerManager.setTextureView(holder.textureView);
      playerManager.setSurfaceTexture(holder.textureView.getSurfaceTexture());
      playerManager.prepareAsync();
    }
  }

  @Override public int onMessageEvent(Object object) {
    // The argument must be an AppInfo, or the cast throws ClassCastException. The row is refreshed
    // when the validator accepts the app id or the state is -1.
    AppInfo app = (AppInfo) object;
    if(AppIdValidator.isValid(app.getAppid())){
      adapter.refreshApp(app.getAppid());
    } else if (app.getState() == -1) {
      adapter.refreshApp(app.getAppid());
    }
    return super.onMessageEvent(object);
  }

  /**
   * Returns false for a null context or a missing service, and true only when the active network
   * is Wi-Fi.
   */
  public static boolean isWifiConnected(Context context) {
    if (context == null) return false;
    Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (systemService == null) return false;
    ConnectivityManager cm = (ConnectivityManager) systemService;
    NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
    return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public void reportPlayEvent(String appId, String videoId) {
    // Does nothing before onCreateView has created the presenter.
    if(presenter!=null){
      presenter.submitPlayEvent(appId,videoId);
    }
  }
}
