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
import androidx.lifecycle.m1_2
import androidx.lifecycle.z0_2
import app.analytics.EventTracker
import app.chat.AppDataManager
import app.chat.LearnCacheWriter
import app.chat.UserRepositoryHolder
import app.chat2.CameraCropFragment
import app.chat2.JsBridge
import app.chat2.SendPhotoJob
import app.chat2.SessionFragment
import app.chat2.SyncFragment
import app.chat2.UserRepositoryFragment
import cj.k0_2
import com.mellavo.camerastudy.ShareActivity
import com.mellavo.camerastudy.database.MellavoDatabase
import app.util.o0_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import kotlin.jvm.functions.Function0
import app.dispatch2.b_2

// 按 kind 分派的无参工厂：每个 kind 由 payload 创建并返回对应的对象。
class FactoryTask(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {
    /**
     * Each kind expects its own payload type, and a mismatched payload throws ClassCastException.
     * Kinds above 21 fall through to the classpath branch of loadEntries.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val inputType = payload as b_2; a3.a_2(inputType.a.g.textLocale, inputType.d.d.text)
            }
            1 -> {
                val layoutInput = payload as z2.s_2; z2.g_2(layoutInput.d)
            }
            2 -> {
                val compose = payload as e3.q_2
                compose.a.context.getSystemService("input_method") as InputMethodManager
            }
            3 -> {
                val stateInput = payload as e3.d0_2; BaseInputConnection(stateInput.a, false)
            }
            4 -> {
                val boringInput = payload as i3.b_2
                // The result is null when the size equals b2.g_2.c or when either dimension is
                // zero or negative.
                if ((boringInput.c.value as b2.g_2).a != b2.g_2.c) {
                    val size = (boringInput.c.value as b2.g_2).a
                    if (!(b2.g_2.d(size) <= 0f) && !(b2.g_2.b(size) <= 0f)) {
                        boringInput.a.c
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            5 -> {
                val popupLayout = payload as n3.s_2
                // The result is true only when both the popup's h value and its content size are
                // present.
                n3.s_2.h(popupLayout) != null && popupLayout.getPopupContentSize_bOM6tXw() != null
            }
            6 -> {
                val composeViewModel = payload as m1_2; z0_2.d(composeViewModel)
            }
            7 -> {
                val target = payload as l.d_2; target.d()
            }
            8 -> {
                val openHelper = payload as w5.f_2
                val helper: SQLiteOpenHelper =
                    if (openHelper.b != null && openHelper.d) {
                        openHelper.a.let { context ->
                            val file = File(context.noBackupFilesDir, openHelper.b!!)
                            w5.e_2(context, file.absolutePath, o5.c_2(1, null), openHelper.c, openHelper.e)
                        }
                    } else {
                        w5.e_2(openHelper.a, openHelper.b, o5.c_2(1, null), openHelper.c, openHelper.e)
                    }
                helper.setWriteAheadLoggingEnabled(openHelper.g)
                helper
            }
            9 -> {
                val decoder = payload as i6.e_2
                val options = BitmapFactory.Options()
                val imageSource = decoder.a
                val catchingSource = i6.b_2(imageSource.b())
                val source = jc.d_2.m(catchingSource)
                // 先只探测尺寸，再读取 Exif 方向，最后才真正解码
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(source.b().p0(), null, options)
                (catchingSource.c as Exception?)?.let { cause -> throw cause }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                val exifData =
                    when (decoder.d.ordinal) {
                        0 -> {
                            i6.i_2.c
                        }
                        1 -> {
                            if (mimeType == null || !i6.m_2.a.contains(mimeType)) {
                                i6.i_2.c
                            } else {
                                orientationOf(source)
                            }
                        }
                        2 -> {
                            orientationOf(source)
                        }
                        else -> throw c5.t_2()
                    }
                (catchingSource.c as Exception?)?.let { cause -> throw cause }
                options.inMutable = false
                val decodeOptions = decoder.b
                val colorSpace: ColorSpace? = decodeOptions.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.h
                val rotation = exifData.b
                var config = decodeOptions.b
                val flipped = exifData.a
                // The flip or rotation below creates a bitmap in this config and draws into it,
                // which a HARDWARE config does not allow, so ARGB_8888 is used instead.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha, so when decodeOptions.g allows it, RGB_565 halves memory at
                // no visual cost.
                if (decodeOptions.g &&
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
                val metadata = imageSource.a()
                val context = decodeOptions.a
                val size = decodeOptions.d
                // With this metadata and size r6.h_2.c, the image is only density-scaled from
                // metadata.a to the screen density, not sampled.
                if (metadata is i6.p_2 && size == r6.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.a
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth <= 0 || options.outHeight <= 0) {
                    options.inSampleSize = 1
                    options.inScaled = false
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // The target size refers to the image as displayed, so width and height swap
                    // for 90 and 270. For example, 4000x3000 rotated 90 becomes 3000x4000.
                    val srcWidth = if (rotation == 90 || rotation == 270) outHeight else outWidth
                    val srcHeight = if (rotation == 90 || rotation == 270) outWidth else outHeight
                    val scale = decodeOptions.e
                    val dstWidth = if (size == r6.h_2.c) srcWidth else v6.e_2.f(size.a, scale)
                    val dstHeight = if (size == r6.h_2.c) srcHeight else v6.e_2.f(size.b, scale)
                    // Sample sizes are powers of two. For 4000x3000 into 1000x1000, the width
                    // gives 4 and the height gives highestOneBit(3)=2. Ordinal 0 picks 2 (fill)
                    // and ordinal 1 picks 4 (fit).
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize =
                        when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw c5.t_2()
                        }
                    // When the target is larger than the source, the quotient is 0 and
                    // highestOneBit(0) is 0, so the sample is clamped to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // This is the remaining scale after sampling. With sample 2, 1000/2000=0.5 and
                    // 1000/1500≈0.667. Fill takes the larger and fit the smaller.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var densityScale =
                        when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw c5.t_2()
                        }
                    // When decodeOptions.f is set, the image is never scaled up past its sampled
                    // size.
                    if (decodeOptions.f && densityScale > 1.0) {
                        densityScale = 1.0
                    }
                    options.inScaled = densityScale != 1.0
                    if (options.inScaled) {
                        if (densityScale > 1.0) {
                            // The scale is passed as the ratio inTargetDensity/inDensity. Holding
                            // one side at Int.MAX_VALUE keeps precision. For example, 0.5 gives a
                            // target of about 1073741823.
                            options.inDensity = ca.g_2.k(Integer.MAX_VALUE / densityScale)
                            options.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            options.inDensity = Integer.MAX_VALUE
                            options.inTargetDensity = ca.g_2.k(Integer.MAX_VALUE * densityScale)
                        }
                    }
                }
                var bitmap: Bitmap? = source.use { BitmapFactory.decodeStream(it.p0(), null, options) }
                (catchingSource.c as Exception?)?.let { cause -> throw cause }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX: Float = bitmap.width / 2f
                    val centerY: Float = bitmap.height / 2f
                    // The flip is added before the rotation, so a mirrored orientation is
                    // unmirrored first and then turned.
                    if (flipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotating about the center moves the bounds off the origin. For 400x300
                    // turned 90, left=50 and top=-50, so the result is shifted back by (-50, 50).
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // For 90 and 270, the output takes swapped dimensions.
                    val transformed =
                        if (rotation != 90 && rotation != 270) {
                            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                    Canvas(transformed).drawBitmap(bitmap, matrix, i6.l_2.a)
                    // The source bitmap is recycled once drawn, and only the transformed one is
                    // returned.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The flag is true whenever the image was sampled or density-scaled.
                i6.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            10 -> {
                val activity = payload as ShareActivity
                AppDataManager(activity)
            }
            11 -> {
                val userRepository = payload as UserRepositoryHolder
                MellavoDatabase.getInstance(userRepository.context).aiMessageDao()
            }
            12 -> {
                val learnCacheWriter = payload as LearnCacheWriter
                MellavoDatabase.getInstance(learnCacheWriter.context).mellavoDao()
            }
            13 -> {
                val appData = payload as AppDataManager
                MellavoDatabase.getInstance(appData.context).generalInformationDao()
            }
            14 -> pair()
            15 -> {
                val open = payload as SessionFragment
                AppDataManager(open.V())
            }
            16 -> {
                val cropFragment = payload as CameraCropFragment
                EventTracker.track(cropFragment.V(), "Um_Event_SendPhoto", true)
                jc.d_2.V(c0.q_2.o(cropFragment), null, 0, SendPhotoJob(cropFragment, null), 3)
                kh.o_2.a
            }
            17 -> pair()
            18 -> {
                val bridge = payload as JsBridge
                bridge.host
                    .T()
                    .getSystemService("clipboard") as ClipboardManager
            }
            19 -> payload
            20 -> loadEntries()
            21 -> loadEntries()
            else -> loadEntries()
        }

    /**
     * Kinds 14 and 17 build the same holder. Kind 14 expects a SyncFragment, and every other kind
     * expects a UserRepositoryFragment.
     */
    fun pair(): UserRepositoryHolder =
        if (kind == 14) {
            val syncFragment = payload as SyncFragment
            UserRepositoryHolder(syncFragment.V(), syncFragment.h0())
        } else {
            val repositoryFragment = payload as UserRepositoryFragment
            UserRepositoryHolder(repositoryFragment.V(), repositoryFragment.h0())
        }

    /**
     * Kind 20 returns its list as-is, and kind 21 returns certificates. Every other kind lists the
     * classpath roots.
     */
    fun loadEntries(): List<*> {
        if (kind == 20) {
            return payload as List<*>
        } else if (kind == 21) {
            val trustManagerFactory = payload as ti.j_2
            // A null e throws NullPointerException, and any element that is not an X509Certificate
            // throws ClassCastException.
            return (trustManagerFactory.e!!.a() as Iterable<*>).map { it as X509Certificate }
        } else {
            val resourceFileSystem = payload as dj.e_2
            val classLoader = resourceFileSystem.b
            // 类路径中的目录根
            val fileRoots = ArrayList<Any>()
            // Resources named "" resolve to classpath directory roots. Only plain file URLs are
            // kept.
            for (url in classLoader.getResources("").toList()) {
                if (url.protocol == "file") {
                    fileRoots.add(kh.h_2(resourceFileSystem.c, ui.g_2.h(File(url.toURI()))))
                }
            }
            // 类路径中的 jar 根（以 jar 内的 MANIFEST.MF 定位）
            val jarRoots = ArrayList<Any>()
            for (url in classLoader.getResources("META-INF/MANIFEST.MF").toList()) {
                val urlString = url.toString()
                if (fi.m_2.Q(urlString, "jar:file:", false)) {
                    val suffixStart = fi.m_2.C(urlString, "!", 6)
                    if (suffixStart != -1) {
                        // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, index of
                        // "!") leaves "file:/a/b.jar", which becomes the zip path.
                        val zipPath = ui.g_2.h(File(URI.create(urlString.substring(4, suffixStart))))
                        jarRoots.add(kh.h_2(openZip(zipPath, resourceFileSystem.c), dj.e_2.e))
                    }
                }
            }
            return lh.r_2.a1(jarRoots, fileRoots)
        }
    }

    private fun openZip(zipPath: cj.y_2, fileSystem: cj.n_2): k0_2 =
        fileSystem.k(zipPath).use { fileHandle ->
            // 从文件尾部向前查找中央目录结束记录
            var scanOffset = fileHandle.c() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.c())
            }
            // The end record may carry a comment of up to 65535 bytes, so the signature is
            // searched at most 65536 bytes back, one byte at a time.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            lateinit var eocdSource: cj.b0_2
            var diskNumber = 0
            var diskWithCentralDir = 0
            var entryCount = 0L
            var totalEntryCount = 0L
            while (true) {
                eocdSource = jc.d_2.m(fileHandle.d(scanOffset))
                try {
                    // 101010256 is 0x06054B50, the ZIP end-of-central-directory signature. The
                    // four 16-bit fields after it are this disk, the disk holding the directory,
                    // entries on this disk and total entries.
                    if (eocdSource.G() == 101010256) {
                        diskNumber = eocdSource.c().toInt() and 0xffff
                        diskWithCentralDir = eocdSource.c().toInt() and 0xffff
                        entryCount = (eocdSource.c().toInt() and 0xffff).toLong()
                        totalEntryCount = (eocdSource.c().toInt() and 0xffff).toLong()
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
                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // This skips the 4-byte central directory size to reach its 32-bit offset.
                    eocdSource.skip(4L)
                    val centralDirectoryOffset = eocdSource.G().toLong() and 0xffffffffL
                    val commentByteCount = eocdSource.c().toInt() and 0xffff
                    val eocdRecord = o0_2(entryCount, centralDirectoryOffset, commentByteCount)
                    eocdSource.d(commentByteCount.toLong())
                    eocdRecord
                } catch (e: Throwable) {
                    eocdSource.close()
                    throw e
                }
            eocdSource.close()
            // 若存在 zip64 定位记录，则以 zip64 记录中的条目数与偏移为准
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                jc.d_2.m(fileHandle.d(zip64LocatorOffset)).use { locatorSource ->
                    if (locatorSource.G() == 117853008) {
                        val diskWithZip64Record = locatorSource.G()
                        val zip64RecordOffset = locatorSource.T()
                        // The locator's last field is the total disk count. Only a single-disk
                        // archive is accepted.
                        if (locatorSource.G() != 1 || diskWithZip64Record != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        jc.d_2.m(fileHandle.d(zip64RecordOffset)).use { zip64Source ->
                            val signature = zip64Source.G()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + gb.b_2.n(101075792) + " but was " + gb.b_2.n(signature),
                                )
                            }
                            // This skips the record size (8) and the two version fields (2+2) to
                            // reach the disk numbers.
                            zip64Source.skip(12L)
                            val zip64DiskNumber = zip64Source.G()
                            val zip64DiskWithCentralDir = zip64Source.G()
                            val zip64EntryCount = zip64Source.T()
                            if (zip64EntryCount != zip64Source.T() || zip64DiskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // This skips the 8-byte central directory size; the directory offset
                            // follows it.
                            zip64Source.skip(8L)
                            val zip64CentralDirectoryOffset = zip64Source.T()
                            // The zip64 counts and offset replace the 16/32-bit ones, but the
                            // comment length from the end record is kept.
                            record = o0_2(zip64EntryCount, zip64CentralDirectoryOffset, record.c)
                        }
                    }
                }
            }
            val entries = ArrayList<dj.f_2>()
            jc.d_2.m(fileHandle.d(record.b)).use { directorySource ->
                for (index in 0L until record.a) {
                    val zipEntry = gb.b_2.z(directorySource)
                    // Every local header must lie before the central directory, otherwise the
                    // directory is treated as corrupt.
                    if (zipEntry.g >= record.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    if (ui.g_2.b(zipEntry.a)) {
                        entries.add(zipEntry)
                    }
                }
            }
            k0_2(zipPath, fileSystem, gb.b_2.f(entries))
        }

    private fun orientationOf(source: cj.b0_2): i6.i_2 {
        val exif = a5.g_2(i6.j_2(source.b().p0()))
        val orientation = exif.d(1, "Orientation")
        // EXIF orientations 2, 4, 5 and 7 are mirrored. Rotation is clockwise: 3 and 4 give 180, 5
        // and 8 give 270, 6 and 7 give 90. Any other value means no change.
        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
        val rotation =
            when (exif.d(1, "Orientation")) {
                3, 4 -> 180
                5, 8 -> 270
                6, 7 -> 90
                else -> 0
            }
        return i6.i_2(rotation, flipped)
    }
}
