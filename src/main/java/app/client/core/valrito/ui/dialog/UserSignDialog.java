package app.client.core.valrito.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.TaskRefIncentiveVideo;
import com.torvenix.pellanix.valrito.bean.DateNodeListInfo;
import com.torvenix.pellanix.valrito.bean.UserCardInfo;

import app.util.ViewClickUtils;
import app.util.DensityUtils;
import app.download.okhttp.CommonUtils;
import app.client.core.forum.dialog.BaseDialog;
import app.usercenter.binding.DialogUserSignSuccessBinding;
import app.config.AppConfig;

import java.util.Arrays;
import java.util.List;

import o.e3.w.l_2;
import o.e3.x.l0;
import o.e3.x.s1;
import o.e3.x.w_2;
import o.i0;
import o.l2;
import o.u2.y;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \"2\u00020\u0001:\u0001\"B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u000b\u001a\u00020\u00002\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0007J\u0012\u0010\u000e\u001a\u00020\u00002\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0007J\u001c\u0010\u0011\u001a\u00020\u00002\u0014\u0010\u0012\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\t\u0012\u0004\u0012\u00020\n0\bJ\"\u0010\u0013\u001a\u00020\u00002\b\u0010\u0014\u001a\u0004\u0018\u00010\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0017H\u0007J\u0010\u0010\u0019\u001a\u00020\u00002\b\u0010\u001a\u001a\u0004\u0018\u00010\u0015J\u001c\u0010\u001b\u001a\u00020\u00002\u0014\u0010\u0012\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\t\u0012\u0004\u0012\u00020\n0\bJ\u001e\u0010\u001c\u001a\u00020\u00002\u0006\u0010\u001d\u001a\u00020\u00172\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u0017J\u0018\u0010\u001e\u001a\u00020\u00002\u000e\u0010\u001f\u001a\n\u0012\u0004\u0012\u00020!\u0018\u00010 H\u0007R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001e\u0010\u0007\u001a\u0012\u0012\u0006\u0012\u0004\u0018\u00010\t\u0012\u0004\u0012\u00020\n\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#"}, d2 = {"Lcom/torvenix/pellanix/valrito/ui/dialog/UserSignDialog;", "Lcom/torvenix/pellanix/forum/dialog/BamenAbsDialog;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "binding", "Lcom/torvenix/pellanix/usercenter/databinding/DialogUserSignSuccessBinding;", "mListener", "Lkotlin/Function1;", "Landroid/content/DialogInterface;", "", "setCardInfo", "userCardInfo", "Lcom/torvenix/pellanix/valrito/bean/UserCardInfo;", "setDoubleTake", "taskRefIncentiveVideo", "Lcom/torvenix/pellanix/usercenter/bean/TaskRefIncentiveVideo;", "setOnDoubleTakeListener", "listener", "setReceivedBeanAndCard", "amount", "", "cardCount", "", "receiveStatus", "setSignDay", "day", "setSignListener", "setSignStatus", "status", "setTextNum", "dateNodeList", "", "Lcom/torvenix/pellanix/valrito/bean/DateNodeListInfo;", "Companion", "userCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class UserSignDialog extends BaseDialog {

    private final DialogUserSignSuccessBinding binding;
    private l_2<? super DialogInterface, l2> mListener;
    public static final int SIGN_STATE_TODAY = 0;
    public static final int SIGN_STATE_TOMORROW = 1;
    public static final int SIGN_STATE_FUTURE = 2;
    public static final int RECEIVE_STATE_DONE = 1;
    public static final int RECEIVE_STATE_PENDING = 2;
    public static final int CARD_TYPE_WEEKLY = 3;
    public static final int CARD_TYPE_MONTHLY = 4;

    @d_2
    public static final Companion COMPANION = new Companion(null);

    public UserSignDialog(@e_2 Context context) {
        super(context);
        final DialogUserSignSuccessBinding binding = DialogUserSignSuccessBinding.inflate(LayoutInflater.from(context));
        l0.d(binding, "inflate(LayoutInflater.from(context))");
        this.binding = binding;
        setContentView(contentView = binding.getRoot());
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        View viewClose = dialogUserSignSuccessBinding.viewClose;
        l0.d(viewClose, "viewClose");
        // mask 1: the interval argument is replaced by its default value
        ViewClickUtils.setSafeClickListener$default(viewClose, 0L, new l_2<View, l2>() {
            @Override
            public l2 invoke(@d_2 View it) {
                l0.e(it, "it");
                dismiss();
                return l2.a;
            }
        }, 1, null);
        AppCompatButton button = dialogUserSignSuccessBinding.btnSignImmediately;
        l0.d(button, "btnSignImmediately");
        ViewClickUtils.setSafeClickListener(button, 1000L, new l_2<View, l2>() {
            @Override
            public l2 invoke(@d_2 View it) {
                l0.e(it, "it");
                l_2<? super DialogInterface, l2> listener = mListener;
                if (listener != null) {
                    listener.invoke(UserSignDialog.this);
                }
                dismiss();
                return l2.a;
            }
        });
        LinearLayoutCompat linearRewardDoubleTake = dialogUserSignSuccessBinding.linearRewardDoubleTake;
        l0.d(linearRewardDoubleTake, "linearRewardDoubleTake");
        ViewClickUtils.setSafeClickListener(linearRewardDoubleTake, 1000L, new l_2<View, l2>() {
            @Override
            public l2 invoke(@d_2 View it) {
                l0.e(it, "it");
                l_2<? super DialogInterface, l2> listener = mListener;
                if (listener != null) {
                    listener.invoke(UserSignDialog.this);
                }
                dismiss();
                return l2.a;
            }
        });
    }

    @d_2
    public final UserSignDialog setSignStatus(int status, @d_2 String amount, int receiveStatus) {
        l0.e(amount, "amount");
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        switch (status) {
            case 0:
                TextView textView = dialogUserSignSuccessBinding.tvHint;
                CommonUtils commonUtils = CommonUtils.instance;
                s1 stringCompanion = s1.a;
                String string = getContext().getResources().getString(R.string.sign_in_today);
                l0.d(string, "context.resources.getStr\u2026g(R.string.sign_in_today)");
                String formatted = String.format(string, Arrays.copyOf(new Object[]{amount}, 1));
                l0.d(formatted, "format(format, *args)");
                textView.setText(commonUtils.toSpanned(formatted));
                if (receiveStatus != AppConfig.THIRD) {
                    ConstraintLayout.LayoutParams hintParams = new ConstraintLayout.LayoutParams(-2, -2);
                    hintParams.startToStart = dialogUserSignSuccessBinding.layoutContent.getId();
                    hintParams.endToEnd = dialogUserSignSuccessBinding.layoutContent.getId();
                    hintParams.topToTop = dialogUserSignSuccessBinding.dividerBottom.getId();
                    DensityUtils densityUtils = DensityUtils.instance;
                    Context context = getContext();
                    l0.d(context, "context");
                    hintParams.topMargin = densityUtils.dipToPx(context, 40.0F);
                    dialogUserSignSuccessBinding.tvHint.setLayoutParams(hintParams);
                    ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(-2, -2);
                    badgeParams.startToStart = dialogUserSignSuccessBinding.layoutContent.getId();
                    badgeParams.endToEnd = dialogUserSignSuccessBinding.layoutContent.getId();
                    badgeParams.topToBottom = dialogUserSignSuccessBinding.tvHint.getId();
                    DensityUtils densityUtils2 = DensityUtils.instance;
                    Context context2 = getContext();
                    l0.d(context2, "context");
                    badgeParams.topMargin = densityUtils2.dipToPx(context2, 28.0F);
                    dialogUserSignSuccessBinding.ivBadge.setLayoutParams(badgeParams);
                }
                dialogUserSignSuccessBinding.ivBadge.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.layoutBtn.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.btnSignImmediately.setVisibility(View.VISIBLE);
                break;
            case 1:
                TextView textView1 = dialogUserSignSuccessBinding.tvHint;
                CommonUtils commonUtils1 = CommonUtils.instance;
                s1 stringCompanion1 = s1.a;
                String string1 = getContext().getResources().getString(R.string.sign_in_tomorrow);
                l0.d(string1, "context.resources.getStr\u2026.string.sign_in_tomorrow)");
                String formatted1 = String.format(string1, Arrays.copyOf(new Object[]{amount}, 1));
                l0.d(formatted1, "format(format, *args)");
                textView1.setText(commonUtils1.toSpanned(formatted1));
                dialogUserSignSuccessBinding.layoutReward.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.viewNextReward.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.linearRewardDoubleTake.setVisibility(View.VISIBLE);
                break;
            case 2:
                TextView textView2 = dialogUserSignSuccessBinding.tvHint;
                CommonUtils commonUtils2 = CommonUtils.instance;
                s1 stringCompanion2 = s1.a;
                String string2 = getContext().getResources().getString(R.string.sign_in_tomorrow);
                l0.d(string2, "context.resources.getStr\u2026.string.sign_in_tomorrow)");
                String formatted2 = String.format(string2, Arrays.copyOf(new Object[]{amount}, 1));
                l0.d(formatted2, "format(format, *args)");
                textView2.setText(commonUtils2.toSpanned(formatted2));
                dialogUserSignSuccessBinding.layoutReward.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.viewNextReward.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.btnSecond.setVisibility(View.VISIBLE);
                break;
        }
        return this;
    }

    @d_2
    public final UserSignDialog setSignListener(@d_2 l_2<? super DialogInterface, l2> listener) {
        l0.e(listener, "listener");
        this.mListener = listener;
        return this;
    }

    @d_2
    public final UserSignDialog setSignDay(@e_2 String day) {
        binding.tvTip.setText(day);
        return this;
    }


    @SuppressLint("SetTextI18n")
    @d_2
    public final UserSignDialog setReceivedBeanAndCard(@e_2 String amount, int cardCount, int receiveStatus) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        dialogUserSignSuccessBinding.tvCoin.setText(amount);
        if (cardCount > AppConfig.FIRST && receiveStatus == AppConfig.THIRD) {
            dialogUserSignSuccessBinding.tvDays.setText("+" + cardCount);
            dialogUserSignSuccessBinding.tvDays.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @d_2
    public final UserSignDialog setTextNum(@e_2 List<DateNodeListInfo> dateNodeList) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        if (dateNodeList != null) {
            int index = 0;
            for (Object item : dateNodeList) {
                int n = index + 1;
                if (index < 0) {
                    y.h();
                }
                DateNodeListInfo info = (DateNodeListInfo) item;
                if (index == AppConfig.FIRST) {
                    dialogUserSignSuccessBinding.tvDate.setText("+" + info.getPoint());
                } else if (index == AppConfig.SECOND) {
                    dialogUserSignSuccessBinding.tvPoints.setText("+" + info.getPoint());
                } else if (index == AppConfig.THIRD) {
                    dialogUserSignSuccessBinding.tvTime.setText("+" + info.getPoint());
                } else if (index == AppConfig.FOURTH) {
                    dialogUserSignSuccessBinding.tvAmount.setText("+" + info.getPoint());
                } else if (index == AppConfig.FIFTH) {
                    dialogUserSignSuccessBinding.tvCount.setText("+" + info.getPoint());
                }
                index = n;
            }
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @d_2
    public final UserSignDialog setCardInfo(@e_2 UserCardInfo userCardInfo) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        l2 unit = null;
        if (userCardInfo != null) {
            if (userCardInfo.getReceiveStatus() == AppConfig.THIRD) {
                switch (userCardInfo.getFundCardType()) {
                    case 1:
                        dialogUserSignSuccessBinding.ivIcon.setBackgroundResource(R.drawable.ic_weekly_card);
                        break;
                    case 2:
                        dialogUserSignSuccessBinding.ivIcon.setBackgroundResource(R.drawable.ic_ordinary_monthly_card);
                        break;
                    case 3:
                        dialogUserSignSuccessBinding.ivIcon.setBackgroundResource(R.drawable.ic_supreme_monthly_card);
                        break;
                    case 4:
                        dialogUserSignSuccessBinding.ivIcon.setBackgroundResource(R.drawable.ic_privilege_monthly_card);
                        break;
                }
                dialogUserSignSuccessBinding.tvMessage.setText(userCardInfo.getAmountStr() + "\u5e73\u53f0\u5e01\u5361");
                StringBuilder sb = new StringBuilder();
                sb.append("\u622a\u6b62");
                sb.append(userCardInfo.getExpireTime());
                dialogUserSignSuccessBinding.tvTitle.setText(sb.toString());
                dialogUserSignSuccessBinding.layoutTop.setVisibility(View.VISIBLE);
            }
            unit = l2.a;
        }
        if (unit == null) {
            dialogUserSignSuccessBinding.layoutTop.setVisibility(View.GONE);
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @d_2
    public final UserSignDialog setDoubleTake(@e_2 TaskRefIncentiveVideo taskRefIncentiveVideo) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        if (taskRefIncentiveVideo != null) {
            if (TextUtils.equals("add", taskRefIncentiveVideo.getVideoRewardRule())) {
                dialogUserSignSuccessBinding.tvReward.setText("+" + ((int) taskRefIncentiveVideo.getRuleCardinalNumber()));
                dialogUserSignSuccessBinding.tvSubtitle.setText(getContext().getString(R.string.bamen_bean));
            } else if (TextUtils.equals("multiply", taskRefIncentiveVideo.getVideoRewardRule())) {
                dialogUserSignSuccessBinding.tvReward.setText("×" + taskRefIncentiveVideo.getRuleCardinalNumber());
                dialogUserSignSuccessBinding.tvSubtitle.setText(getContext().getString(R.string.receive_bamen_beans));
            }
        }
        return this;
    }

    @d_2
    public final UserSignDialog setOnDoubleTakeListener(@d_2 l_2<? super DialogInterface, l2> listener) {
        l0.e(listener, "listener");
        this.mListener = listener;
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
            this();
        }

        @d_2
        public final UserSignDialog create(@e_2 Context context) {
            return new UserSignDialog(context);
        }
    }
}
