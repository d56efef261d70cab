/*
 * Saves chatInfo for the saved language. If queryByLanguage finds no row for that language,
 * chatInfo is given the language and inserted through CoroutinesRoom. Otherwise it is written over
 * the existing row inside a transaction.
 */
package app.chat

import androidx.room.CoroutinesRoom
import app.async.BackgroundTask
import app.settings.LanguageResolver.getSavedLanguage
import com.bumptech.glide.AppGlobals

class ChatContextSaver(
    private val iAppDataManager: IAppDataManager,
    private val chatInfo: GeneralInformation,
) {

    suspend fun save() {
        val chatInfoDao = iAppDataManager.getDao()
        val language = getSavedLanguage(AppGlobals.mainActivity)
        val query = chatInfoDao.queryByLanguage(language)
        if (query == null) {
            val language = getSavedLanguage(AppGlobals.mainActivity)
            // Only the insert path sets the language; the update path writes chatInfo as it is.
            chatInfo.language = language
            val insertDao = iAppDataManager.getDao()
            CoroutinesRoom.execute(insertDao.database, true, BackgroundTask(insertDao, 6, chatInfo))
        } else {
            val updateDao = iAppDataManager.getDao()
            val db = updateDao.db
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                updateDao.updateAdapter.handle(chatInfo)
                db.setTransactionSuccessful()
            } finally {
                // This runs even when handle throws, and the change is kept only if
                // setTransactionSuccessful was reached.
                db.endTransaction()
            }
        }
    }
}
