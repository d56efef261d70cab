package app.chat2

import app.chat.AppDataManager
import app.request.RequestFeedBack
import app.settings.ToastHelper
import com.mellavo.camerastudy.R

class SubmitFormCoroutine(private val owner: ImageInputFragment) {

    suspend operator fun invoke() {
        val name = owner.binding.inputText.text.toString()
        // isBlank also covers the empty case; a blank name shows a toast and dispatches nothing.
        if (name == "" || name.isBlank()) {
            ToastHelper.showToastForContext(
                owner, owner.getString(R.string.name_cannot_null)
            )
            return
        }

        val email = owner.getTagAt(0)
        val imagePath = owner.getTagAt(1)
        val userInfo = owner.getTagAt(2)
        // Newlines are stripped from the name, while tags 0 to 2 pass through unchanged.
        owner.viewModel.dispatch(
            RequestFeedBack(
                AppDataManager(owner.requireContext().applicationContext).loadUserToken(),
                name.replace("\n", ""), email, imagePath, userInfo
            )
        )
    }
}
