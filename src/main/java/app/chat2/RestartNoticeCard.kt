/*
 * Lays out the restart-notice card body in Compose from texts and sizes chosen by its caller. A
 * column stacks a bold title, a smaller message and a row of two buttons. The dismiss button shows
 * the system cancel string from the language view model and calls onDismiss, while the confirm
 * button shows the text held in buttonText and calls onConfirm.
 */
package app.chat2

import com.mellavo.camerastudy.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

/**
 * Layout of the restart-notice card body (called by RestartNoticeCardContent, which picks the
 * texts and sizes): a title, a message and a row of two equal buttons, dismiss and confirm.
 */
@Composable
fun RestartNoticeCardBody(
    title: String,
    message: String,
    buttonText: Ref.ObjectRef<*>,
    padding: Float,
    bottomPadding: Float,
    buttonPadding: Float,
    buttonWidth: Float,
    cornerRadius: Float,
    languageViewModel: LanguagePickerFragment,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Each child starts its own chain from the bare Modifier, so padding set on one element does
    // not carry over to another.
    val modifier = Modifier
    Column(modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        Text(
            title,
            modifier.padding(padding.dp),
            style = TextStyle(color = colorResource(R.color.text_dialog), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        )
        // With padding 16 and bottomPadding 10, the message gets 16 on each side, 5 above and 10
        // below.
        Text(
            message,
            modifier.padding(padding.dp, 5.dp, padding.dp, bottomPadding.dp),
            style = TextStyle(color = colorResource(R.color.text_dialog), fontSize = 14.sp)
        )
        // Only the bottom gets padding here, and the space around each button comes from the
        // button's own padding.
        Row(Modifier.fillMaxWidth().padding(bottom = bottomPadding.dp), Arrangement.Start, Alignment.Top) {
            Button(
                onClick = onDismiss,
                modifier = modifier.padding(buttonPadding.dp).width(buttonWidth.dp),
                shape = RoundedCornerShape(cornerRadius.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.button_dismiss)),
            ) {
                Text(languageViewModel.getString(android.R.string.cancel))
            }
            // Shares padding, width and corner radius with the dismiss button, so both buttons
            // come out the same size.
            Button(
                onClick = onConfirm,
                modifier = modifier.padding(buttonPadding.dp).width(buttonWidth.dp),
                shape = RoundedCornerShape(cornerRadius.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.black)),
            ) {
                // buttonText.element must hold a String when this runs, or the cast throws.
                Text(buttonText.element as String)
            }
        }
    }
}
