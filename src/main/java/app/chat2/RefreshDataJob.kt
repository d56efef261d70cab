package app.chat2

import app.util.common.c_2

class RefreshDataJob(private val owner: UpdateController) {
    suspend fun run() {
        // Hands the controller and an ObserverLauncher bound to it to c_2.L.
        c_2.L(owner, ObserverLauncher(owner))
    }
}
