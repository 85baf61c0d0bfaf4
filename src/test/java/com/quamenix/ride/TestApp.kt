package com.quamenix.ride

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.bean.SaveBindDeviceInfo
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.server.RideServer
import com.quamenix.ride.ui.fragment.RideFragment
import com.quamenix.ride.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the job tests share: the replacement backend, the looper, and following the app's screens. */
object TestApp {

    /** Starts the backend with no accounts and points the app at it. */
    fun startServer(): RideServer = RideServer.start().also {
        System.setProperty("ride.api.url", it.url())
        System.setProperty("ride.directions.url", it.url())
    }

    /** A signed-in user as the app stores one (IS_LOGIN, USER_BEAN); returns the access token. */
    fun signIn(email: String = "rider@example.com", password: String = "secret12"): String {
        val token = RideServer.addAccount(email, password)
        SpUtils.setUser(UserBean(email, token, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null))
        SpUtils.put("IS_LOGIN", true)
        return token
    }

    /** The bike link closed and the app's bike state (switches, last report, firmware look-up) cleared, as in a new process. */
    fun dropBike() {
        BleManager.getInstance().disConnect(true)
        RideFragment.isOpen = false
        RideFragment.isOpenBle = false
        RideFragment.isFindBike = false
        RideFragment.setLoadOTAVersionForDashboard(false)
        SaveBindDeviceInfo.readDeviceInfo = null
    }

    /** Runs the main looper (its clock too) until [done] holds; the backend answers on other threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The latest start from [from] that [wanted] accepts, once there is one; starts it passes over are dropped. */
    fun started(from: Activity, timeoutMs: Long = 10_000, wanted: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        idleUntil(timeoutMs) {
            while (found == null) {
                val i = shadowOf(from).nextStartedActivity ?: break
                if (wanted(i)) found = i
            }
            found != null
        }
        return found
    }

    /**
     * The screen [from] starts next, created and resumed; other starts (a permission prompt) are passed over.
     * Its controller joins [controllers] when given, for the test to destroy.
     */
    fun <T : Activity> next(
        from: Activity, type: Class<T>, timeoutMs: Long = 10_000, controllers: MutableList<ActivityController<*>>? = null
    ): T {
        val intent = started(from, timeoutMs) { it.component?.className == type.name }
        assertEquals("started from ${from.javaClass.simpleName}", type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).also { controllers?.add(it) }.setup().get()
    }

    /** Taps the row of [list] that shows [text], once the list shows it. */
    fun clickRow(list: View, text: String) {
        val rows = list as ViewGroup
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in visibleTexts(it) } }
        assertTrue("no row of ${list.javaClass.simpleName} shows $text", idleUntil { row() != null })
        row()!!.performClick()
    }

    /** The texts a user sees on the screen. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
