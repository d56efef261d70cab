package app.chat2

import app.util.common.c_2

class RunProfileSyncCoroutine(private val owner: PaymentFragment) {

    suspend operator fun invoke() {
        // ProfileSyncCoroutine runs inside c_2.L with the same owner fragment.
        c_2.L(owner) { ProfileSyncCoroutine(owner)() }
    }
}
