package com.torvenix.pellanix.basecommons.utils

import android.os.CountDownTimer

/**
 * A one-second countdown whose ticks carry the time left as "h:mm:ss" (hours not zero-padded).
 */
object CountDownUtils {

    interface OnCountDownListener {
        fun onTick(time: String?, millisUntilFinished: Long)

        fun onFinish()
    }

    /** The timer is returned unstarted; a duration of 0 or less gives none. */
    @JvmStatic
    fun countDown(millis: Long, listener: OnCountDownListener): CountDownTimer? {
        if (millis <= 0) {
            return null
        }
        return object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(format(millisUntilFinished), millisUntilFinished)
            }

            override fun onFinish() {
                listener.onFinish()
            }
        }
    }

    @JvmStatic
    fun format(millis: Long): String {
        val hour = millis / (60 * 60 * 1000)
        val minute = millis % (60 * 60 * 1000) / (60 * 1000)
        val second = millis % (60 * 1000) / 1000
        return String.format("%d:%02d:%02d", hour, minute, second)
    }
}
