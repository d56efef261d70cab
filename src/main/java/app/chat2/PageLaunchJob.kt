package app.chat2

import app.util.common.c_2

class PageLaunchJob(private val owner: PageController) {
    suspend fun run() {
        // Hands the controller and a new PageLoader bound to it to c_2.L.
        c_2.L(owner, PageLoader(owner))
    }
}
