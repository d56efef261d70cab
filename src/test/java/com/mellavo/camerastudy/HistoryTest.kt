/*
 * Drives the history page through the real UI under Robolectric. Each test seeds the backend store
 * with questions for one logged-in account, starts the app, and opens history from the home
 * toolbar. It then acts on the list with taps, long presses, dialogs and refreshes. The helpers
 * run in a fixed order: start seeds and launches, openHistory navigates, list waits for a row
 * count and returns the resumed tab's fragment, and touch and confirm act on that fragment.
 * Assertions check both the screen and what the backend store holds afterwards.
 */
package com.mellavo.camerastudy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.mellavo.camerastudy.http.bean.AIMessage
import app.chat.AppDataManager
import app.chat.UserRepositoryHolder
import app.chat2.AiChatFragment
import app.chat.UserBean
import app.chat2.AiHistoryFragment
import app.chat2.CameraCropFragment
import app.chat2.HistoryFragment
import app.databinding.CameraBinding
import backend.Backend
import backend.Problem
import backend.Tutor
import kotlinx.coroutines.runBlocking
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
import app.ui.listeners.StickyHeaderDecoration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** History from the home tab's history entry, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()
    private val account = "reader@example.com"

    @Before
    fun setUp() {
        // Each test gets a new backend, so accounts and questions never carry over; tearDown stops
        // it.
        Screens.startBackend()
    }

    @After
    fun tearDown() = Backend.stop()

    /**
     * Polls cond through Screens.waitFor with a 15-second limit, passing the description and the
     * history-timeout label along.
     */
    private fun waitFor(what: String, main: MainActivity, cond: () -> Boolean) =
        Screens.waitFor(main, what, 15_000, "history-timeout", cond)

    /** Logged in (as the app saves a user after the server accepted a login) with [questions] on the server. */
    private fun start(vararg questions: String): MainActivity {
        // Clears any user saved by an earlier test before logging in, so the saved user is this
        // account.
        runBlocking { AppDataManager(app).clearSavedUser() }
        Screens.logIn(account)
        // Problems are written while holding the store's monitor, the same lock the other tests
        // take around store changes.
        synchronized(Backend.store) {
            val user = Backend.user(account)!!
            for (q in questions) {
                // Tutor.read supplies the subject and knowledge-point ids, which decide the
                // subject tabs the page builds.
                val r = Tutor.read(q)
                val p = Problem(Backend.store.newId(), user.id, q, r.subjectId, r.pointIds, listOf(), Backend.store.now(), "text")
                Backend.store.problems[p.id] = p
            }
        }
        // Launched only after seeding, so the first history request already sees every question.
        val main = Screens.startApp()
        return main
    }

    /** Home → the toolbar's history entry → the history page with its subject tabs. */
    private fun openHistory(main: MainActivity): AiHistoryFragment {
        val home = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_HOME") as CameraCropFragment
        // tap() reports whether the view took the tap; asserting it fails fast if the entry is not
        // clickable.
        assertTrue((home.binding as CameraBinding).toolbar.rightTextView.tap())
        waitFor("the history page", main) { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_HISTORY") as AiHistoryFragment?)?.isVisible == true }
        return main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_HISTORY") as AiHistoryFragment
    }

    /**
     * Searches the child fragments of every top-level fragment and takes the resumed
     * HistoryFragment as the tab on screen, or null while none is resumed.
     */
    private fun page(main: MainActivity): HistoryFragment? =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HistoryFragment>().firstOrNull { it.isResumed }

    /** The list of the tab on screen, once it shows [rows] rows. */
    private fun list(main: MainActivity, rows: Int): HistoryFragment {
        // Waits for an exact count, so a partly loaded page never satisfies it; the short idle
        // runs before callers read row views or the decoration.
        waitFor("$rows rows", main) { page(main)?.adapter?.currentList?.size == rows }
        Screens.idle(300)
        return page(main)!!
    }

    /** A touch on the row at [position]: a tap, or held for a long press. */
    private fun touch(list: HistoryFragment, position: Int, long: Boolean) {
        val rv = list.binding.recyclerView
        // findViewByPosition gives null for a row that is not laid out, so position must be on
        // screen; the !! turns that into a failure.
        val row = rv.layoutManager!!.findViewByPosition(position)!!
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        // The down and up events share downTime t, so the RecyclerView sees them as one gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling 1000 ms between down and up outlasts the platform's long-press timeout, so the
        // row sees a long press instead of a tap.
        if (long) Screens.idle(1000)
        val up = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, x, y, 0))
        Screens.idle(100)
    }

    /** The confirm dialog's right button (confirm). */
    private fun confirm() {
        // getLatestDialog is whichever dialog was shown last, so confirm must follow right after
        // the action that opened it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.btn_right).tap())
    }

    @Test
    fun subjectsShowAsTabs() {
        val main = start("What is 12 + 30?", "A car travels 100 km at a speed of 50 km/h. How long does it take?")
        val history = openHistory(main)
        // Three tabs means the all tab plus one per subject of the two seeded questions.
        waitFor("the tabs", main) { history.binding.tabLayout.visibility == View.VISIBLE && history.binding.tabLayout.tabCount == 3 }
        val tabs = (0 until 3).map { history.binding.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(app.getString(R.string.str_all_history), "Math", "Physics"), tabs)
        waitFor("the list", main) { page(main)?.adapter?.currentList?.size == 2 }
        Screens.show(main, "history-tabs")
    }

    @Test
    fun listPagesWhileFullAndGroupsByDay() {
        // 25 questions, more than the first page of 20 rows holds, so a second page is needed.
        val main = start(*Array(25) { "What is $it + 1?" })
        val now = System.currentTimeMillis()
        synchronized(Backend.store) {
            // Five questions of two days ago: the last page.
            Backend.store.problems.values.sortedBy { it.id }.take(5).forEach {
                Backend.store.problems[it.id] = Problem(it.id, it.userId, it.text, it.subjectId, it.pointIds, it.imageIds, now - 2 * 86_400_000L, it.source)
            }
        }
        openHistory(main)
        var list = list(main, 20)
        // Pull up for more: page 2 holds the last five, and load-more ends with it.
        assertTrue(list.binding.refreshLayout.autoLoadMore())
        list = list(main, 25)
        assertFalse(list.binding.refreshLayout.autoLoadMore())
        val decoration = list.itemDecorationHolder.value as StickyHeaderDecoration
        // The formatted time up to its first space is the day key the decoration groups rows by.
        val today = Backend.store.formatTime(now).substringBefore(' ')
        val before = Backend.store.formatTime(now - 2 * 86_400_000L).substringBefore(' ')
        assertEquals(List(20) { today } + List(5) { before }, decoration.items)
        assertEquals(listOf(today, before), decoration.headerKeys.toList())
        // A header starts each day: row 0 opens today and row 20 opens the earlier day, while row
        // 19 is still inside today.
        assertTrue(decoration.isHeaderPosition(0) && decoration.isHeaderPosition(20) && !decoration.isHeaderPosition(19))
    }

    @Test
    fun itemOpensItsQuestionInTheChat() {
        val main = start("What is 12 + 30?", "What is 7 + 5?")
        // The first question was asked in this app: its messages are stored on the device.
        val asked = Backend.store.problems.values.first { it.text == "What is 12 + 30?" }
        runBlocking {
            val repo = UserRepositoryHolder(app, AppDataManager(app))
            // Both messages carry the problem's id and user id; the times 1000 and 2000 put the
            // question before the answer.
            repo.saveAiMessage(AIMessage(0, asked.id, asked.text, "", 1, 0, "", asked.userId, false, 1000L))
            repo.saveAiMessage(AIMessage(0, asked.id, "12 + 30 = 42", "c1", 2, 0, "", asked.userId, false, 2000L))
        }
        openHistory(main)
        val list = list(main, 2)
        // Rows are found by their text through indexOf, so the test does not rely on the list's
        // order.
        val rows = list.adapter!!.currentList.map { it.problem }
        // The other question has no messages here: the toast says so and the list stays.
        touch(list, rows.indexOf("What is 7 + 5?"), long = false)
        waitFor("the not-solved toast", main) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.err_notSolveQuestion) }
        Screens.idle(500)
        touch(list, rows.indexOf("What is 12 + 30?"), long = false)
        waitFor("the AI chat", main) { (main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment?)?.isVisible == true }
        val chat = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_AI_CHAT") as AiChatFragment
        waitFor("the question's messages", main) { chat.messages.map { it.message_content }.containsAll(listOf("What is 12 + 30?", "12 + 30 = 42")) }
        assertEquals(View.VISIBLE, chat.binding.latestButton.visibility)
        Screens.show(main, "history-item-chat")
    }

    @Test
    fun longPressDeletesOneRow() {
        val main = start("What is 12 + 30?", "What is 7 + 5?")
        openHistory(main)
        val list = list(main, 2)
        val gone = list.adapter!!.currentList[0]
        touch(list, 0, long = true)
        // The long press opens the fragment's own dialog; item 0 is chosen, then the confirm
        // dialog's right button.
        assertTrue(list.dialog!!.isShowing)
        assertTrue(list.dialog!!.performItemClick(0))
        Screens.idle(200)
        confirm()
        waitFor("the row to go", main) { list.adapter!!.currentList.size == 1 }
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // The row left on screen must be the backend's one remaining question, so the deletion
        // reached the server and not only the list.
        assertEquals(listOf(list.adapter!!.currentList[0].problem), Backend.problems(account).map { it.text })
        assertTrue(Backend.problems(account).none { it.id == gone.problem_id.toLong() })
    }

    @Test
    fun toolbarDeletesAll() {
        val main = start("What is 12 + 30?", "A car travels 100 km at a speed of 50 km/h. How long does it take?")
        val history = openHistory(main)
        list(main, 2)
        // The history page's own toolbar entry asks to delete every question.
        assertTrue(history.binding.toolBar.rightTextView.tap())
        Screens.idle(200)
        confirm()
        waitFor("the empty state", main) { history.binding.emptyText.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.tabLayout.visibility)
        assertTrue(Backend.problems(account).isEmpty())
        Screens.show(main, "history-all-deleted")
    }

    @Test
    fun noQuestionsShowTheEmptyState() {
        val main = start()
        val history = openHistory(main)
        waitFor("the empty state", main) { history.binding.emptyText.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.binding.viewPager.visibility)
    }

    @Test
    fun emptyPageShowsErrorAndTapRetries() {
        val main = start("What is 12 + 30?")
        openHistory(main)
        val list = list(main, 1)
        // The question goes on the server (another device); pull to refresh gets an empty page.
        synchronized(Backend.store) { Backend.store.problems.clear() }
        assertTrue(list.binding.refreshLayout.autoRefresh())
        // An empty first page is treated as a failure: the empty layout replaces the refresh
        // layout and the load-failed toast shows.
        waitFor("the error", main) { list.binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.history_load_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, list.binding.refreshLayout.visibility)
        // A new question arrives; a tap on the empty view loads page 1 again.
        synchronized(Backend.store) {
            val user = Backend.user(account)!!
            val p = Problem(Backend.store.newId(), user.id, "What is 7 + 5?", 1, listOf(101), listOf(), Backend.store.now(), "text")
            Backend.store.problems[p.id] = p
        }
        assertTrue(list.binding.emptyLayout.tap())
        // Both are checked: the refresh layout is back and the list holds only the new question.
        waitFor("the list again", main) { list.binding.refreshLayout.visibility == View.VISIBLE && list.adapter!!.currentList.map { it.problem } == listOf("What is 7 + 5?") }
    }
}
