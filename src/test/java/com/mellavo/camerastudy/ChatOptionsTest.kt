package com.mellavo.camerastudy

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat.AppDataManager
import app.chat.UserBean
import app.chat2.AiChatFragment
import app.chat2.LearnStatsFragment
import app.chat2.LearnSuggestFragment
import app.chat2.RefreshableListFragment
import backend.Backend
import backend.Problem
import backend.Tutor
import androidx.datastore.preferences.core.longPreferencesKey
import app.settings.SettingsStore
import kotlinx.coroutines.flow.first
import com.mellavo.camerastudy.database.MellavoDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Issue 6: the AI chat's answer options (practise), from the app's start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatOptionsTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "option@example.com"
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Other test runs on this machine may hold the port for a while.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                Backend.start(18080)
                break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    @After
    fun tearDown() = Backend.stop()

    private fun texts() = Screens.texts(main)

    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            if (System.currentTimeMillis() > end) {
                Screens.show(main, "chat-options-timeout")
                throw AssertionError("timed out waiting for $what; screen: ${texts()}; toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            Screens.idle(50)
            Thread.sleep(20)
        }
    }

    /** The app from its start, on Wi-Fi, with the account logged in and [asked] questions kept for it on the server. */
    private fun start(asked: List<String> = listOf()) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        val (id, token) = synchronized(Backend.store) {
            val user = Backend.store.account("email", account, "")
            user.token = Backend.store.newToken()
            for (q in asked) {
                val r = Tutor.read(q)
                val p = Problem(Backend.store.newId(), user.id, q, r.subjectId, r.pointIds, listOf(), Backend.store.now(), "text")
                Backend.store.problems[p.id] = p
            }
            user.id to user.token!!
        }
        // The app's database instance may outlive one test.
        runBlocking(Dispatchers.IO) { MellavoDatabase.getInstance(app).clearAllTables() }
        runBlocking { AppDataManager(app).saveUser(UserBean(System.currentTimeMillis(), token, id, account, "email", false, false, "")) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screens.idle(200)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        Screens.idle(500)
    }

    private fun chat() = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?

    private fun tap(view: View) {
        Screens.idle(1100)
        assertTrue(view.performClick())
    }

    private fun practised() = Backend.problems(account).filter { it.source == "practice" }

    @Test
    fun practiseOptionOfALearnSuggestionAsksForAnotherProblemOnItsPoint() {
        start(asked = listOf("What is 12 + 30?"))
        // Me tab → learning suggestions → the question's knowledge point → the AI chat in practice mode.
        main.showPersonalFragment()
        Screens.idle(300)
        tap((main.personalFragment as LearnStatsFragment).binding.row9)
        waitFor("the suggestions") { main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LEARN_SUGGEST")?.isVisible == true }
        val page = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LEARN_SUGGEST") as LearnSuggestFragment
        fun list() = page.childFragmentManager.fragments.filterIsInstance<RefreshableListFragment>().firstOrNull { it.isResumed }
        waitFor("the points") { list()?.items?.isNotEmpty() == true }
        Screens.idle(500)
        list()!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the AI chat") { chat()?.isVisible == true }
        // Opening the chat asks for the first practice problem; it shows with the practise option.
        waitFor("the first practice problem") { practised().size == 1 && texts().contains(practised()[0].text) }
        val chat = chat()!!
        waitFor("the practise option") { chat.binding.practiceOptionText.isShown && !chat.isBusy }
        tap(chat.binding.practiceOptionText)
        waitFor("another practice problem") { practised().size == 2 && texts().contains(practised()[1].text) }
        assertTrue(chat.binding.practiceOptionText.isShown)
        Screens.show(main, "chat-practise")
    }

    /** Me tab → the chat row; types [question], taps send and waits for the answer to be kept. */
    private fun openChatAndAsk(question: String): AiChatFragment {
        main.showPersonalFragment()
        Screens.idle(300)
        tap(main.personalFragment!!.requireView().findViewById(R.id.text_row1))
        waitFor("the AI chat") { chat()?.isVisible == true && chat()!!.messages.isNotEmpty() }
        val chat = chat()!!
        chat.binding.inputEdit.setText(question)
        tap(chat.binding.sendButton)
        waitFor("the answer to $question") { stored(chat).size >= 3 && !chat.isBusy }
        return chat
    }

    private fun stored(chat: AiChatFragment) = runBlocking {
        chat.chatRepository.getDao().getRecentMessages(chat.appDataManager.loadPractiseInfo())
    }.map { it.message_content }

    @Test
    fun answerShownKeepsTheProblemAsLastShownAndOffersTheOtherOptions() {
        start()
        val chat = openChatAndAsk("What is 7 + 5?")
        waitFor("the answer option") { chat.binding.answerOptionText.isShown }
        tap(chat.binding.answerOptionText)
        waitFor("the answer shown") { stored(chat).contains("[[show_answer_now]]") && !chat.isBusy && Backend.problems(account).single().answerShown }
        val key = longPreferencesKey("lastShowAnswerProblemId")
        val kept = runBlocking { SettingsStore.INSTANCE.getDataStore2(app).data.first()[key] }
        assertEquals(Backend.problems(account).single().id, kept)
        assertTrue(chat.binding.finishOptionText.isShown)
        assertTrue(!chat.binding.practiceOptionText.isShown)
    }
}
