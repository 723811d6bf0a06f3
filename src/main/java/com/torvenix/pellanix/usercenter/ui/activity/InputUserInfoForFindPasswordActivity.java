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

import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import app.ui.util.HtmlUtils;
import app.usercenter.binding.ActivityInputUserInfoBinding;
import app.login.ui.TempUserStore;
import app.usercenter.vm.AccountLookupViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
                     submitText.setVisibility(View.INVISIBLE);
                  }

               }
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         Button nextButton = binding.button;
         if (nextButton != null) {
            ViewClickUtils.clickNoRepeat(nextButton, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(View view) {
                  this.onNextClick(view);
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
                        submitText.setVisibility(View.VISIBLE);
                     }
                  } else if (HtmlUtils.containsChinese(InputUserInfoForFindPasswordActivity.this.nameOrTel)) {
                     ToastHelper.showToast(InputUserInfoForFindPasswordActivity.this, InputUserInfoForFindPasswordActivity.this.getString(R.string.not_support_chinese));
                  } else {
                     InputUserInfoForFindPasswordActivity.this.showProgressDialog(InputUserInfoForFindPasswordActivity.this.getResources().getString(R.string.loading));
                     Map<String, Object> params = RequestParams.getObjectParams(InputUserInfoForFindPasswordActivity.this);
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
            });
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         TextView titleText = binding.titleText;
         if (titleText != null) {
            ViewClickUtils.clickNoRepeat(titleText, 400L, new Function1<View, Unit>() {
               @Override
               public Unit invoke(View view) {
                  this.onCopyClick(view);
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

                  ViewClickUtils.copy(InputUserInfoForFindPasswordActivity.this, String.valueOf(text));
               }
            });
         }
      }

   }

   @Override
   @NotNull
   public String getClassName() {
      return this.getString(R.string.forget_pwd_1);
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
