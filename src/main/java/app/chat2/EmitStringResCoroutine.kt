/*
 * Dispatches an account deletion request with the user token and a reason read from string
 * resources.
 */
package app.chat2

import com.mellavo.camerastudy.R
import app.request.RequestDeleteUser
import app.request.StudyViewModel

suspend fun requestAccountDeletion(owner: AgreementFragment) {
    val viewModel = owner.viewModel.value as StudyViewModel
    val authToken = owner.logonRepo.loadUserToken()
    val text = owner.getString(R.string.delete_account_reason)
    viewModel.dispatch(RequestDeleteUser(authToken, text))
}
