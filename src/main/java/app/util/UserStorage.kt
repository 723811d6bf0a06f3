/*
 * The list lives as one Gson JSON string under a single KvStore key; each change loads the whole
 * list, edits it and writes it back.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.pellanix.basecommons.bean.SimpleUser

/**
 * 本机记住的账号列表 (登录页可从中选择账号), 最近登录的在前, 同一用户名只存一条.
 */
object UserStorage {
    private const val KEY_USERS = "bm_simple_user_list"
    private val gson = Gson()

    @JvmStatic
    fun loadUsers(): MutableList<SimpleUser> {
        val json = KvStore.getString(KEY_USERS)
        if (json.isNullOrEmpty()) return mutableListOf()
        // Bad JSON or a null result gives an empty list, and entries without a username are
        // dropped, so matching by username works.
        return try {
            gson.fromJson<MutableList<SimpleUser>>(json, object : TypeToken<MutableList<SimpleUser>>() {}.type)
                ?.filter { !it.username.isNullOrEmpty() }?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    @JvmStatic
    fun getAllUsers(): MutableList<SimpleUser> = loadUsers()

    /** 保存(或更新)一个账号, 放到列表最前 */
    @JvmStatic
    fun addUser(user: SimpleUser?) {
        if (user == null || user.username.isNullOrEmpty()) return
        val users = loadUsers()
        // Removing first keeps one entry per username: saving a into [b, a] gives [a, b].
        users.removeAll { it.username == user.username }
        users.add(0, user)
        save(users)
    }

    @JvmStatic
    fun removeUser(username: String?) {
        if (username.isNullOrEmpty()) return
        val users = loadUsers()
        // Writes only when something was removed.
        if (users.removeAll { it.username == username }) {
            save(users)
        }
    }

    /** 用户名或密码改了之后: 去掉旧用户名的记录, 以新用户名和密码保存 */
    @JvmStatic
    fun saveEncodedUser(username: String?, password: String?, oldUsername: String?) {
        // Only a real rename drops the old record; otherwise addUser replaces it.
        if (!oldUsername.isNullOrEmpty() && oldUsername != username) {
            removeUser(oldUsername)
        }
        addUser(SimpleUser(username, password))
    }

    private fun save(users: List<SimpleUser>) {
        KvStore.putValue(KEY_USERS, gson.toJson(users))
    }
}
