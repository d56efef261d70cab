/*
 * Renders a question and answer passed as intent extras into a typewriter view inside a scroll
 * view, then lets the user save or share a screenshot of that content. onCreate builds the layout,
 * checks that the required views exist, wires the buttons and starts two coroutines, one of which
 * dispatches a share QR code request carrying the stored user token. Both buttons call
 * saveScreenshot, which draws the scroll content to a bitmap, writes it as a PNG into MediaStore
 * under Pictures/Pai, and then either closes with a toast or opens a share chooser. imageUri is
 * shared state: saveScreenshot sets it, it survives recreation through saved state, and
 * onActivityResult uses it to delete the image once the chooser returns.
 */
package com.mellavo.camerastudy

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.chat.AppDataManager
import com.mellavo.camerastudy.http.bean.AIMessageHelper
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer
import databinding.ShareBinding
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import app.request.ActionDispatcher
import app.request.RequestShareQrCodeEvent
import share.ShareType
import app.share.ShareActivityLauncher2

class ShareActivity : AppCompatActivity() {

    lateinit var binding: ShareBinding
    /**
     * Lazy, so AppDataManager is built with the activity context only when loadContent first needs
     * it, not during construction.
     */
    private val repository: AppDataManager by lazy { AppDataManager(this) }

    /**
     * Scoped to this activity by viewModels(), so the same dispatcher survives configuration
     * changes.
     */
    val viewModel: ActionDispatcher by viewModels()

    /**
     * Suspends while the user token is loaded, then sends it to the dispatcher wrapped in a share
     * QR code request; only the coroutine started in onCreate calls it.
     */
    suspend fun loadContent() {
        viewModel.dispatch(RequestShareQrCodeEvent(repository.loadUserToken()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first so that a share started before the activity was recreated can still be
        // deleted in onActivityResult.
        imageUri = savedInstanceState?.getParcelable("imageUri")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.statusBarColor= Color.TRANSPARENT
        // These flags let content draw behind the transparent status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 按顺序查找布局中的必需视图，缺失时抛出异常
        val root = layoutInflater.inflate(R.layout.activity_share, null, false)
        // findChildViewById returns null for an absent id; this helper turns that into an
        // exception naming the resource, so the lookups below whose results are discarded only
        // assert that the layout contains those views.
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val saveButton = requireChild<ConstraintLayout>(R.id.btn_save)
        val shareButton = requireChild<ConstraintLayout>(R.id.btn_share)
        requireChild<Guideline>(R.id.guideline)
        val backButton = requireChild<AppCompatImageView>(R.id.iv_back)
        requireChild<AppCompatImageView>(R.id.iv_logo)
        val previewImage = requireChild<AppCompatImageView>(R.id.iv_preview)
        requireChild<AppCompatImageView>(R.id.iv_poster2)
        requireChild<AppCompatImageView>(R.id.iv_poster3)
        requireChild<ConstraintLayout>(R.id.layout_share_content)
        val scrollView = requireChild<ScrollView>(R.id.scroll_view)
        requireChild<View>(R.id.view_line)
        requireChild<AppCompatTextView>(R.id.tv_poster1)
        requireChild<AppCompatTextView>(R.id.tv_poster2)
        requireChild<AppCompatTextView>(R.id.tv_poster4)
        requireChild<AppCompatTextView>(R.id.tv_poster5)
        requireChild<AppCompatTextView>(R.id.tv_poster7)
        val typeWriter = requireChild<TypeWriteContainer>(R.id.type_writer)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        binding = ShareBinding(rootLayout, saveButton, shareButton, backButton, previewImage, scrollView, typeWriter)
        setContentView(rootLayout)
        window.navigationBarColor = resources.getColor(R.color.c3, theme)
        binding.backButton.setOnClickListener {
            finish()
            overridePendingTransition(0, 0)
        }
        binding.saveButton.setOnClickListener { saveScreenshot(binding.scrollView, false) }
        binding.shareButton.setOnClickListener { saveScreenshot(binding.scrollView, true) }

        // The system back action behaves like the back button: finish with no exit animation.
        onBackPressedDispatcher.addCallback {
            finish()
            overridePendingTransition(0, 0)
        }

        // Separate coroutines, so the launcher call and the token-dependent dispatch do not wait
        // on each other.
        lifecycleScope.launch { ShareActivityLauncher2(this@ShareActivity)() }
        lifecycleScope.launch {
            loadContent()
        }

        // Disabled until render has been called, so a tap cannot capture content that has not been
        // rendered.
        binding.saveButton.isEnabled = false
        binding.shareButton.isEnabled = false

        var question = intent.getStringExtra("question")
        var answer = intent.getStringExtra("answer")

        // Both extras are required, and a missing one throws NullPointerException at !!. For
        // question "Q" and answer "A" the text is "Q\n[[divider]]A\n[[divider]]".
        val aiMessage = AIMessageHelper.getAIMessage(0, question!! + "\n[[divider]]" + answer!! + "\n[[divider]]", 0)

        // shareType is set by a property initializer at construction, so it already holds SECOND
        // here even though it is declared further down.
        binding.typeWriter.render(aiMessage, false, shareType)


        // Re-enabled from a coroutine on lifecycleScope, which is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            binding.saveButton.isEnabled = true
            binding.shareButton.isEnabled = true
        }
    }

    /**
     * Stays null until a save inserts a MediaStore row.
     */
    private var imageUri: Uri? = null
    /**
     * share selects the outcome: true opens the share chooser, false saves only, confirms with a toast
     * and closes.
     */
    fun saveScreenshot(scrollView: ScrollView, share: Boolean) {
        // 创建一个目录，确保目录存在
        val directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pai")
        // The mkdirs result is ignored; the actual file location comes from RELATIVE_PATH below.
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // 创建一个位图，宽度与 ScrollView 相同，高度为所有子视图高度之和
        var totalHeight = 0
        // An Android ScrollView holds one direct child, so this is usually that child's full
        // height. A zero width or total height makes createBitmap throw.
        for (i in 0 until scrollView.childCount) {
            totalHeight += scrollView.getChildAt(i).height
        }
        // RGB_565 has no alpha channel, and the white fill gives the image an opaque background.
        val bitmap = Bitmap.createBitmap(scrollView.width, totalHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // 背景颜色设为白色
        // 遍历子视图并绘制到 canvas 上
        val scrollViewHeight = scrollView.height  // 屏幕可视区域的高度
        var currentY = 0 // 当前绘制的 Y 坐标
        // 遍历并滚动 ScrollView，确保覆盖截图
        for (i in 0 until scrollView.childCount) {
            val child = scrollView.getChildAt(i)

            // 每次绘制前，检查绘制的高度是否小于总高度
            if (currentY < totalHeight) {
                // 将scrollY设置为当前绘制位置
                scrollView.scrollTo(0, currentY)

                canvas.save()
                canvas.translate(0f, -currentY.toFloat())  // 将画布向上移动，确保截取到准确的区域

                // 绘制子视图到画布
                child.draw(canvas)

                canvas.restore()

                // 更新当前的 Y 坐标，跳过当前截图区域
                currentY += scrollViewHeight // 每次滚动一个屏幕视图高度
            }
        }


        // A millisecond timestamp name makes two saves a few milliseconds apart get different
        // display names.
        val fileName = System.currentTimeMillis().toString() + ".png"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Pai")
        }

        // insert returns null when no row can be created; the method then shows a failure toast
        // and returns.
        imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (imageUri == null) {
            Toast.makeText(applicationContext, R.string.saveFail, Toast.LENGTH_SHORT).show()
            return
        }

        val outputStream = contentResolver.openOutputStream(imageUri!!)
        if (outputStream == null) {
            Toast.makeText(applicationContext, R.string.saveFail, Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // 将位图压缩为 PNG 格式并保存到文件
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            if (share) {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, imageUri) // 直接使用适当的 URI
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val shareIntent = Intent.createChooser(intent, getString(R.string.share)) // 使用适当的标题
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(shareIntent,1)
            } else {
                Toast.makeText(applicationContext, R.string.saveSuccess, Toast.LENGTH_SHORT).show()
                finish()
                overridePendingTransition(0,0)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(applicationContext, R.string.saveFail, Toast.LENGTH_SHORT).show()
        } finally {
            // Runs after the write whether or not it failed; the bitmap is not used after this
            // point.
            outputStream.close()
            bitmap.recycle()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a chooser result arriving after recreation can still find the image to
        // delete.
        outState.putParcelable("imageUri", imageUri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Runs for any resultCode, so the image is removed whether the user shared or
            // cancelled. The !! throws if imageUri is null.
            contentResolver.delete(imageUri!!,null,null)
            finish()
            overridePendingTransition(0,0)
        }

    }

    /**
     * Passed to typeWriter.render in onCreate.
     */
    val shareType : ShareType = ShareType.SECOND

    companion object {
        const val DEFAULT_FLAG = 0

    }
}
