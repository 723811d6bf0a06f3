/*
 * Holds final references to the contents of dialog_share_reward. These are two nested include
 * bindings, a confirm button, a circular avatar, two EditTexts, close and share images, seven
 * LinearLayouts, five RadioButtons plus an XRadioGroup, container layouts and four TextViews. The
 * constructor stores each view and registers both nested bindings with setContainedBinding, so
 * they treat this binding as their container. Entry points without a component supply
 * DataBindingUtil's default one and forward to deprecated overloads. Those inflate or bind the
 * layout id through ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ShareRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final HeaderIncludeBinding headerInclude;

  @NonNull
  public final RewardNetWorkErrorBinding footerInclude;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout momentsLayout;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout qzoneLayout;

  @NonNull
  public final LinearLayout weiboLayout;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RadioButton rewardRadio;

  @NonNull
  public final RadioButton noRewardRadio;

  @NonNull
  public final RadioButton option1Radio;

  @NonNull
  public final RadioButton option2Radio;

  @NonNull
  public final XRadioGroup radioGroup;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final TextView shareDescText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView tipText;

  /**
   * The parameter list follows field order. The LinearLayout, RadioButton, EditText, ImageView and
   * TextView parameters each repeat a type, so a reordering compiles silently but wires the wrong
   * views.
   */
  public ShareRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderIncludeBinding headerInclude, RewardNetWorkErrorBinding footerInclude,
      Button confirmButton, CircleImageView avatarImage, EditText titleEdit, EditText contentEdit,
      ImageView closeImage, ImageView shareImage, LinearLayout wechatLayout,
      LinearLayout momentsLayout, LinearLayout qqLayout, LinearLayout qzoneLayout,
      LinearLayout weiboLayout, LinearLayout copyLayout, LinearLayout moreLayout,
      RadioButton defaultRadio, RadioButton rewardRadio, RadioButton noRewardRadio,
      RadioButton option1Radio, RadioButton option2Radio, XRadioGroup radioGroup,
      RelativeLayout contentLayout, FrameLayout frameContainer, TextView shareTitleText,
      TextView shareDescText, TextView rewardText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    // The field is assigned before this call so that setContainedBinding receives the stored
    // nested binding. The call makes this binding the include's containing binding, so the
    // include's rebind requests are routed through this one rather than scheduled on their own.
    setContainedBinding(this.headerInclude);
    this.footerInclude = footerInclude;
    // Same registration for the second include. Without it, that nested binding would schedule its
    // own rebinds independently of this one.
    setContainedBinding(this.footerInclude);
    this.confirmButton = confirmButton;
    this.avatarImage = avatarImage;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.wechatLayout = wechatLayout;
    this.momentsLayout = momentsLayout;
    this.qqLayout = qqLayout;
    this.qzoneLayout = qzoneLayout;
    this.weiboLayout = weiboLayout;
    this.copyLayout = copyLayout;
    this.moreLayout = moreLayout;
    this.defaultRadio = defaultRadio;
    this.rewardRadio = rewardRadio;
    this.noRewardRadio = noRewardRadio;
    this.option1Radio = option1Radio;
    this.option2Radio = option2Radio;
    this.radioGroup = radioGroup;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.shareTitleText = shareTitleText;
    this.shareDescText = shareDescText;
    this.rewardText = rewardText;
    this.tipText = tipText;
  }

  @NonNull
  public static ShareRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot true also adds the inflated dialog content to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, so the caller must place getRoot() into a window or container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShareRewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ClassCastException results if dialog_share_reward maps to some other binding class.
    return (ShareRewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_reward, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ShareRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ShareRewardDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_share_reward, null, false, bindingComponent);
  }

  @Deprecated
  public static ShareRewardDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls ViewDataBinding's static bind with component, view and layout id, and no inflation
    // takes place.
    return (ShareRewardDialogBinding)bind(bindingComponent, view, R.layout.dialog_share_reward);
  }
}
