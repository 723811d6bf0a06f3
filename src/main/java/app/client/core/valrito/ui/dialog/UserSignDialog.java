package app.client.core.valrito.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.TaskRefIncentiveVideo;
import com.torvenix.pellanix.valrito.bean.DateNodeListInfo;
import com.torvenix.pellanix.valrito.bean.UserCardInfo;

import app.util.ViewClickUtils;
import app.util.DensityUtils;
import app.download.okhttp.CommonUtils;
import com.torvenix.pellanix.forum.dialog.BamenAbsDialog;
import app.usercenter.binding.DialogUserSignSuccessBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserSignDialog extends BamenAbsDialog {

    private final DialogUserSignSuccessBinding binding;
    private Function1<? super DialogInterface, Unit> mListener;
    private Function1<? super DialogInterface, Unit> mDoubleTakeListener;
    public static final int SIGN_STATE_TODAY = 0;
    public static final int SIGN_STATE_TOMORROW = 1;
    public static final int SIGN_STATE_FUTURE = 2;
    public static final int RECEIVE_STATE_DONE = 1;
    public static final int RECEIVE_STATE_PENDING = 2;
    public static final int CARD_TYPE_WEEKLY = 3;
    public static final int CARD_TYPE_MONTHLY = 4;

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    public UserSignDialog(@Nullable Context context) {
        super(context);
        final DialogUserSignSuccessBinding binding = DialogUserSignSuccessBinding.inflate(LayoutInflater.from(context));
        this.binding = binding;
        setContentView(binding.getRoot());
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        AppCompatImageView viewClose = dialogUserSignSuccessBinding.ivClose;
        // mask 1: the interval argument is replaced by its default value
        ViewClickUtils.clickNoRepeat(viewClose, 400L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                dismiss();
                return Unit.INSTANCE;
            }
        });
        AppCompatButton button = dialogUserSignSuccessBinding.btnFirst;
        ViewClickUtils.clickNoRepeat(button, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Function1<? super DialogInterface, Unit> listener = mListener;
                if (listener != null) {
                    listener.invoke(UserSignDialog.this);
                }
                dismiss();
                return Unit.INSTANCE;
            }
        });
        LinearLayoutCompat linearRewardDoubleTake = dialogUserSignSuccessBinding.llFooter;
        ViewClickUtils.clickNoRepeat(linearRewardDoubleTake, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(@NotNull View it) {
                Function1<? super DialogInterface, Unit> listener = mDoubleTakeListener;
                if (listener != null) {
                    listener.invoke(UserSignDialog.this);
                }
                dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    @NotNull
    public final UserSignDialog setSignStatus(int status, @NotNull String amount, int receiveStatus) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        switch (status) {
            case 0:
                dialogUserSignSuccessBinding.tvHint.setText(CommonUtils.INSTANCE.toSpanned(String.format(getContext().getResources().getString(R.string.sign_in_today), amount)));
                if (receiveStatus != RECEIVE_STATE_PENDING) {
                    ConstraintLayout.LayoutParams hintParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    hintParams.startToStart = dialogUserSignSuccessBinding.layoutContent.getId();
                    hintParams.endToEnd = dialogUserSignSuccessBinding.layoutContent.getId();
                    hintParams.topToTop = dialogUserSignSuccessBinding.dividerBottom.getId();
                    hintParams.topMargin = DensityUtils.dpToPx(getContext(), 40.0F);
                    dialogUserSignSuccessBinding.tvHint.setLayoutParams(hintParams);
                    ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    badgeParams.startToStart = dialogUserSignSuccessBinding.layoutContent.getId();
                    badgeParams.endToEnd = dialogUserSignSuccessBinding.layoutContent.getId();
                    badgeParams.topToBottom = dialogUserSignSuccessBinding.tvHint.getId();
                    badgeParams.topMargin = DensityUtils.dpToPx(getContext(), 28.0F);
                    dialogUserSignSuccessBinding.ivBadge.setLayoutParams(badgeParams);
                }
                dialogUserSignSuccessBinding.ivBadge.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.llButtons.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.btnFirst.setVisibility(View.VISIBLE);
                break;
            case 1:
                dialogUserSignSuccessBinding.tvHint.setText(CommonUtils.INSTANCE.toSpanned(String.format(getContext().getResources().getString(R.string.sign_in_tomorrow), amount)));
                dialogUserSignSuccessBinding.llInfo.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.ivStatus.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.llFooter.setVisibility(View.VISIBLE);
                break;
            case 2:
                dialogUserSignSuccessBinding.tvHint.setText(CommonUtils.INSTANCE.toSpanned(String.format(getContext().getResources().getString(R.string.sign_in_tomorrow), amount)));
                dialogUserSignSuccessBinding.llInfo.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.ivStatus.setVisibility(View.VISIBLE);
                dialogUserSignSuccessBinding.btnSecond.setVisibility(View.VISIBLE);
                break;
        }
        return this;
    }

    @NotNull
    public final UserSignDialog setSignListener(@NotNull Function1<? super DialogInterface, Unit> listener) {
        this.mListener = listener;
        return this;
    }

    @NotNull
    public final UserSignDialog setSignDay(@Nullable String day) {
        binding.tvTip.setText(day);
        return this;
    }


    @SuppressLint("SetTextI18n")
    @NotNull
    public final UserSignDialog setReceivedBeanAndCard(@Nullable String amount, int cardCount, int receiveStatus) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        dialogUserSignSuccessBinding.tvCoin.setText(amount);
        if (cardCount > 0 && receiveStatus == RECEIVE_STATE_PENDING) {
            dialogUserSignSuccessBinding.tvDays.setText("+" + cardCount);
            dialogUserSignSuccessBinding.tvDays.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final UserSignDialog setTextNum(@Nullable List<DateNodeListInfo> dateNodeList) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        if (dateNodeList != null) {
            int index = 0;
            for (Object item : dateNodeList) {
                int n = index + 1;
                DateNodeListInfo info = (DateNodeListInfo) item;
                if (index == 0) {
                    dialogUserSignSuccessBinding.tvDate.setText("+" + info.getPoint());
                } else if (index == 1) {
                    dialogUserSignSuccessBinding.tvPoints.setText("+" + info.getPoint());
                } else if (index == 2) {
                    dialogUserSignSuccessBinding.tvTime.setText("+" + info.getPoint());
                } else if (index == 3) {
                    dialogUserSignSuccessBinding.tvAmount.setText("+" + info.getPoint());
                } else if (index == 4) {
                    dialogUserSignSuccessBinding.tvCount.setText("+" + info.getPoint());
                }
                index = n;
            }
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final UserSignDialog setCardInfo(@Nullable UserCardInfo userCardInfo) {
        final DialogUserSignSuccessBinding dialogUserSignSuccessBinding = binding;
        Unit unit = null;
        if (userCardInfo != null) {
            if (userCardInfo.getReceiveStatus() == RECEIVE_STATE_PENDING) {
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
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            dialogUserSignSuccessBinding.layoutTop.setVisibility(View.GONE);
        }
        return this;
    }

    @SuppressLint("SetTextI18n")
    @NotNull
    public final UserSignDialog setDoubleTake(@Nullable TaskRefIncentiveVideo taskRefIncentiveVideo) {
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

    @NotNull
    public final UserSignDialog setOnDoubleTakeListener(@NotNull Function1<? super DialogInterface, Unit> listener) {
        this.mDoubleTakeListener = listener;
        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
            this();
        }

        @NotNull
        public final UserSignDialog create(@Nullable Context context) {
            return new UserSignDialog(context);
        }
    }
}
