/*
 * Keeps a single cached GeneralInformation record for the learning screen up to date. Every save
 * method reads the stored record, or starts a new one when the read gives null. It overwrites only
 * its own fields and writes the whole record back, with both steps on the IO dispatcher. Fields
 * filled by other save methods therefore survive each save.
 */
package app.chat

import android.content.Context
import com.mellavo.camerastudy.http.bean.ImagePlus
import com.mellavo.camerastudy.http.bean.LearnInfo
import com.mellavo.camerastudy.http.bean.PaiPlusBean
import com.mellavo.camerastudy.http.bean.PractiseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LearnCacheWriter(val context: Context) {

    /**
     * Lazy, so the DbUtils instance is only created on the first cache call.
     */
    val store by lazy { DbUtils(context) }

    suspend fun loadCache(): GeneralInformation? =
        withContext(Dispatchers.IO) {
            store.selectSingleton()
        }

    suspend fun saveCache(info: GeneralInformation) {
        withContext(Dispatchers.IO) {
            store.save(info)
        }
    }

    suspend fun saveImagePlus(list: List<ImagePlus>?) {
        // Exactly the first two items are cached, so a one-item list leaves the cache untouched
        // and any extra items are ignored.
        if (list == null || list.size < 2) return
        val info = loadCache() ?: GeneralInformation()
        // An exception from reading the items or from saveCache is swallowed, and the method
        // returns without a retry.
        try {
            info.imagePlus1 = list[0].x3
            info.imagePlus2 = list[1].x3
            saveCache(info)
        } catch (e: Exception) {
            return
        }
    }

    suspend fun saveLearnInfo(learnInfo: LearnInfo?) {
        if (learnInfo == null) return
        val info = loadCache() ?: GeneralInformation()
        info.today = learnInfo.today
        info.sevenDay = learnInfo.sevenDay
        info.totalLoginDays = learnInfo.totalLoginDays
        // Epoch milliseconds, marking when these stats were cached.
        info.learnInformationSaveTime = System.currentTimeMillis()
        saveCache(info)
    }

    suspend fun savePaiPlus(list: List<PaiPlusBean>?) {
        // Same two-item rule as saveImagePlus: items beyond the second are ignored.
        if (list == null || list.size < 2) return
        val info = loadCache() ?: GeneralInformation()
        try {
            info.paiPlusTitle1 = list[0].title
            info.paiPlusDesc1 = list[0].desc
            info.paiPlusUrl1 = list[0].title_img.x3
            info.paiPlusTitle2 = list[1].title
            info.paiPlusDesc2 = list[1].desc
            info.paiPlusUrl2 = list[1].title_img.x3
            saveCache(info)
        } catch (e: Exception) {
            return
        }
    }

    suspend fun savePractiseInfo(practiseInfo: PractiseInfo?) {
        // All three texts must be non-blank. A null or blank one skips the whole save, so the
        // earlier practise info stays cached.
        if (practiseInfo == null ||
            practiseInfo.title1 == null || practiseInfo.title1.isBlank() ||
            practiseInfo.title2 == null || practiseInfo.title2.isBlank() ||
            practiseInfo.desc == null || practiseInfo.desc.isBlank()
        ) return
        val info = loadCache() ?: GeneralInformation()
        info.practiseInfoTitle1 = practiseInfo.title1
        info.practiseInfoTitle2 = practiseInfo.title2
        info.practiseInfoDesc = practiseInfo.desc
        saveCache(info)
    }

    suspend fun saveSoulSoup(title: String?) {
        // A blank title such as " " is ignored, so a cached value is never replaced by empty text.
        if (title == null || title.isBlank()) return
        val info = loadCache() ?: GeneralInformation()
        info.soulSoup = title
        info.soulSoupSaveTime = System.currentTimeMillis()
        saveCache(info)
    }

    suspend fun saveWechatImage(key: String?) {
        // A null or blank key leaves the cached value and its save time unchanged.
        if (key == null || key.isBlank()) return
        val info = loadCache() ?: GeneralInformation()
        info.weixin = key
        info.weixinSaveTime = System.currentTimeMillis()
        saveCache(info)
    }

    /** Keeps the shown Wechat QR image url in the cache, as saveWechatImage does. */
    suspend fun loadImage(url: String?) {
        saveWechatImage(url)
    }
}
