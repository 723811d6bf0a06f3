package accounttransaction.detail;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torvenix.accounttransaction.bean.TakeTreasureBean;
import com.torvenix.pellanix.accounttransaction.R;

import app.base.vm.BaseApplication;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.trade.config.BindingVariables;
import app.util.CountdownUtils;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TreasureHeaderModel extends BaseObservable {
    public boolean processing;
    @NotNull
    public final Application context = BaseApplication.getInstance();
    public int ivQuestionShow;
    @NotNull
    public String periodNum = "";
    @NotNull
    public String questionStr = "";
    public int vipShow;
    @Bindable
    @NotNull
    public String endTime = "";
    @NotNull
    public String bubbleInfo = "";
    @Nullable
    public CountDownTimer timer;

    public TreasureHeaderModel() {
    }

    public final void setPeriodNum(@NotNull String question) {
        this.periodNum = question;
    }

    public final void setQuestionStr(@NotNull String question) {
        this.questionStr = question;
    }

    @NotNull
    public final String getPeriodNum() {
        return this.periodNum;
    }

    @NotNull
    public final String getQuestionStr() {
        return this.questionStr;
    }

    public final int getIvQuestionShow() {
        return this.ivQuestionShow;
    }

    public final boolean isProcessing() {
        return this.processing;
    }

    public final void releaseTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private final void buildQuestionStr(TakeTreasureBean mTake) {
        String question;
        if (mTake.getBuyStatus() == 1 || mTake.getLevel() != 0) {
            this.vipShow = 0;
            question = this.context.getString(R.string.str_buy_treasure_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getBuyTreasureNum()), Integer.valueOf(mTake.getLimitNum()));
        } else {
            this.vipShow = 8;
            if (mTake.getVerifyType() == 1 && mTake.getProcessingTerm() == 0) {
                question = "升级V1参与夺宝";
            } else if (mTake.getProcessingTerm() == 0) {
                this.vipShow = 0;
                question = this.context.getString(R.string.str_buy_treasure_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getBuyTreasureNum()), Integer.valueOf(mTake.getLimitNum()));
            } else {
                question = this.context.getString(R.string.str_treasure_the_period_not_join);
            }
        }
        this.questionStr = question;
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public final void setVipShow(int vipShow) {
        this.vipShow = vipShow;
    }

    public final void setIvQuestionShow(int ivQuestionShow) {
        this.ivQuestionShow = ivQuestionShow;
    }

    public final void setEndTime(@NotNull String endTime) {
        this.endTime = endTime;
    }

    @NotNull
    public final String getEndTime() {
        return this.endTime;
    }

    public final int getVipShow() {
        return this.vipShow;
    }

    private final String buildBubbleInfo(TakeTreasureBean mTake) {
        String bubbleInfo;
        if (mTake.getTreasureStatus() == 0) {
            bubbleInfo = this.context.getString(R.string.str_buy_treasure_bubble_processing_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getLimitNum()));
        } else {
            bubbleInfo = this.context.getString(R.string.str_buy_treasure_bubble_close_info, Integer.valueOf(mTake.getLevel()), Integer.valueOf(mTake.getLimitNum()));
        }
        return bubbleInfo;
    }

    private final void startCountdown(final TakeTreasureBean mTake) {
        releaseTimer();
        CountDownTimer countDownTimer = CountdownUtils.createSecondCountdown(mTake.getCountdown(), new CountdownUtils.CountdownListener() {
            @Override
            public void onTick(@Nullable String countDownStr, long resetTime) {
                TreasureHeaderModel.this.setEndTime(context.getString(R.string.str_end_time_suffix, countDownStr));
                TreasureHeaderModel.this.notifyPropertyChanged(BindingVariables.endTime);
                mTake.setCountdown(resetTime);
            }

            @Override
            public void onFinish() {
                mTake.setItemType(102);
                mTake.setTreasureStatus(1);
                mTake.setEndStatus(0);
                mTake.setCountdown(0L);
                TreasureHeaderModel.this.notifyChange();
            }
        });
        this.timer = countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void bindTake(@NotNull TakeTreasureBean mTake) {
        int questionVisibility = 8;
        if (mTake.getVerifyType() == 1) {
            questionVisibility = 0;
        }
        this.ivQuestionShow = questionVisibility;
        this.processing = mTake.getEndStatus() == 1;
        this.periodNum = this.context.getString(R.string.str_period_num_suffix, Long.valueOf(mTake.getTermNo()));
        buildQuestionStr(mTake);
        if (!this.processing) {
            this.endTime = this.context.getString(R.string.str_ended_time_suffix, mTake.getEndTime());
        } else {
            startCountdown(mTake);
        }
        this.bubbleInfo = buildBubbleInfo(mTake);
        notifyChange();
    }

    public TreasureHeaderModel(@NotNull TakeTreasureBean takeTreasureBean) {
        this();
        bindTake(takeTreasureBean);
    }

    public final void showQuestionDialog(@NotNull View view) {
        Context context = view.getContext();
        DialogHelper.showAccountCreated(context, "", this.bubbleInfo, (CommonDialog.DialogClickListener) null).show();
    }
}
