/*
 * Runs the AI chat screen: it builds the view binding, wires the option texts and buttons to
 * onProblemAction, and turns each server response into AI messages appended to the chat. The
 * messages list is the screen's own copy of the conversation; every change is handed to
 * chatAdapter as a new copy. Response handlers decide which of the three option texts (answer,
 * practice, finish) are shown. They queue a retry lambda in pendingRequest through sendRequest,
 * which the finish option later runs. Streamed answer text goes into typewriterView. The refresh
 * layout pages older and newer stored messages, and a history id in the arguments swaps the live
 * chat for a stored page until clearHistory is called. createBinding and onBindingReady must run
 * before any loading, since later methods use binding and chatAdapter!! directly.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.children
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.actions.ChatActions
import mg.ChatMessageAdapter
import analytics.AnalyticsTracker
import app.databinding.ChatBinding
import app.chat.AppDataManager
import app.chat.UserRepositoryHolder
import app.chat.MessagePageLoader
import app.chat.ensureStartMessageCoroutine
import app.chat.queryAllMessagesCoroutine
import app.chat.queryOlderMessagesCoroutine
import app.chat.queryRecentMessagesCoroutine
import app.keyboard.KeyboardLayoutListener
import app.keyboard.SoftKeyboardHelper
import app.logon.ToolbarFragment
import app.settings.SettingsStore
import app.settings.ToastHelper
import app.text.TextChecks
import app.ui.listeners.AnswerConfirmCallback
import app.ui.listeners.ChatUiCallbacks
import app.ui.listeners.NetworkClickListener
import app.ui.listeners.TaggedText
import app.util.AppContexts
import app.request.ApiRepository
import app.request.RequestUserPointsPractice
import com.bumptech.glide.AppGlobals
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.mellavo.camerastudy.MainActivity
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.AIMessage
import com.mellavo.camerastudy.http.bean.AIMessageHelper
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk
import com.mellavo.camerastudy.http.bean.ResponseBeanOfUploadImageToQuestion
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView
import com.mellavo.camerastudy.ui.widget.MyLinearLayoutManager
import com.mellavo.camerastudy.ui.widget.TypeWriteContainer
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes itself to ChatMessageAdapter as a callback object, so the adapter can reach the overrides
 * and public methods below.
 */
class AiChatFragment : ToolbarFragment<ChatBinding>(), ChatUiCallbacks, AnswerConfirmCallback {

    companion object {
        /**
         * Start value of answerMode. It differs from the three private modes (1 to 3), so any
         * check for MODE_NORMAL or MODE_RETRY fails until a response or restored history sets one.
         */
        const val INITIAL_MODE = 0
    }

    /**
     * Shared with the hosting activity; loadSuggestParams sends the point-practice request through
     * it.
     */
    val viewModel: ApiRepository by activityViewModels()

    /**
     * Retry action stored by sendRequest and run when the finish option is tapped; it stays set
     * until the next sendRequest replaces it.
     */
    private var pendingRequest: (() -> Unit)? = null
    /**
     * Created in onBindingReady; appendAiMessage, restoreHistory and restoreMessages dereference
     * it with !!, so they must not run before the binding is ready.
     */
    @JvmField
    var chatAdapter: ChatMessageAdapter? = null
    private var shouldRefresh = false
    /**
     * Set by refreshMessages; renderStreamingText consumes it once, taking the adapter's current
     * answer container as the new typewriterView.
     */
    var needsReload = false
    /**
     * The container that streamed text is typed into. While it is null, renderStreamingText
     * returns without rendering.
     */
    var typewriterView: TypeWriteContainer? = null
    /**
     * Checked by every option click through isBusyWithToast; each response handler clears it
     * first, whatever the outcome.
     */
    @JvmField
    var isBusy = false
    @JvmField
    var layoutManager: MyLinearLayoutManager? = null
    /**
     * -1 and 0 mark "no suggestion"; loadSuggestParams reads the real values from the arguments,
     * and refreshMessages puts these marks back.
     */
    var learnSuggestId = -1
    var learnPointId = 0
    private var isRestored = false

    /**
     * MODE_NORMAL is set by a successful upload and by restored history ending in a share type 2
     * message. MODE_RETRY is set by a successful question response and MODE_STREAM by a successful
     * image upload. handleChunk only relabels chunks as share type 2 in the first two modes.
     */
    private val MODE_NORMAL = 1
    private val MODE_RETRY = 2
    private val MODE_STREAM = 3

    var answerMode: Int = INITIAL_MODE
    /**
     * False until loadOlderMessages has run its merge-and-sort path once.
     */
    private var isHistoryMerged: Boolean = false
    private var popupWindow: PopupWindow? = null
    /**
     * Set by successful upload responses; in updateProblemState mode 0 with no stored problem, it
     * decides whether the finish option shows.
     */
    var hasAnswered: Boolean = false
    /**
     * True while a stored history page is displayed instead of the live chat: the latest button is
     * shown and load-more is enabled. clearHistory and loadChatMessages turn it off.
     */
    @JvmField
    var historyPending: Boolean = false

    /**
     * Built on first use with requireContext(), so the first access must come after the fragment
     * is attached.
     */
    val chatRepository by lazy {
        UserRepositoryHolder(
            requireContext(), logonRepo
        )
    }

    /** The user store of the base fragment, under the name this screen's code uses. */
    val appDataManager get() = logonRepo

    /** The newest problem id of the user's stored chat, used for new messages. */
    private suspend fun AppDataManager.loadCurrentMessageId(): Long {
        return chatRepository.loadLastProblemId()
    }

    /**
     * Each change is submitted as toMutableList() copies, so the adapter never holds this list;
     * appendAiMessage and the paging methods also replace the reference itself.
     */
    @JvmField
    var messages: MutableList<AIMessage> = ArrayList()
    var lastChunkContent: String = ""
    var lastUserQuestion: String = ""

    /**
     * Opens the fragment it receives in the fl_child container and adds it to the back stack, so
     * Back returns to the chat.
     */
    private val imageClickListener = DetailImageLauncher {
        this.childFragmentManager.beginTransaction()
            .addToBackStack(null).setReorderingAllowed(true).replace(R.id.fl_child, it)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the id chosen on the history screen into this fragment's arguments; the next
        // loadChatMessages, e.g. when the fragment is shown again, restores that page.
        setFragmentResultListener("REQUEST_CODE_KEY_HISTORY_ID") { _, bundle ->
            arguments?.putLong("KEY_HISTORY_ID", bundle.getLong("KEY_HISTORY_ID"))
        }
        lifecycleScope.launch { PageLaunchJob(this@AiChatFragment).run() }
    }

    /**
     * Binds views by hand. missingId is moved forward before each lookup, so when a lookup fails
     * the exception names the first absent view. Example: if btn_send is missing, the nesting
     * stops with missingId equal to R.id.btn_send. The barrier, chat background, guideline, option
     * scroll view and toolbar are only checked for presence and are not stored in the binding.
     */
    override fun createBinding(group: ViewGroup?): ChatBinding {
        val view = layoutInflater.inflate(R.layout.fragment_ai_chat, group, false)
        val layout = view as ConstraintLayout
        var missingId = R.id.barrier
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.input_layout
            val inputLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.input_layout)
            if (inputLayout != null) {
                missingId = R.id.tv_option_finish
                val finishOptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_option_finish)
                if (finishOptionText != null) {
                    missingId = R.id.tv_option_answer
                    val answerOptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_option_answer)
                    if (answerOptionText != null) {
                        missingId = R.id.btn_send
                        val sendButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_send)
                        if (sendButton != null) {
                            missingId = R.id.tv_option_practice
                            val practiceOptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_option_practice)
                            if (practiceOptionText != null) {
                                missingId = R.id.btn_photo
                                val photoButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_photo)
                                if (photoButton != null) {
                                    missingId = R.id.edit_input
                                    val inputEdit = ViewBindings.findChildViewById<EditText>(view, R.id.edit_input)
                                    if (inputEdit != null) {
                                        missingId = R.id.iv_chat_bg
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_chat_bg) != null) {
                                            missingId = R.id.guideline1
                                            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline1) != null) {
                                                missingId = R.id.iv_guide
                                                val guideImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_guide)
                                                if (guideImage != null) {
                                                    missingId = R.id.iv_latest
                                                    val latestButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_latest)
                                                    if (latestButton != null) {
                                                        missingId = R.id.recycler_view
                                                        val messageList = ViewBindings.findChildViewById<AutoLoadRecyclerView>(
                                                            view,
                                                            R.id.recycler_view
                                                        )
                                                        if (messageList != null) {
                                                            missingId = R.id.refresh_layout
                                                            val refreshLayout = ViewBindings.findChildViewById<SmartRefreshLayout>(
                                                                view,
                                                                R.id.refresh_layout
                                                            )
                                                            if (refreshLayout != null) {
                                                                missingId = R.id.scroll_options
                                                                if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.scroll_options) != null) {
                                                                    missingId = R.id.mtb
                                                                    if (ViewBindings.findChildViewById<MellaVoToolBar>(view, R.id.mtb) != null) {
                                                                        // The root ConstraintLayout fills both of the first
                                                                        // two arguments; onBindingReady uses it as
                                                                        // rootLayout for keyboard layout changes.
                                                                        return ChatBinding(
                                                                            layout, layout, inputLayout,
                                                                            finishOptionText, answerOptionText, sendButton,
                                                                            practiceOptionText, photoButton, inputEdit,
                                                                            guideImage, latestButton, messageList, refreshLayout
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pops this screen first and then hides the keyboard that was attached to the input field.
     */
    fun onBack() {
        popBackStack()
        val softKeyboardHelper = context?.let { SoftKeyboardHelper(it) }
        softKeyboardHelper?.hideSoftInput(binding.inputEdit)
    }

    /**
     * Maps each control to an onProblemAction type: photo 1, send 0 with the typed text, answer 2,
     * practice 4. The finish option instead runs the queued retry. Each of these is wrapped in
     * NetworkClickListener and is dropped, with a toast, while isBusy is set.
     */
    override fun onBindingReady() {
        binding.photoButton.isActivated = true
        binding.photoButton.setOnClickListener(NetworkClickListener(requireContext()) {
            if (!isBusyWithToast()) onProblemAction(1, "")
        })

        binding.sendButton.isActivated = true
        binding.sendButton.setOnClickListener(NetworkClickListener(requireContext()) {
            if (!isBusyWithToast()) onProblemAction(0, binding.inputEdit.text.toString())
        })

        binding.answerOptionText.setOnClickListener(NetworkClickListener(requireContext()) {
            if (!isBusyWithToast()) onProblemAction(2, "")
        })
        binding.practiceOptionText.setOnClickListener(NetworkClickListener(requireContext()) {
            if (!isBusyWithToast()) onProblemAction(4, "")
        })
        binding.finishOptionText.setOnClickListener(NetworkClickListener(requireContext()) {
            if (!isBusyWithToast()) pendingRequest?.invoke()
        })
        // After hiding the guide overlay, updateStatusBarColor switches the navigation color from
        // black to white.
        binding.guideImage.setOnClickListener {
            binding.guideImage.visibility = View.GONE
            updateStatusBarColor()
        }
        // Leaves a displayed history page and returns to the live chat; clearHistory does nothing
        // when no page is pending.
        binding.latestButton.setOnClickListener {
            lifecycleScope.launch { clearHistory() }
        }
        binding.inputLayout.setOnClickListener {
            binding.inputEdit.requestFocus()
        }

        requireContext()
        val manager = MyLinearLayoutManager(1)
        manager.scrollEnabled = true
        layoutManager = manager
        manager.orientation = 1
        binding.messageList.layoutManager = layoutManager

        // The load-more listener and the adapter's click handlers are separate MessageClickHandler
        // instances, all bound to this fragment.
        binding.messageList.setLoadMoreListener(MessageClickHandler(this))
        chatAdapter = ChatMessageAdapter(
            requireContext(),
            this,
            MessageClickHandler(this),
            MessageClickHandler(this),
            imageClickListener,
            MessageClickHandler(this)
        )
        binding.messageList.adapter = chatAdapter

        // Watches layout changes of the root view through KeyboardLayoutListener so ChatListener
        // can react to the soft keyboard appearing or hiding.
        val softKeyboardHelper = context?.let { SoftKeyboardHelper(it) }
        if (softKeyboardHelper != null) {
            binding.rootLayout?.addOnLayoutChangeListener(
                KeyboardLayoutListener(softKeyboardHelper, ChatListener(this))
            )
        }
        // Touching the list drops input focus; returning false leaves the touch to the list, so
        // scrolling still works.
        binding.messageList.setOnTouchListener { _, _ ->
            binding.inputEdit.clearFocus()
            false
        }

        lifecycleScope.launch {
            loadChatMessages()
        }
        // Both the pull-down refresh and load-more gestures go to a HistoryLoadListener for this
        // fragment; load-more stays disabled except while a history page is shown.
        binding.refreshLayout.setOnRefreshListener(HistoryLoadListener(this))
        binding.refreshLayout.setOnLoadMoreListener(HistoryLoadListener(this))
    }

    /** The toolbar's right button (the history entry). */
    override fun onToolbarRightClick() = onHistoryClick()

    /**
     * When this screen was itself opened from the history screen, the arguments carry the history
     * marker and the method pops back to it instead of stacking a second history screen. Otherwise
     * it opens one tagged with the chat page as its origin.
     */
    override fun onHistoryClick() {
        ChatActions.hideLoading(this)
        AnalyticsTracker.track(requireContext(), "Um_Event_History", "Um_Key_SourcePage", "Page_Qa")
        val args = arguments
        if (args == null || args.getString("KEY_PREVIOUS_PAGE_NAME") != "PREVIOUS_PAGE_AI_CHAT_HISTORY") {
            val bundle = Bundle()
            bundle.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_AI_CHAT")
            val historyFragment = AiHistoryFragment()
            historyFragment.arguments = bundle
            replaceFragment(historyFragment, "TAG_FRAGMENT_AI_HISTORY", null)
        } else {
            popBackStack()
        }
    }

    /**
     * Skipped while hidden. The navigation color is black while the guide overlay is visible and
     * white once it is gone.
     */
    override fun updateStatusBarColor() {
        if (!isHidden) {
            if (binding.guideImage.visibility == View.VISIBLE) {
                (requireActivity() as MainActivity).setNavigationColor(
                    resources.getColor(R.color.black, requireContext().theme)
                )
            } else {
                (requireActivity() as MainActivity).setNavigationColor(
                    resources.getColor(R.color.white, requireContext().theme)
                )
            }
        }
    }

    /**
     * Showing the fragment reloads the chat. Hiding it stops the typewriter and marks the partly
     * typed message broken. Hiding also clears the single-use arguments so they are not acted on
     * again: a blank image URI makes handleCroppedImage return, and a suggest id of -1 makes
     * loadSuggestParams return.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            lifecycleScope.launch {
                loadChatMessages()
            }
        } else {
            lifecycleScope.launch {
                stopTypewriter(true)
            }
        }

        if (hidden) {
            arguments?.putString("KEY_CROPPED_IMAGE_URI", "")
            arguments?.putInt("KEY_LEARN_SUGGEST_ID", -1)
            arguments?.putInt("KEY_LEARN_POINT_ID", 0)
        }

        if (hidden) {
            val activity = requireActivity() as MainActivity
        }
        dismissPopup()
    }

    /**
     * Only a popup that is still showing is dismissed and released; a popup that is not showing
     * keeps its reference.
     */
    fun dismissPopup() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    /**
     * Resets the chat state. With refresh true it also submits an empty list and detaches and
     * reattaches the adapter to drop the old row views. With false the adapter keeps showing its
     * old list until the next submit. needsReload makes the next streamed chunk pick up a fresh
     * answer container.
     */
    fun refreshMessages(refresh: Boolean) {
        messages.clear()
        if (refresh) {
            chatAdapter?.submitList(messages.toMutableList())
        }
        needsReload = true
        typewriterView?.let {
            it.removeAllViews()
            it.flashTextView = null
        }
        typewriterView?.resetRenderOneByOne()
        typewriterView = null
        isBusy = false

        learnSuggestId = -1
        learnPointId = 0

        chatAdapter?.resetState()
        binding.refreshLayout.setEnableLoadMore(false)

        if (refresh) {
            binding.messageList.removeAllViews()
            binding.messageList.adapter = null
            binding.messageList.adapter = chatAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            ChatActions.refreshInputState(this@AiChatFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            ChatActions.syncMessageList(this@AiChatFragment)
        }
    }

    /**
     * Returns the newest stored problem id, awaited on the fragment's lifecycle scope.
     */
    suspend fun loadMessageId(): Long {
        return lifecycleScope.async {
            appDataManager.loadCurrentMessageId()
        }.await()
    }

    /**
     * Reads the suggestion from the arguments and sends a practice request only when both ids are
     * set. Example: suggest 5 with point 0 returns early; suggest 5 with point 3 sends
     * RequestUserPointsPractice(token, 5, 3).
     */
    suspend fun loadSuggestParams() {
        learnSuggestId = arguments?.getInt("KEY_LEARN_SUGGEST_ID", -1) ?: -1
        val pointId = arguments?.getInt("KEY_LEARN_POINT_ID", 0) ?: 0
        learnPointId = pointId
        if (learnSuggestId <= 0 || pointId == 0) {
            return
        }
        val handler = viewModel
        val token = appDataManager.loadUserToken()
        handler.handleRequest(
            RequestUserPointsPractice(
                token,
                learnSuggestId,
                learnPointId
            )
        )
    }

    /**
     * A blank or absent URI means no pending crop. Otherwise all three options are hidden and the
     * image is sent as a markdown image link carrying the round_corner_tag alt text.
     */
    suspend fun handleCroppedImage() {
        val imageUri = arguments?.getString("KEY_CROPPED_IMAGE_URI")
        if (imageUri == null || imageUri.isBlank()) {
            return
        }
        binding.practiceOptionText.visibility = View.GONE
        binding.answerOptionText.visibility = View.GONE
        binding.finishOptionText.visibility = View.GONE
        ChatActions.refreshInputState(this)
        val imageMarkdown = "![round_corner_tag]($imageUri)"
        ChatActions.afterDelay(this, 0L)
        lifecycleScope.launch {
            sendImageMessage(imageMarkdown, imageUri)
        }
    }

    /**
     * Clears the answer choices and confirm buttons of the current answer container, then appends
     * the message. The adapter and messages each get their own copy. With save true the message is
     * also written to the repository on the IO dispatcher, without waiting for it, and the list
     * then scrolls to the bottom.
     */
    fun appendAiMessage(aiMessageNode: AIMessage, save: Boolean) {
        chatAdapter?.currentAnswerContainer?.let { container ->
            container.radioButtonGroupArea?.let {
                it.resetCheckboxes()
                it.confirmButton?.visibility = View.GONE
            }
            container.checkBoxGroupArea?.let {
                it.resetCheckboxes()
                it.confirmButton?.visibility = View.GONE
            }
        }
        val list = messages.toMutableList()
        if (list.size != 0) {
            val lastMessage = list.last()
            // a message that got no answer choice is marked before the next one follows
            if (lastMessage.choosedAnswerInMessage.isNullOrBlank()) {
                lastMessage.choosedAnswerInMessage = "CHOOSE_NONE"
            }
        }
        list.add(aiMessageNode)
        chatAdapter!!.submitList(list)
        messages = list.toMutableList()
        lifecycleScope.launch {
            ChatActions.refreshInputState(this@AiChatFragment)
        }
        if (save) {
            lifecycleScope.launch(Dispatchers.IO) {
                chatRepository.saveAiMessage(aiMessageNode)
            }
        }
        ChatActions.scrollToBottom(this)
    }

    /**
     * Clears the application's id set and then captures the message being typed before the 200 ms
     * pause. If a message is still rendering after the pause, it is drawn in full at once. With
     * markBroken, the captured message is flagged broken and saved before the typewriter is reset.
     */
    suspend fun stopTypewriter(markBroken: Boolean) {
        AppGlobals.application.ids.clear()
        val renderingMessage = typewriterView?.getRenderOneByOneAIMessage()
        delay(200L)
        typewriterView?.let { container ->
            if (container.getRenderOneByOneAIMessage() != null) {
                container.render(container.getRenderOneByOneAIMessage()!!, true, DetailImageLauncher { })
            }
        }
        if (!markBroken) {
            return
        }
        renderingMessage?.isBrokenMessage = true
        if (renderingMessage != null) {
            chatRepository.saveAiMessage(renderingMessage)
        }
        typewriterView?.resetRenderOneByOne()
    }

    /**
     * Shows only the finish option and appends the greeting under id -2L, saved. A second scroll
     * is posted 50 ms later so the new row is laid out before it is scrolled to.
     */
    suspend fun showWelcomeMessage() {
        binding.answerOptionText.visibility = View.GONE
        binding.practiceOptionText.visibility = View.GONE
        binding.finishOptionText.visibility = View.VISIBLE
        ChatActions.refreshInputState(this)
        val msgId = loadMessageId()
        ChatActions.afterDelay(this, msgId)
        ChatActions.scrollToBottom(this)
        val welcomeText = getString(R.string.message_nice_to_meet_you_here)
        val userId = appDataManager.loadUserId()
        appendAiMessage(AIMessageHelper.getAIMessage(-2L, welcomeText, userId), true)
        binding.finishOptionText.postDelayed({
            ChatActions.scrollToBottom(this@AiChatFragment)
        }, 50L)
    }

    /**
     * Appends a saved "thinking" message (share type 3) under the current problem id. It keeps
     * response as pendingRequest and leaves only the finish option visible, so tapping it runs the
     * retry.
     */
    suspend fun sendRequest(response: () -> Unit) {
        val msgId = loadMessageId()
        val thinkingText = getString(R.string.message_thinking)
        val userId = appDataManager.loadUserId()
        appendAiMessage(
            AIMessage(
                problem_id = msgId,
                message_content = thinkingText,
                message_share_type = 3,
                messageUserID = userId,
                messageTime = System.currentTimeMillis()
            ), true
        )
        pendingRequest = response
        ChatActions.scrollToBottom(this)
        binding.answerOptionText.visibility = View.GONE
        binding.practiceOptionText.visibility = View.GONE
        binding.finishOptionText.visibility = View.VISIBLE
        ChatActions.refreshInputState(this)
    }

    /**
     * Reloads the stored conversation for this user. It relies on the loaded list being non-empty,
     * since last() throws on an empty list. A trailing share type 2 message puts answerMode into
     * MODE_NORMAL. Scrolling happens in the submit callback and again after a 20 ms delay.
     */
    suspend fun restoreHistory(refresh: Boolean) {
        if (messages.size != 0) {
            refreshMessages(refresh)
        }
        val loaded = ensureStartMessageCoroutine(chatRepository, appDataManager.loadUserId())
        if (loaded.last().message_share_type == 2) {
            answerMode = MODE_NORMAL
        }
        messages.addAll(loaded)
        chatAdapter!!.submitList(messages.toMutableList()) {
            ChatActions.scrollToBottom(this@AiChatFragment)
        }
        delay(20L)
        ChatActions.scrollToBottom(this)
        delay(20L)
    }

    /**
     * Id 0 means no history to show. A page of up to 20 messages for the id replaces the list. The
     * bottom scroll is posted at 10 ms and the top scroll at 50 ms, so the page ends at its first
     * message. historyPending is set only when the page was non-empty.
     */
    suspend fun restoreMessages(historyId: Long) {
        if (historyId == 0L) {
            return
        }
        val loaded = MessagePageLoader(20, historyId, chatRepository).loadPage()
        if (loaded != null && loaded.size != 0) {
            messages.clear()
            messages.addAll(loaded.filterNotNull())
            chatAdapter!!.submitList(messages.toMutableList())
            chatAdapter?.resetLastAnswerView()
            layoutManager?.scrollToPositionWithOffset(0, 0)

            binding.messageList.postDelayed({
                ChatActions.scrollToBottom(this@AiChatFragment)
            }, 10L)

            binding.messageList.postDelayed({
                layoutManager?.scrollToPositionWithOffset(0, 0)
            }, 50L)
            historyPending = true
            ChatActions.syncMessageList(this)
        }
    }

    /**
     * Adds the onboarding fragment over the activity's container; the back stack entry is named
     * with this fragment's tag.
     */
    fun showFreeTimesOverFragment() {
        lifecycleScope.launch {
            ChatActions.refreshInputState(this@AiChatFragment)
        }
        val fragment = OnboardingFragment()
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, fragment, "TAG_FRAGMENT_FREE_TIMES_OVER")
            .show(fragment)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Chooses what the screen shows. Example: history id 42 restores that page, sets
     * historyPending, shows the latest button and returns. With id 0 after a history page, the
     * pending flag and list are cleared and the live chat is reloaded, followed by any cropped
     * image and suggestion from the arguments.
     */
    suspend fun loadChatMessages() {
        val historyId = arguments?.getLong("KEY_HISTORY_ID", 0L) ?: 0L
        if (historyId != 0L) {
            restoreMessages(historyId)
        } else if (historyPending) {
            historyPending = false
            messages.clear()
        }
        ChatActions.syncMessageList(this)
        if (historyPending) {
            binding.latestButton.visibility = View.VISIBLE
            binding.refreshLayout.setEnableLoadMore(true)
            return
        }
        binding.refreshLayout.setEnableLoadMore(false)
        restoreHistory(true)
        handleCroppedImage()
        loadSuggestParams()
    }

    suspend fun clearHistoryIfPending() = clearHistory()

    fun resetChat(refresh: Boolean) = refreshMessages(refresh)

    fun onListScrolled() = dismissPopup()

    /**
     * Returns to the live chat only while a history page is pending. It resets the history id in
     * the arguments so the next loadChatMessages does not restore the page again, and it resets
     * the list's scrolled distance.
     */
    suspend fun clearHistory() {
        if (!historyPending) {
            return
        }
        messages.clear()
        restoreHistory(true)
        historyPending = false
        arguments?.putLong("KEY_HISTORY_ID", 0L)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.messageList.scrollListener.scrolledDistance = 0
        binding.latestButton.visibility = View.GONE
    }

    /**
     * Unlocks rating and stores the new status. Messages that still have problem_id 0 are given
     * this problem's id. Then the options are set per mode. Mode 0 shows the answer option only in
     * MODE_NORMAL when a problem is stored, and the finish option follows hasAnswered when none
     * is. Mode 2 also saves the id under lastShowAnswerProblemId. Mode 4 with problem 0, and any
     * other mode, change no visibility.
     */
    suspend fun updateProblemState(problemId: Long, status: Int, mode: Int) {
        chatAdapter?.apply {
            this.isRatingLocked = false
            ratingBar?.setIsIndicator(false)
        }

        chatRepository.updateProblemStatus(problemId, status)
        messages.forEach { msg ->
            if (msg.problem_id == 0L) {
                msg.problem_id = problemId
            }
        }

        when (mode) {
            0 -> {
                if (chatRepository.loadLastProblemId() > 0L) {
                    if (answerMode == MODE_NORMAL) {
                        binding.answerOptionText.visibility = View.VISIBLE
                    }
                    binding.practiceOptionText.visibility = View.GONE
                } else {
                    binding.answerOptionText.visibility = View.VISIBLE
                    binding.finishOptionText.visibility = if (hasAnswered) View.VISIBLE else View.GONE
                    binding.practiceOptionText.visibility = View.GONE
                }
            }

            1 -> {
                binding.practiceOptionText.visibility = View.GONE
                binding.answerOptionText.visibility = View.VISIBLE
                binding.finishOptionText.visibility = View.VISIBLE
            }

            2 -> {
                val settings = SettingsStore.INSTANCE
                val context = requireContext()
                val key = longPreferencesKey("lastShowAnswerProblemId")
                settings.getDataStore2(context).edit { preferences ->
                    preferences[key] = problemId
                }

                binding.practiceOptionText.visibility = View.GONE
                binding.answerOptionText.visibility = View.VISIBLE
                binding.finishOptionText.visibility = View.VISIBLE
            }

            4 -> {
                if (problemId != 0L) {
                    binding.practiceOptionText.visibility = View.GONE
                    binding.answerOptionText.visibility = View.VISIBLE
                }
            }
        }

        ChatActions.refreshInputState(this)
    }

    /**
     * Order matters: busy state is cleared, then a null response, an expired login and any error
     * dialog end the call. Code 0 records the question, marks its problem status 2 and appends it
     * as share type 1. Code 207 hides all options and appends the points-practice error under
     * problem id 0. Any other code queues a resend of the same text as type 0.
     */
    suspend fun handleUploadResponse(
        response: ResponseBeanOfUploadImageToQuestion?,
        content: String,
    ) {
        isBusy = false
        binding.sendButton.isActivated = true
        if (response == null) {
            return
        }

        val errorCode = response.errorCode
        if (handleLoginExpired(errorCode)) {
            ChatActions.hideLoading(this)
            return
        }

        val errorMsg = response.errorMsg
        if (ChatActions.showErrorDialog(
                this,
                errorCode,
                errorMsg
            )
        ) {
            return
        }

        if (errorCode == 0) {
            hasAnswered = true
            answerMode = MODE_NORMAL
            val data = response.data
            val userQuestion = data.message_content
            lastUserQuestion = userQuestion
            chatRepository.updateProblemStatus(data.problem_id, 2)
            val problemId = data.problem_id

            val aiResponse = AIMessageHelper.getAIMessage(
                problemId,
                userQuestion,
                appDataManager.loadUserId()
            )
            aiResponse.message_share_type = 1
            appendAiMessage(aiResponse, true)
            ChatActions.afterDelay(this, 0L)
            lifecycleScope.launch {
                ChatActions.syncMessageList(this@AiChatFragment)
            }
            binding.answerOptionText.visibility = View.VISIBLE
            binding.practiceOptionText.visibility = View.GONE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
        } else if (errorCode != 207) {
            sendRequest({ onProblemAction(0, content) })
        } else {
            binding.answerOptionText.visibility = View.GONE
            binding.practiceOptionText.visibility = View.GONE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
            response.data
            val errorText = getString(R.string.message_points_practive_error)
            val userId = appDataManager.loadUserId()
            appendAiMessage(
                AIMessageHelper.getAIMessage(0L, errorText, userId), true
            )
        }
    }

    /**
     * Same guard order as handleUploadResponse. Code 0 switches to MODE_STREAM and appends two
     * messages: the retry-posting prompt under the stored id, then the returned question under its
     * problem id. Only the practice option is left visible. Code 208 appends the over-limit
     * message and hides every option. Any other code queues a new photo action (type 1).
     */
    suspend fun handleImageUploadResult(
        response: ResponseBeanOfUploadImageToQuestion?,
        startPage: Int,
        pageSize: Int,
    ) {
        isBusy = false
        binding.sendButton.isActivated = true
        if (response == null) {
            return
        }

        val errorCode = response.errorCode
        if (handleLoginExpired(errorCode)) {
            ChatActions.hideLoading(this)
            return
        }

        val errorMsg = response.errorMsg
        if (ChatActions.showErrorDialog(
                this,
                errorCode,
                errorMsg
            )
        ) {
            return
        }
        if (errorCode == 0) {
            hasAnswered = true
            answerMode = MODE_STREAM
            ChatActions.afterDelay(this, 0L)
            val msgId = loadMessageId()
            val retryText = requireActivity().getString(R.string.message_retry_posting_the_question)
            appendAiMessage(
                AIMessageHelper.getAIMessage(msgId, retryText, appDataManager.loadUserId()), true
            )
            val data = response.data
            val problemId = data.problem_id
            val question = data.message_content
            appendAiMessage(
                AIMessageHelper.getAIMessage(problemId, question, appDataManager.loadUserId()), true
            )
            binding.answerOptionText.visibility = View.GONE
            binding.practiceOptionText.visibility = View.VISIBLE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
        } else if (errorCode == 208) {
            val overTimesText = getString(R.string.message_upload_overtimes)
            val msgId = loadMessageId()
            appendAiMessage(
                AIMessageHelper.getAIMessage(msgId, overTimesText, appDataManager.loadUserId()), true
            )
            binding.answerOptionText.visibility = View.GONE
            binding.practiceOptionText.visibility = View.GONE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
        } else {
            ChatActions.afterDelay(this, 0L)
            sendRequest({ onProblemAction(1, "") })
        }
    }

    /**
     * Queries messages older than the first shown message id, so it needs a non-empty list. An
     * empty result shows a toast and still ends the refresh animation.
     */
    suspend fun loadOlderMessages() {
        val older = queryOlderMessagesCoroutine(chatRepository, messages.first().message_id)
        if (older == null || older.size == 0) {
            ToastHelper.showToast(
                this,
                getString(R.string.message_no_more_messages)
            )
            binding.refreshLayout.finishRefresh()
            return
        }

        // After the first merge, each older page is simply put before the current list. The
        // merge-and-sort path below runs only once, until isHistoryMerged is reset elsewhere.
        if (isHistoryMerged) {
            val newMessages = older + messages
            messages.clear()
            chatAdapter?.submitList(newMessages.toMutableList())
            messages = newMessages.toMutableList()
            binding.refreshLayout.finishRefresh()
            return
        }

        // Worked example: shown ids [10, 12], problem messages [11, 12]. Id 11 is added and
        // sorting gives [10, 11, 12]; an older page [7, 8] then yields [7, 8, 10, 11, 12].
        val problemMessages = queryAllMessagesCoroutine(chatRepository, messages.first().message_id)
        for (msg in problemMessages!!) {
            if (!messages.contains(msg)) {
                messages.add(msg)
            }
        }
        // The streaming target is released before the list is rebuilt.
        typewriterView?.resetRenderOneByOne()
        typewriterView = null
        // Messages are sorted by message_id after problem messages are merged in, and before the
        // older page is put before them. The contains check above skips messages already
        // present.
        messages.sortWith(compareBy { it.message_id })
        chatAdapter?.submitList(messages.toMutableList())
        val newMessages = older + messages
        chatAdapter?.submitList(newMessages.toMutableList())
        messages = newMessages.toMutableList()
        binding.refreshLayout.finishRefresh()
        isHistoryMerged = true
    }

    /**
     * Asks for messages after the last shown id. Example: last id 30 queries from 31. Both
     * outcomes end the load-more animation.
     */
    suspend fun loadNextPage() {
        val recent: List<AIMessage>? =
            queryRecentMessagesCoroutine(chatRepository, messages.last().message_id + 1L)
        if (recent != null && !recent.isEmpty()) {
            messages.addAll(recent)
            chatAdapter?.submitList(messages.toMutableList())
            chatAdapter?.resetLastAnswerView()
            binding.refreshLayout.finishLoadMore()
        } else {
            ToastHelper.showToast(
                this,
                resources.getString(R.string.message_no_more_messages)
            )
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Shows the busy toast as a side effect and returns the flag unchanged.
     */
    fun isBusyWithToast(): Boolean {
        if (isBusy) {
            ToastHelper.showToast(
                this,
                resources.getString(R.string.message_busy)
            )
        }
        return isBusy
    }

    /**
     * Same guard order as the other handlers. Code 0 switches to MODE_RETRY and appends the retry
     * prompt, then after 10 ms the returned question as share type 1, and leaves only the practice
     * option. Code 208 appends the over-limit message and hides every option. Any other code
     * queues a new answer action (type 2).
     */
    suspend fun handleQuestionResponse(response: ResponseBeanOfUploadImageToQuestion?) {
        isBusy = false
        binding.sendButton.isActivated = true

        if (response == null) {
            return
        }

        val errorCode = response.errorCode
        if (handleLoginExpired(errorCode)) {
            ChatActions.hideLoading(this)
            return
        }
        if (ChatActions.showErrorDialog(
                this,
                errorCode,
                response.errorMsg
            )
        ) {
            return
        }
        if (errorCode == 0) {
            answerMode = MODE_RETRY
            val prompt = requireActivity().getString(R.string.message_retry_posting_the_question)
            val msgId = loadMessageId()
            appendAiMessage(AIMessageHelper.getAIMessage(msgId, prompt, appDataManager.loadUserId()), true)
            delay(10L)
            val data = response.data
            val question = data.message_content
            val problemId = data.problem_id
            val aiResponse = AIMessageHelper.getAIMessage(problemId, question, appDataManager.loadUserId())
            aiResponse.message_share_type = 1
            appendAiMessage(aiResponse, true)
            binding.answerOptionText.visibility = View.GONE
            binding.practiceOptionText.visibility = View.VISIBLE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
        } else if (errorCode != 208) {
            sendRequest({ onProblemAction(2, "") })
        } else {
            val overTimesText = getString(R.string.message_upload_overtimes)
            val msgId = loadMessageId()
            val timesOverMessage = AIMessageHelper.getAIMessage(msgId, overTimesText, appDataManager.loadUserId())
            appendAiMessage(timesOverMessage, true)
            binding.answerOptionText.visibility = View.GONE
            binding.practiceOptionText.visibility = View.GONE
            binding.finishOptionText.visibility = View.GONE
            ChatActions.refreshInputState(this)
        }
    }

    fun onProblemAction(type: Int, text: String) {
        // The answer option also asks the server for the answer.
        if (type == 2) lifecycleScope.launch { ShowAnswerNowCoroutine() }
        // The practice option asks for another problem on the learn suggestion's point.
        if (type == 4) lifecycleScope.launch { requestPointPractice(learnSuggestId, learnPointId, this@AiChatFragment) }
        // Type 0 submits the text. Types 1, 2 and 4 update the current problem with status and
        // mode both equal to the type. For 2 and 4 this update runs in its own coroutine next to
        // the request launched above.
        when (type) {
            0 -> lifecycleScope.launch {
                submitQuestion(text)
            }

            1 -> lifecycleScope.launch { updateProblemState(loadMessageId(), 1, 1) }

            2 -> lifecycleScope.launch { updateProblemState(loadMessageId(), 2, 2) }

            4 -> lifecycleScope.launch { updateProblemState(loadMessageId(), 4, 4) }
        }
    }

    /**
     * Consumes needsReload first. The adapter's current answer container becomes typewriterView,
     * with its present children cached and its buffers emptied. Chunks are then dropped while no
     * container exists, while isStreaming is false, or when streamId is not in the application's
     * id set.
     */
    suspend fun renderStreamingText(
        content: String,
        messageId: Long,
        chatId: String,
        streamId: Long,
        isStreaming: Boolean,
    ) {
        if (needsReload) {
            needsReload = false
            chatAdapter?.currentList?.size
            val answerContainer = chatAdapter?.currentAnswerContainer
            typewriterView = answerContainer
            if (answerContainer != null) {
                answerContainer.cachedViews = answerContainer.children.toCollection(ArrayList())
                answerContainer.flashTextView = null
                val pending = answerContainer.stringBuffer
                pending.delete(0, pending.length)
                answerContainer.resetRenderOneByOne()
            }
        }
        if (typewriterView == null || !isStreaming) {
            return
        }
        if (!AppGlobals.application.containsId(streamId)) {
            return
        }
        val container = typewriterView
        if (container == null) {
            ChatActions.scrollToBottom(this)
            return
        }

        val currentUserId = appDataManager.loadUserId()
        val callback = imageClickListener
        container.problemId = messageId
        container.renderOneByOneTitle = chatId
        container.messageUserId = currentUserId
        // The chunk goes into both buffers: stringBuffer holds the text not yet rendered, and
        // renderOneByOneBuffer accumulates the whole stream.
        val pending = container.stringBuffer
        pending.append(content)
        container.renderOneByOneBuffer.append(content)

        var matched = false
        // The first pattern found in the pending text removes the flash view, renders the text as
        // segments and empties the buffer, so later patterns test an empty buffer.
        for (regex in container.patternsOneByOne) {
            if (regex.containsMatchIn(pending)) {
                val flash = container.flashTextView
                if (flash != null && container.indexOfChild(flash) != -1) {
                    container.flashTextView?.text = ""
                    container.removeView(container.flashTextView)
                }

                // split the buffered text into plain parts and matched tags, alternating
                val text = pending.toString()
                val matches = regex.findAll(text, 0)
                val parts = regex.split(text, 0)
                val segments = ArrayList<TaggedText>()
                // split returns one more part than there are matches, so text and tags alternate,
                // starting and ending with text. Example: "a<X>b" gives parts ["a", "b"] and one
                // match, total 3: text "a", tag "<X>", text "b".
                val total = parts.size + matches.count()
                for (index in 0 until total) {
                    if (index % 2 == 0) {
                        segments.add(index, TaggedText(container.TYPE_TEXT, parts[index / 2]))
                    } else {
                        val color = container.classify(regex)
                        segments.add(index, TaggedText(color, matches.elementAt(index / 2).value))
                    }
                }

                container.renderItems(segments, "", callback)
                pending.delete(0, pending.length)
                container.flashTextView = null
                matched = true
            }
        }

        // Until a pattern completes, the pending text is shown in a single flash text view with "
        // ●" appended. The view is inflated and added once per rendering session.
        if (!matched) {
            if (container.flashTextView == null) {
                val view = LayoutInflater.from(container.context).inflate(R.layout.cm_single_flash_textview, null, false)
                container.flashTextView = view as TextView
                container.addView(container.flashTextView)
            }

            container.flashTextView?.let { flash ->
                val newContent = pending.toString() + " ●"
                AppContexts.renderFlashText(
                    container,
                    flash,
                    newContent,
                    container.context,
                    LayoutInflater.from(container.context),
                    callback
                )
            }
        }
        ChatActions.scrollToBottom(this)
    }

    /**
     * If nothing has been typed yet, it queues a retry of the given action. Otherwise the current
     * answer is stopped, marked broken and saved, and the retry resends lastUserQuestion as a type
     * 0 question.
     */
    suspend fun continueTypewriter(type: Int, text: String) {
        val lastMessage = typewriterView?.getRenderOneByOneAIMessage()
        if (lastMessage == null || lastMessage.message_content.isNullOrBlank()) {
            sendRequest({ onProblemAction(type, text) })
            return
        }
        stopTypewriter(true)
        sendRequest({ onProblemAction(0, lastUserQuestion) })
    }

    /**
     * Any message still being typed is first drawn in full. Then the guards run: expired login,
     * error dialog, and a non-zero code, which queues the given retry. Null data returns before
     * the problem_finish check. Empty content also queues the retry. Otherwise the chunk is saved
     * under this user, as share type 2 in MODE_NORMAL or MODE_RETRY.
     */
    suspend fun handleChunk(
        response: ResponseBeanOfChunk, taskType: String, retryType: Int, retryText: String,
    ) {
        typewriterView?.let {
            val clickListener = imageClickListener
            if (it.getRenderOneByOneAIMessage() != null) {
                it.render(it.getRenderOneByOneAIMessage()!!, true, clickListener)
            }
            ChatActions.scrollToBottom(this)
        }
        if (handleLoginExpired(response.errorCode)) {
            ChatActions.hideLoading(this)
            return
        }

        val code = response.errorCode
        val message = response.errorMsg
        if (ChatActions.showErrorDialog(
                this,
                code,
                message
            )
        ) {
            return
        }
        if (response.errorCode != 0) {
            sendRequest({ onProblemAction(retryType, retryText) })
            return
        }
        typewriterView?.resetRenderOneByOne()

        if (response.data == null) {
            return
        }

        val chunkMessage = response.data.message_content
        if (chunkMessage == null || chunkMessage.length == 0) {
            sendRequest({ onProblemAction(retryType, retryText) })
        } else {
            val responseData = response.data
            responseData.messageUserID = appDataManager.loadUserId()

            val newMessage = response.data
            if (answerMode == MODE_NORMAL || answerMode == MODE_RETRY) {
                newMessage.message_share_type = 2
            }
            lastChunkContent = newMessage.message_content
            chatRepository.saveAiMessage(newMessage)
            // When the last shown message is an empty share type 2 placeholder, the stored history
            // is reloaded without detaching the adapter so the saved answer replaces it.
            val lastMessage = messages.last()
            if (TextChecks.isEmptyText(lastMessage.message_content) &&
                lastMessage.message_share_type == 2
            ) {
                restoreHistory(false)
            }
        }

        // A finished task puts the greeting and the finish option back on screen.
        if (!taskType.isBlank() && taskType == "problem_finish") {
            showWelcomeMessage()
        }
    }
}
