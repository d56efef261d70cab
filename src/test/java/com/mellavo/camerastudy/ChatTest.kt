/*
 * Runs the AI chat end to end under Robolectric with native graphics. start() seeds Backend.store
 * with the account and its asked problems, clears and fills the app's Room database, saves the
 * login, and only then launches the app; openChat() reaches AiChatFragment from the Me tab. Tests
 * drive the UI with taps and raw touch events, then check up to three places: the texts on screen,
 * the rows the chat's DAO keeps (stored, brokenStored), and the problems Backend records for the
 * account. tearDown stops Backend and resets chunkDelayMillis, which some tests raise to slow the
 * streamed answer.
 */
package com.mellavo.camerastudy

import android.net.ConnectivityManager
import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.HistoryFragment
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.view.ViewGroup
import com.mellavo.camerastudy.ui.widget.RadioButtonGroupArea
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat2.AiChatFragment
import backend.Backend
import app.chat2.LearnStatsFragment
import app.chat2.LearnSuggestFragment
import app.chat2.RefreshableListFragment
import backend.Problem
import backend.Tutor
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import com.mellavo.camerastudy.database.MellavoDatabase
import com.mellavo.camerastudy.http.bean.AIMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The AI chat's own jobs, from the app's start through the Me tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    /**
     * Read through a getter each time rather than stored once.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "pupil@example.com"
    /**
     * Set by start(), which every test calls before using it.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Backend.stop()
        Backend.chunkDelayMillis = 0
    }

    private fun texts() = Screens.texts(main)

    /**
     * Each condition gets up to 15 s, and chat-timeout is passed along as the label for a timeout.
     */
    private fun waitFor(what: String, cond: () -> Boolean) =
        Screens.waitFor(main, what, 15_000, "chat-timeout", cond)

    /**
     * The app from its start, on Wi-Fi, with the account logged in, [stored] messages kept for it and [asked] questions kept for it on the server;
     * [older] messages of the first asked question are kept before [stored].
     */
    private fun start(stored: List<String> = listOf(), asked: List<String> = listOf(), older: List<String> = listOf()) {
        Screens.onWifi()
        // Every change to the store happens inside one block synchronized on Backend.store.
        val (id, token) = synchronized(Backend.store) {
            // A fresh token replaces any earlier one, and the saved login below carries that same
            // token.
            val user = Backend.store.account("email", account, "")
            user.token = Backend.store.newToken()
            for (q in asked) {
                // Tutor.read supplies the subject and knowledge points for each asked question,
                // and each question becomes one Problem with a new id, stamped with the store's
                // current time.
                val r = Tutor.read(q)
                val p = Problem(Backend.store.newId(), user.id, q, r.subjectId, r.pointIds, listOf(), Backend.store.now(), "text")
                Backend.store.problems[p.id] = p
            }
            user.id to user.token!!
        }
        // Older messages attach to the last listed problem's id. With nothing asked, the fallback
        // is 1, the same value the stored messages get in that field.
        val first = Backend.problems(account).lastOrNull()?.id ?: 1L
        // The app's database instance may outlive one test.
        runBlocking(Dispatchers.IO) { MellavoDatabase.getInstance(app).clearAllTables() }
        runBlocking {
            val repo = AppDataManager(app)
            repo.saveUser(UserBean(System.currentTimeMillis(), token, id, account, "email", false, false, ""))
            val dao = MellavoDatabase.getInstance(app).aiMessageDao()
            // Older rows get 500 plus their index and stored rows 1000 plus theirs, so every older
            // row sorts before every stored one; for example, 25 stored messages take 1000 to
            // 1024.
            older.forEachIndexed { i, text -> dao.insertAllSuspend(arrayOf(AIMessage(0L, first, text, "", 1, 0, "", repo.loadUserId(), false, 500L + i))) }
            stored.forEachIndexed { i, text -> dao.insertAllSuspend(arrayOf(AIMessage(0L, 1L, text, "", 1, 0, "", repo.loadUserId(), false, 1000L + i))) }
        }
        // The app starts only after the server and the database hold the data.
        main = Screens.startApp()
    }

    /** Me tab → the chat row. */
    private fun openChat(): AiChatFragment {
        Screens.openMe(main)
        assertTrue(main.personalFragment!!.requireView().findViewById<View>(R.id.text_row1).tap())
        waitFor("the AI chat") { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val chat = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment
        // Waiting for the first messages keeps later checks from racing the initial load.
        waitFor("the messages") { chat.messages.isNotEmpty() }
        return chat
    }

    /** Types [text] and taps send (the button drops clicks within a second of the last one). */
    private fun send(chat: AiChatFragment, text: String) {
        chat.binding.inputEdit.setText(text)
        // Idling 1100 ms clears the one-second guard left by any earlier click.
        Screens.idle(1100)
        assertTrue(chat.binding.sendButton.tap())
    }

    private fun tap(view: View) {
        // Uses the same 1100 ms wait, so repeated taps are not dropped.
        Screens.idle(1100)
        assertTrue(view.tap())
    }

    /** Sends [question] and waits until its answer is kept and the chat takes input again. */
    private fun ask(chat: AiChatFragment, question: String) {
        val before = stored(chat).size
        send(chat, question)
        // A question adds at least two kept rows, the question and its answer. Waiting for !isBusy
        // as well ensures the answer has finished streaming.
        waitFor("the answer to $question") { stored(chat).size >= before + 2 && !chat.isBusy }
    }

    private fun stored(chat: AiChatFragment) = runBlocking {
        // The newest row comes first, as the checks with first() show.
        chat.chatRepository.getDao().getRecentMessages(chat.appDataManager.loadUserId())
    }.map { it.message_content }

    @Test
    fun openingTheChatShowsTheStoredMessages() {
        // Stored text uses question markup and markdown; on screen it must read plainly, and the
        // welcome text must not appear.
        start(stored = listOf("[question[What is 2 + 3?]question]", "**Answer:** 5"))
        openChat()
        waitFor("the stored messages") { texts().contains("What is 2 + 3?") && texts().contains("Answer: 5") }
        assertFalse(texts().contains(app.getString(R.string.start)))
    }

    @Test
    fun typedQuestionIsAnswered() {
        start()
        val chat = openChat()
        waitFor("the welcome message") { texts().contains(app.getString(R.string.start)) }
        // 200 ms per chunk keeps the answer streaming long enough for a second send to hit the
        // busy state.
        Backend.chunkDelayMillis = 200
        send(chat, "What is 7 + 5?")
        // While the answer comes in, the send button only says that the AI is busy.
        waitFor("the answer to start") { chat.isBusy }
        send(chat, "And 8 + 1?")
        waitFor("the busy toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_busy) }
        // The question and its answer are kept in the Room database and shown.
        waitFor("the stored answer") { stored(chat).any { it.contains("**Answer:** 12") } }
        assertTrue(stored(chat).contains("[question[What is 7 + 5?]question]"))
        waitFor("the answer") { texts().any { it.contains("Answer: 12") } }
        // Only the first question reached the server; the send made while busy was dropped.
        assertEquals(listOf("What is 7 + 5?"), Backend.problems(account).map { it.text })
        Screens.show(main, "chat-typed-question")
    }

    @Test
    fun sendingWithoutANetworkOnlyShowsTheToast() {
        start()
        val chat = openChat()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities on the active network make the app see no connection, even though
        // start() set Wi-Fi.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        send(chat, "What is 7 + 5?")
        waitFor("the network toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.network_no) }
        Screens.idle(500)
        // Neither the server nor the database received the question.
        assertTrue(Backend.problems(account).isEmpty())
        assertFalse(stored(chat).contains("[question[What is 7 + 5?]question]"))
    }

    @Test
    fun failedAnswerShowsThinkingAndRetryAsksAgain() {
        start()
        val chat = openChat()
        ask(chat, "What is 7 + 5?")
        // Only the next chat request fails.
        Backend.failNextChats = 1
        send(chat, "Why?")
        waitFor("the thinking message") { texts().contains(app.getString(R.string.message_thinking)) }
        assertTrue(chat.binding.finishOptionText.isShown)
        tap(chat.binding.finishOptionText)
        // The retry sends the fixed input +=direct get answer=+ for the same single problem.
        waitFor("the answer asked again") { Backend.problems(account).single().chats.any { it.input == "+=direct get answer=+" } }
        // Two kept answers containing 12: one from ask, one from the retry.
        waitFor("the answer again") { stored(chat).count { it.contains("**Answer:** 12") } == 2 }
        assertTrue(texts().any { it.contains("Answer: 12") })
        Screens.show(main, "chat-retry")
    }

    @Test
    fun showAnswerNowStreamsTheAnswerAndTheChatTakesTheNextQuestion() {
        start()
        val chat = openChat()
        ask(chat, "What is 7 + 5?")
        // before is taken right before the tap, once the option shows.
        waitFor("the answer option") { chat.binding.answerOptionText.isShown }
        val before = stored(chat).size
        tap(chat.binding.answerOptionText)
        waitFor("the answer shown now") { stored(chat).size >= before + 2 && !chat.isBusy }
        // The request is kept as its own row, [[show_answer_now]], and the server marks the answer
        // as shown.
        assertTrue(stored(chat).contains("[[show_answer_now]]"))
        assertTrue(Backend.problems(account).single().answerShown)
        // updateProblemState keeps the problem as the last one shown and offers finishing, not practising.
        val kept = runBlocking { SettingsStore.INSTANCE.getDataStore2(app).data.first()[longPreferencesKey("lastShowAnswerProblemId")] }
        assertEquals(Backend.problems(account).single().id, kept)
        assertTrue(chat.binding.finishOptionText.isShown)
        assertFalse(chat.binding.practiceOptionText.isShown)
        // A reply of 12 is checked against the problem, and the newest kept row confirms it.
        ask(chat, "12")
        assertTrue(stored(chat).first(), stored(chat).first().startsWith("Yes, 12 is correct"))
        waitFor("the reply") { texts().any { it.startsWith("Yes, 12 is correct") } }
    }

    /**
     * Collects every view of cls under v, depth-first, including v itself.
     */
    private fun <T : View> found(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { found(v.getChildAt(it), cls) }
        else -> listOf()
    }

    /** Asks the four-option question and gives back its options once all four show. */
    private fun askChoice(chat: AiChatFragment): RadioButtonGroupArea {
        ask(chat, "What is 7 + 5? A: 10 B: 12 C: 13 D: 14")
        // Waits for an area with four boxes, then returns the last area found in the list's child
        // order.
        waitFor("the options") { found(chat.binding.messageList, RadioButtonGroupArea::class.java).any { it.checkboxList.size == 4 } }
        return found(chat.binding.messageList, RadioButtonGroupArea::class.java).last()
    }

    @Test
    fun choiceQuestionTakesThePickedOption() {
        start()
        val chat = openChat()
        val area = askChoice(chat)
        // Labels join the letter and the value; for example, A: 10 in the question becomes A. 10.
        assertEquals(listOf("A. 10", "B. 12", "C. 13", "D. 14"), area.checkboxList.map { it.text.toString() })
        val before = stored(chat).size
        tap(area.checkboxList[1])
        // Picking an option must check it and enable confirm.
        assertTrue(area.checkboxList[1].isChecked && area.confirmButton!!.isEnabled)
        tap(area.confirmButton!!)
        waitFor("the reply to the pick") { stored(chat).size >= before + 2 && !chat.isBusy }
        // The pick is sent in question markup holding only the letter.
        assertTrue(stored(chat).contains("[question[B]question]"))
        assertEquals("Yes, B (12) is correct.", stored(chat).first())
    }

    @Test
    fun pullingDownLoadsOlderMessagesUntilNoneAreLeftAndBackReturnsToTheTab() {
        // With 25 stored messages and pages of 20, the first load shows 6 to 25, so Message 5 is
        // absent.
        start(stored = (1..25).map { "Message $it" })
        val chat = openChat()
        waitFor("the newest page") { chat.messages.size == 20 && texts().contains("Message 25") }
        assertFalse(chat.messages.any { it.message_content == "Message 5" })
        chat.binding.refreshLayout.autoRefresh()
        // One pull loads the remaining five, and the whole list then reads 1 to 25 in order.
        waitFor("the older messages") { chat.messages.map { it.message_content } == (1..25).map { "Message $it" } }
        waitFor("the pull to end") { chat.binding.refreshLayout.state == RefreshState.None }
        // A second pull finds nothing older and shows the no-more-messages toast.
        chat.binding.refreshLayout.autoRefresh()
        waitFor("the end of the messages") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.message_no_more_messages) }
        main.onBackPressedDispatcher.onBackPressed()
        // Back from the chat returns to the Me tab.
        waitFor("the Me tab") { !chat.isVisible && main.personalFragment!!.isVisible }
    }

    @Test
    fun leavingTheChatMidAnswerKeepsThePartShownAsABrokenMessage() {
        start()
        val chat = openChat()
        // 400 ms chunks make sure back arrives while the answer is only partly shown.
        Backend.chunkDelayMillis = 400
        send(chat, "What is 7 + 5?")
        waitFor("the answer typing") { texts().any { it.contains("Question: What is 7 + 5?") } }
        main.onBackPressedDispatcher.onBackPressed()
        // Leaving mid-answer keeps the partial text as one row flagged isBrokenMessage, without
        // the final answer line.
        waitFor("the partial answer kept") { brokenStored(chat).isNotEmpty() }
        assertFalse(brokenStored(chat).single().contains("Answer: 12"))
    }

    private fun brokenStored(chat: AiChatFragment) = runBlocking {
        chat.chatRepository.getDao().getRecentMessages(chat.appDataManager.loadUserId())
    }.filter { it.isBrokenMessage }.map { it.message_content }

    /**
     * Null until the chat has been opened.
     */
    private fun chat() = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?

    private fun practised() = Backend.problems(account).filter { it.source == "practice" }

    @Test
    fun practiseOptionOfALearnSuggestionAsksForAnotherProblemOnItsPoint() {
        // One asked question gives the learning suggestions a knowledge point to list.
        start(asked = listOf("What is 12 + 30?"))
        // Me tab → learning suggestions → the question's knowledge point → the AI chat in practice mode.
        Screens.openMe(main)
        tap((main.personalFragment as LearnStatsFragment).binding.row9)
        waitFor("the suggestions") { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LEARN_SUGGEST")?.isVisible == true }
        val page = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LEARN_SUGGEST") as LearnSuggestFragment
        // The page holds several list fragments; only the resumed one is the tab in view.
        fun list() = page.childFragmentManager.fragments.filterIsInstance<RefreshableListFragment>().firstOrNull { it.isResumed }
        waitFor("the points") { list()?.items?.isNotEmpty() == true }
        Screens.idle(500)
        // The 500 ms idle lets the rows lay out before the first one is tapped.
        list()!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        waitFor("the AI chat") { chat()?.isVisible == true }
        // Opening the chat asks for the first practice problem; it shows with the practise option.
        waitFor("the first practice problem") { practised().size == 1 && texts().contains(practised()[0].text) }
        // Just above each problem, the line that introduces it.
        fun intro(problem: String) = texts()[texts().indexOf(problem) - 1]
        // intro reads the text just before the problem in screen order.
        assertEquals("Here is a practice problem for you:", intro(practised()[0].text))
        val chat = chat()!!
        waitFor("the practise option") { chat.binding.practiceOptionText.isShown && !chat.isBusy }
        tap(chat.binding.practiceOptionText)
        // The practise option asks the server for another practice problem and is then offered
        // again.
        waitFor("another practice problem with the practise option") {
            practised().size == 2 && texts().contains(practised()[1].text) && chat.binding.practiceOptionText.isShown
        }
        assertEquals("Here is a practice problem for you:", intro(practised()[1].text))
        Screens.show(main, "chat-practise")
    }

    /** A finger on [target] through [root]: down, held [holdMillis] (on the looper and the wall clock), up. */
    private fun press(root: View, target: View, holdMillis: Long) {
        val r = IntArray(2).also { root.getLocationInWindow(it) }
        val t = IntArray(2).also { target.getLocationInWindow(it) }
        // Both locations are window coordinates. The difference, plus half the target's size,
        // gives the target's center in root's coordinates; for example, a 200x60 target at 40,300
        // in a root at 0,100 gives 140,230.
        val x = (t[0] - r[0] + target.width / 2).toFloat()
        val y = (t[1] - r[1] + target.height / 2).toFloat()
        val down = SystemClock.uptimeMillis()
        assertTrue(root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0)))
        Screens.idle(holdMillis)
        Thread.sleep(holdMillis)
        // The up event carries the current uptime, so the event times span the whole hold.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        Screens.idle(100)
    }

    /** The views of the windows shown over the activity's own (popups). */
    private fun popups() = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.filter { it != main.window.decorView }

    @Test
    fun longPressOnAChoiceOptionCopiesIt() {
        start()
        val chat = openChat()
        val option = askChoice(chat).checkboxList[1]
        // A 600 ms hold on option B makes a long press.
        press(chat.binding.messageList, option, 600)
        val copy = popups().flatMap { found(it, TextView::class.java) }.single { it.text == app.getString(R.string.copy) }
        assertTrue(copy.tap())
        Screens.idle(100)
        // The clipboard holds the option's label as shown, not the letter alone.
        assertEquals("B. 12", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        // The copy popup closes once it has been used.
        assertTrue(popups().flatMap { found(it, TextView::class.java) }.none { it.text == app.getString(R.string.copy) })
    }

    @Test
    fun latestButtonLeavesAnOlderQuestionForTheNewestMessages() {
        // The older messages belong to the asked question, and the 25 stored messages fill the
        // newest view.
        start(asked = listOf("What is 12 + 30?"), older = listOf("[question[What is 12 + 30?]question]", "**Answer:** 42"), stored = (1..25).map { "Message $it" })
        val chat = openChat()
        waitFor("the newest messages") { texts().contains("Message 25") }
        assertEquals(View.GONE, chat.binding.latestButton.visibility)
        // Scrolled far up the button shows; back down it goes.
        chat.binding.messageList.scrollBy(0, -5000)
        Screens.idle(100)
        assertTrue(chat.binding.latestButton.isShown)
        chat.binding.messageList.scrollBy(0, 5000)
        Screens.idle(100)
        assertEquals(View.GONE, chat.binding.latestButton.visibility)
        // The chat's toolbar → history → the older question.
        tap(chat.requireView().findViewById<MellaVoToolBar>(R.id.mtb).rightButtonTextView)
        // The history holds one entry, the single asked question.
        waitFor("the history list") { historyList()?.adapter?.currentList?.size == 1 }
        Screens.idle(300)
        val list = historyList()!!.binding.recyclerView
        // A zero-hold press routes a plain tap through the list to its first row.
        press(list, list.layoutManager!!.findViewByPosition(0)!!, 0)
        waitFor("the older question") { chat.isVisible && texts().contains("What is 12 + 30?") }
        // Opening the older question replaces the newest messages and shows the latest button.
        assertFalse(texts().contains("Message 25"))
        assertTrue(chat.binding.latestButton.isShown)
        tap(chat.binding.latestButton)
        // The latest button undoes that: the newest messages return and the older question leaves
        // the screen.
        waitFor("the newest messages again") { texts().contains("Message 25") && !texts().contains("What is 12 + 30?") }
        assertEquals(View.GONE, chat.binding.latestButton.visibility)
    }

    private fun historyList() = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<HistoryFragment>().firstOrNull { it.isResumed }

    /**
     * True when the adapter's last item is completely visible.
     */
    private fun newestInView(chat: AiChatFragment) =
        (chat.binding.messageList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == chat.chatAdapter!!.itemCount - 1

    @Test
    fun keyboardOpeningKeepsTheNewestMessageInView() {
        start(stored = (1..25).map { "Message $it" })
        val chat = openChat()
        waitFor("the newest message in view") { texts().contains("Message 25") && newestInView(chat) }
        tap(chat.binding.inputLayout)
        // Tapping the input area must give the edit text focus.
        assertTrue(chat.binding.inputEdit.hasFocus())
        // The keyboard opens (adjustResize): the window's content area loses its lower half.
        val content = main.findViewById<View>(android.R.id.content)
        val list = chat.binding.messageList.height
        // Padding of half the content height stands for the resize. After the list shrinks, the
        // newest message must still be completely visible.
        content.setPadding(0, 0, 0, content.height / 2)
        waitFor("the list resized") { chat.binding.messageList.height < list }
        Screens.idle(300)
        assertTrue(newestInView(chat))
        Screens.show(main, "chat-keyboard")
    }
}
