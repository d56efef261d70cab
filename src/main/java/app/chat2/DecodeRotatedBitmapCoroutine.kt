/*
 * Turns a captured ImageProxy into a bitmap no larger than needed for the screen, rotates it
 * upright and shows it in the crop view. The first plane's bytes are decoded twice. The first pass
 * reads bounds only, to pick a power-of-two sample size. The second pass decodes pixels at that
 * size, and the result is rotated. The image is closed only inside setImageLambda, on the main
 * dispatcher, so it stays open through the whole decode.
 */
package app.chat2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Size
import android.view.View
import androidx.camera.core.ImageProxy
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraCropFragment.decodeRotatedBitmap(image: ImageProxy) {
    val buffer = image.planes[0].buffer
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)

    // Decode only the bounds to avoid allocating an oversized bitmap
    val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }

    // Adds the sensor's rotationDegrees to the device orientation; the !! throws if no listener is
    // set. For example, 90 plus 180 gives 270, and 270 % 180 is 90, so the width and height limits
    // swap.
    val rotate = image.imageInfo.rotationDegrees.toFloat() + orientationListener?.currentRotation!!
    val sidesSwapped = rotate % 180f == 90f
    val screenSize = Size(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    val maxW = if (sidesSwapped) screenSize.height else screenSize.width
    val maxH = if (sidesSwapped) screenSize.width else screenSize.height
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, boundsOptions)
    val needsSampling = boundsOptions.run { outHeight > maxH || outWidth > maxW }

    // Calculate sample size
    var inSampleSize = 1
    if (needsSampling) {
        val halfHeight = boundsOptions.outHeight / 2
        val halfWidth = boundsOptions.outWidth / 2
        // Doubles only while both halves still reach the limits, so the decoded image stays at
        // least the screen size. For example, 8000x6000 against 1080x1920 gives halves 4000x3000.
        // 3000/1 ≥ 1920 makes the size 2. 3000/2 = 1500 < 1920 stops the loop, so the decode is
        // about 4000x3000.
        while (halfHeight / inSampleSize >= maxH && halfWidth / inSampleSize >= maxW) {
            inSampleSize *= 2
        }
    }

    // Decode the down-sampled bitmap, rotate it and recycle the sampled one
    val rotatedBitmap = run {
        boundsOptions.apply {
            this.inSampleSize = inSampleSize
            inJustDecodeBounds = false
        }
        // A failed decode gives a null bitmap, which is still passed on so the image gets closed.
        val sampled = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, boundsOptions) ?: return@run null
        val w = sampled.width
        val h = sampled.height
        val matrix = Matrix().apply { setRotate(rotate) }
        val rotated = Bitmap.createBitmap(sampled, 0, 0, w, h, matrix, false)
        // createBitmap can return the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (rotated != sampled) sampled.recycle()
        rotated
    }

    withContext(Dispatchers.Main) {
        setImageLambda.invoke(binding.cropImageView, rotatedBitmap, image)
    }
}

/**
 * Shows the decoded picture in the crop view on the result panel and releases the captured image.
 */
private val CameraCropFragment.setImageLambda: (CropImageView, Bitmap?, ImageProxy) -> Unit
    get() = { view, bitmap, image ->
        view.setImageBitmap(bitmap)
        binding.resultLayout.visibility = View.VISIBLE
        hideInfoBanner()
        image.close()
    }
