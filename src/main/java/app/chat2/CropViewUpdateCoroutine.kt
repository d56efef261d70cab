package app.chat2

import com.mellavo.croplib.CropImageView
import databinding.CameraBinding

class CropViewUpdateCoroutine(private val owner: CameraCropFragment) {

    suspend operator fun invoke() {
        // The crop view updates only when showPhoneNumberInputIfNeeded(2) returns true.
        if (owner.showPhoneNumberInputIfNeeded(2)) {
            val cropImageView: CropImageView = (owner.binding!! as CameraBinding).cropImageView
            cropImageView.update()
        }
    }
}
