/*
 * Saves lists to CacheManager under string keys and reads four of them back into HomeDataCache
 * fields. Each cache access runs inside a coroutine launched in viewModelScope.
 */
package appcenter.cache

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.okhttp.CacheManager
import kotlinx.coroutines.launch
import java.io.Serializable

 class CacheManagerVM : ViewModel() {

    fun <T> saveCacheData(context: Context, key: String, data: List<T>?) {
        viewModelScope.launch {
            // A null list writes nothing, so any earlier entry for the key stays as it was.
            if (data == null) return@launch
            val cacheManager = CacheManager.getInstance(context)
            // The list must be Serializable at runtime, or this cast throws.
            cacheManager.put(key, data as Serializable)
        }
    }

    fun <T> getCacheData(context: Context,key: String): List<T>? {
        var data: List<T>? = null
        viewModelScope.launch {
            val cacheManager = CacheManager.getInstance(context)
            // The as? cast turns a missing entry or a non-list value into null.
            data = cacheManager.get(key) as? MutableList<T>
        }
        return data
    }
    fun getAllCacheData(context: Context){
        //联机游戏
        HomeDataCache.modChooseList = getCacheData(context,"modChooseGame")//本地缓存
        //优惠券
        HomeDataCache.collectCouponList = getCacheData(context,"collectCoupons")
        //可明券
        HomeDataCache.countingCouponList = getCacheData(context,"countingCoupons")
        //1元列表
        HomeDataCache.dalviVelList = getCacheData(context,"dalviVel")
    }

}
