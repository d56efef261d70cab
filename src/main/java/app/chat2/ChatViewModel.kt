/*
 * The screen is a Fragment whose view is a ComposeView. The view holds a hint, an e-mail field and
 * a button. The text and the validity flag live in remembered state. Edits go to
 * InputStateUpdater, and the button stays disabled until the flag is true. A click dispatches
 * RequestVerifyCode to the activity-scoped ActionDispatcher. When the view is created,
 * ThrowAfterCollectCoroutine starts in the fragment's lifecycleScope. Values passed to onResponse
 * go to ResponseDispatcher tag 12, and showFragment puts the next screen over this one.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.request.ActionDispatcher
import app.request.RequestVerifyCode
import app.response.handlers.ResponseDispatcher
import com.mellavo.camerastudy.R
import kotlinx.coroutines.launch

/**
 * Despite its name a screen: e-mail entry for the verify-code login. A valid address asks for a
 * code; the result arrives through ResponseDispatcher tag 12, which opens VerificationCodeFragment.
 */
class ChatViewModel : Fragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The dispatcher is shared with the activity and its other fragments. It is looked up lazily,
     * on the first read of value, which happens at the first button click.
     */
    val dispatcher: Lazy<ActionDispatcher> = activityViewModels()

    /** True between onResume and onPause; results arriving in the background are dropped. */
    var isForeground = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch { ThrowAfterCollectCoroutine(this@ChatViewModel)() }
        return ComposeView(requireContext()).apply { setContent { Content() } }
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, so a result arriving during the pause is
        // already treated as background.
        isForeground = false
        super.onPause()
    }

    suspend fun onResponse(value: Any?) {
        ResponseDispatcher(12, this).emit(value)
    }

    fun showFragment(fragment: Fragment, tag: String?, bundle: Bundle?) {
        // A null bundle leaves the fragment's existing arguments untouched.
        bundle?.let { fragment.arguments = it }
        // The new fragment is added rather than replaced, and this one is hidden. Because of
        // addToBackStack, Back removes the new fragment and shows this one again.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fl_root, fragment, tag)
            .hide(this).show(fragment).addToBackStack(tag).commit()
    }

    @Composable
    fun Content() {
        // The remembered state survives recomposition but not a recreation of the view.
        val email = remember { mutableStateOf("") }
        val valid = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(getString(R.string.login_choose_method), fontSize = 14.sp, color = colorResource(R.color.text_hint))
            // Each edit is handed to InputStateUpdater kind 1 together with both states; the valid
            // state then enables the button below.
            OutlinedTextField(
                value = email.value,
                onValueChange = { InputStateUpdater(email, valid, 1).invoke(it) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The click reads email.value when it happens, so the request carries the text shown
            // at that moment.
            Button(
                onClick = { dispatcher.value.dispatch(RequestVerifyCode(email.value, "email")) },
                enabled = valid.value,
            ) {
                Text(getString(R.string.btn_get_code))
            }
        }
    }
}
