/*
 * Robolectric tests of the launcher screen: starting from the package's launch intent, the screen
 * opens email sign-in when nothing is stored, and the main screen after it refreshes a stored
 * login. A further test stores an access token the backend does not know, opens a screen, and
 * checks that the lost-session dialog shows again after that screen is recreated. TestApp.signIn
 * stores the user and login flag that these paths read, and TestApp.next follows the screen that
 * is started.
 */
package com.quamenix.ride

import com.quamenix.ride.ui.activity.EmailLoginActivity
import com.quamenix.ride.ui.activity.LaunchActivity
import com.quamenix.ride.ui.activity.MainActivity
import com.quamenix.ride.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J01: the launcher screen goes to sign-in, or refreshes a stored login and goes to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A new test instance, and so a new backend, is made for each test method.
     */
    private val server = TestApp.startServer()

    private fun launch(): LaunchActivity {
        val app = RuntimeEnvironment.getApplication()
        // The intent comes from the manifest's launcher entry, so the assertion also checks that
        // LaunchActivity is the app's entry point.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    @Test
    fun signedOutStartOpensEmailSignIn() {
        TestApp.next(launch(), EmailLoginActivity::class.java)
    }

    @Test
    fun storedLoginIsRefreshedAndOpensMain() {
        val token = TestApp.signIn()
        TestApp.next(launch(), MainActivity::class.java)
        // A token that differs from the one signIn stored shows that the login was refreshed, not
        // only read back.
        assertNotEquals(token, SpUtils.getUser()!!.accessToken)
    }

    /** J01's lost session: the dialog that leads back to sign-in comes again after its screen was recreated. */
    @Test
    fun lostTokenDialogShowsAgainAfterItsScreenIsRecreated() {
        TestApp.signIn()
        SpUtils.setUser(SpUtils.getUser()!!.apply { accessToken = "lost" })
        // The flag is static and lasts across tests in the JVM, so it is set to false first,
        // whatever an earlier test left.
        com.quamenix.ride.base.BaseActivity.isShowingTokenLossDialog = false
        val screen = Robolectric.buildActivity(com.quamenix.ride.ui.activity.MyMessageActivity::class.java).setup()
        // Yields the latest dialog only while it is a CommonDialog that is showing, or null
        // otherwise.
        val shown = { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? com.quamenix.ride.ui.widget.CommonDialog)?.takeIf { it.isShowing } }
        org.junit.Assert.assertTrue(TestApp.idleUntil { shown() != null })
        val first = shown()
        screen.recreate()
        // The identity check requires a different dialog instance, shown by the recreated screen,
        // rather than the first one still counting.
        org.junit.Assert.assertTrue(TestApp.idleUntil { shown().let { it != null && it !== first } })
        // Ending the controller's lifecycle tears the screen down before the next test.
        screen.pause().stop().destroy()
    }
}
