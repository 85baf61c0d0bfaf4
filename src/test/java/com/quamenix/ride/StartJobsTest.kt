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
    private val server = TestApp.startServer()

    private fun launch(): LaunchActivity {
        val app = RuntimeEnvironment.getApplication()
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
        assertNotEquals(token, SpUtils.getUser()!!.accessToken)
    }
}
