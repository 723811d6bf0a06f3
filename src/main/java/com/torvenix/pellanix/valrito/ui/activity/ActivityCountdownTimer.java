/*
 * Drives the countdown shown in the task-center header, ticking once per second toward a deadline
 * given in milliseconds. Each tick splits the remaining time into a day count and zero-padded
 * hours, minutes and seconds, and writes them into two text views of the owning activity's
 * binding. When time runs out it clears the activity's timer reference and its sign and
 * spring-skin flags. It also hides the banner and badge icon and switches off the date adapter's
 * anniversary styling, and every view lookup tolerates a missing binding or header.
 */
package com.torvenix.pellanix.valrito.ui.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.usercenter.binding.ActivityEarnBeansCenterBinding;
import app.usercenter.binding.TaskCenterHeadBinding;

public final class ActivityCountdownTimer extends CountDownTimer {
    public final EarnBeansCenterActivity activity;

    public ActivityCountdownTimer(long millisInFuture, EarnBeansCenterActivity activity) {
        // The second argument is the tick interval, so onTick fires about every 1000 ms with the
        // time left.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Nulling the reference lets the activity's startCountdown create a new timer later,
        // because it refuses to start one while a timer is set.
        this.activity.setTimer((CountDownTimer) null);
        // Both flags gate the banner click in the activity, so once they are cleared the banner no
        // longer opens the activity link.
        EarnBeansCenterActivity.setIsShowSign(this.activity, false);
        EarnBeansCenterActivity.setIsSpringSkinOpen(this.activity, false);
        ActivityEarnBeansCenterBinding binding = this.activity.getBinding();
        RelativeLayout bannerLayout;
        if (binding != null && binding.includeBottomBar != null) {
            bannerLayout = binding.includeBottomBar.bannerLayout;
        } else {
            bannerLayout = null;
        }
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }

        binding = this.activity.getBinding();
        ImageView vipIcon = null;
        if (binding != null) {
            TaskCenterHeadBinding headBinding = binding.includeBottomBar;
            if (headBinding != null) {
                vipIcon = headBinding.vipIcon;
            }
        }
        if (vipIcon != null) {
            vipIcon.setVisibility(View.GONE);
        }

        // Passing false with empty strings undoes the anniversary styling that the
        // running-activity branch switched on.
        EarnBeansCenterActivity.getDateAdapter(this.activity).setAnniversaryConfig(false, "", "", "");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onTick(long millisUntilFinished) {
        // Example: 90,061,000 ms gives day 1, leaving 3,661,000 ms for hour 1, then 61,000 ms for
        // minute 1 and 1,000 ms for second 1, shown as "01 : 01 : 01".
        long day = millisUntilFinished / (long) 1000 / (long) 60 / (long) 60 / (long) 24;
        long diffHour = millisUntilFinished - day * (long) 24 * (long) 60 * (long) 60 * (long) 1000;
        long hour = diffHour / (long) 3600000;
        String hourText;
        // Single-digit values get a leading zero. Hours stay below 24 because whole days were
        // taken off first.
        if (hour < (long) 10) {
            hourText = "0" + hour;
        } else {
            hourText = String.valueOf(hour);
        }

        long diffMinute = diffHour - hour * (long) 60 * (long) 60 * (long) 1000;
        long minute = diffMinute / (long) 1000 / (long) 60;
        String minuteText;
        if (minute < (long) 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = String.valueOf(minute);
        }

        long diffSecond = diffMinute - minute * (long) 60 * (long) 1000;
        long second = diffSecond / (long) 1000;
        String secondText;
        if (second < (long) 10) {
            secondText = "0" + second;
        } else {
            secondText = String.valueOf(second);
        }

        ActivityEarnBeansCenterBinding binding = this.activity.getBinding();
        TextView rankText;
        if (binding != null && binding.includeBottomBar != null) {
            rankText = binding.includeBottomBar.rankText;
        } else {
            rankText = null;
        }
        if (rankText != null) {
            // The day count is written unpadded and apart from the clock text.
            rankText.setText(String.valueOf(day));
        }

        binding = this.activity.getBinding();
        TextView goldText = null;
        if (binding != null) {
            TaskCenterHeadBinding headBinding = binding.includeBottomBar;
            if (headBinding != null) {
                goldText = headBinding.goldText;
            }
        }
        if (goldText != null) {
            goldText.setText(hourText + " : " + minuteText + " : " + secondText);
        }
    }
}
