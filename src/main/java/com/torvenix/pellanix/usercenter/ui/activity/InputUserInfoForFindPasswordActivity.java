package com.torvenix.pellanix.usercenter.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.BmNewUserInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.core.lib.base.text.SimpleTextWatcher;
import app.util.QqHelper;
import app.core.lib.base.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.ui.util.HtmlUtils;
import app.usercenter.binding.ActivityInputUserInfoBinding;
import app.login.ui.TempUserStore;
import app.usercenter.vm.AccountLookupViewModel;

import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata (
   mv = {1, 6, 0},
   k = 1,
   xi = 48,
   d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\b\u001a\u00020\u0007H\u0016J\r\u0010\t\u001a\u00020\nH\u0016\u00a2\u0006\u0002\u0010\u000bJ\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\rH\u0002J\b\u0010\u0011\u001a\u00020\rH\u0016J\b\u0010\u0012\u001a\u00020\rH\u0016J\b\u0010\u0013\u001a\u00020\rH\u0016J\b\u0010\u0014\u001a\u00020\rH\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015"},
   d2 = {"Lcom/torvenix/pellanix/usercenter/ui/activity/InputUserInfoForFindPasswordActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;", "Lcom/torvenix/pellanix/usercenter/databinding/ActivityInputuserinfoForFindpwdBinding;", "()V", "forgetPasswordVM", "Lcom/torvenix/pellanix/usercenter/vm/ForgetPasswordVM;", "nameOrTel", "", "getClassName", "getLayoutId", "", "()Ljava/lang/Integer;", "getUserInfoByNameOrTel", "", "event", "Lcom/torvenix/pellanix/basecommons/bean/BmNewUserInfo;", "init", "initView", "initViewModel", "loadData", "setListener", "userCenter_release"}
)
@Route(
   path = "/userCenter/InputUserInfoForFindPasswordActivity"
)
public final class InputUserInfoForFindPasswordActivity extends BmBaseActivity<ActivityInputUserInfoBinding> {
   @Nullable
   public String nameOrTel;
   @Nullable
   public AccountLookupViewModel forgetPasswordVM;

   public static final AccountLookupViewModel getForgetPasswordVM(InputUserInfoForFindPasswordActivity activity) {
      return activity.forgetPasswordVM;
   }

   public static final String getNameOrTel(InputUserInfoForFindPasswordActivity activity) {
      return activity.nameOrTel;
   }

   private final void setActionBarStyle() {
      ActivityInputUserInfoBinding binding = this.getBinding();
      BamenActionBar actionBar;
      if (binding != null) {
         actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setActionBarBackgroundColor("#ffffff");
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }
   }

   private final void setListener() {
      ImageButton backButton;
      ActivityInputUserInfoBinding binding = this.getBinding();
      BamenActionBar actionBar;
      if (binding != null) {
         actionBar = binding.actionBar;
         if (actionBar != null) {
            backButton = actionBar.getBackBtn();
            if (backButton != null) {
               backButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View it) {
                     InputUserInfoForFindPasswordActivity.this.finish();
                  }
               });
            }
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         EditText inputEditText = binding.inputEditText;
         if (inputEditText != null) {
            inputEditText.addTextChangedListener(new SimpleTextWatcher() {
               @Override
               public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
                  super.beforeTextChanged(s, start, count, after);
                  ActivityInputUserInfoBinding watcherBinding = InputUserInfoForFindPasswordActivity.this.getBinding();
                  TextView submitText;
                  if (watcherBinding != null) {
                     submitText = watcherBinding.submitText;
                  } else {
                     submitText = null;
                  }

                  // Hide the previous error message once the user edits the input
                  if (submitText != null) {
                     submitText.setVisibility(4);
                  }

               }
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         Button nextButton = binding.button;
         if (nextButton != null) {
            ViewClickUtils.clickWithThrottle(nextButton, 0L, new Function1() {
               @Override
               public Object invoke(Object view) {
                  this.onNextClick((View)view);
                  return Unit.INSTANCE;
               }

               public final void onNextClick(@NotNull View it) {
                  ActivityInputUserInfoBinding clickBinding = InputUserInfoForFindPasswordActivity.this.getBinding();
                  AppCompatEditText editText;
                  Editable text;
                  if (clickBinding != null && (editText = clickBinding.inputEditText) != null) {
                     text = editText.getText();
                  } else {
                     text = null;
                  }

                  InputUserInfoForFindPasswordActivity.this.nameOrTel = String.valueOf(text);
                  if (TextUtils.isEmpty(InputUserInfoForFindPasswordActivity.this.nameOrTel)) {
                     ActivityInputUserInfoBinding errorBinding = InputUserInfoForFindPasswordActivity.this.getBinding();
                     TextView submitText;
                     if (errorBinding != null) {
                        submitText = errorBinding.submitText;
                     } else {
                        submitText = null;
                     }

                     if (submitText != null) {
                        submitText.setText(R.string.empty_username_or_tel);
                     }

                     errorBinding = InputUserInfoForFindPasswordActivity.this.getBinding();
                     if (errorBinding != null) {
                        submitText = errorBinding.submitText;
                     } else {
                        submitText = null;
                     }

                     if (submitText != null) {
                        submitText.setVisibility(0);
                     }
                  } else if (HtmlUtils.containsChinese(InputUserInfoForFindPasswordActivity.this.nameOrTel)) {
                     ToastHelper.showToast(InputUserInfoForFindPasswordActivity.this, InputUserInfoForFindPasswordActivity.this.getString(R.string.not_support_chinese));
                  } else {
                     InputUserInfoForFindPasswordActivity.this.showProgressDialog(InputUserInfoForFindPasswordActivity.this.getResources().getString(R.string.loading));
                     Map<String, Object> params = RequestParams.companion.getPublicParams(InputUserInfoForFindPasswordActivity.this);
                     String account = InputUserInfoForFindPasswordActivity.this.nameOrTel;
                     params.put("accountNumber", account == null ? "" : account);
                     AccountLookupViewModel viewModel = InputUserInfoForFindPasswordActivity.this.forgetPasswordVM;
                     LiveData userInfoData;
                     if (viewModel != null) {
                        userInfoData = viewModel.lookupUserInfo(params);
                     } else {
                        userInfoData = null;
                     }

                     if (userInfoData != null) {
                        userInfoData.observe(InputUserInfoForFindPasswordActivity.this, new Observer<BmNewUserInfo>() {
                           @Override
                           public final void onChanged(BmNewUserInfo info) {
                              Unit unit = null;
                              if (info != null) {
                                 InputUserInfoForFindPasswordActivity.this.getUserInfoByNameOrTel(info);
                                 unit = Unit.INSTANCE;
                              }

                              // No user was found: just close the progress dialog
                              if (unit == null) {
                                 InputUserInfoForFindPasswordActivity.this.dismissProgressDialog();
                              }

                           }
                        });
                     }
                  }

               }
            }, 1, null);
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         TextView titleText = binding.titleText;
         if (titleText != null) {
            ViewClickUtils.clickWithThrottle(titleText, 0L, new Function1() {
               @Override
               public Object invoke(Object view) {
                  this.onCopyClick((View)view);
                  return Unit.INSTANCE;
               }

               public final void onCopyClick(@NotNull View it) {
                  ActivityInputUserInfoBinding copyBinding = InputUserInfoForFindPasswordActivity.this.getBinding();
                  TextView textView;
                  CharSequence text;
                  if (copyBinding != null && (textView = copyBinding.titleText) != null) {
                     text = textView.getText();
                  } else {
                     text = null;
                  }

                  QqHelper.copyText(InputUserInfoForFindPasswordActivity.this, String.valueOf(text));
               }
            }, 1, null);
         }
      }

   }

   @Override
   @NotNull
   public String getClassName() {
      String className = this.getString(R.string.forget_pwd_1);
      return className;
   }

   @Override
   public void initView() {
      this.setActionBarStyle();
      this.setListener();
   }

   @Override
   public void initViewModel() {
      super.initViewModel();
      this.forgetPasswordVM = this.getActivityViewModel(AccountLookupViewModel.class);
   }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.activity_inputuserinfo_for_findpwd;
   }

   // Continues to the phone reset page only when the input matches the found account and a phone is bound
   private final void getUserInfoByNameOrTel(BmNewUserInfo event) {
      this.dismissProgressDialog();
      TempUserStore.instance.saveUsername(event.getUsername());
      TempUserStore.instance.saveId(event.getId());
      if (Intrinsics.areEqual(this.nameOrTel, event.getPhone()) ^ true) {
         if (!(Intrinsics.areEqual(this.nameOrTel, event.getUsername()) ^ true)) {
            if (!TextUtils.isEmpty(event.getPhone()) && !TextUtils.equals("null", event.getPhone())) {
               Intent intent = new Intent(this, FindPasswordByTelActivity.class);
               intent.putExtra("key_tel", event.getPhone());
               intent.putExtra("status", "reset");
               this.startActivity(intent);
               this.finish();
            } else {
               ToastHelper.showToast(this, this.getString(R.string.not_bind_phone));
            }
         } else {
            ToastHelper.showToast(this, this.getString(R.string.phone_not_bind_account));
         }
      } else {
         if (!TextUtils.isEmpty(event.getPhone()) && !TextUtils.equals("null", event.getPhone())) {
            Intent intent = new Intent(this, FindPasswordByTelActivity.class);
            intent.putExtra("key_tel", event.getPhone());
            intent.putExtra("status", "reset");
            this.startActivity(intent);
            this.finish();
         } else {
            ToastHelper.showToast(this, this.getString(R.string.not_bind_phone));
         }
      }

   }

   @Override
   public void loadData() {
   }
}
