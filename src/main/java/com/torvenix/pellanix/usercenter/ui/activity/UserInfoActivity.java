/*
 * Shows and edits the signed-in user's profile: username, nickname, sex, birthday, avatar, phone,
 * password, WeChat binding, real-name state and contact details. refreshUserInfo copies the cached
 * user record into the bound rows on every resume and on a sticky LoginComplete event. onClick
 * sends each row to UpdateUserInfoActivity with a fragment_flag and request code, to a dialog, or
 * to a view-model call. Results come back three ways: onActivityResult for started screens,
 * LiveData observers set up in observe that forward to the static on* handlers, and EventBus
 * events, registered in initView and unregistered in onDestroy. Successful changes are written
 * back to the cache and announced with an UpdateInfo event.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.bean.StrResultEntity;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import com.torvenix.pellanix.basecommons.eventbus.WXLoginEvent;
import app.util.AppInfo;
import app.util.ArouterUtils;
import app.util.BmLog;
import app.util.IdAuthResultReceiver;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;
import com.torvenix.pellanix.basecommons.widget.picker.TimePickerView;
import app.core.base.config.AppConfig;
import app.download.okhttp.CacheManager;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.bean.LoginComplete;
import com.torvenix.pellanix.forum.bean.UpdateInfo;
import app.ui.util.HtmlUtils;
import app.ui.util.PermissionHelper;
import app.usercenter.config.BindingVariables;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.useinfo.DefaultHeadInfo;
import com.torvenix.pellanix.usercenter.bean.useinfo.UserInfoModifyLimitEntity;
import app.usercenter.binding.UserInfoBinding;
import usercenter.dialog.CustomAvatarDialog;
import app.login.ui.OneKeyLoginUtil;
import app.usercenter.headpicker.HeadPickerDialog;
import app.usercenter.task.TaskUserInfoKt;
import app.usercenter.repo.UserInfoRepo;
import com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem;
import app.usercenter.vm.BindThirdAccountVM;
import app.usercenter.vm.UserInfoVM;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered with the router under this path. The activity is also bound into the layout as the
 * handler variable, so clicks wired to that handler arrive in onClick.
 */
@Route(path = "/userCenter/UserInfoActivity")
public final class UserInfoActivity extends BmBaseActivity<UserInfoBinding> implements ClickHandler {

    /**
     * Avatar action sheet, built fresh on each avatar tap and null until the first one. It is kept
     * in a field because its own callbacks, the modify-limit check and the status-code handler all
     * dismiss it later.
     */
    @Nullable
    public CustomAvatarDialog dialog;

    /**
     * Request code for the gallery pick, which onActivityResult tests before the crop code. It is
     * not assigned anywhere in this class, so it keeps Java's default of 0.
     */
    public int choosePictureCode;

    /**
     * Request code for the crop screen. Its value, 1, lies outside the 1001 to 1006 range given to
     * the editor screens in the constructor.
     */
    public final int cropRequestCode = 0x01;

    public final int sexRequestCode;

    public final int usernameRequestCode;

    public final int nicknameRequestCode;

    public final int telRequestCode;

    public final int passwordRequestCode;

    public final int realNameRequestCode;

    /**
     * Output file of the current crop, created anew in each startCrop call. onActivityResult reads
     * its path for the upload once the crop returns RESULT_OK.
     */
    public File cropTempFile;

    /**
     * Gives each screen started for a result its own code, 1001 to 1006, so onActivityResult can
     * tell which one returned. The nickname and sex codes are matched there but trigger no work.
     */
    public UserInfoActivity() {
        this.sexRequestCode = 1001;
        this.usernameRequestCode = 1002;
        this.nicknameRequestCode = 1003;
        this.telRequestCode = 1004;
        this.passwordRequestCode = 1005;
        this.realNameRequestCode = 1006;
    }

    /**
     * Starts a pick intent for any image type. The chosen image's URI comes back to
     * onActivityResult under choosePictureCode and is passed on to startCrop.
     */
    private void openGallery() {
        //调用相册
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent,choosePictureCode);
    }

    /**
     * WeChat code from the last WXLoginEvent that was sent for binding. wxLoginEvent ignores an
     * event carrying the same code. The field starts empty, so the first event with non-empty text
     * is always sent.
     */
    @NotNull
    public String wechatId = "";

    /**
     * UserInfoVM is created on the first getValue rather than during field initialisation, and it
     * lives in this activity's ViewModelStore. As a result, every getUserInfoVM call, including
     * the one in getDataBindingConfig, returns the same instance.
     */
    @NotNull
    public final Lazy userInfoVmLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserInfoVM.class), new BindVmStoreProvider(this),
            new BindVmFactoryProvider(this));

    private final UserInfoVM getUserInfoVM() {
        return (UserInfoVM)userInfoVmLazy.getValue();
    }

    /**
     * BindThirdAccountVM is resolved the same lazy way, through the UserInfoVm* providers. Those
     * also return this activity's store and default factory, so both view models share one store.
     */
    @NotNull
    public final Lazy bindThirdAccountVmLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BindThirdAccountVM.class), new UserInfoVmStoreProvider(this),
            new UserInfoVmFactoryProvider(this));

    private final BindThirdAccountVM getBindThirdAccountVM() {
        return (BindThirdAccountVM)bindThirdAccountVmLazy.getValue();
    }

    /**
     * Birthday last chosen in the picker, in yyyy-MM-dd form. onBirthdayUpdated shows and caches
     * it once the update result arrives, and shows the cached value instead when this field is
     * empty.
     */
    @NotNull
    public String birthday = "";

    /**
     * Sets up a white bar with a black back icon and title; the back button only finishes the
     * activity. Each step is skipped if the binding, the bar or the button is null.
     */
    private void initActionBar() {
        UserInfoBinding tbinding = getBinding();
        if (tbinding != null) {
            BamenActionBar bamenActionBar = tbinding.actionBar;
            if (bamenActionBar != null) {
                bamenActionBar.setActionBarBackgroundColor("#ffffff");
                bamenActionBar.setBackBtnResource(R.drawable.back_black);
                bamenActionBar.setTitle(R.string.user_info, "#000000");
                ImageButton backBtn = bamenActionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener((v)-> UserInfoActivity.this.finish());
                }
            }
        }
    }

    /**
     * Repaints every row from the cached user record and the real-name state. Each read tolerates
     * a null record, which leaves rows empty and hides the content layout. onResume and the sticky
     * LoginComplete handler both call it.
     */
    private void refreshUserInfo() {

        UserInfoBinding tbinding = getBinding();
        if (tbinding != null) {
            SystemUserCache keyboardInfoCache = UserInfoCache.Companion.getUserInfo();
            // The avatar view is shown only while no phone number is cached, and hidden once one
            // exists.
            if(TextUtils.isEmpty(keyboardInfoCache!=null?keyboardInfoCache.tel:null)){
                tbinding.avatar.setVisibility(View.VISIBLE);
            }else{
                tbinding.avatar.setVisibility(View.GONE);
            }
            boolean isUpdate = false;
            // An updUsername value of 2 is the same value that makes onClick ignore taps on the
            // username row, so the arrow is hidden to match.
            if(null != keyboardInfoCache && keyboardInfoCache.getUpdUsername() == 2){
                isUpdate = true;
            }
            if(isUpdate){
                tbinding.passwordItem.hideArrow();
            }
            String userName = keyboardInfoCache!=null?keyboardInfoCache.userName:null;
            tbinding.passwordItem.setContent(getString(R.string.username),userName!=null?userName:"");
            boolean isAuditing = false;
            // A nickname audit state of 0 shows the pending nickname after the bracketed prefix
            // instead of the current nickname. A null state counts as not auditing.
            if(null != keyboardInfoCache && keyboardInfoCache.getNicknameAuditState()!= null && keyboardInfoCache.getNicknameAuditState() == 0){
                isAuditing = true;
            }
            if(isAuditing){
                String nicknameText = "[审核中]" + keyboardInfoCache.getAuditingNickname();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0089FF"));
                SpannableStringBuilder builder = new SpannableStringBuilder(nicknameText);
                // Colours characters 0 to 5 blue, which are exactly the five characters of the
                // bracketed prefix. The inclusive flags let the colour spread to text inserted at
                // either edge.
                builder.setSpan(colorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tbinding.emailItem.setContent(getString(R.string.nickname),builder);
            }else{
                String nickname = keyboardInfoCache!=null?keyboardInfoCache.getNikeName():null;
                tbinding.emailItem.setContent(getString(R.string.nickname),nickname!=null?nickname:"");
            }

            // A cached sex of "1" shows the male label and "0" the female label. Any other value,
            // null included, leaves the row content empty.
            String sex = keyboardInfoCache != null ? keyboardInfoCache.getSex() : null;
            if (Intrinsics.areEqual(sex, "1")) {
                tbinding.nameItem.setContent(getString(R.string.sex), getString(R.string.male));
            } else if (Intrinsics.areEqual(sex, "0")) {
                tbinding.nameItem.setContent(getString(R.string.sex), getString(R.string.female));
            } else {
                tbinding.nameItem.setContent(getString(R.string.sex), "");

            }

            String birthdayText = keyboardInfoCache!=null?keyboardInfoCache.getBirthday():null;
            tbinding.phoneItem.setContent(getString(R.string.birthday), birthdayText!=null?birthdayText:"");

            // A non-empty head URL is loaded with the not-logged-in drawable as fallback.
            // Otherwise the head portrait field goes through the default loader.
            if(!TextUtils.isEmpty(keyboardInfoCache!=null?keyboardInfoCache.getHeadUrl():null)){
                ImageLoaderUtils.instance.loadUrlWithRes(UserInfoActivity.this,keyboardInfoCache!=null?keyboardInfoCache.getHeadUrl():null, tbinding.banner,R.drawable.weidenglu_touxiang);
            }else {
                ImageLoaderUtils.instance.loadUrlDefault(UserInfoActivity.this,keyboardInfoCache!=null?keyboardInfoCache.getHeadPortrait():null, tbinding.banner);
            }

            boolean isShow = false;
            // An avatar audit state of 0 shows the badge container. If an auditing image exists,
            // it is then loaded into the same view after the head image requested just above.
            if(null != keyboardInfoCache && keyboardInfoCache.getAvatarAuditState()!= null && keyboardInfoCache.getAvatarAuditState() == 0){
                isShow = true;
            }
            if(isShow){
                tbinding.cardView.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(keyboardInfoCache.getAuditingAvatar())){
                    ImageLoaderUtils.instance.loadUrlWithRes(UserInfoActivity.this,keyboardInfoCache.getAuditingAvatar(), tbinding.banner,R.drawable.weidenglu_touxiang);
                }
            }else {
                tbinding.cardView.setVisibility(View.GONE);
            }

            // The content layout is visible only when a cached record exists and its login status
            // is true.
            boolean isLogin = false;
            if(null != keyboardInfoCache && keyboardInfoCache.getLoginStatus()){
                isLogin = true ;
            }
            if(isLogin){
                tbinding.contentLayout.setVisibility(View.VISIBLE);
            }else {
                tbinding.contentLayout.setVisibility(View.GONE);
            }
            // Real-name state 1 shows the certified text and 2 the real_name_in text. Null or any
            // other value shows the not-certified text; the outer check only lets the two non-null
            // cases through.
            Integer audiStatusIntegre = UserInfoCache.Companion.getRealNameState();
            if ((null != audiStatusIntegre && 1 == audiStatusIntegre) || (null != audiStatusIntegre && 2 == audiStatusIntegre)) {
                if (1 == audiStatusIntegre) {
                    tbinding.nicknameText.setText(getString(R.string.certified));
                }else{
                    tbinding.nicknameText.setText(getString(R.string.real_name_in));
                }
            }else{
                tbinding.nicknameText.setText(getString(R.string.not_certified));
            }
            // The phone row shows whatever HtmlUtils.hidePhoneNumber returns for the cached
            // number, and it receives null when no record is cached.
            tbinding.birthdayText.setText(HtmlUtils.hidePhoneNumber(keyboardInfoCache!=null?keyboardInfoCache.tel:null));
            // WeChat status 1 means bound: the row is made unclickable, so a tap cannot start
            // another binding. Any other status keeps the row clickable and shows the unbound
            // text.
            boolean isBindWeichat = false;
            if(null != keyboardInfoCache && keyboardInfoCache.getWechatStatus()== 1){
                isBindWeichat = true;
            }
            if(isBindWeichat){
                tbinding.logoutRow.setClickable(false);
                tbinding.addressText.setText(getString(R.string.bound));
            }else {
                tbinding.logoutRow.setClickable(true);
                tbinding.addressText.setText(getString(R.string.unbound));
            }
            // A null record passes "" here, so both a missing record and blank contact information
            // fall back to the add_phone_or_qq prompt.
            if(!TextUtils.isEmpty(keyboardInfoCache!=null?keyboardInfoCache.contactInformation:"")){
                tbinding.genderText.setText(keyboardInfoCache!=null?keyboardInfoCache.contactInformation:null);
            }else {
                tbinding.genderText.setText(getString(R.string.add_phone_or_qq));
            }
        }
    }

    /**
     * Builds the default-avatar picker from the list the view model holds, which initView asks for
     * through getDefaultAvatars. While that list is null, no dialog is built and the tap does
     * nothing.
     */
    private void showHeadIconSelectorDialog() {
        List<DefaultHeadInfo> list = getUserInfoVM().getMDefaultHeadInfo();
        HeadPickerDialog headPickerDialog = null;
        if (list != null) {
            headPickerDialog = new HeadPickerDialog(UserInfoActivity.this, list);
        }
        HeadPickerDialog dialog = headPickerDialog;
        if (dialog != null) {
            // The picker returns the chosen avatar string; null becomes "" and modifyAvatar is
            // called with false. The LiveData for that call is routed by observe to
            // onDefaultAvatarChosen.
            dialog.setListener((uploadAvatar)-> {
                String avatar;
                if (uploadAvatar == null) {
                    avatar = "";
                } else {
                    avatar = uploadAvatar;
                }

                UserInfoActivity.this.getUserInfoVM().modifyAvatar(false, avatar);
                return Unit.INSTANCE;
            });
        }

        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    @NotNull
    public String getClassName() {
        return getString(R.string.user_info);
    }

    /**
     * Binds the layout to UserInfoVM and exposes both the view model and this activity, the latter
     * as the click handler.
     */
    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig config = new DataBindingConfig(this.getLayoutId(), getUserInfoVM());
        config.addBindingParam(BindingVariables.userInfoVM, getUserInfoVM());
        config.addBindingParam(BindingVariables.handler, this);
        return config;
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_userinfo;
    }

    /**
     * Sets up the bar, asks the view model for the default avatar list used by the head picker,
     * and registers for EventBus events. The matching unregister is in onDestroy.
     */
    @Override
    public void initView() {
        initActionBar();
        getUserInfoVM().getDefaultAvatars();

        EventBus.getDefault().register(this);
    }

    /**
     * Dispatches on view id through nested checks, and a null view returns at once. Because
     * several tests are negated, the nickname row is handled in the outermost else and the
     * birthday row in an inner else. Every editor screen is UpdateUserInfoActivity, with
     * fragment_flag 4 for username, 6 sex, 5 nickname, 1 phone, 3 password and 8 contact.
     */
    @Override
    public void onClick(@Nullable View view) {

        Integer id = view != null ? view.getId() : null;
        if (id == null) {
            return;
        }
        if (id == R.id.id_uit_activity_userInfo_updateUsername) {
            TalkingDataBuilder.onEventWithParam(this, "我的_头像", "用户名");
            SystemUserCache userInfoCache = UserInfoCache.Companion.getUserInfo();
            boolean flag = false;
            // An updUsername value of 2 blocks the username editor entirely, matching the hidden
            // arrow in refreshUserInfo. A null cache leaves the editor reachable.
            if (null != userInfoCache && userInfoCache.getUpdUsername() == 2) {
                flag = true;
            }
            boolean intercepted = flag;
            if (!intercepted) {
                Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                intent.putExtra("fragment_flag", 4);
                this.startActivityForResult(intent, this.usernameRequestCode);
            }
        } else if (id != R.id.id_uit_activity_userInfo_updateNickname) {
            if (id == R.id.id_uit_activity_userInfo_updateSex) {
                TalkingDataBuilder.onEventWithParam(this, "我的_头像", "性别");
                Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                intent.putExtra("fragment_flag", 6);
                this.startActivityForResult(intent, this.sexRequestCode);
            } else if (id != R.id.id_uit_activity_userInfo_updateBirthday) {
                // Avatar row: builds a sheet with three actions and stores it in dialog before
                // showing it, because each action reads that field rather than a local variable.
                if (id == R.id.id_rl_activity_userInfo_userInfoContainer) {
                    TalkingDataBuilder.onEventWithParam(this, "我的_头像", "头像");
                    // Upload does not open the gallery directly. It first asks the view model to
                    // check avatar modification, sending the common params plus the token and type
                    // "2"; onModifyLimitChecked decides what happens next.
                    Function0<Unit> uploadAction = new Function0<Unit>() {
                        public void invoke2() {
                            TalkingDataBuilder.onEventWithParam(UserInfoActivity.this, "我的_更改头像", "上传头像");
                            Map<String, Object> param = RequestParams.commonParams(UserInfoActivity.this);
                            SystemUserCache userInfoCache = UserInfoCache.Companion.getUserInfo();
                            // A missing record or token sends an empty token rather than skipping
                            // the check.
                            String token = null != userInfoCache && userInfoCache.token!= null?userInfoCache.token : "";
                            param.put("token", token);
                            param.put("type", "2");
                            getUserInfoVM().checkModifyUserInfo(param);
                        }

                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                    };
                    // Dismisses the sheet before opening the default-avatar picker, so the sheet
                    // is gone when the picker appears.
                    Function0<Unit> defaultAvatarAction = new Function0<Unit>() {
                        public void invoke2() {
                            TalkingDataBuilder.onEventWithParam(UserInfoActivity.this, "我的_更改头像", "选择默认头像");
                            Dialog avatarDialog = dialog;
                            if (avatarDialog != null) {
                                avatarDialog.dismiss();
                            }

                            showHeadIconSelector(UserInfoActivity.this);
                        }

                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                    };
                    // Cancel only dismisses the sheet. The field keeps the dismissed instance
                    // until the next avatar tap replaces it.
                    Function0<Unit> dismissAction = new Function0<Unit>() {
                        public void invoke2() {
                            Dialog avatarDialog = dialog;
                            if (avatarDialog != null) {
                                avatarDialog.dismiss();
                            }

                        }

                        @Override
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                    };
                    dialog = new CustomAvatarDialog(this, uploadAction, defaultAvatarAction, dismissAction);
                    Dialog avatarDialog = dialog;
                    if (avatarDialog != null) {
                        avatarDialog.show();
                    }
                } else if (id == R.id.id_tv_activity_setting_logout) {
                    TalkingDataBuilder.onEventWithParam(this, "我的_设置", "切换账号");
                    OneKeyLoginUtil loginUtil = OneKeyLoginUtil.Companion.getInstance();
                    if (loginUtil != null) {
                        loginUtil.openOneKeyActivity(this, this);
                    }
                } else if (id == R.id.relative_user_phone) {
                    // With no phone cached, the user is sent to bind one, with no request code.
                    // Otherwise the phone editor starts under telRequestCode.
                    SystemUserCache userInfoCache = UserInfoCache.Companion.getUserInfo();
                    if (TextUtils.isEmpty(userInfoCache != null ? userInfoCache.tel : null)) {
                        this.startActivity(new Intent(this, BindTelActivity.class));
                    } else {
                        Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                        intent.putExtra("fragment_flag", 1);
                        this.startActivityForResult(intent, this.telRequestCode);
                    }
                } else if (id == R.id.relative_change_password) {
                    Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                    intent.putExtra("fragment_flag", 3);
                    this.startActivityForResult(intent, this.passwordRequestCode);
                } else if (id == R.id.relative_weChat) {
                    this.getBindThirdAccountVM().bindWeChat(this);
                } else if (id == R.id.relative_authentication) {
                    // A real-name state of 1 opens the details screen and 2 opens the
                    // anti-addiction screen for a result. Anything else, null included, opens the
                    // real-name form with moduleCode and the cached authentication type.
                    Integer integer = UserInfoCache.Companion.getRealNameState();
                    if (null != integer && 1 == integer) {
                        this.startActivity(new Intent(this, AuthenticationMsgActivity.class));
                    } else {
                        Integer status = UserInfoCache.Companion.getRealNameState();
                        if (null != status && status == 2) {
                            this.startActivityForResult((new Intent(this, RealNameAntiAddictionActivity.class)), this.realNameRequestCode);
                        } else {
                            Intent intent = new Intent(this, RealNameActivity.class);
                            intent.putExtra("moduleCode", "common_real_name_type");
                            intent.putExtra("authentication_type", UserInfoCache.Companion.getAuthenticationType());
                            this.startActivityForResult(intent, this.realNameRequestCode);
                        }
                    }
                } else if (id == R.id.relative_contact_information) {
                    TalkingDataBuilder.onEventWithParam(this, "我的_头像", "联系方式");
                    // Started without a request code, so changes made there appear only after
                    // refreshUserInfo runs on the next resume.
                    Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                    intent.putExtra("fragment_flag", 8);
                    this.startActivity(intent);
                }
            } else {
                // Birthday needs no editor screen: the picked date is sent straight to the view
                // model.
                TalkingDataBuilder.onEventWithParam(this, "我的_头像", "生日");
                showBirthdayPicker();
            }
        } else {
            // Reached only for the nickname row, because every other id satisfied the != nickname
            // test above.
            TalkingDataBuilder.onEventWithParam(this, "我的_头像", "昵称");
            Intent intent = new Intent(this, UpdateUserInfoActivity.class);
            intent.putExtra("fragment_flag", 5);
            this.startActivityForResult(intent, this.nicknameRequestCode);
        }

    }
    /**
     * Opens a year-month-day picker with blue buttons; the picked date goes to onBirthdaySelected.
     */
    private void showBirthdayPicker() {
        new TimePickerView.Builder(UserInfoActivity.this, (date,v)-> onBirthdaySelected(this, date, v))
                .setCancelColor(Color.parseColor("#0089FF"))
                .setSubmitColor(Color.parseColor("#0089FF"))
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build()
                .show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd with a fixed locale, so the digits do not depend on
     * device settings. It then keeps the string on the activity for onBirthdayUpdated, sends it
     * under the birthday type, and shows a loading dialog that onBirthdayUpdated dismisses.
     */
    public static final void onBirthdaySelected(UserInfoActivity activity, Date date, View v) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String birthday = format.format(date);
        activity.birthday = birthday;
        activity.getUserInfoVM().updateUserInfo(UserInfoRepo.Companion.getBIRTHDAY_TYPE(), activity.birthday);
        activity.showProgressDialog(activity.getResources().getString(R.string.loading));
    }

    /**
     * Observer of the update-success LiveData. The progress dialog is dismissed first, so it
     * closes even when the value is null and the method returns.
     */
    public static final void onBirthdayUpdated(UserInfoActivity activity, Integer integer) {
        activity.dismissProgressDialog();
        if (integer == null) {
            return;
        }
        // Any non-null update type posts UpdateInfo; only the birthday type also updates the row
        // and the cache.
        EventBus.getDefault().post(new UpdateInfo());
        if (integer == UserInfoRepo.Companion.getBIRTHDAY_TYPE()) {


            SystemUserCache userInfoCache = UserInfoCache.Companion.getUserInfo();
            if (!TextUtils.isEmpty(activity.birthday)) {
                // Marks the birthday as filled. If the other info flag is already set, both flags
                // are reset and the perfecting-personal task is removed, so the task is cleared
                // only when both parts are done.
                AppConfig.birthdayFilled = true;
                if (AppConfig.otherInfoFilled) {
                    AppConfig.otherInfoFilled = false;
                    AppConfig.birthdayFilled = false;
                    TaskUserInfoKt.removeTaskUserInfo(activity, "task_user_perfecting_personal");
                }

                SystemUserCache.companion.putBirthday(activity.birthday);
                UserInfoBinding binding = activity.getBinding();
                if (binding != null) {
                    UserInfoItem birthdayItem = binding.phoneItem;
                    if (birthdayItem != null) {
                        birthdayItem.setContent(activity.getString(R.string.birthday), activity.birthday);
                    }
                }
            } else {
                // An empty birthday field means no date was picked on this screen, so the row
                // shows whatever birthday the cache holds.
                UserInfoBinding binding = activity.getBinding();
                if (binding != null) {
                    UserInfoItem birthdayItem = binding.phoneItem;
                    if (birthdayItem != null) {
                        birthdayItem.setContent(activity.getString(R.string.birthday), userInfoCache!=null?userInfoCache.getBirthday():null);
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Ties each LiveData to its static handler for this activity's lifecycle: WeChat auth success
     * to onWeChatBound, getDefaultAvatar to onAvatarUploaded, getModifyAvatarLiveData to
     * onDefaultAvatarChosen, and update success to onBirthdayUpdated. The modify check goes to
     * onModifyLimitChecked and the status code to onRealNameCodeReceived.
     */
    @Override
    public void observe() {
        this.getBindThirdAccountVM().getWeChatAuthSuccessLiveData().observe(this, (v)-> onWeChatBound(this, v));
        getUserInfoVM().getDefaultAvatar().observe(this, v -> {
            onAvatarUploaded(this, v);
        });
        getUserInfoVM().getModifyAvatarLiveData().observe(this, v -> {
            onDefaultAvatarChosen(this, v);
        });
        getUserInfoVM().getUpdateSuccessLiveData().observe(this, v -> {
            onBirthdayUpdated(this, v);
        });
        getUserInfoVM().getCheckModifyUser().observe(this, (v)-> onModifyLimitChecked(this, v));
        getUserInfoVM().getStatusCode().observe(this, (v)-> onRealNameCodeReceived(this, v));
    }
    /**
     * On true, marks the WeChat row bound and unclickable, as refreshUserInfo would, then shows
     * the success toast. False does nothing.
     */
    public static final void onWeChatBound(UserInfoActivity activity, Boolean aBoolean) {
        boolean it = aBoolean;
        if (it) {
            UserInfoBinding binding = activity.getBinding();
            if (binding != null) {
                TextView addressText = binding.addressText;
                if (addressText != null) {
                    addressText.setText("已绑定");
                }
            }
            UserInfoBinding binding2 = activity.getBinding();
            if (binding2 != null) {
                RelativeLayout logoutRow = binding2.logoutRow;
                if (logoutRow != null) {
                    logoutRow.setClickable(false);
                }
            }
            // Records the binding in the user cache and stores "1" under isAuthentication, so
            // later screens and refreshes see the bound state.
            SystemUserCache.companion.putWeChatStatus(1);
            CacheManager.Companion.getInstance(activity).putString("isAuthentication", "1");
            ToastHelper.showSingleToast("微信认证成功~");
        }
    }

    /**
     * Treats the content as an uploaded avatar awaiting audit. It caches the content with audit
     * state 0, the value refreshUserInfo uses to show the badge, shows the badge now, loads the
     * image and posts UpdateInfo.
     */
    public static final void onAvatarUploaded(UserInfoActivity activity, StrResultEntity entity) {
        if (entity != null){
            String data = entity.getContent();
            if (data != null) {
                SystemUserCache.companion.putAuditingAvatar(data);
                SystemUserCache.companion.putAvatarAuditState(0);
                FrameLayout frameLayout;
                UserInfoBinding binding = activity.getBinding();
                if (binding != null) {
                    frameLayout = binding.cardView;
                }else{
                    frameLayout = null;
                }
                if(frameLayout!=null){
                    frameLayout.setVisibility(View.VISIBLE);
                }

                UserInfoBinding binding2 = activity.getBinding();
                ImageLoaderUtils.instance.loadUrlWithRes(activity, data, binding2 != null ? binding2.banner : null,R.drawable.weidenglu_touxiang);
                EventBus.getDefault().post(new UpdateInfo());
            }
        }
        // The server message is toasted whenever one is present, even when the content was null
        // and nothing was cached.
        if (entity != null){
            String msg = entity.getMsg();
            if(msg!=null){
                Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Counterpart for a chosen default avatar: the content becomes the head URL with audit state
     * 1, so the badge is hidden now and on later refreshes. The image is then loaded, UpdateInfo
     * is posted, and any message is toasted.
     */
    public static final void onDefaultAvatarChosen(UserInfoActivity activity, StrResultEntity entity) {
        if (entity != null){
            String data = entity.getContent();
            if (data != null) {
                SystemUserCache.companion.putHeadUrl(data);
                SystemUserCache.companion.putAvatarAuditState(1);
                UserInfoBinding binding = activity.getBinding();
                FrameLayout frameLayout;
                if (binding != null) {
                    frameLayout = binding.cardView;
                }else{
                    frameLayout = null;
                }
                if(frameLayout!=null){
                    frameLayout.setVisibility(View.GONE);
                }
                UserInfoBinding binding2 = activity.getBinding();
                ImageLoaderUtils.instance.loadUrlWithRes(activity, data, binding2 != null ? binding2.banner : null,R.drawable.weidenglu_touxiang);
                EventBus.getDefault().post(new UpdateInfo());
            }
        }
        if (entity != null) {
            String msg = entity.getMsg();
            if(msg!=null){
                Toast.makeText(activity,msg,Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Closes the avatar sheet for any status code. Only for the single code tested here does it
     * then offer a two-button dialog that can open the real-name form.
     */
    public static final void onRealNameCodeReceived(UserInfoActivity activity, Integer it) {
        Dialog avatarDialog = activity.dialog;
        if (avatarDialog != null) {
            avatarDialog.dismiss();
        }

        if (it != null && 20903050 == it) {
            DialogHelper.instance.buildTwoLine(activity,activity.getString(R.string.real_name_tips),activity.getString(R.string.real_name_introduction),activity.getString(R.string.__picker_cancel),activity.getString(R.string.real_name_authentication),new CommonDialog.DialogClickListener() {
                @Override
                public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                    // Only a click reported as 3 navigates. It uses the same moduleCode as onClick
                    // and the cached authentication type, or 0 when none is cached.
                    if(which == 3){
                        Bundle bundle = new Bundle();
                        bundle.putString("moduleCode", "common_real_name_type");
                        Integer authenticationType = UserInfoCache.Companion.getAuthenticationType();
                        bundle.putInt("authentication_type", authenticationType != null ? authenticationType.intValue() : 0);
                        ArouterUtils.navigateWithBundle(bundle, "/userCenter/RealNameActivity");
                    }
                }
            }).show();
        }
    }

    public static final CustomAvatarDialog getDialog(UserInfoActivity activity) {
        return activity.dialog;
    }

    public static final UserInfoVM requireUserInfoVM(UserInfoActivity activity) {
        return activity.getUserInfoVM();
    }

    /**
     * Static bridge that lets the default-avatar action reach the private picker method.
     */
    public static final void showHeadIconSelector(UserInfoActivity activity) {
        activity.showHeadIconSelectorDialog();
    }

    /**
     * Result of the avatar modify check. Limit state 1 shows the returned limit text, or a retry
     * message if none. Any other state closes the sheet and opens the gallery, first requesting
     * both storage permissions with code 112 when they are missing. A null result only closes the
     * sheet.
     */
    public static final void onModifyLimitChecked(UserInfoActivity activity, UserInfoModifyLimitEntity userInfoModifyLimitEntity) {
        if(userInfoModifyLimitEntity!=null){
            if(userInfoModifyLimitEntity.getLimitState() == 1){
                String msg = userInfoModifyLimitEntity.getLimitContent();
                Toast.makeText(activity,msg!=null?msg:"请稍后重试",Toast.LENGTH_LONG).show();
            }else{
                if(activity.dialog!=null){
                    activity.dialog.dismiss();
                }
                if (PermissionHelper.getInstance().hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    activity.openGallery();
                } else {
                    PermissionHelper.getInstance().requestPermissions(activity, AppInfo.getAppName(activity) + "申请存储权限", 112, true, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                }
            }
        }else{
            if(activity.dialog!=null){
                activity.dialog.dismiss();
            }
        }
    }

    /**
     * Receives the WeChat code through EventBus, dismisses the progress dialog, and forwards the
     * code for binding under the wechat type. A null event or empty text shows a binding-failed
     * toast.
     */
    @Subscribe
    public final void wxLoginEvent(@NotNull WXLoginEvent wx) {
        this.dismissProgressDialog();
        BmLog.logWarn("wxLoginEvent");
        if (ObjectUtils.Companion.isEmpty(wx) || TextUtils.isEmpty(wx.getText()))
        {
            ToastHelper.showToast(this, "绑定失败");
        } else
        {
            // A code equal to the last one sent is ignored, so the same event arriving twice
            // triggers only one binding call.
            if (!TextUtils.isEmpty(this.wechatId) && TextUtils.equals(this.wechatId, wx.getText()))
            {
                return;
            }
            String text = wx.getText();
            String code;
            if (text == null)
            {
                code = "";
            } else
            {
                code = text;
            }
            this.wechatId = code;
            this.getBindThirdAccountVM().configuration("wechat", this.wechatId);
        }

    }

    public final int getNicknameRequestCode() {
        return this.nicknameRequestCode;
    }

    public final int getSexRequestCode() {
        return this.sexRequestCode;
    }

    public final int getUsernameRequestCode() {
        return this.usernameRequestCode;
    }

    /**
     * Asks the platform crop action for a 1:1 image scaled to 100 by 100. The result is written to
     * a new file rather than returned in the result intent, and control comes back under
     * cropRequestCode.
     */
    private void startCrop(Uri uri) {//调用系统自带的裁剪
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", false);

        // The file name comes from the current millisecond time, so each crop gets its own file in
        // the app's external DCIM directory.
        File dcimDir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        String fileName = System.currentTimeMillis() + "_crop_temp.png";
        cropTempFile = new File(dcimDir, fileName);
        Log.e("getPath", cropTempFile.getAbsolutePath());

        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getPackageName() + ".FileProvider";
            uriForFile = FileProvider.getUriForFile(this, authority, cropTempFile);
        } else {
            String cropFilePath = cropTempFile.getAbsolutePath();
            uriForFile = Uri.fromFile(new File(cropFilePath));
        }

        intent.putExtra("output", uriForFile);
        grantCropUriPermission(intent, uriForFile);

        startActivityForResult(intent, cropRequestCode);
    }
    /**
     * Grants read and write access on the output URI to the first activity that can handle the
     * crop intent, and pins the intent to that component. When nothing resolves, the intent stays
     * implicit and no grant is made.
     */
    private void grantCropUriPermission(Intent intent, Uri uriForFile) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        Iterator<ResolveInfo> iterator = resInfoList.iterator();

        if (iterator.hasNext()) {
            ResolveInfo resolveInfo = iterator.next();
            grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Once an explicit component is set, the component alone chooses the target, so the
            // action is cleared.
            intent.setAction(null);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        }
    }

    /**
     * Every result is forwarded to the share SDK first, then handled by request code. A username
     * result updates the row from updateName; nickname and sex results are ignored. A picked image
     * goes to crop, a finished crop is uploaded, and a real-name return updates the certification
     * label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.usernameRequestCode) {//用户名
            if ((data != null) && (!TextUtils.isEmpty(data.getStringExtra("updateName")))) {
                String nickName = data.getStringExtra("updateName");
                UserInfoBinding tbinding = getBinding();
                if (tbinding != null) {
                    UserInfoItem userInfoItem = tbinding.passwordItem;
                    if (userInfoItem != null) {
                        userInfoItem.setContent(getString(R.string.username), nickName);
                    }
                }
            }
        } else if (requestCode != this.nicknameRequestCode && requestCode != this.sexRequestCode) {
            // Only an OK result that carries data starts the crop.
            if (requestCode == choosePictureCode) {
                //获取选择器返回的数据
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    //调用系统自带的裁剪
                    startCrop(uri);
                }
            } else if (requestCode == cropRequestCode) {
                // Only RESULT_OK uploads, using the path of the cropTempFile set in startCrop.
                if (resultCode == Activity.RESULT_OK) {
                    UserInfoVM userInfoVM = getUserInfoVM();
                    String path = cropTempFile.getAbsolutePath();
                    userInfoVM.uploadUserHead(path);
                }
            } else if (requestCode == realNameRequestCode) {
                // After returning, only a cached state of 1 updates the label and stores status 1.
                // Other states leave the row as it is until the next refresh.
                Integer status = UserInfoCache.Companion.getRealNameState();
                if (status != null && 1 == status) {
                    UserInfoBinding binding = getBinding();
                    if (binding != null) {
                        TextView tvPassword = binding.nicknameText;
                        if (tvPassword != null) {
                            tvPassword.setText("已认证");
                        }
                    }
                    UserInfoCache.Companion.setRealNameStatus(1);
                }


            }
        }
    }

    /**
     * Sticky, so a LoginComplete posted before the registration in initView is still delivered.
     * Only a completed login repaints.
     */
    @Subscribe(sticky = true)
    public final void onEvent(@NotNull LoginComplete event) {
        if (event.complete) {
            refreshUserInfo();
        }
    }

    /**
     * Hands every non-null new intent to IdAuthResultReceiver together with this activity.
     */
    @Override
    public void onNewIntent(@Nullable Intent aIntent) {
        super.onNewIntent(aIntent);
        if(aIntent!=null){
            IdAuthResultReceiver.INSTANCE.handleResult(this, aIntent);
        }
    }

    /**
     * Repaints on every resume, so changes made in screens started from onClick appear on return,
     * including those started without a request code.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Unregisters from EventBus, balancing the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
