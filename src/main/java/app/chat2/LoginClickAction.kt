package app.chat2

import app.request.RequestVerifyCode
import app.request.StudyViewModel

/**
 * Actions of LoginFragment: 0 asks for a verification code for the entered phone number or
 * e-mail address (the result reaches ResponseDispatcher tag 13); 1 opens the user agreement;
 * 2 and 3 open the privacy policy.
 */
class LoginClickAction(private val fragment: LoginFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val number = LoginFragment.`access$getInputText`(fragment)
                val type = LoginFragment.`access$getAccountType`(fragment)
                (fragment.viewModel.value as StudyViewModel).dispatch(RequestVerifyCode(number, type))
            }
            1 -> fragment.showUserAgreement()
            else -> fragment.showPrivacyPolicy()
        }
    }
}
