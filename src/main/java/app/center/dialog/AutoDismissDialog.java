/*
 * Shows a borderless, undimmed dialog holding one image resource and closes it 2500 ms after each
 * show. The constructor inflates the binding, removes the dim, sizes the window to full width and
 * content height, loads the image, and then installs a show listener. That listener drives a
 * shared Handler as a restartable timer.
 */
package app.center.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding.CommentIlluminateDialogBinding;
import app.util.ImageLoaderUtils;
import app.common.dialog.BaseDialog;

/**
 * 显示一张图片，弹出2.5秒后自动关闭
 * */
public final class AutoDismissDialog extends BaseDialog {
  public final CommentIlluminateDialogBinding binding;

  /**
   * Built with no Looper argument, so it binds to the constructing thread's looper. The dialog
   * must therefore be created on a thread that has one, such as the main thread.
   */
  private final Handler dismissHandler = new Handler();
  
  /**
   * paramInt is the resource id passed to ImageLoaderUtils.loadResId for the image view.
   */
  public AutoDismissDialog(int paramInt, Context paramContext) {
    super(paramContext);
    CommentIlluminateDialogBinding commentIlluminateDialogBinding = CommentIlluminateDialogBinding.inflate(LayoutInflater.from(paramContext), null, false);
    this.binding = commentIlluminateDialogBinding;
    setContentView(this.binding.getRoot());
    Window window = getWindow();
    if (window != null)
      window.setDimAmount(0.0F); 
    window = getWindow();
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
    ImageLoaderUtils.loadResId(paramContext, paramInt, this.binding.imageView);
    // The 2500 ms timer starts when the dialog is shown, not when it is built. Each show cancels
    // any earlier pending dismiss and schedules its own.
    setOnShowListener(dialog -> {
      dismissHandler.removeCallbacksAndMessages(null);
      dismissHandler.postDelayed(() -> dismiss(), 2500L);
    });
  }
  
  public final CommentIlluminateDialogBinding getBinding() {
    return this.binding;
  }
}
