/*
 * Removes every record containing the game id from the '#'-separated list cached under
 * "task_userInfo", then writes the rest back.
 */
package app.usercenter.task

import android.content.Context
import android.text.TextUtils
import app.download.okhttp.CacheManager
import app.util.ToastHelper
import com.torvenix.pellanix.usercenter.R

fun removeTaskUserInfo(mContext: Context, gameId: String?) {
    val strRoleInfoList = CacheManager.getInstance(mContext).getAsString("task_userInfo")
    if (strRoleInfoList == null || TextUtils.isEmpty(strRoleInfoList)) {
        ToastHelper.showToast(mContext, mContext.getString(R.string.modify_success))
        return
    }
    val str_roleInfoList = strRoleInfoList.split("#".toRegex()).toTypedArray()
    if (str_roleInfoList.isEmpty()) return
    val sb = StringBuilder()
    for (i in str_roleInfoList.indices) {
        // Matching is by substring, so game id "12" also drops a record holding "123", and a null
        // game id keeps every record.
        if (gameId != null && !TextUtils.isEmpty(str_roleInfoList[i]) && str_roleInfoList[i].contains(gameId)) {
            // 跳过包含该游戏的记录
            continue
        } else if (i == str_roleInfoList.size - 1) {
            // Only the record at the last index gets no '#', so "a1#b2" with game id "b" becomes
            // "a1#".
            sb.append(str_roleInfoList[i])
        } else {
            sb.append("${str_roleInfoList[i]}#")
        }
    }
    CacheManager.getInstance(mContext).put("task_userInfo", sb.toString())
}
