/*
 * Keeps one login record in the key-value store as Gson JSON under a single key, so each save
 * replaces the one before. saveAccount, saveLoginRecord and the seven-argument report all forward
 * to saveRecord. query reads the record back and falls back to an empty record.
 */
package app.ui.util

import app.util.KvStore
import com.google.gson.Gson
import com.torvenix.pellanix.forum.bean.SimpleUserLocalRecord

/**
 * 本机的登录记录: 登录/注册/改密后保存账号, 密码, token 与登录时间, 以便之后自动登录.
 */
object LoginReporter {
    /**
     * saveRecord and query share this key, so changing it leaves records already saved unread.
     */
    private const val KEY_RECORD = "simple_user_local_record"
    private val gson = Gson()

    /**
     * 保存登录记录. device 与 deviceInfo 为调用方带上的设备信息, 记录里不保存.
     */
    @JvmStatic
    fun saveRecord(
        username: String?, password: String?, device: String?, deviceInfo: String?,
        token: String?, landingTime: String?, expires: String?
    ) {
        val record = SimpleUserLocalRecord(username, password, token, landingTime, expires)
        // Overwrites whatever was stored under the key, so only the latest login is kept.
        KvStore.putValue(KEY_RECORD, gson.toJson(record))
    }

    @JvmStatic
    fun saveAccount(
        username: String?, password: String?, device: String?, deviceInfo: String?,
        token: String?, landingTime: String?, expires: String?
    ) = saveRecord(username, password, device, deviceInfo, token, landingTime, expires)

    @JvmStatic
    fun saveLoginRecord(
        username: String?, password: String?, device: String?, deviceInfo: String?,
        token: String?, landingTime: String?, expires: String?
    ) = saveRecord(username, password, device, deviceInfo, token, landingTime, expires)

    @JvmStatic
    fun report(
        username: String?, password: String?, device: String?, deviceInfo: String?,
        token: String?, landingTime: String?, expires: String?
    ) = saveRecord(username, password, device, deviceInfo, token, landingTime, expires)

    /**
     * 启动时调用: 此时没有新的登录信息, 已保存的记录保持不变 (登录各处调用带参数的 report 保存).
     */
    @JvmStatic
    fun report() {
    }

    /** 最近一次的登录记录, 没有时各项为 null */
    @JvmStatic
    fun query(): SimpleUserLocalRecord = parse(KvStore.getString(KEY_RECORD)) ?: SimpleUserLocalRecord()

    /**
     * Text that Gson cannot read yields null here, so query returns an empty record instead of
     * throwing. Gson also returns null for empty text.
     */
    private fun parse(json: String): SimpleUserLocalRecord? = try {
        gson.fromJson(json, SimpleUserLocalRecord::class.java)
    } catch (e: Exception) {
        null
    }
}
