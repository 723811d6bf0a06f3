/*
 * Keeps a disk cache where each key maps to one file. The file holds an eight-byte expiry time in
 * epoch milliseconds (0 means it never expires), followed by the payload bytes. Strings are stored
 * as UTF-8 and Serializable values as Java-serialized bytes; both put paths end in write and both
 * get paths start from read. Every factory funnels into getCache(File), so there is one instance
 * per absolute directory path, and its synchronized write, read and remove share that instance's
 * lock. read deletes a file once it has expired or cannot be read.
 */
package app.download.okhttp

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 磁盘缓存: 每个 key 一个文件, 可带有效期(秒), 过期后读取为 null 并删除.
 */
class CacheManager private constructor(private val cacheDir: File) {

    companion object {
        private const val DEFAULT_NAME = "ACache"
        /**
         * Keyed by absolute directory path and only touched inside the synchronized
         * getCache(File), which keeps the map consistent across threads.
         */
        private val instances = HashMap<String, CacheManager>()

        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context, cacheName: String = DEFAULT_NAME): CacheManager =
            getCache(File(context.cacheDir, cacheName))

        @JvmStatic
        @JvmOverloads
        fun getCache(context: Context, cacheName: String = DEFAULT_NAME): CacheManager =
            getInstance(context, cacheName)

        @JvmStatic
        fun instance(context: Context): CacheManager = getInstance(context)

        @JvmStatic
        @Synchronized
        fun getCache(dir: File): CacheManager =
            instances.getOrPut(dir.absolutePath) { CacheManager(dir) }
    }

    init {
        if (!cacheDir.exists()) {
            // write repeats this check because the directory can be deleted after construction.
            cacheDir.mkdirs()
        }
    }

    /**
     * The file name is the key's hashCode in decimal, so key "a" is stored in a file named "97";
     * the key itself is not written to disk.
     */
    private fun fileOf(key: String): File = File(cacheDir, key.hashCode().toString())

    @Synchronized
    private fun write(key: String, data: ByteArray, saveTime: Int) {
        // saveTime is in seconds: 60 gives now + 60000 ms. Multiplying by 1000L keeps the
        // arithmetic in Long. A saveTime of 0 or below stores 0, which read treats as never
        // expiring.
        val expiresAt = if (saveTime > 0) System.currentTimeMillis() + saveTime * 1000L else 0L
        if (!cacheDir.exists()) cacheDir.mkdirs()
        // FileOutputStream truncates an existing file, so a put replaces both the old value and
        // the old expiry.
        DataOutputStream(FileOutputStream(fileOf(key))).use {
            it.writeLong(expiresAt)
            it.write(data)
        }
    }

    @Synchronized
    private fun read(key: String): ByteArray? {
        val file = fileOf(key)
        if (!file.exists()) return null
        // An expired entry and any read failure both yield null, and the trailing also deletes the
        // file in either case.
        return try {
            DataInputStream(FileInputStream(file)).use {
                // A file shorter than eight bytes throws here, and the catch below turns that into
                // null.
                val expiresAt = it.readLong()
                // The comparison is strictly greater than, so an entry is still returned in the
                // very millisecond it expires.
                if (expiresAt != 0L && System.currentTimeMillis() > expiresAt) {
                    null
                } else {
                    it.readBytes()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }.also { if (it == null) file.delete() }
    }

    /** 保存字符串, saveTime 为有效期(秒), 0 为不过期 */
    @JvmOverloads
    fun put(key: String, value: String?, saveTime: Int = 0) {
        // A null value deletes the entry instead of storing anything, so later gets return null.
        if (value == null) {
            remove(key)
            return
        }
        write(key, value.toByteArray(Charsets.UTF_8), saveTime)
    }

    /** 保存可序列化对象, saveTime 为有效期(秒), 0 为不过期 */
    @JvmOverloads
    fun put(key: String, value: Serializable?, saveTime: Int = 0) {
        if (value == null) {
            remove(key)
            return
        }
        val bytes = ByteArrayOutputStream()
        // Closing through use flushes the object stream into the buffer before toByteArray copies
        // it out.
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        write(key, bytes.toByteArray(), saveTime)
    }

    fun putString(key: String, value: String?) = put(key, value)

    fun putValueByKey(key: String, value: String?) = put(key, value)

    fun addCache(key: String, value: String?) = put(key, value)

    fun getAsString(key: String): String? = read(key)?.toString(Charsets.UTF_8)

    fun getString(key: String): String? = getAsString(key)

    fun getAsObject(key: String): Any? {
        val data = read(key) ?: return null
        // If deserialization fails, the error is logged and null returned, but the file stays on
        // disk because read itself succeeded.
        return try {
            ObjectInputStream(ByteArrayInputStream(data)).use { it.readObject() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    operator fun get(key: String): Any? = getAsObject(key)

    /**
     * Returns false when no file exists for the key.
     */
    @Synchronized
    fun remove(key: String): Boolean = fileOf(key).delete()
}
