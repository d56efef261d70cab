package store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * Preferences DataStores by file name. Only one DataStore may be active per file in a process, so
 * each name gets one instance, built on first use.
 */
object SettingsStores {
    private val stores = HashMap<String, NamedStore>()

    @JvmStatic
    fun get(name: String): NamedStore = synchronized(stores) {
        stores.getOrPut(name) { NamedStore(name) }
    }

    class NamedStore(val name: String) {
        @Volatile
        private var dataStore: DataStore<Preferences>? = null

        fun getDataStore(context: Context): DataStore<Preferences> =
            dataStore ?: synchronized(this) {
                dataStore ?: PreferenceDataStoreFactory.create {
                    context.applicationContext.preferencesDataStoreFile(name)
                }.also { dataStore = it }
            }
    }
}
