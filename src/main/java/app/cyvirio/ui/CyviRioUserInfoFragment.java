package app.cyvirio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import app.base.fragment.BaseBindingFragment;
import app.databinding.FragmentCyviRioUserInfoBinding;
import app.util.ImageLoaderUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.util.ViewClickUtils;
import account.verify.viewmodel.CyviRioViewModel;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CyviRioUserInfoFragment extends BaseBindingFragment<FragmentCyviRioUserInfoBinding> {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public CyviRioViewModel cyviRioVm;
    @Nullable
    public String userId;
    @Nullable
    public String nickName;
    @Nullable
    public String userAvatar;
    // Matches emoji and pictographic symbol characters
    public final Pattern emoJi = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    @Nullable
    public final CyviRioViewModel getCyviRioVm() {
        return this.cyviRioVm;
    }

    public final void setCyviRioVm(@Nullable CyviRioViewModel cyviRioViewModel) {
        this.cyviRioVm = cyviRioViewModel;
    }

    @Nullable
    public final String getUserAvatar() {
        return this.userAvatar;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_tip_off_user_info);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        this.cyviRioVm = getViewModel(CyviRioViewModel.class);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        this.userId = arguments != null ? arguments.getString("extraCyviRioTargetId") : null;
        Bundle arguments2 = getArguments();
        this.nickName = arguments2 != null ? arguments2.getString("extraCyviRioNickName") : null;
        Bundle arguments3 = getArguments();
        this.userAvatar = arguments3 != null ? arguments3.getString("extraCyviRioUserAvatar") : null;
        initView();
    }

    private final void initView() {
        TextView textView;
        initActionBar();
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding = getBinding();
        if (!(fragmentCyviRioUserInfoBinding == null || (textView = fragmentCyviRioUserInfoBinding.tvNickName) == null)) {
            textView.setText(this.nickName);
        }
        ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.instance;
        Context context = getContext();
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding2 = getBinding();
        imageLoaderUtils.loadUrlDefault(context, this.userAvatar, fragmentCyviRioUserInfoBinding2 != null ? fragmentCyviRioUserInfoBinding2.ivUserIcon : null);
        onClick();
        CyviRioViewModel cyviRioViewModel = this.cyviRioVm;
        if (cyviRioViewModel != null) {
            LiveData distinctUntilChanged = cyviRioViewModel.getReportResult();
            if (distinctUntilChanged != null) {
                distinctUntilChanged.observe(getViewLifecycleOwner(), result -> onReportSuccess(this, result));
            }
        }
    }

    public static final void onReportSuccess(CyviRioUserInfoFragment cyviRioUserInfoFragment, Object result) {
        cyviRioUserInfoFragment.dismissLoading();
        ToastHelper.showToast(cyviRioUserInfoFragment.getContext(), "举报成功");
        Activity activity = cyviRioUserInfoFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private final void initActionBar() {
        BamenActionBar bamenActionBar;
        BamenActionBar bamenActionBar2;
        BamenActionBar bamenActionBar3;
        BamenActionBar bamenActionBar4;
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding = getBinding();
        if (!(fragmentCyviRioUserInfoBinding == null || (bamenActionBar4 = fragmentCyviRioUserInfoBinding.actionBar) == null)) {
            bamenActionBar4.setBackBtnResource(R.drawable.back_black);
        }
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding2 = getBinding();
        if (!(fragmentCyviRioUserInfoBinding2 == null || (bamenActionBar3 = fragmentCyviRioUserInfoBinding2.actionBar) == null)) {
            bamenActionBar3.setMiddleTitle("举报");
        }
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding3 = getBinding();
        if (!(fragmentCyviRioUserInfoBinding3 == null || (bamenActionBar2 = fragmentCyviRioUserInfoBinding3.actionBar) == null)) {
            ImageButton backBtn = bamenActionBar2.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(view -> onBackClick(this, view));
            }
        }
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding4 = getBinding();
        if (fragmentCyviRioUserInfoBinding4 != null && (bamenActionBar = fragmentCyviRioUserInfoBinding4.actionBar) != null) {
            bamenActionBar.setRightTitle(getString(R.string.submit), R.color.main_color);
        }
    }

    public static final void onBackClick(CyviRioUserInfoFragment cyviRioUserInfoFragment, View view) {
        Activity activity = cyviRioUserInfoFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private final void onClick() {
        BamenActionBar bamenActionBar;
        TextView rightTitle;
        FragmentCyviRioUserInfoBinding fragmentCyviRioUserInfoBinding = getBinding();
        if (!(fragmentCyviRioUserInfoBinding == null || (bamenActionBar = fragmentCyviRioUserInfoBinding.actionBar) == null || (rightTitle = bamenActionBar.getRightTitle()) == null)) {
            final class SubmitClick extends Lambda implements Function1 {
                SubmitClick() {
                    super(1);
                }

                public final void submit(@NotNull View it) {
                    FragmentCyviRioUserInfoBinding binding = CyviRioUserInfoFragment.this.getBinding();
                    CheckBox checkBox;
                    if (binding == null || (checkBox = binding.cbHeadIconViolation) == null || !checkBox.isChecked()) {
                        FragmentCyviRioUserInfoBinding binding2 = CyviRioUserInfoFragment.this.getBinding();
                        CheckBox checkBox2;
                        if (binding2 == null || (checkBox2 = binding2.cbNickNameViolation) == null || !checkBox2.isChecked()) {
                            ToastHelper.showToast(CyviRioUserInfoFragment.this.getContext(), "请选择用户资料违规类型");
                            return;
                        }
                    }
                    Map<String, Object> map = RequestParams.getObjectParams(CyviRioUserInfoFragment.this.getContext());
                    FragmentCyviRioUserInfoBinding binding3 = CyviRioUserInfoFragment.this.getBinding();
                    AppCompatEditText editText;
                    Editable text;
                    if (binding3 != null && (editText = binding3.reportEt) != null) {
                        text = editText.getText();
                    } else {
                        text = null;
                    }
                    String postscript = StringsKt.trim((CharSequence) String.valueOf(text)).toString();
                    if (CyviRioUserInfoFragment.this.emoJi.matcher(postscript).find()) {
                        ToastHelper.showToast(CyviRioUserInfoFragment.this.getContext(), "用户资料违规说明暂不支持表情发送");
                        return;
                    }
                    CyviRioUserInfoFragment.this.showLoading("举报中...");
                    StringBuffer buffer = new StringBuffer();
                    FragmentCyviRioUserInfoBinding binding4 = CyviRioUserInfoFragment.this.getBinding();
                    CheckBox checkBox4;
                    if (binding4 != null && (checkBox4 = binding4.cbHeadIconViolation) != null && checkBox4.isChecked()) {
                        buffer.append("2");
                    }
                    FragmentCyviRioUserInfoBinding binding5 = CyviRioUserInfoFragment.this.getBinding();
                    CheckBox checkBox5;
                    if (binding5 != null && (checkBox5 = binding5.cbHeadIconViolation) != null && checkBox5.isChecked()) {
                        FragmentCyviRioUserInfoBinding binding6 = CyviRioUserInfoFragment.this.getBinding();
                        CheckBox checkBox6;
                        if (binding6 != null && (checkBox6 = binding6.cbNickNameViolation) != null && checkBox6.isChecked()) {
                            buffer.append(",");
                        }
                    }
                    FragmentCyviRioUserInfoBinding binding7 = CyviRioUserInfoFragment.this.getBinding();
                    CheckBox checkBox7;
                    if (binding7 != null && (checkBox7 = binding7.cbNickNameViolation) != null && checkBox7.isChecked()) {
                        buffer.append("1");
                    }
                    String targetId = CyviRioUserInfoFragment.this.getUserId();
                    map.put("targetId", targetId == null ? "" : targetId);
                    map.put("targetTypes", buffer.toString());
                    map.put("postscript", postscript);
                    CyviRioViewModel cyviRioViewModel = CyviRioUserInfoFragment.this.getCyviRioVm();
                    if (cyviRioViewModel != null) {
                        cyviRioViewModel.report(map);
                    }
                }

                @Override
                public Object invoke(Object view) {
                    submit((View) view);
                    return Unit.INSTANCE;
                }
            }
            ViewClickUtils.clickNoRepeat(rightTitle, 1000L, new SubmitClick());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final CyviRioUserInfoFragment newInstance(@Nullable String targetId, @Nullable String nickName, @Nullable String userAvatar) {
            CyviRioUserInfoFragment cyviRioUserInfoFragment = new CyviRioUserInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extraCyviRioTargetId", targetId);
            bundle.putString("extraCyviRioNickName", nickName);
            bundle.putString("extraCyviRioUserAvatar", userAvatar);
            cyviRioUserInfoFragment.setArguments(bundle);
            return cyviRioUserInfoFragment;
        }
    }
}
