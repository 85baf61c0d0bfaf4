/*
 * Checks the message list and a message's detail against the test server: paging, the unread dot
 * on each row, mark-all-read, and the read state a detail view leaves on the server. messages()
 * builds the list screen and returns only once its first row has bound, and unreadDots reads one
 * flag per row on screen. Each test signs in and adds messages on the server before opening the
 * list, because the list loads them when the screen is built.
 */
package com.quamenix.ride

import android.os.Looper
import android.view.View
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.activity.MyMessageActivity
import com.quamenix.ride.ui.activity.MyMessageDetailActivity
import com.quamenix.ride.ui.widget.CommonDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J32 the message list (paged, unread marks, mark all read) and J33 a message's detail. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * One test server per test instance, and RideServer.addMessage puts messages on it for the
     * signed-in account.
     */
    private val server = TestApp.startServer()

    /** The list as the Mine tab opens it, once its first page is shown. */
    private fun messages(): MyMessageActivity = Robolectric.buildActivity(MyMessageActivity::class.java).setup().get()
        .also { a -> assertTrue(TestApp.idleUntil { a.binding.recycleView.getChildAt(0)?.findViewById<View>(R.id.view_unread) != null }) }

    /** Whether each row on screen shows its unread dot. */
    private fun unreadDots(a: MyMessageActivity): List<Boolean> = a.binding.recycleView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.view_unread).isShown }
    }

    @Test
    fun j32PagedListAndMarkAllRead() {
        TestApp.signIn() // the account starts with 5 messages
        repeat(12) { RideServer.addMessage("rider@example.com", "Notice $it", "Text $it") }
        val a = messages()
        // 5 starting messages plus 12 added make 17, and the first page holds 15 of them.
        assertEquals(15, a.messageAdapter.data.size)
        assertTrue(TestApp.visibleTexts(a.binding.recycleView).contains("Notice 11"))
        assertTrue(unreadDots(a).all { it })

        a.binding.refreshLayout.autoLoadMore()
        // Load-more fetches the last 2 (15 + 2 = 17), and RefreshState.None shows the footer has
        // finished.
        assertTrue(TestApp.idleUntil { a.messageAdapter.data.size == 17 && a.binding.refreshLayout.state == RefreshState.None })

        // The clear icon opens a confirm dialog, and nothing is marked read until it is confirmed.
        a.binding.commonHead.ivMessageClear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("Mark all messages as read?", confirm.binding.tvContent.text.toString())
        confirm.binding.tvConfirm.performClick()
        // After confirming, the list reloads from the first page, so it holds 15 rows again, all
        // without dots.
        assertTrue(TestApp.idleUntil { a.messageAdapter.data.size == 15 && unreadDots(a).let { it.isNotEmpty() && it.none { d -> d } } })
    }

    @Test
    fun j33DetailShownAndMarkedRead() {
        TestApp.signIn()
        RideServer.addMessage("rider@example.com", "Brake check", "Free brake check this week.")
        val list = messages()
        // The newest message, the one just added, is the first row.
        list.binding.recycleView.getChildAt(0).performClick()
        val detail = TestApp.next(list, MyMessageDetailActivity::class.java)
        val texts = TestApp.visibleTexts(detail.binding.root)
        assertTrue(texts.containsAll(listOf("Brake check", "Free brake check this week.")))
        // The detail's job must complete before the reopened list can reflect the read mark.
        assertTrue(TestApp.idleUntil { detail.job?.isCompleted == true })
        assertEquals(listOf(false, true), unreadDots(messages()).take(2)) // read on the server, the next still unread
    }
}
