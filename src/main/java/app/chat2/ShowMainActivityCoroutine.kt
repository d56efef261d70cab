/*
 * Opens the AI chat through MainActivity.openAiChat(null) only when
 * showPhoneNumberInputIfNeeded(3) returns true.
 */
package app.chat2

import com.mellavo.camerastudy.MainActivity

class ShowMainActivityCoroutine(private val owner: CameraCropFragment) {

    suspend operator fun invoke() {
        if (owner.showPhoneNumberInputIfNeeded(3)) {
            (owner.requireActivity() as MainActivity).openAiChat(null)
        }
    }
}
