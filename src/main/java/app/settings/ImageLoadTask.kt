package app.settings

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the picture an ImageView shows to the album (as the QR page's save button does), then
 * runs onSaveFailed or onSaved on the main thread.
 */
class ImageLoadTask(
    private val imageView: ImageView,
    private val context: Context,
    private val onSaveFailed: Function0<*>,
    private val onSaved: Function0<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val drawable = withContext(Dispatchers.Main) { imageView.drawable }
        val bitmap = drawable?.let { ImageUtils.drawable2Bitmap(it) }
        val saved = bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null
        withContext(Dispatchers.Main) {
            if (saved) onSaved.invoke() else onSaveFailed.invoke()
        }
    }
}
