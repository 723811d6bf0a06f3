/*
 * A singleton for the whole process. Each init method adds its own fixed name to a set of
 * initialized steps, and bindActivity keeps a weak reference to the given activity so the
 * singleton does not keep it alive.
 */
package com.torvenix.pellanix.utils

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 第三方 SDK 初始化（推送、分享、统计、广告、崩溃收集）。这些 SDK 在这里没有可用的实现，
 * 各步骤只记下已经初始化过，供重复调用时跳过。
 */
object SdkInitHelper {
    private val initialized = HashSet<String>()
    private var activityRef: WeakReference<Activity>? = null

    /**
     * HashSet.add returns false when the name is already there, so a repeated step can be told
     * apart from a first one.
     */
    private fun mark(name: String): Boolean = initialized.add(name)

    @JvmStatic
    fun preInit() {
        mark("pre")
    }

    @JvmStatic
    fun initPush() {
        mark("push")
    }

    @JvmStatic
    fun initShare() {
        mark("share")
    }

    @JvmStatic
    fun initStatistics() {
        mark("statistics")
    }

    @JvmStatic
    fun initAd() {
        mark("ad")
    }

    @JvmStatic
    fun initCrash() {
        mark("crash")
    }

    @JvmStatic
    fun initOther() {
        mark("other")
    }

    /** 需要 Activity 的 SDK（如广告）绑定到主页 */
    @JvmStatic
    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }
}
