/*
 * Decides whether the device looks like an emulator by matching prefixes and substrings of Build
 * fields; one instance, created lazily, is reached through getInstance.
 */
package com.torvenix.pellanix.library.utils

import android.content.Context
import android.os.Build

/**
 * 模拟器检测：看设备的 Build 信息是否像模拟器
 */
class EmulatorChecker private constructor() {

    fun interface OnEmulatorCheckListener {
        fun onResult(isEmulator: Boolean)
    }

    fun isEmulator(context: Context, listener: OnEmulatorCheckListener?): Boolean {
        // Any one match is enough: hardware containing ranchu alone gives true. Brand and device
        // must both start with generic to count together.
        val emulator = Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.PRODUCT.contains("sdk_gphone") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        // The listener, when given, hears the same result synchronously before it is returned.
        listener?.onResult(emulator)
        return emulator
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * instance.
         */
        private val INSTANCE by lazy { EmulatorChecker() }

        @JvmStatic
        fun getInstance(): EmulatorChecker = INSTANCE
    }
}
