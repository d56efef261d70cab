package app.chat

/**
 * The suspending query of the general_information_table DAO, implemented by the hand-written
 * GeneralInformationDao.
 */
interface InformationDao {
    suspend fun queryByLanguage(s: String?): GeneralInformation?
}
