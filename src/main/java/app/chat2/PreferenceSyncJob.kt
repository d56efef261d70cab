package app.chat2

import app.util.common.c_2

class PreferenceSyncJob(private val owner: SettingsController) {
    suspend fun run() {
        // Hands the controller and a new StartupLoader bound to it to c_2.L.
        c_2.L(owner, StartupLoader(owner))
    }
}
