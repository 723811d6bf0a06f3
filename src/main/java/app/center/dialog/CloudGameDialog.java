/*
 * Bottom dialog offering a cloud trial of a game, or a download when the trial is limited.
 * onCreate fills remaining and daily trial time from the CloudGameTimeEntity and picks the
 * button's role from experienceLimit. It wires both buttons through a 400 ms click debounce. The
 * play button dismisses first. If experienceLimit is 0, it opens cloudGameUrl through
 * PageJumpRouter. Otherwise it calls downloadOfficialEdition when NoOpHelper is not enabled for
 * the package and the app is not installed. In every remaining case it requests all-files access
 * and passes a CloudGameLaunchAction, which starts a tracked download.
 */
package app.center.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.util.AppInstallChecker;
import app.ui.binding.DialogCloudGameBinding;
import noop.NoOpHelper;
import permission.AllFilesAccessUtils;
import app.util.DateFormatUtil;
import app.util.PageJumpRouter;
import app.util.ViewClickUtils;
import app.common.dialog.BaseDialog;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.appdetails.CloudGameTimeEntity;
import com.torvenix.downframework.data.entity.AppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 云游戏弹窗
 * */
public final class CloudGameDialog extends BaseDialog {
  public final AppInfo appInfo;
  
  public final DialogCloudGameBinding binding;
  
  public final String cloudGameUrl;
  
  public final Function0<Unit> downloadOfficialEdition;
  
  public final CloudGameTimeEntity entity;
  
  /**
   * paramString becomes cloudGameUrl and paramFunction0 becomes downloadOfficialEdition.
   * paramAppInfo may be null, and the click handler checks for that.
   */
  public CloudGameDialog(Context paramContext, AppInfo paramAppInfo, CloudGameTimeEntity paramCloudGameTimeEntity, String paramString, Function0<Unit> paramFunction0) {
    super(paramContext);
    this.appInfo = paramAppInfo;
    this.entity = paramCloudGameTimeEntity;
    this.cloudGameUrl = paramString;
    this.downloadOfficialEdition = paramFunction0;
    DialogCloudGameBinding dialogCloudGameBinding = DialogCloudGameBinding.inflate(LayoutInflater.from(paramContext), null, false);
    this.binding = dialogCloudGameBinding;
    setContentView(this.binding.getRoot());
    Window window = getWindow();
    // Full width, content height. getWindow() is
    // checked each time because it can be null.
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
    window = getWindow();
    if (window != null)
      window.setWindowAnimations(R.style.BottomAnimStyle); 
  }
  
  public final AppInfo getAppInfo() {
    return this.appInfo;
  }
  
  public final DialogCloudGameBinding getBinding() {
    return this.binding;
  }
  
  public final String getCloudGameUrl() {
    return this.cloudGameUrl;
  }
  
  public final Function0<Unit> getDownloadOfficialEdition() {
    return this.downloadOfficialEdition;
  }
  
  public final CloudGameTimeEntity getEntity() {
    return this.entity;
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    // A tap outside the dialog cancels it.
    setCanceledOnTouchOutside(true);
    DialogCloudGameBinding dialogCloudGameBinding = this.binding;
    // An experienceLimit of 0 offers cloud play. Any other value shows textView2 and turns the
    // button into a download action.
    if (this.entity.getExperienceLimit() == 0) {
      dialogCloudGameBinding.goPlay.setText("开始云试玩");
    } else {
      dialogCloudGameBinding.textView2.setVisibility(View.VISIBLE);
      dialogCloudGameBinding.goPlay.setText("下载游戏");
    } 
    TextView textView = dialogCloudGameBinding.textView3;
    String remainTime;
    // remainTime is in seconds and formatDuration takes milliseconds. For example, 90 becomes
    // 90000 ms. Zero or a negative value skips formatting and shows the fixed 0-minute text.
    if (this.entity.getRemainTime() > 0L) {
      remainTime = DateFormatUtil.instance.formatDuration(this.entity.getRemainTime() * 1000L);
    } else {
      remainTime = "0分钟";
    } 
    textView.setText(remainTime);
    textView = dialogCloudGameBinding.textView4;
    StringBuilder stringBuilder = new StringBuilder();
    // totalTime is also in seconds and is converted to milliseconds the same way before it is
    // appended after the per-day label.
    String trialDuration = DateFormatUtil.instance.formatDuration(this.entity.getTotalTime() * 1000L);
    stringBuilder.append("每游戏每天可试玩");
    stringBuilder.append(trialDuration);
    textView.setText(stringBuilder.toString());
    LinearLayout linearLayout = dialogCloudGameBinding.close;
    // clickNoRepeat gets a 400 ms window for repeated taps. The handler is a Kotlin Function1 that
    // receives the clicked View.
    ViewClickUtils.clickNoRepeat(linearLayout, 400L, new CloseClickHandler());
    TextView textView1 = dialogCloudGameBinding.goPlay;
    ViewClickUtils.clickNoRepeat(textView1, 400L, new GoPlayClickHandler());
  }
  
  /**
   * Adapts the close button to Kotlin's Function1. invoke casts its argument to View and returns
   * Unit.
   */
  final class CloseClickHandler extends Lambda implements Function1 {
    public CloseClickHandler() {
      super(1);
    }
    
    public final void onClick(View param1View) {
      CloudGameDialog.this.dismiss();
    }
    
    @Override
    public Object invoke(Object param1Object) {
      onClick((View)param1Object);
      return Unit.INSTANCE;
    }
  }
  
  final class GoPlayClickHandler extends Lambda implements Function1 {
    public GoPlayClickHandler() {
      super(1);
    }
    
    public final void onClick(View param1View) {
      // The dialog closes before any branch runs, including the branches that hand off to a
      // callback or a permission request.
      CloudGameDialog.this.dismiss();
      if (CloudGameDialog.this.getEntity().getExperienceLimit() == 0) {
        PageJumpRouter.INSTANCE.jumpByUrl(CloudGameDialog.this.getContext(), CloudGameDialog.this.getCloudGameUrl(), null);
      } else {
        String packageName = null;
        // A null AppInfo passes a null package name to both NoOpHelper and AppInstallChecker.
        if (!NoOpHelper.instance.isEnabled((CloudGameDialog.this.getAppInfo() == null) ? null : CloudGameDialog.this.getAppInfo().getApppackagename())) {
          Context context = CloudGameDialog.this.getContext();
          AppInfo appInfo = CloudGameDialog.this.getAppInfo();
          if (appInfo != null)
            packageName = appInfo.getApppackagename(); 
          if (!AppInstallChecker.isAppInstalled(context, packageName)) {
            // Returns without requesting file access. The caller's callback handles the download
            // in this case.
            CloudGameDialog.this.getDownloadOfficialEdition().invoke();
            return;
          } 
        } 
        AllFilesAccessUtils allFilesAccessUtils = AllFilesAccessUtils.instance;
        Context context = CloudGameDialog.this.getContext();
        // The $default call uses mask 4, which leaves the third argument at its Kotlin default, so
        // the null in that slot is ignored. The trailing null is the standard marker argument of
        // such methods.
        AllFilesAccessUtils.requestAllFilesAccess$default(allFilesAccessUtils, context, new CloudGameLaunchAction(CloudGameDialog.this), null, 4, null);
      } 
    }
    
    @Override
    public Object invoke(Object param1Object) {
      onClick((View)param1Object);
      return Unit.INSTANCE;
    }
  }
}
