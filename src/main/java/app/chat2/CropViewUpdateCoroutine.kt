package app.chat2

import app.databinding.CameraBinding
import com.canhub.cropper.CropImageView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the cropped photo (FactoryTask 16): with the user logged in, the crop is made; its result
 * reaches CameraCropFragment.onCropImageComplete.
 */
class CropViewUpdateCoroutine(private val owner: CameraCropFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: CameraCropFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        // The crop is made only when showPhoneNumberInputIfNeeded(2) returns true.
        if (owner.showPhoneNumberInputIfNeeded(2)) {
            val cropImageView: CropImageView = (owner.binding as CameraBinding).cropImageView
            cropImageView.croppedImageAsync(customOutputUri = android.net.Uri.fromFile(java.io.File.createTempFile("cropped", ".jpg", owner.requireContext().cacheDir)))
        }
    }
}
