package app.chat

import android.content.Context
import app.settings.LanguageResolver.getSavedLanguage
import com.bumptech.glide.AppGlobals
import com.mellavo.camerastudy.database.MellavoDatabase

/**
 * LearnCacheWriter's store: the general_information_table row of the saved UI language (the
 * language the main activity keeps under "saveLocalLanguage").
 */
class DbUtils(private val context: Context) : IAppDataManager {

    private val informationDao: GeneralInformationDao by lazy { MellavoDatabase.getInstance(context).generalInformationDao() }

    override fun getDao(): GeneralInformationDao = informationDao

    override suspend fun queryChatInfo(): GeneralInformation? = selectSingleton()

    suspend fun selectSingleton(): GeneralInformation? = informationDao.queryByLanguage(getSavedLanguage(AppGlobals.mainActivity))

    /** Inserts the row when the saved language has none yet, else updates it. */
    suspend fun save(info: GeneralInformation) {
        ChatContextSaver(this, info).save()
    }
}
