package app.chat2

import app.chat.AppDataManager
import app.request.RequestFeedBack
import app.settings.ToastHelper
import com.mellavo.camerastudy.R

class SubmitFormCoroutine(private val owner: ImageInputFragment) {

    suspend operator fun invoke() {
        val content = owner.binding.inputText.text.toString()
        // isBlank also covers the empty case; a blank text shows a toast and dispatches nothing.
        if (content == "" || content.isBlank()) {
            ToastHelper.showToastForContext(
                owner, owner.getString(R.string.name_cannot_null)
            )
            return
        }

        val imagePath1 = owner.getTagAt(0)
        val imagePath2 = owner.getTagAt(1)
        val imagePath3 = owner.getTagAt(2)
        // Newlines are stripped from the content, while tags 0 to 2 pass through unchanged.
        owner.viewModel.dispatch(
            RequestFeedBack(
                AppDataManager(owner.requireContext().applicationContext).loadUserToken(),
                content.replace("\n", ""), imagePath1, imagePath2, imagePath3
            )
        )
    }
}
