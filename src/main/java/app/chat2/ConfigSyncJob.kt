package app.chat2

import app.util.common.c_2

class ConfigSyncJob(private val owner: PurchaseController) {
    suspend fun run() {
        // Hands the controller and a ClickCoroutine bound to it to c_2.L.
        c_2.L(owner, ClickCoroutine(owner))
    }
}
