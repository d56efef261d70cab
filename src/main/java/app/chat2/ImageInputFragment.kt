/*
 * Full-screen dialog for building a request from up to three images plus text. Image slots are
 * inflated into imageLayout one at a time. The last slot is the empty add slot. Filling it, from
 * the photo picker or a content path, shows the picture, makes its remove button visible and
 * appends a new add slot. A slot's path lives in its view tag, which getTagAt reads and which the
 * send option's enabled check uses. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.chat2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.request.ActionDispatcher
import app.settings.LanguageResolver
import coil.load
import com.mellavo.camerastudy.R
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.launch

class ImageInputFragment : DialogFragment() {
    private var _binding: ImageInputBinding? = null
    /**
     * Throws outside that window, because _binding is null before onCreateView and after
     * onDestroyView.
     */
    val binding get() = _binding!!
    val viewModel: ActionDispatcher by activityViewModels()

    private val lazyDelegate = lazy { ViewModelProvider(this, ViewModelFactory(LogonSubmitRepoImpl())) }

    /**
     * Registered as a field initializer, so it is set up before the fragment is created, as
     * registerForActivityResult requires. A cancelled pick gives a null uri and changes nothing.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) updateLastImage(uri, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImageInputBinding.inflate(layoutInflater, container, false)

        dialog?.setCanceledOnTouchOutside(true)

        dialog?.setCancelable(true)

        binding.option1.setOnClickListener {
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        addImageView()
        binding.option3.setOnClickListener(DialogClickListener(this, 1))
        // Created once per fragment and reused when the view is recreated. onDestroyView detaches
        // it from the old input.
        if (textWatcher == null) textWatcher = CodeTextWatcher(0, this)
        // Enables option3 when some slot has a tag and its first child is hidden, rechecking on
        // each text change.
        binding.inputText.doOnTextChanged { _, _, _, _ ->
            binding.option3.isEnabled = binding.imageLayout.children.any { child ->
                child.tag != null && (child as ViewGroup).getChildAt(0).visibility == View.GONE
            } && binding.inputText.length() >= 0
        }
        binding.inputText.addTextChangedListener(textWatcher)
        lifecycleScope.launch(block = LoadDataContinuation(this))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before _binding is cleared, since binding would throw afterwards.
        binding.inputText.removeTextChangedListener(textWatcher)
        _binding = null
    }

    fun addImageView() {
        // Caps the layout at three slots. Once three exist, filling the last one adds no new add
        // slot.
        if (binding.imageLayout.childCount >= 3) {
            return
        }

        // Inflated without a parent, then attached by addView below.
        val inflate = layoutInflater.inflate(R.layout.image_input_option, null, false)
        val addImageView = inflate.findViewById<ImageView>(R.id.add_image_view)

        if (LanguageResolver.isEnglish(requireActivity())) {
            addImageView.setImageResource(R.drawable.mainpage_en_addpic)
        } else {
            addImageView.setImageResource(R.drawable.icon_add_image)
        }

        val removeImameView = inflate.findViewById<ImageView>(R.id.remove_image_view)
        binding.imageLayout.addView(inflate)
        addImageView.setOnClickListener {
            DialogClickListener(this, 2).onClick(it)
        }
        removeImameView.setOnClickListener {
            mg.ClickRouter(this, 1, inflate).onClick(it)
        }
    }

    fun updateLastImage(uri: Uri?, content: String? = null) {
        // Always targets the last child, the current add slot. With no slots it returns without
        // doing anything.
        val index = binding.imageLayout.childCount - 1
        if (index < 0) return
        val findViewById = binding.imageLayout.getChildAt(index)
        val addImageView = findViewById.findViewById<ImageView>(R.id.add_image_view)
        val removeImameView = findViewById.findViewById<ImageView>(R.id.remove_image_view)
        // A uri is loaded asynchronously in the lifecycle scope. A content path is stored in the
        // tag right away and loaded by Coil with a circle crop.
        uri?.let { third ->
            lifecycleScope.launch {
                LoadUriImageLambda(this@ImageInputFragment, third, addImageView, findViewById, null).invokeSuspend(Unit)
            }
        }
        content?.let { third ->
            findViewById.tag = third
            addImageView.load(third) {
                transformations(CircleCropTransformation())
            }
        }
        // Replaces the slot's earlier click action
        addImageView.setOnClickListener { }
        // The new add slot goes after the filled one, so the next pick lands in it.
        addImageView()
        removeImameView.setVisibility(View.VISIBLE)
    }

    private var textWatcher: CodeTextWatcher? = null

    /** The camera / gallery picker sheet built by DialogClickListener kind 2. */
    @JvmField
    var pickerSheet: androidx.appcompat.app.AppCompatDialog? = null

    /** The path tag of image slot [index], as the companion's getTagAt reads it. */
    fun getTagAt(index: Int): String? = getTagAt(this, index)

    companion object {
        fun getTagAt(instance: ImageInputFragment, index: Int): String? {
            // Indexes at or past childCount and untagged slots give null. A tag that is not a
            // String would make the cast throw.
            return if (instance.binding.imageLayout.childCount >= index + 1) {
                val childAt = instance.binding.imageLayout.getChildAt(index)
                if (childAt.tag == null) null else childAt.tag as String
            } else {
                null
            }
        }

        const val defaultIndex = 0
    }
}
