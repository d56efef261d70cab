/*
 * Wraps a kind code and an untyped payload as a no-argument function: invoke casts the payload to
 * the type that kind expects and builds one object from it, so a caller can hold a FactoryTask and
 * create the object later. Kinds 14 and 17 go through pair, and kinds 20, 21 and every unlisted
 * value go through loadEntries, which treats any unlisted kind's payload as a ResourceFileSystem
 * and calls openZip for each jar on its class path. Kind 9 is the largest path: it decodes a
 * bitmap from a Coil decoder and uses orientationOf to read Exif rotation and flip. A payload of
 * the wrong type fails with ClassCastException at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import android.content.ClipboardManager
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.window.PopupLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.savedStateHandlesVM
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.exifinterface.media.ExifInterface
import app.analytics.EventTracker
import app.chat2.AiHistoryFragment
import app.chat.AppDataManager
import app.chat.LearnCacheWriter
import app.chat.UserRepositoryHolder
import app.chat2.CameraCropFragment
import app.chat2.JsBridge
import app.chat2.CropViewUpdateCoroutine
import app.logon.BaseBindingFragment
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifUtils
import coil.decode.ResourceMetadata
import coil.decode.supports
import coil.size.Size as CoilSize
import coil.util.toPx
import com.mellavo.camerastudy.ShareActivity
import com.mellavo.camerastudy.database.MellavoDatabase
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import okhttp3.internal.connection.RealConnection
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readCentralDirectoryZipEntry
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordIterator

// 按 kind 分派的无参工厂：每个 kind 由 payload 创建并返回对应的对象。
class FactoryTask(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                // Builds a word iterator over the whole laid-out text, from 0 to its length, using
                // the locale of the paragraph's text paint.
                val inputType = payload as AndroidParagraph; WordIterator(inputType.layout.layout.text, 0, inputType.layout.layout.text.length, inputType.paragraphIntrinsics.textPaint.textLocale)
            }
            1 -> {
                val layoutInput = payload as TextLayout; LayoutHelper(layoutInput.layout)
            }
            2 -> {
                // Looks up the input method service through the context of the view the manager is
                // bound to.
                val compose = payload as InputMethodManagerImpl
                compose.view.context.getSystemService("input_method") as InputMethodManager
            }
            3 -> {
                // Passing false for fullEditor creates a basic input connection on the service's
                // view rather than a full editor connection.
                val stateInput = payload as TextInputServiceAndroid; BaseInputConnection(stateInput.view, false)
            }
            4 -> {
                val boringInput = payload as ShaderBrushSpan
                // Returns a shader only when the span's size is specified and both sides are
                // positive, so a size of 0 x 50 or a negative width yields null.
                if (boringInput.size != Size.Unspecified) {
                    val size = boringInput.size
                    if (!(size.width <= 0f) && !(size.height <= 0f)) {
                        boringInput.shaderBrush.createShader(size)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            5 -> {
                val popupLayout = payload as PopupLayout
                // Yields a Boolean, true only when both the parent coordinates and the content
                // size are known.
                popupLayout.parentLayoutCoordinates != null && popupLayout.popupContentSize != null
            }
            6 -> {
                val composeViewModel = payload as ViewModelStoreOwner; composeViewModel.savedStateHandlesVM
            }
            7 -> {
                val target = payload as SharedSQLiteStatement; target.createNewStatement()
            }
            8 -> {
                val openHelper = payload as FrameworkSQLiteOpenHelper
                val helper: SQLiteOpenHelper =
                    if (openHelper.name != null && openHelper.useNoBackupDirectory) {
                        openHelper.context.let { context ->
                            val file = File(context.noBackupFilesDir, openHelper.name!!)
                            // A named helper with useNoBackupDirectory set gets the absolute path
                            // of that name inside noBackupFilesDir; the else branch passes the
                            // name unchanged, including null.
                            FrameworkSQLiteOpenHelper.OpenHelper(context, file.absolutePath, FrameworkSQLiteOpenHelper.DBRefHolder(null), openHelper.callback, openHelper.allowDataLossOnRecovery)
                        }
                    } else {
                        FrameworkSQLiteOpenHelper.OpenHelper(openHelper.context, openHelper.name, FrameworkSQLiteOpenHelper.DBRefHolder(null), openHelper.callback, openHelper.allowDataLossOnRecovery)
                    }
                // The write-ahead logging flag is copied from the source helper so the new helper
                // opens the database the same way.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                helper
            }
            9 -> {
                val decoder = payload as BitmapFactoryDecoder
                val options = BitmapFactory.Options()
                val imageSource = decoder.source
                // The wrapper records an exception raised while reading instead of letting
                // BitmapFactory hide it, so each decode step below is followed by a check that
                // rethrows it.
                val catchingSource = BitmapFactoryDecoder.ExceptionCatchingSource(imageSource.source())
                val source = catchingSource.buffer()
                // 先只探测尺寸，再读取 Exif 方向，最后才真正解码
                options.inJustDecodeBounds = true
                // Reading through peek leaves the buffered bytes unconsumed, so the Exif read and
                // the final decode both start from the beginning of the image.
                BitmapFactory.decodeStream(source.peek().inputStream(), null, options)
                (catchingSource.exception as Exception?)?.let { cause -> throw cause }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val exifData =
                    when (decoder.exifOrientationPolicy.ordinal) {
                        0 -> {
                            ExifData.NONE
                        }
                        1 -> {
                            if (mimeType == null || !decoder.exifOrientationPolicy.supports(mimeType)) {
                                ExifData.NONE
                            } else {
                                orientationOf(source)
                            }
                        }
                        2 -> {
                            orientationOf(source)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                (catchingSource.exception as Exception?)?.let { cause -> throw cause }
                options.inMutable = false
                val decodeOptions = decoder.options
                val colorSpace: ColorSpace? = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultipliedAlpha
                val rotation = exifData.rotationDegrees
                var config = decodeOptions.config
                val flipped = exifData.isFlipped
                // A rotated or flipped image is redrawn below into a bitmap created with the
                // decoded config, so a null or HARDWARE config is replaced by ARGB_8888, which can
                // back a mutable bitmap.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // Allows ARGB_8888 to drop to RGB_565 only for JPEG input, since JPEG carries no
                // alpha channel to lose.
                if (decodeOptions.allowRgb565 &&
                    config == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }
                val metadata = imageSource.metadata
                val context = decodeOptions.context
                val size = decodeOptions.size
                // A resource decoded at original size is scaled from the resource's density to the
                // display density instead of being sampled.
                if (metadata is ResourceMetadata && size == CoilSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // A 90 or 270 degree rotation swaps the sides, so a 4000 x 3000 bounds result
                    // is compared as 3000 x 4000 against the target size.
                    val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                    val scale = decodeOptions.scale
                    val dstWidth = if (size == CoilSize.ORIGINAL) srcWidth else size.width.toPx(scale)
                    val dstHeight = if (size == CoilSize.ORIGINAL) srcHeight else size.height.toPx(scale)
                    // Sample sizes are rounded down to a power of two: for a 4000 x 3000 source
                    // and a 1000 x 1000 target, widthSample is 4 and heightSample is
                    // highestOneBit(3), which is 2.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize =
                        when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // A target larger than the source gives a quotient of 0 and a sample of 0,
                    // which is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // The remaining scale after sampling: with sample 2 the example gives
                    // widthScale 1000 / 2000 = 0.5 and heightScale 1000 / 1500 ≈ 0.667.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    // Ordinal 0 takes the larger scale, about 0.667, and ordinal 1 the smaller;
                    // with sample 4 and ordinal 1 the scales are 1.0 and 1.333, giving 1.0 and so
                    // no density scaling.
                    var densityScale =
                        when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    // When an inexact size is allowed the bitmap is never enlarged past its
                    // sampled size.
                    if (decodeOptions.allowInexactSize && densityScale > 1.0) {
                        densityScale = 1.0
                    }
                    options.inScaled = densityScale != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity, so one side is set to
                    // Integer.MAX_VALUE and the other is derived from it for the most precision; a
                    // scale of 0.5 gives inDensity MAX_VALUE and inTargetDensity about half of it.
                    if (options.inScaled) {
                        if (densityScale > 1.0) {
                            options.inDensity = (Integer.MAX_VALUE / densityScale).roundToInt()
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = (Integer.MAX_VALUE * densityScale).roundToInt()
                        }
                    }
                }
                // The final decode consumes and closes the buffered source, so no further reads of
                // it are possible after this line.
                var bitmap: Bitmap? = source.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                (catchingSource.exception as Exception?)?.let { cause -> throw cause }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Marking the bitmap with the display density stops the drawable from rescaling it
                // again when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX: Float = bitmap.width / 2f
                    val centerY: Float = bitmap.height / 2f
                    // Flip is applied before rotation, both about the bitmap's center, matching
                    // the order orientationOf reports them.
                    if (flipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    // Rotating about the center can move the image off the origin: a 400 x 200
                    // bitmap rotated 90 degrees maps to bounds from (100, -100) to (300, 300), so
                    // it is translated by (-100, 100).
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // A 90 or 270 degree rotation swaps the output size, so the 400 x 200 example
                    // is drawn into a 200 x 400 bitmap.
                    val transformed =
                        if (rotation != 90 && rotation != 270) {
                            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                    Canvas(transformed).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                    // The source bitmap is recycled once drawn, and only the transformed copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The result is marked as sampled when the decode was either subsampled or
                // density-scaled, so a caller can tell it is smaller than the source.
                DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            10 -> {
                val activity = payload as ShareActivity
                AppDataManager(activity)
            }
            11 -> {
                val userRepository = payload as UserRepositoryHolder
                // Kinds 11, 12 and 13 each get the database instance from their payload's context
                // and return one of its DAOs.
                MellavoDatabase.getInstance(userRepository.context).aiMessageDao()
            }
            12 -> {
                val learnCacheWriter = payload as LearnCacheWriter
                MellavoDatabase.getInstance(learnCacheWriter.context).generalInformationDao()
            }
            13 -> {
                val appData = payload as AppDataManager
                MellavoDatabase.getInstance(appData.context).mellavoDao()
            }
            14 -> pair()
            15 -> {
                val open = payload as Fragment
                AppDataManager(open.requireContext())
            }
            16 -> {
                val cropFragment = payload as CameraCropFragment
                // Kind 16 runs for its side effects: it records an event, starts the crop
                // coroutine in the fragment's lifecycle scope, and returns Unit.
                EventTracker.trackSimpleEvent(cropFragment.requireContext(), "Um_Event_SendPhoto", true)
                cropFragment.lifecycleScope.launch(block = CropViewUpdateCoroutine(cropFragment, null))
                Unit
            }
            17 -> pair()
            18 -> {
                val bridge = payload as JsBridge
                // Gets the clipboard service through the bridge's fragment's activity, so it needs
                // the fragment to be attached.
                bridge.fragment
                    .requireActivity()
                    .getSystemService("clipboard") as ClipboardManager
            }
            // Kind 19 returns the payload unchanged.
            19 -> payload
            20 -> loadEntries()
            21 -> loadEntries()
            else -> loadEntries()
        }

    /**
     * Kinds 14 and 17 build the same holder. Kind 14 expects an AiHistoryFragment, and every other kind
     * expects a BaseBindingFragment.
     */
    fun pair(): UserRepositoryHolder =
        if (kind == 14) {
            val syncFragment = payload as AiHistoryFragment
            UserRepositoryHolder(syncFragment.requireContext(), syncFragment.logonRepo)
        } else {
            val repositoryFragment = payload as BaseBindingFragment<*>
            UserRepositoryHolder(repositoryFragment.requireContext(), repositoryFragment.logonRepo)
        }

    fun loadEntries(): List<*> {
        if (kind == 20) {
            return payload as List<*>
        } else if (kind == 21) {
            val trustManagerFactory = payload as RealConnection
            // Kind 21 requires a completed handshake; each peer certificate is cast to
            // X509Certificate.
            return (trustManagerFactory.handshake!!.peerCertificates as Iterable<*>).map { it as X509Certificate }
        } else {
            val resourceFileSystem = payload as ResourceFileSystem
            val classLoader = resourceFileSystem.classLoader
            // 类路径中的目录根
            val fileRoots = ArrayList<Any>()
            // Only class path roots with the file protocol are kept as directory roots, each
            // paired with the system file system.
            for (url in classLoader.getResources("").toList()) {
                if (url.protocol == "file") {
                    fileRoots.add(Pair(resourceFileSystem.systemFileSystem, File(url.toURI()).toOkioPath()))
                }
            }
            // 类路径中的 jar 根（以 jar 内的 MANIFEST.MF 定位）
            val jarRoots = ArrayList<Any>()
            for (url in classLoader.getResources("META-INF/MANIFEST.MF").toList()) {
                val urlString = url.toString()
                // A manifest URL such as jar:file:/a/b.jar!/META-INF/MANIFEST.MF gives, after
                // dropping the four-character jar: prefix and everything from the last "!", the
                // jar's file: URI.
                if (urlString.startsWith("jar:file:", false)) {
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart != -1) {
                        val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                        // Each jar is opened as its own zip file system and paired with the
                        // resource root path.
                        jarRoots.add(Pair<FileSystem, Path>(openZip(zipPath, resourceFileSystem.systemFileSystem), ResourceFileSystem.ROOT))
                    }
                }
            }
            // Directory roots come before jar roots in the returned list.
            return fileRoots + jarRoots
        }
    }

    /**
     * Finds the end record by scanning backwards, reads the entry count and central directory
     * offset, lets a zip64 record override them, and then indexes the central directory entries
     * that ResourceFileSystem keeps.
     */
    private fun openZip(zipPath: Path, fileSystem: FileSystem): ZipFileSystem =
        fileSystem.openReadOnly(zipPath).use { fileHandle ->
            // 从文件尾部向前查找中央目录结束记录
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
            }
            // The backward scan covers at most 65536 extra offsets and never goes below 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            lateinit var eocdSource: BufferedSource
            var diskNumber = 0
            var diskWithCentralDir = 0
            var entryCount = 0L
            var totalEntryCount = 0L
            while (true) {
                // A source is opened at each candidate offset and closed when the first int does
                // not match; on a match it is left open so the fields after it can still be read.
                eocdSource = fileHandle.source(scanOffset).buffer()
                try {
                    if (eocdSource.readIntLe() == 101010256) {
                        diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                        diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                        entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                        totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                        break
                    }
                } catch (e: Throwable) {
                    eocdSource.close()
                    throw e
                }
                eocdSource.close()
                scanOffset -= 1L
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }
            var record =
                try {
                    // Entry counts that differ, or nonzero disk numbers, mean the archive spans
                    // several disks, which is rejected.
                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    eocdSource.skip(4L)
                    // The offset is read as an unsigned 32-bit value, and the comment bytes are
                    // consumed so the source is fully read before closing.
                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                    val commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                    val eocdRecord = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                    eocdSource.readUtf8(commentByteCount.toLong())
                    eocdRecord
                } catch (e: Throwable) {
                    eocdSource.close()
                    throw e
                }
            eocdSource.close()
            // 若存在 zip64 定位记录，则以 zip64 记录中的条目数与偏移为准
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                    if (locatorSource.readIntLe() == 117853008) {
                        val diskWithZip64Record = locatorSource.readIntLe()
                        val zip64RecordOffset = locatorSource.readLongLe()
                        if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + 101075792.hex + " but was " + signature.hex,
                                )
                            }
                            zip64Source.skip(12L)
                            val zip64DiskNumber = zip64Source.readIntLe()
                            val zip64DiskWithCentralDir = zip64Source.readIntLe()
                            val zip64EntryCount = zip64Source.readLongLe()
                            if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64Source.skip(8L)
                            val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                            // The zip64 entry count and offset replace the 32-bit values, while
                            // the comment length from the end record is kept.
                            record = EocdRecord(zip64EntryCount, zip64CentralDirectoryOffset, record.commentByteCount)
                        }
                    }
                }
            }
            val entries = ArrayList<ZipEntry>()
            fileHandle.source(record.centralDirectoryOffset).buffer().use { directorySource ->
                for (index in 0L until record.entryCount) {
                    val zipEntry = directorySource.readCentralDirectoryZipEntry()
                    // An entry whose local header lies at or past the central directory is
                    // rejected as malformed.
                    if (zipEntry.offset >= record.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Entries whose canonical path fails keepPath are read but left out of the
                    // index.
                    if (ResourceFileSystem.keepPath(zipEntry.canonicalPath)) {
                        entries.add(zipEntry)
                    }
                }
            }
            ZipFileSystem(zipPath, fileSystem, buildIndex(entries), null)
        }

    private fun orientationOf(source: BufferedSource): ExifData {
        // Reads Exif from a peeked stream so the caller's buffered bytes stay available for
        // decoding.
        val exif = ExifInterface(ExifInterfaceInputStream(source.peek().inputStream()))
        val orientation = exif.getAttributeInt("Orientation", 1)
        // A missing tag defaults to 1, which is neither flipped nor rotated; orientation 7, for
        // example, is flipped with a 90 degree rotation.
        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
        val rotation =
            when (exif.getAttributeInt("Orientation", 1)) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
        return ExifData(flipped, rotation)
    }
}
